package app.premium;

public final class PrefetchThread extends Thread {
    private final MoreAppActivity.LoadMoreAppsTask task;

    public PrefetchThread(final MoreAppActivity.LoadMoreAppsTask mainActivityLoadMoreAppsTask) {
        this.task = mainActivityLoadMoreAppsTask;
    }

    @Override
    public void run() {
        MoreAppActivity.loadMoreApps(task.context);
    }
}
