// Stand-in for the document engine, which renders nothing: it shows a text file's text, and for other types the file's name and size.
package docreader

import android.text.format.Formatter
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import java.io.File
import java.io.IOException

class ReaderController(private val frame: ReaderFrame) {
    companion object {
        const val ERROR_UNREADABLE = 1
    }

    var view: View? = null
        private set

    fun openFile(path: String) {
        frame.showProgressBar(true)
        val activity = frame.getActivity()
        val file = File(path)
        val content = try {
            if (activity == null || !file.isFile || !file.canRead()) null
            else if (file.extension.equals("txt", true)) file.readText()
            else file.name + "\n" + Formatter.formatFileSize(activity, file.length())
        } catch (e: IOException) {
            null
        }
        if (activity != null && content != null) {
            val padding = (16 * activity.resources.displayMetrics.density).toInt()
            val text = TextView(activity)
            text.text = content
            text.setPadding(padding, padding, padding, padding)
            val scroll = ScrollView(activity)
            scroll.setBackgroundColor(frame.getViewBackground())
            scroll.addView(text)
            view = scroll
            frame.openFileFinish()
        }
        frame.showProgressBar(false)
        if (content == null) {
            frame.error(ERROR_UNREADABLE)
        }
    }
}
