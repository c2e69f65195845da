/*
 * Draws a white line grid behind a WordTable view, framing each cell with a gap and filling the
 * space around the table with more lines. On attach it searches up the view hierarchy for the
 * table. Each onMeasure sizes this layout from the table, moves the table and rebuilds two segment
 * lists, which onDraw paints with a top and bottom edge. Nothing is drawn until the table is
 * found.
 */
package com.calvobex.findword.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.LinearLayout

import com.calvobex.findword.R

class BackgroundGrid : LinearLayout {
    /**
     * Set by findWordTable on attach; while null, onDraw paints nothing.
     */
    private var wordTable: WordTable? = null
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gridLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Line segments as (start, end) pairs, cleared and refilled by prepareGridPaintingData and
     * drawn the same way by onDraw.
     */
    private val horizontalPoints: MutableList<Pair<PointF, PointF>> = mutableListOf()
    private val verticalPoints: MutableList<Pair<PointF, PointF>> = mutableListOf()


    constructor(context: Context) : super(context) { init() }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) { init() }

    private fun init() {
        bgPaint.color = context.resources.getColor(android.R.color.transparent)
        gridLinePaint.strokeWidth = 3f
        gridLinePaint.color = context.resources.getColor(android.R.color.white)
        // ViewGroups skip their own onDraw by default; clearing this flag lets the grid be
        // painted.
        setWillNotDraw(false)
    }

    /**
     * Works from the table's top-left corner (cellX, cellY). Each of the cellCount + 1 cell
     * boundaries gets a line deltaPads inside each neighbouring cell, so the outer boundaries get
     * one line and the inner ones two. With cellX 50, itemSize 100, cellCount 3 and deltaPads 4,
     * vertical lines fall at x 54, 146, 154, 246, 254 and 346. Needs wordTable set and the new
     * measured size already applied.
     */
    private fun prepareGridPaintingData(
            cellX: Float,
            cellY: Float,
            itemSize: Int,
            cellCount: Int
    ) {
        verticalPoints.clear()
        horizontalPoints.clear()

        // An integer resource, used directly as a pixel offset.
        val deltaPads = resources.getInteger(R.integer.space_between)
        for (i in 1..cellCount + 1) {
            if (i == 1) {
                // Create paddings around first item
                val point0 = PointF(0f, cellY + (deltaPads))
                val point1 = PointF(measuredWidth.toFloat(), cellY + (deltaPads))
                horizontalPoints.add(Pair(point0, point1))

                val point3 = PointF(cellX + (deltaPads), measuredHeight.toFloat())
                val point4 = PointF(cellX + (deltaPads), 0f)
                verticalPoints.add(Pair(point3, point4))
            } else if (i == cellCount + 1) {
                // Create padding around last item
                val point0 = PointF(0f, cellY + (i - 1) * itemSize - (deltaPads))
                val point1 = PointF(measuredWidth.toFloat(), cellY + (i - 1) * itemSize - (deltaPads))
                horizontalPoints.add(Pair(point0, point1))

                val point3 = PointF(cellX + (i - 1) * itemSize - (deltaPads), measuredHeight.toFloat())
                val point4 = PointF(cellX + (i - 1) * itemSize - (deltaPads), 0f)
                verticalPoints.add(Pair(point3, point4))
            } else {
                // Create up and down paddings around item
                val point0 = PointF(0f, cellY + (i - 1) * itemSize - (deltaPads))
                val point1 = PointF(measuredWidth.toFloat(), cellY + (i - 1) * itemSize - (deltaPads))
                horizontalPoints.add(Pair(point0, point1))

                val point02 = PointF(0f, cellY + (i - 1) * itemSize + (deltaPads))
                val point12 = PointF(measuredWidth.toFloat(), cellY + (i - 1) * itemSize + (deltaPads))
                horizontalPoints.add(Pair(point02, point12))

                // Create left and right paddings around item
                val point3 = PointF(cellX + (i - 1) * itemSize - (deltaPads), measuredHeight.toFloat())
                val point4 = PointF(cellX + (i - 1) * itemSize - (deltaPads), 0f)
                verticalPoints.add(Pair(point3, point4))

                val point22 = PointF(cellX + (i - 1) * itemSize + (deltaPads), measuredHeight.toFloat())
                val point32 = PointF(cellX + (i - 1) * itemSize + (deltaPads), 0f)
                verticalPoints.add(Pair(point22, point32))
            }
        }

        // Add lines to the left of the table
        var i = cellX - itemSize + deltaPads + deltaPads / 2
        while (i > 0) {
            val point0 = PointF(i, 0f)
            val point1 = PointF(i, measuredHeight.toFloat())
            verticalPoints.add(Pair(point0, point1))
            i -= itemSize
        }
        // Add lines to the right of the table
        i = cellX + wordTable!!.width + itemSize - deltaPads - deltaPads / 2
        while (i < measuredWidth) {
            val point0 = PointF(i, 0f)
            val point1 = PointF(i, measuredHeight.toFloat())
            verticalPoints.add(Pair(point0, point1))
            i += itemSize
        }

        // Add lines above the table
        i = cellY - itemSize + deltaPads + deltaPads * 2
        while (i > itemSize / 2) {
            val point0 = PointF(0f, i)
            val point1 = PointF(measuredWidth.toFloat(), i)
            horizontalPoints.add(Pair(point0, point1))
            i -= itemSize
        }

        // Add lines below the table
        i = cellY + wordTable!!.height + itemSize - deltaPads * 3
        while (i < measuredHeight - itemSize / 2) {
            val point0 = PointF(0f, i)
            val point1 = PointF(measuredWidth.toFloat(), i)
            verticalPoints.add(Pair(point0, point1))
            i += itemSize
        }
    }

    private fun setWordTable(wordTable: WordTable) {
        this.wordTable = wordTable
    }

    /**
     * findViewById searches the given parent's whole subtree, siblings of this view included; with
     * no match it moves one level up, and it stops without setting anything once a parent is not a
     * ViewGroup or has no children.
     */
    private fun findWordTable(parent: ViewParent) {
        if (parent is ViewGroup && parent.childCount > 0) {
            val wordTable = parent.findViewById<WordTable>(R.id.worldTable)

            if (wordTable != null)
                // Finished. We found our table
                setWordTable(wordTable)
            else
            // Continue search table in parent
                findWordTable(parent.parent)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Search for the word table starting from the parent and going
        // recursively up the hierarchy
        findWordTable(parent)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        wordTable?.let {
            // Background
            canvas.drawRect(
                    0f,
                    0f,
                    measuredWidth.toFloat(),
                    measuredHeight.toFloat(),
                    bgPaint
            )

            // Drawing grid
            for (l in horizontalPoints) {
                // Uses the 3px white anti-aliased paint from init.
                canvas.drawLine(
                        l.first.x,
                        l.first.y,
                        l.second.x,
                        l.second.y,
                        gridLinePaint
                )
            }
            for (l in verticalPoints) {
                canvas.drawLine(
                        l.first.x,
                        l.first.y,
                        l.second.x,
                        l.second.y,
                        gridLinePaint
                )
            }

            // Drawing top and bottom edges of grid
            canvas.drawLine(
                    0f,
                    0f,
                    measuredWidth.toFloat(),
                    0f,
                    gridLinePaint
            )
            canvas.drawLine(
                    0f,
                    measuredHeight.toFloat(),
                    measuredWidth.toFloat(),
                    measuredHeight.toFloat(),
                    gridLinePaint
            )
        }
    }

    /**
     * Width becomes the smaller of the measured width and height. Height is 95% of the table's
     * measured height plus columnCountLeftSide cells, the whole cells left of the table's x plus
     * one, raised to at least 2: x 250 with itemSize 100 gives 3, so a 600px table yields 570 +
     * 300 = 870.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var columnCountLeftSide = 0
        val preferredWidth = if (measuredWidth <= measuredHeight)
            measuredWidth
        else measuredHeight

        wordTable?.let {
            // Reads x as left by the previous measure pass, since it is reassigned below.
            columnCountLeftSide = (it.x / it.itemSize).toInt() + 1
            if (columnCountLeftSide == 1) columnCountLeftSide++
        }

        var preferredHeight = wordTable!!.measuredHeight.toDouble() * 0.95 + (columnCountLeftSide * wordTable!!.itemSize)

        // Must run before prepareGridPaintingData, which reads measuredWidth and measuredHeight.
        setMeasuredDimension(preferredWidth, preferredHeight.toInt())

        wordTable?.let {
            it.data?.let { table ->
                it.x = ((preferredWidth - it.width) / 2).toFloat()
                it.y = ((preferredHeight - it.width) / 2).toFloat()

                // Rows serve as the cell count on both axes; with no data this is skipped and the
                // previous segments stay.
                prepareGridPaintingData(it.x, it.y, it.itemSize, table.size.rows)
            }
        }
    }
}
