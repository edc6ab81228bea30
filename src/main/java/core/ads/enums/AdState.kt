/*
 * States that the ad callbacks stamp on a MyAd through setEvent.
 */
package core.ads.enums

enum class AdState { Init, Loaded, Show, Dismiss, Error, Not_Instanceof, AdClick, Done }
