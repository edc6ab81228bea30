/*
 * Bundles one PrimaryService and one SecondaryService as a single read-only pair.
 */
package app.services

import app.core.PrimaryService
import app.core.SecondaryService

class ServicePair(
    val primary: PrimaryService,
    val secondary: SecondaryService
)
