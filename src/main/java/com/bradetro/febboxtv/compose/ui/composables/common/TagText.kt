/*
 * Draws short text as a small white badge, centered on a translucent black rounded rectangle that
 * sizes itself to the text plus padding.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text

@Composable
fun TagText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier
            .background(color = Color(0x33000000), shape = RoundedCornerShape(6.dp))
            .padding(horizontal = 5.dp, vertical = 2.dp)
            .wrapContentHeight(),
        color = Color.White,
        fontSize = 10.sp,
        textAlign = TextAlign.Center,
    )
}
