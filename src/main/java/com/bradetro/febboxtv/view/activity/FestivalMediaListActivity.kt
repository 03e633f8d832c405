/*
 * Opens a themed screen for one media collection. start puts the id, title and collection type
 * into the launching intent's extras under the keys "id", "title" and "type". OnContent wraps a
 * single prebuilt composable in FebBoxTheme.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.vm.MediaCollectionType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FestivalMediaListActivity : Hilt_FestivalMediaListActivity() {
    companion object {
        fun start(context: Context, id: String, title: String, type: MediaCollectionType) {
            context.startActivity(Intent(context, FestivalMediaListActivity::class.java).apply {
                // The keys here must match the ones the screen reads back. bundleOf throws
                // IllegalArgumentException if MediaCollectionType is not a value type that a
                // Bundle can hold.
                putExtras(bundleOf("id" to id, "title" to title, "type" to type))
            })
        }
    }

    @Composable
    override fun OnContent() {
        FebBoxTheme(content = ComposableSingletonsFestivalMediaListActivityKt.festivalMediaListContent)
    }

}
