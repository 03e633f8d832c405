/*
 * Shows a list of text actions in a Material 3 dropdown menu, one bold row per string, and reports
 * which row was tapped. The caller owns the open state through expanded, so the menu only closes
 * if the caller sets expanded to false inside onDismissRequest. Tapping a row first calls
 * onDismissRequest and then itemClick with that row's index and text. Each row's text color comes
 * from the color lambda, which defaults to the theme's primary text color.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardContainer

@Composable
fun PopupActions(
    actions: List<String>,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    color: @Composable (index: Int, text: String) -> Color = { _, _ -> FebBoxTheme.colors.primaryText },
    itemClick: (index: Int, text: String) -> Unit
) {

    // The background is applied before the padding, so the menu color also fills the 20 dp
    // horizontal inset around the rows.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier
            .background(colorResource(id = R.color.bg_menu_popup))
            .padding(horizontal = 20.dp, vertical = 0.dp),
        offset = offset
    ) {
        Column(
            modifier = Modifier.padding(vertical = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The index passed to color and itemClick is the item's position in actions. An empty
            // list shows a menu holding only the 5 dp vertical padding.
            actions.forEachIndexed { index, item ->
                CardContainer(onClick = {
                    onDismissRequest()
                    itemClick(index, item)
                }) {
                    Text(
                        text = item,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 12.dp),
                        color = color(index, item),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                // Adds a gap only between rows. With three actions, indexes 0 and 1 get a 16 dp
                // spacer and index 2 gets none, giving two gaps.
                if (index != actions.size - 1) {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
