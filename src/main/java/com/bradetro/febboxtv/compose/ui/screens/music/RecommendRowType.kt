package com.bradetro.febboxtv.compose.ui.screens.music

internal class RecommendRowType(
    private val items: List<*>
) : (Int) -> Any? {
    // The item is looked up, but every item has the same (null) content type
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException for an index outside the list.
        items[index]
        return null
    }
}
