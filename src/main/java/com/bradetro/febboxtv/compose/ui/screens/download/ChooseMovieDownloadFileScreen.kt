/*
 * Shows a TV screen that lists a movie's downloadable files from a Hilt view model and passes the
 * chosen file to a quality-picking dialog. The file list is collected as lifecycle-aware state.
 * While the view model reports refreshing, a spinner replaces the list; otherwise each file
 * becomes a card, and the first card is the fallback focus target for the list. Clicking a card
 * asks the view model for that file's info, builds ChooseQualityDialog from the item, the parent
 * share ids and the view model's IMDb ids, shows it on the host activity's fragment manager, then
 * calls onDismiss.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text

import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.LoadingDialogContainer
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.ImmutableIcon
import com.bradetro.febboxtv.compose.ui.composables.common.LabelLightText
import com.bradetro.febboxtv.compose.ui.composables.common.LabelSecondText
import com.bradetro.febboxtv.compose.vm.ChooseMovieDownloadFileViewModel
import com.bradetro.febboxtv.utils.getActivity
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.getUsefulUid
import com.bradetro.febboxtv.view.dialog.ChooseQualityDialog

/**
 * The opt-in is needed because focusRestorer, used on the list below, is marked with
 * ExperimentalComposeUiApi.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ChooseMovieDownloadFileScreen(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val viewModel: ChooseMovieDownloadFileViewModel = hiltViewModel()
    // Each new list emitted by the view model recomposes the cards, and collection pauses while
    // the lifecycle is below STARTED.
    val fileList by viewModel.fileList.collectAsStateWithLifecycle()
    // The context is captured here because the click lambda runs outside composition and cannot
    // read LocalContext itself.
    val context = LocalContext.current
    Surface(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // The second argument is the dismiss callback, passed by position, and it clears
        // viewModel.loading so the loading overlay closes.
        LoadingDialogContainer(
            showDialog = viewModel.loading,
            { viewModel.loading = false },
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.choose_download_file),
                    color = FebBoxTheme.colors.primaryText,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(10.dp))

                // The focus refs are remembered only in the else branch. Each refresh therefore
                // drops them, and a new pair is created when the list comes back.
                if (viewModel.refreshing) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                } else {
                    // createRefs yields two FocusRequesters: the first is attached to the
                    // LazyColumn and the second to the card at index 0.
                    val (listFocusRequester, firstItem) = remember { FocusRequester.createRefs() }

                    // When focus enters the list and no earlier child can be restored,
                    // focusRestorer sends it to firstItem, so the first card gets focus.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(listFocusRequester)
                            .focusRestorer { firstItem },
                        contentPadding = PaddingValues(30.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Lazy list keys must be unique, so two files with the same uuid would
                        // make the LazyColumn throw.
                        itemsIndexed(
                            fileList,
                            // Provide a unique, stable key for each item.
                            key = { _, item -> item.uuid }
                        ) { index, item ->
                            DownloadFileItem(
                                name = item.file_name ?: "",
                                time = item.fileTimeFormat ?: "",
                                size = item.fileSizeFormat ?: "",
                                quality = item.quality ?: "",
                                duration = item.durationFormat ?: "",
                                download = item.isDownload,
                                onClick = {
                                    context.getActivity()?.let { activity ->
                                        val fm = activity.supportFragmentManager
                                        // The dialog is built only when the view model invokes
                                        // this callback. If getActivity returns null, the click
                                        // does nothing.
                                        viewModel.getFileInfo(item.fid) { fileAndParentInfo ->
                                            val fid =
                                                fileAndParentInfo.parentShareFileInfo?.getUsefulFid()
                                                    ?: ""
                                            // A missing parentShareFileInfo gives empty strings
                                            // for both ids. For example, a file with no parent
                                            // share passes fid "" and uid "".
                                            val uid =
                                                fileAndParentInfo.parentShareFileInfo?.getUsefulUid()
                                                    ?: ""
                                            // Null IMDb ids on the view model are likewise passed
                                            // to the dialog as empty strings.
                                            val imdbId = viewModel.imdbId ?: ""
                                            val parentImdbId = viewModel.parentImdbId ?: ""
                                            ChooseQualityDialog.newInstance(
                                                item,
                                                fid,
                                                uid,
                                                imdbId,
                                                parentImdbId
                                            )
                                                .show(fm, "ChooseQualityDialog")
                                            // The screen closes only after the dialog has been
                                            // shown. If the file-info callback never runs, this
                                            // screen stays open.
                                            onDismiss()
                                        }
                                    }
                                },
                                modifier = (if (index == 0) Modifier.focusRequester(
                                    firstItem
                                ) else Modifier)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one file as a clickable card with the name, two metadata lines and, for files not yet
 * downloaded, a download icon.
 */
@Composable
private fun DownloadFileItem(
    name: String,
    time: String,
    size: String,
    quality: String,
    duration: String,
    download: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the focusRequester given to the first item is attached
    // to the card itself.
    CardContainer(modifier.fillMaxWidth(), onClick) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width left after the 12dp spacer and the
            // optional icon.
            Column(modifier = Modifier.weight(1f)) {
                BodyText(name, Modifier.fillMaxWidth())
                Spacer(modifier = Modifier.height(5.dp))
                // Empty fields still keep the separator. For example, time "" and size "1.2 GB"
                // render as " · 1.2 GB".
                LabelSecondText("$time \u00b7 $size")
                Spacer(modifier = Modifier.height(5.dp))
                LabelLightText("$quality \u00b7 $duration")
            }
            Spacer(modifier = Modifier.width(12.dp))
            // The icon is shown only for files that are not downloaded yet
            if (!download) {
                ImmutableIcon(R.mipmap.ic_download, Modifier.size(20.dp))
            }
        }
    }
}
