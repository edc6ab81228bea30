/*
 * Presents one file through a DocumentControl as a ReaderFrame, passing most frame queries
 * straight to the control and reporting 1 from k. The view is built lazily from the control's
 * activity on the first call to getView or on command 19. Commands sent to n either configure that
 * view for the file, call i, or call c on the result of D when that is non-null. Any other command
 * is ignored.
 */
package app.viewer

import android.app.Activity
import android.net.Uri
import android.view.View
import docreader.ReaderFrame
import control.DocumentControl
import s4.e_2
import java.io.File

class ReaderView(iControl: DocumentControl, filePath: String) : ReaderFrame() {
    private val control: DocumentControl

    private val filePath: String

    override fun getActivity(): Activity = control.s().getHostActivity()

    private val view: Lazy<e_2>

    init {
        control = iControl
        this.filePath = filePath
        // Kotlin's lazy is synchronized by default, so concurrent first accesses build only one
        // view.
        view = lazy {
            e_2(
                control.getActivity()
            )
        }

    }

    override fun getView(): View {
        return view.value
    }

    override fun f() = control.f()
    override fun g() =  control.g()
    override fun i() = control.i()
    override fun k() = 1.toByte()
    override fun n(command: Int, args: Any?) {
        when (command) {
            19 -> {
                // Configure the viewer for the file and apply the settings
                val documentView = view.value
                val uri = Uri.fromFile(File(filePath))
                val configurator = documentView.a_2(y4.a_2(uri))
                configurator.f = 0
                configurator.j = 0
                configurator.b = true
                configurator.n = true
                configurator.g = true
                configurator.d = com.applovin.exoplayer2.e.g.p_2()
                configurator.m = true
                configurator.c = true
                configurator.k = true
                configurator.l = z4.a_2.BOTH
                configurator.h = x4.a_2(control.getActivity())
                // a() runs after every setting above has been assigned, so it sees all of them.
                configurator.a()
            }

            22 -> {
                i()
            }


            536870921 -> {
                if (control.D() != null) {
                    control.D().c()
                }
            }

        }
    }

    override fun s() = control.s()
    override fun t() = control.t()
    override fun u() = control.u()

}
