/*
 * Serves Compose dialogs that cover the screen. onCreateView returns a ComposeView that draws
 * OnContent. onStart stretches the window to both edges and pins it to the bottom once the dialog
 * is shown.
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
 * Dialog whose window fills the screen from the bottom edge on a transparent background; its
 * content is the subclass's OnContent.
 */
abstract class BaseComposeBottomFullScreenDialogFragment : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle ends, not merely on
            // detach, so a recreated view composes OnContent afresh.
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
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setGravity(Gravity.BOTTOM)
        }
    }

    @Composable
    abstract fun OnContent()
}
