/*
 * Declares a BaseControl subclass built from a DocumentControl and a file path, adding no members.
 */
package app.viewer

import control.BaseControl
import control.DocumentControl

class DocumentFileControl(iControl: DocumentControl, filePath: String) : BaseControl()
