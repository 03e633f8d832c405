/*
 * Shows a centered dialog saying a title has no bound file, and offers two choices: search by that
 * title or cancel. newInstance builds the dialog and assigns name through the arg() delegate.
 * OnContent then reads name for both the search button label and the SearchActivity launch. Both
 * buttons close the dialog with dismissAllowingStateLoss; the search button closes it only after
 * starting the activity.
 */
package com.bradetro.febboxtv.view.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseComposeCenterDialog
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.LabelSecondText
import com.bradetro.febboxtv.utils.arg
import com.bradetro.febboxtv.view.activity.SearchActivity

class NoBindFileDialog : BaseComposeCenterDialog() {
    /**
     * name is read and written through the arg() delegate, not a plain backing field; it is both
     * the query passed to SearchActivity and the format argument of the search label.
     */
    private var name: String by arg()

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.large
            ) {
                // Items are stacked from the top and centered horizontally; the spacers put gaps
                // of 20, 8, 20, 10 and 20 dp around the heading, description and the two buttons.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(20.dp))
                    BodyText(text = stringResource(R.string.movie_no_bind))
                    Spacer(modifier = Modifier.height(8.dp))
                    LabelSecondText(text = stringResource(R.string.movie_no_bind_desc))
                    Spacer(modifier = Modifier.height(20.dp))
                    // The activity is started before dismissing because requireContext() throws
                    // when the dialog has no attached context, so the launch happens while the
                    // dialog is still showing.
                    CardContainer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .padding(horizontal = 16.dp),
                        onClick = {
                            SearchActivity.start(requireContext(), name)
                            dismissAllowingStateLoss()
                        },
                    ) {
                        // The label is the github_search_by string with name substituted as its
                        // format argument.
                        BodyText(
                            text = stringResource(R.string.github_search_by, name),
                            modifier = Modifier
                                .align(Alignment.Center)
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    // Cancel only closes the dialog; no search or other action is started.
                    CardContainer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .padding(horizontal = 16.dp),
                        onClick = {
                            dismissAllowingStateLoss()
                        },
                    ) {
                        BodyText(
                            text = stringResource(R.string.cancel),
                            modifier = Modifier
                                .align(Alignment.Center)
                        )
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }

    companion object {
        /**
         * Use this factory rather than the bare constructor, so that name is assigned before
         * OnContent reads it for the label and the search.
         */
        fun newInstance(name: String): NoBindFileDialog {
            val dialog = NoBindFileDialog()
            dialog.name = name
            return dialog
        }
    }
}
