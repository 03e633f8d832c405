/*
 * Serves Compose dialogs over the whole screen. onCreateView returns a ComposeView that draws
 * OnContent. onStart, after the dialog is shown, makes the window transparent and as big as the
 * screen.
 */
package com.bradetro.febboxtv.compose.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment

/**
 * Full-screen dialog whose content is the subclass's OnContent on a transparent window background.
 */
abstract class BaseComposeDialogFragment : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposal follows the fragment's view lifecycle, so the composition ends with the
            // view and starts again with a new one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OnContent()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // No gravity is set, so the window keeps the dialog's default placement; a null dialog
        // skips sizing.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    @Composable
    abstract fun OnContent()
}
