/*
 * Holds four fixed composable bodies, each filling its BoxScope parent with a Box that centers one
 * item: a play icon, a pause icon, a loop-mode label or an order-mode label. Each value is built
 * once, when the object is first accessed, through composableLambdaInstance, so any caller passing
 * one as slot content reuses the same lambda object across recompositions.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.ImmutableIcon

// Cached card contents used by the music play screen: centered icons and play mode labels.
internal object `ComposableSingletons$MusicPlayScreenKt` {
  /**
   * The first argument repeats the number in the field name and acts as the lambda's key; false
   * passes it as not tracked.
   */
  internal val `lambda$_1054732451`: @Composable BoxScope.() -> Unit = composableLambdaInstance(-1054732451,
      false, @Composable { it: BoxScope ->
    Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.Center,
    ) {
      // Fixed at 24 dp and tinted with the theme's primary text color.
      ImmutableIcon(id = R.drawable.ic_play, modifier = Modifier.size(24.dp), tint =
          FebBoxTheme.colors.primaryText)
    }
  }) as @Composable BoxScope.() -> Unit

  internal val `lambda$1307718437`: @Composable BoxScope.() -> Unit = composableLambdaInstance(1307718437,
      false, @Composable { it: BoxScope ->
    Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.Center,
    ) {
      // Uses the same size and tint as the play icon, so both icons render identically apart from
      // the drawable.
      ImmutableIcon(id = R.drawable.ic_pause, modifier = Modifier.size(24.dp), tint =
          FebBoxTheme.colors.primaryText)
    }
  }) as @Composable BoxScope.() -> Unit


  internal val `lambda$_49200127`: @Composable BoxScope.() -> Unit = composableLambdaInstance(-49200127,
      false, @Composable { it: BoxScope ->
    Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.Center,
    ) {
      // The label is read through stringResource during composition, so it follows the current
      // resource configuration.
      BodyText(text = stringResource(R.string.text_play_mode_loop))
    }
  }) as @Composable BoxScope.() -> Unit


  internal val `lambda$723841824`: @Composable BoxScope.() -> Unit = composableLambdaInstance(723841824,
      false, @Composable { it: BoxScope ->
    Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.Center,
    ) {
      // Built the same way as the loop label, differing only in the string resource.
      BodyText(text = stringResource(R.string.text_play_mode_order))
    }
  }) as @Composable BoxScope.() -> Unit
}
