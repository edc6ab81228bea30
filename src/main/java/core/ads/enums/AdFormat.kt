/*
 * Kinds of ad unit that a MyAd placement can name.
 */
package core.ads.enums

enum class AdFormat { Banner, Native, Rewarded, Interstitial, AppOpen, RewardedInterstitial }
