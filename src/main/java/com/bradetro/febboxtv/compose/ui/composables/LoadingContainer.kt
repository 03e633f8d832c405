/*
 * Shows one of three screens for a Result: an error message with a retry control, a centered
 * spinner while loading, or the caller's content once data has arrived. The caller passes in the
 * current Result. When the caller updates that Result and this recomposes, the Box swaps to the
 * matching branch.
 */
package com.bradetro.febboxtv.compose.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.util.Result

@Composable
fun <T> LoadingContainer(
    result: Result<T>,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (Result.Success<T>) -> Unit
) {
    // The Box centers whichever branch is drawn inside the caller's modifier bounds.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Error and Success are matched by type and Loading by equality. Success is smart-cast and
        // handed to content, so the caller's lambda only ever handles the loaded state.
        when (result) {
            is Result.Error -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null exception message is replaced before it is formatted into the error
                    // string resource.
                    BodyText(text = stringResource(id = R.string.error, result.exception.message ?: ""))
                    Spacer(modifier = Modifier.height(20.dp))
                    // onRetry is passed straight through as the click handler of a fixed 300 by 55
                    // dp card.
                    CardContainer(
                        modifier = Modifier
                            .width(300.dp)
                            .height(55.dp),
                        onClick = onRetry
                    ) {
                    }
                }
            }

            // The spinner has a fixed 40 dp size and a 4 dp stroke, in the theme's primary color.
            Result.Loading -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 4.dp
                )
            }
            is Result.Success<T> -> content(result)
        }
    }
}
