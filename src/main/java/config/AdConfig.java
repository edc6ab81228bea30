/*
 * Holds the ad settings as mutable static fields shared by the whole process. Code reads a field
 * at the moment it needs it, so a value replaced at run time takes effect from the next read. For
 * example, PreloadNativeTask reads timeOutOfWait on every poll, so a changed timeout applies to
 * the next wait. Nothing here checks the values. A countClickOpen or timeout of zero is used
 * exactly as it is set.
 */
package config;

/**
 * Ad settings. The values here are the defaults; BaseAppActivity restores saved ones and
 * RemoteConfigListener replaces them with the fetched remote config.
 */
public final class AdConfig {
    /** Every countClickOpen-th document opened from a list goes through the interstitial. */
    public static long countClickOpen = 3;
    /** Least time between two interstitials, in ms. */
    public static long timeDelayShowFullNew = 30000;
    /** Most native ads the preloader keeps queued. */
    public static long maxSize = 2;
    /** How long an ad screen waits for its ad, in ms. */
    public static long timeOutOfWait = 10000;
    /** Back from a document opened from outside goes through the interstitial. */
    public static boolean isAllowBackToHome = true;
    /** Open ad (true) or interstitial (false) for documents opened from another app, a pin or quick search. */
    public static boolean isAllowShowOpenFromOutApp = true;
    public static boolean isAllowShowOpenFromPin = true;
    public static boolean isAllowShowOpenFromSearch = true;
    /** Server of the ad placements (ad_app.json) and the more-apps list (ma.json). */
    public static String urlRoot = "";
    public static String oneSignalAppId = "";
}
