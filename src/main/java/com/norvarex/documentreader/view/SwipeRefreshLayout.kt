/*
 * Watches the touch stream on its way to the children and takes it over once a downward drag
 * starts while nothing inside can scroll up. onInterceptTouchEvent records the start point on
 * ACTION_DOWN. It returns true once startPull has set pulling, which makes the framework cancel
 * the child's gesture and send the rest of it to onTouchEvent. On release, the total distance from
 * downY decides between refresh and cancel.
 */
package com.norvarex.documentreader.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Pull-to-refresh frame around a list. A downward drag that starts while the list is at its top
 * calls onStart; letting go after pulling at least refreshDistance sets isRefreshing and calls
 * onRefresh, letting go earlier calls onCancel. The owner clears isRefreshing when done.
 */
class SwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnRefreshListener {
        fun onStart()
        fun onCancel()
        fun onRefresh()
    }

    var isRefreshing = false
    private var listener: OnRefreshListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * This is 64dp in pixels. At density 2, for example, a pull from y 100 released at y 250
     * covers 150px, which reaches the 128px needed, so onRefresh fires.
     */
    private val refreshDistance = 64 * resources.displayMetrics.density
    private var downY = 0f
    private var pulling = false

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            downY = event.y
            pulling = false
        } else if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            startPull(event)
        }
        return pulling
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> startPull(event)
            // ACTION_CANCEL always ends in onCancel, however far the pull went.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (pulling) {
                pulling = false
                if (event.actionMasked == MotionEvent.ACTION_UP && event.y - downY >= refreshDistance) {
                    isRefreshing = true
                    listener?.onRefresh()
                } else {
                    listener?.onCancel()
                }
            }
        }
        // Returning true keeps the gesture even when no child took ACTION_DOWN, so MOVE and UP
        // still arrive here.
        return true
    }

    private fun startPull(event: MotionEvent) {
        // While isRefreshing is set, no new pull can start until the owner clears it.
        if (!pulling && !isRefreshing && event.y - downY > touchSlop && !canScrollUp(this)) {
            pulling = true
            listener?.onStart()
        }
    }

    // True when some list inside can still scroll towards its top.
    private fun canScrollUp(view: View): Boolean {
        // The layout itself is skipped, so only its descendants decide whether a pull may start.
        if (view !== this && view.canScrollVertically(-1)) return true
        return view is ViewGroup && (0 until view.childCount).any { canScrollUp(view.getChildAt(it)) }
    }
}
