/*
 * Concrete AdViewBinder whose createLayoutInfo returns a new, empty AdLayoutInfo on each call.
 */
package core.ads.objects;

import android.content.Context;

public final class NativeAdBuilder extends AdViewBinder {
    public NativeAdBuilder(Context context) {
        super(context);
    }

    @Override
    public final AdViewBinder.AdLayoutInfo createLayoutInfo() {
        return new AdViewBinder.AdLayoutInfo();
    }
}
