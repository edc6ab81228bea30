package auth;

import com.google.android.gms.tasks.Task;

/**
 * Supplies an auth token either directly or through an asynchronous Task.
 */
public interface TokenProvider {

    /**
     * @return the token
     */
    String getToken();

    /**
     * @return task with the token as result
     */
    Task<String> requestToken();

    /**
     * Invalidate the token.
     */
    void invalidate();
}
