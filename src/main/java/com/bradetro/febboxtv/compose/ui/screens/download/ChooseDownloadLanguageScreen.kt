/*
 * Shows the saved download audio languages as a vertical list in which every row but the first has
 * a button that swaps it with the row above. Each button calls the view model's moveItem with its
 * own index and the index before it. The view model's observable list then recomposes the column
 * in the new order.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText

@Composable
fun ChooseDownloadLanguageScreen(
    model: ChooseDownloadLanguageViewModel = hiltViewModel()
) {
    LazyColumn( modifier = Modifier
        .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Rows follow the snapshot list, so each swap redraws the column, and index is always the
        // row's current position.
        itemsIndexed(model.languages) { index, lang ->
            // the display name is the part after "->"
            val name = lang.split("->")[1]
            LanguageItem(
                name,
                index == 0,
                remember(model, index) {
                    {
                        // For example, the button on row 2 swaps rows 2 and 1; row 0 has no
                        // button, so newIndex never drops below 0.
                        val newIndex = index - 1
                        model.moveItem(index, newIndex)
                    }
                }
            )

        }
    }
}

@Composable
private fun LanguageItem(lang: String, first: Boolean, up: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background( FebBoxTheme.colors.container,RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the name all the width left after the 40 dp button or spacer.
        BodyText(text = lang,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f))

        // every entry except the first can be moved one place up
        if (!first) {
            CardContainer(
                modifier = modifier
                    .size(40.dp),
                onClick = up
            ) {
            }
        }
        else {
            // Takes the button's 40 dp so the first row's name gets the same width as the others.
            Spacer(modifier = Modifier.size(40.dp))
        }
    }
}
