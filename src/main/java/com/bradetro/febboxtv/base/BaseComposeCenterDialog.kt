/*
 * Serves small Compose dialogs. The ComposeView built in onCreateView draws OnContent. onStart
 * sizes the window once super.onStart has shown the dialog.
 */
package com.bradetro.febboxtv.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment

/**
 * Dialog centred on the screen, half the screen wide, whose content is the subclass's OnContent on
 * a transparent window background.
 */
abstract class BaseComposeCenterDialog : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so the composition lives exactly as
            // long as the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OnContent()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is half the display width in pixels, rounded down: 1920 gives 960, and 1081
            // gives 540. Height follows the content.
            window.setLayout(
                resources.displayMetrics.widthPixels / 2,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.CENTER)
        }
    }

    @Composable
    abstract fun OnContent()
}
