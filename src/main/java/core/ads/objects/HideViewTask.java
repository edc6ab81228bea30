package core.ads.objects;

import android.view.View;

/**
 * Hides the handler's container with View.GONE, so the container also gives up its space.
 */
public final class HideViewTask implements Runnable {
    public final PreloadNativeListener target;

    public HideViewTask(PreloadNativeListener target) {
        this.target = target;
    }

    @Override
    public final void run() {
        View view = this.target.container;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
