/*
 * Background thread that runs loadMoreApps once more, refetching the list and rewriting the saved
 * JSON.
 */
package app.premium;

public final class PrefetchThread extends Thread {
    private final MoreAppActivity.LoadMoreAppsTask task;

    public PrefetchThread(final MoreAppActivity.LoadMoreAppsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        MoreAppActivity.loadMoreApps(task.context);
    }
}
