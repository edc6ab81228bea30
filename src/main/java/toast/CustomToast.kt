/*
 * Builds a short toast whose custom view is a horizontal LinearLayout: a drawable background
 * recolored by a tint, an icon, then the message in a resource font. Only the text's color,
 * typeface and visibility vary per call. All spacing comes from one density-scaled padding.
 */
package toast

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat

/**
 * The app's toast: an icon and a message in the given font on a tinted background.
 */
class CustomToast {
    companion object {
        /**
         * The message text shows only when isText is set; a null textColor keeps the theme's.
         */
        @JvmStatic
        fun makeText(
            context: Context,
            message: String,
            iconRes: Int,
            fontRes: Int,
            backgroundRes: Int,
            backgroundTintColor: Int,
            textColor: Int?,
            isText: Boolean
        ): Toast {
            // This is 12 dp in pixels: at density 2.0 it is 24 px, and at 1.5 it is 18 px.
            val padding = (12 * context.resources.displayMetrics.density).toInt()
            val layout = LinearLayout(context)
            layout.gravity = Gravity.CENTER_VERTICAL
            layout.setPadding(padding, padding, padding, padding)
            layout.background = ResourcesCompat.getDrawable(context.resources, backgroundRes, context.theme)
            // The tint recolors the background drawable, so one background resource can serve
            // every toast color.
            layout.backgroundTintList = ColorStateList.valueOf(backgroundTintColor)
            val icon = ImageView(context)
            icon.setImageResource(iconRes)
            layout.addView(icon)
            val text = TextView(context)
            text.text = message
            text.typeface = ResourcesCompat.getFont(context, fontRes)
            // Only left padding is set, to separate the text from the icon; the layout's own
            // padding already frames both.
            text.setPadding(padding, 0, 0, 0)
            textColor?.let { text.setTextColor(it) }
            // GONE rather than INVISIBLE, so an icon-only toast keeps no room for the hidden text.
            text.visibility = if (isText) View.VISIBLE else View.GONE
            layout.addView(text)
            val toast = Toast(context)
            toast.duration = Toast.LENGTH_SHORT
            @Suppress("DEPRECATION")
            toast.view = layout
            return toast
        }
    }
}
