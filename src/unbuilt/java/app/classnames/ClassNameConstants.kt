/*
 * Holds the canonical names of FirstTarget and SecondTarget, computed when the object is first
 * accessed.
 */
package app.classnames

import app.registry.FirstTarget
import app.registry.SecondTarget

object ClassNameConstants {
    val firstClassName = FirstTarget::class.java.canonicalName as String
    val secondClassName = SecondTarget::class.java.canonicalName as String
}
