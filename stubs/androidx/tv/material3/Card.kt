// Stand-in for androidx.tv.material3 StandardCardContainer (tv-material is not served): the image
// card above its title and subtitle, in a foundation Column.
package androidx.tv.material3

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Unlike tv-material3's version, the image card slot here is given no interaction source.
 */
@ExperimentalTvMaterial3Api
@Composable
fun StandardCardContainer(
    imageCard: @Composable () -> Unit,
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: @Composable () -> Unit = {},
    description: @Composable () -> Unit = {}
) {
    Column(modifier = modifier) {
        imageCard()
        title()
        subtitle()
        description()
    }
}
