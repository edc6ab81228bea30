/*
 * Common base that holds the activity wrapper and the AdManager shared by ad loader subclasses
 * such as AdProvider.
 */
package core.ads.objects;

import analytics.BaseAppActivity;

public abstract class AdLoaderBase {
    public final BaseAppActivity application;
    public final AdManager adManager;

    public AdLoaderBase(BaseAppActivity application, AdManager adManager) {
        this.application = application;
        this.adManager = adManager;
    }
}
