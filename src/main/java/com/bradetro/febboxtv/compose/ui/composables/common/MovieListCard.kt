/*
 * Lays out a clickable poster card above a name label in a column, and only the card receives
 * onClick. The poster fills a box of fixed proportions, with the index number drawn over its
 * top-left corner. The name follows below after a fixed gap.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.RemoteImage

@Composable
fun MovieListCard(
    poster: String,
    index: Int,
    name: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CardContainer(
            modifier = modifier.fillMaxWidth(),
            onClick = onClick,
        ) {
            // The width comes from the card and the height from the 2.45 ratio, so a card 245 dp
            // wide gives a poster area 100 dp tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.45f),
                contentAlignment = Alignment.TopStart,
            ) {
                RemoteImage(
                    model = poster,
                    modifier = Modifier.fillMaxSize(),
                )

                // The Text comes after the image, so the Box draws it on top. The index is printed
                // exactly as passed, so 0 shows "0".
                Text(
                    text = index.toString(),
                    modifier = Modifier
                        .padding(start = 6.dp, top = 6.dp)
                        .align(Alignment.TopStart),
                    color = Color.White,
                    fontSize = 14.sp,
                )
            }
        }

        Spacer(modifier = Modifier.height(10.dp))
        // The label is centred under the card, although the column aligns its other children to
        // the start.
        LabelSecondText(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = name
        )
    }
}
