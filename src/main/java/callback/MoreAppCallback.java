package callback;

/**
 * Handed to the more-apps loading task, which keeps it; it has nothing to be told yet.
 */
public interface MoreAppCallback {
}
