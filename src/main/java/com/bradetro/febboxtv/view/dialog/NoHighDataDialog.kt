/*
 * Shows a centred Compose dialog about high-quality video playback, with a logo, a title, a hint
 * line and three stacked 50 dp buttons. The first button opens TrafficHintDialogFragment and the
 * second opens the VIP purchase prompt. Both go through childFragmentManager, so they are nested
 * under this dialog. The third button closes the dialog. OnContent, the override of the base
 * dialog's content hook, wraps the layout in FebBoxTheme so the theme colours read inside it are
 * available.
 */
package com.bradetro.febboxtv.view.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseComposeCenterDialog
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.common.BodySecondText
import com.bradetro.febboxtv.compose.ui.composables.common.ImmutableImage
import com.bradetro.febboxtv.compose.ui.composables.common.TitleText
import com.bradetro.febboxtv.utils.VipPurchasePrompt

class NoHighDataDialog : BaseComposeCenterDialog() {

    @Composable
    private fun composeContent() {
        val context = LocalContext.current
        // The column fills the width with a rounded 20 dp background and 16 dp padding on each
        // side. Children are centred horizontally and stacked from the top. The 30 dp gaps set the
        // text apart from the two action buttons, and those buttons apart from Cancel.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    FebBoxTheme.colors.dialogBackground, RoundedCornerShape(20.dp)
                )
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ImmutableImage(id = R.drawable.ic_logo, modifier = Modifier.size(40.dp))
            Spacer(modifier = Modifier.height(12.dp))
            TitleText(text = stringResource(id = R.string.high_quality_video_playback_tips))
            Spacer(modifier = Modifier.height(8.dp))
            BodySecondText(text = stringResource(id = R.string.please_confirm_or_upgrade))
            Spacer(modifier = Modifier.height(30.dp))
            // Each click creates and shows a new instance under a fixed tag, so the shown fragment
            // can be found by that name in childFragmentManager.
            CardContainer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                onClick = {
                    TrafficHintDialogFragment().show(
                        childFragmentManager,
                        "TrafficHintDialogFragment"
                    )
                }) {
                TitleText(text = stringResource(id = R.string.traffic_hint))
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Passing childFragmentManager rather than the activity's manager keeps the purchase
            // prompt nested under this dialog, like the traffic hint above.
            CardContainer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                onClick = { VipPurchasePrompt.show(childFragmentManager) }) {
                TitleText(text = stringResource(id = R.string.buy_vip))
            }
            Spacer(modifier = Modifier.height(30.dp))
            // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
            // where plain dismiss would throw.
            CardContainer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                onClick = { dismissAllowingStateLoss() }) {
                TitleText(text = stringResource(id = R.string.cancel))
            }
        }
    }

    @Composable
    override fun OnContent() {
        // composeContent reads FebBoxTheme.colors, so it is called inside FebBoxTheme.
        FebBoxTheme {
            composeContent()
        }
    }
}
