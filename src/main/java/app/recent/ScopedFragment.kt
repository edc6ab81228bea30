/*
 * Gives subclasses a main and an IO coroutine scope sharing one SupervisorJob, so one failing
 * child does not cancel its siblings; onDestroy cancels both scopes' children.
 */
package app.recent

import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

open class ScopedFragment :  Fragment() {
    private val parentJob = SupervisorJob()
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default
    /**
     * Dispatchers.Main, added last, replaces Default, so this scope runs on the main thread.
     */
    val scope = CoroutineScope(coroutineContext + Dispatchers.Main)
    val ioScope = CoroutineScope(coroutineContext + Dispatchers.IO)

    /**
     * Work still pending when the fragment is destroyed is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        // cancelChildren leaves parentJob active, so both scopes can still launch afterwards.
        parentJob.cancelChildren()
    }
}
