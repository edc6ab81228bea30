package app.savedstate

import androidx.lifecycle.q

/**
 * An owner of a [SavedStateRegistry].
 */
interface SavedStateRegistryOwner : q {
    /**
     * Returns the [SavedStateRegistry] associated with this owner.
     *
     * @return [SavedStateRegistry] that provides data for this
     * [SavedStateRegistryOwner]
     */
    val savedStateRegistry: SavedStateRegistry
}
