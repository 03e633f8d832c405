/*
 * A content-type function that gives null for every item, so all items share one reuse group.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

object DefaultContentTypeLambda : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null

}
