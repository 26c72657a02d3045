/*
 * Draws the theme's listDivider drawable between RecyclerView children and reserves space for it.
 * The init block reads the drawable from the theme and sets the orientation to vertical.
 * getItemOffsets adds the divider's intrinsic size after each child, and onDraw paints it into
 * that space, clipped to the parent's padding when clipToPadding is set. Nothing is drawn or
 * reserved when the theme lacks the attribute.
 */
package com.ellenia.direto.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View

class DividerItemDecorationWithPadding(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * It is public and mutable, so it can be replaced after construction; a null value turns off
     * both drawing and offsets.
     */
    var divider: Drawable? = null
    private var orientation: Int = 0

    /**
     * The same Rect is reused for each child's decorated bounds instead of allocating one per
     * child on every draw.
     */
    private val bounds = Rect()

    init {

        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        divider = styledAttributes.getDrawable(0)
        if (divider == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this " + "DividerItemDecoration. Please set that attribute all call setDrawable()")
        }
        // The TypedArray must be recycled once the drawable has been read.
        styledAttributes.recycle()
        orientation = LinearLayoutManager.VERTICAL
    }

    override fun onDraw(c: Canvas, parent: RecyclerView) {
        if (parent.layoutManager == null || divider == null) {
            return
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int

        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {

            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
        }

        val childCount = parent.childCount
        // The loop stops before the last child, so the final visible item gets no divider line.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY makes the divider follow items while they animate. The divider
            // fills the bottom intrinsicHeight pixels of the decorated bounds, which is the offset
            // reserved in getItemOffsets.
            val bottom = bounds.bottom + Math.round(child.translationY)
            val top = bottom - divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int

        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
        } else {

            // Without padding clipping, the divider spans the full height of the parent.
            top = 0
            bottom = parent.height
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
            // Horizontal dividers sit at the right edge of every child, including the last,
            // shifted by translationX.
            val right = bounds.right + Math.round(child.translationX)
            val left = right - divider!!.intrinsicWidth
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }

        if (orientation == LinearLayoutManager.VERTICAL) {
            // Space is reserved only below the child, or to its right when horizontal, which
            // matches where onDraw places the divider.
            outRect.set(0, 0, 0, divider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider!!.intrinsicWidth, 0)
        }
    }

    companion object {

        /**
         * Holds a single theme attribute, which init reads at index 0.
         */
        private val ATTRS = intArrayOf(android.R.attr.listDivider)

    }
}
