package com.bradetro.febboxtv.compose.ui.screens.music

// Gives no content type for any item.
internal object NullItemContentType : Function1<Any?, Nothing?> {
    /**
     * Returning null puts every item in one shared content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
