// Stand-in for the document engine's frame callback: what the engine asks of and reports to the screen hosting it.
package docreader

import android.app.Activity
import java.io.File

abstract class ReaderFrame {
    abstract fun getActivity(): Activity?

    abstract fun getAppName(): String

    abstract fun getTemporaryDirectory(): File

    /** Background colour of the document view. */
    abstract fun getViewBackground(): Int

    /** The file is open and ReaderController.view holds it. */
    abstract fun openFileFinish()

    abstract fun showProgressBar(show: Boolean)

    abstract fun error(code: Int)
}
