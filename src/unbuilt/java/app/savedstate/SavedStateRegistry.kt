package app.savedstate

import android.annotation.SuppressLint
import android.os.Bundle

/**
 * Keeps restored state and the [SavedStateProvider]s registered by key.
 */
@SuppressLint("RestrictedApi")
class SavedStateRegistry {
    @JvmField
    val components = o.b_2<String, SavedStateProvider>()

    @JvmField
    var attached = false

    @JvmField
    var restored = false

    @JvmField
    var restoredState: Bundle? = null

    /**
     * Consume previously restored state.
     *
     * Only allowed after the corresponding component called `super.onCreate()`.
     * The value is removed after the first call, so later calls for the same key get null.
     *
     * @param key a key with which the value was saved previously.
     * @return a [Bundle] saved previously or `null`
     */
    fun consumeRestoredStateForKey(key: String?): Bundle? {
        // Before restored is set this throws IllegalStateException, even if restoredState holds
        // data.
        check(this.isCreated) {
            ("You can consumeRestoredStateForKey " +
                    "only after super.onCreate of corresponding component")
        }
        val state = restoredState
        val result: Bundle?

        if (state != null) {
            // Null when the key is absent or its value is not a Bundle.
            result = state.getBundle(key)
            // The key is removed even when result is null, so a second call always gets null.
            restoredState?.remove(key)
            // Remove restoredState once all keys were consumed
            if (restoredState?.isEmpty ?: false) {
                // Dropping the emptied bundle lets later calls skip the lookup and return null.
                restoredState = null
            }
        } else {
            result = null
        }

        return result
    }

    /**
     * Register a [SavedStateProvider] under the given key.
     *
     * @param key        a key with which the value will be supplied.
     * @param provider a provider of the value to save
     */
    fun registerSavedStateProvider(key: String?, provider: SavedStateProvider) {
        val previous = components.c(key, provider)

        // A non-null previous value makes this throw IllegalArgumentException with the message
        // below.
        require(previous == null) {"SavedStateProvider with the given key is already registered"}
    }

    /**
     * Only restored is read here; attached plays no part in this check.
     */
    private val isCreated: Boolean
        get() = this.restored

    /**
     * Callback that receives the owner of a [SavedStateRegistry].
     */
    interface OnAttachListener {
        /**
         * @param owner a [SavedStateRegistryOwner] of the [SavedStateRegistry]
         */
        fun onAttach(owner: SavedStateRegistryOwner?)
    }

    /**
     * Supplies a [Bundle] of state to be saved.
     */
    interface SavedStateProvider {
        /**
         * @return A [Bundle] of data to be stored.
         */
        fun saveState(): Bundle?
    }
}
