/*
 * Once added to a RecyclerView, draws the line_divider drawable under every visible child,
 * spanning the list's width inside its left and right padding.
 */
package com.calvobex.findword.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView

import com.calvobex.findword.R

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Loaded once; the !! throws if the drawable cannot be resolved.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, R.drawable.line_divider)!!

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0..(childCount - 1)) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // Each divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
