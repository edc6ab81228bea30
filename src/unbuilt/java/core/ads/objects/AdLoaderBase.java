package core.ads.objects;

import analytics.BaseAppActivity;

/**
 * Holds the activity and manager that every loader subclass needs.
 */
public abstract class AdLoaderBase {
    public final BaseAppActivity activityRef;
    public final AdManager listener;

    public AdLoaderBase(BaseAppActivity activityRef, AdManager listener) {
        this.activityRef = activityRef;
        this.listener = listener;
    }
}
