/*
 * Ad networks a placement can come from. Admob is the only one.
 */
package core.ads.enums

enum class AdNet { Admob }
