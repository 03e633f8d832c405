/*
 * Lays out every child at once in a fixed number of columns. The content runs with
 * GridScopeInstance as its receiver, so Modifier.span attaches a SpanParentData that is read
 * during measure with maxLineSpan set to the column count. Each child is measured at exactly the
 * width of its span, row heights and tops are collected, and placement uses the row and column
 * recorded for each child.
 */
package com.taldafen.compose.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

/**
 * How a grid splits its width into columns.
 */
@Immutable
sealed class SimpleGridCells {
    /** A fixed number of columns of equal width. */
    class Fixed(val count: Int) : SimpleGridCells()
}

/** What a child's span lambda can read: the columns of one row. */
interface GridItemSpanScope {
    val maxLineSpan: Int
}

/** The receiver of a grid's content: a child takes more than one column through [span]. */
interface GridScope {
    fun Modifier.span(span: GridItemSpanScope.() -> Int): Modifier
}

private object GridScopeInstance : GridScope {
    override fun Modifier.span(span: GridItemSpanScope.() -> Int): Modifier = this.then(SpanParentData(span))
}

private class SpanParentData(val span: GridItemSpanScope.() -> Int) : ParentDataModifier {
    /**
     * The lambda is stored, not called, so the span is worked out at measure time.
     */
    override fun Density.modifyParentData(parentData: Any?): Any = this@SpanParentData
}

/**
 * A non-lazy grid: every child is composed and measured, rows are filled left to right, and a
 * child that does not fit in what is left of a row starts the next one. A span is clamped to
 * 1..columns. Each row is as tall as its tallest child.
 */
@Composable
fun VerticalGrid(
    columns: SimpleGridCells,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable GridScope.() -> Unit,
) {
    Layout(content = { GridScopeInstance.content() }, modifier = modifier) { measurables, constraints ->
        val count = when (columns) {
            is SimpleGridCells.Fixed -> columns.count
        }
        // Only the spacing is read from each arrangement, so the columns always start at x 0.
        val hSpacing = horizontalArrangement.spacing.roundToPx()
        val vSpacing = verticalArrangement.spacing.roundToPx()
        val width = constraints.maxWidth
        // Width 1001, 4 columns and 16 px spacing give (1001 - 48) / 4 = 238 px per cell. The 1 px
        // left over by the division stays empty at the right.
        val cellWidth = ((width - hSpacing * (count - 1)) / count).coerceAtLeast(0)
        val spanScope = object : GridItemSpanScope {
            override val maxLineSpan: Int = count
        }

        // Each child goes to (row, column) with its span; a new row starts when the span overflows.
        class Cell(val row: Int, val column: Int, val placeable: Placeable)
        val cells = ArrayList<Cell>(measurables.size)
        val rowHeights = ArrayList<Int>()
        var row = 0
        var column = 0
        measurables.forEach { measurable ->
            val spanData = measurable.parentData as? SpanParentData
            // A child with no span is 1. In 4 columns a span of 6 becomes 4 and a span of 0
            // becomes 1.
            val span = (spanData?.span?.invoke(spanScope) ?: 1).coerceIn(1, count)
            // With 4 columns, spans 3 and then 2 put the second child at row 1, column 0, and
            // column 3 of row 0 stays empty.
            if (column + span > count) {
                row++
                column = 0
            }
            // Span 2 with 238 px cells and 16 px spacing is 238 × 2 + 16 = 492 px, which includes
            // the gap it crosses.
            val childWidth = cellWidth * span + hSpacing * (span - 1)
            // Width is fixed exactly and height is left unbounded, so a child picks its own
            // height.
            val placeable = measurable.measure(Constraints(minWidth = childWidth, maxWidth = childWidth))
            // row grows by at most 1 per child, so one add always makes the current row's entry.
            if (rowHeights.size <= row) rowHeights.add(0)
            rowHeights[row] = maxOf(rowHeights[row], placeable.height)
            cells.add(Cell(row, column, placeable))
            column += span
        }
        val rowTops = IntArray(rowHeights.size)
        // Rows 100 and 80 px high with 8 px spacing get tops 0 and 108, and a content height of
        // 188.
        for (i in 1 until rowHeights.size) rowTops[i] = rowTops[i - 1] + rowHeights[i - 1] + vSpacing
        val contentHeight = if (rowHeights.isEmpty()) 0 else rowTops.last() + rowHeights.last()
        // An empty grid takes minHeight.
        val height = contentHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            cells.forEach { cell ->
                cell.placeable.placeRelative(cell.column * (cellWidth + hSpacing), rowTops[cell.row])
            }
        }
    }
}
