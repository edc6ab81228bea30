package core.ads.enums

/**
 * AdManager dispatches on the ordinal, so the order is fixed.
 */
enum class AdFormat { Banner, Native, Rewarded, Interstitial, AppOpen, RewardedInterstitial }
