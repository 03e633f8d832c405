/*
 * Holds the download audio language order in an observable list, loaded from SettingManager when
 * the view model is created. Each swap writes the whole list back and sets
 * DownloadAudioLanguageChangedLiveData to true so its observers can react.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.livedata.DownloadAudioLanguageChangedLiveData
import com.bradetro.febboxtv.utils.SettingManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChooseDownloadLanguageViewModel @Inject constructor(): ViewModel() {
    val languages: SnapshotStateList<String> = mutableStateListOf()

    init {
        languages.addAll(SettingManager.getDownloadAudioLanguage(MyApplication.context))
    }

    /**
     * Both indices must be in range; the two entries trade places and the new order is saved at
     * once.
     */
    fun moveItem(fromIndex: Int, toIndex: Int) {
        val lang = languages[fromIndex]
        val lang1 = languages[toIndex]
        languages[fromIndex] = lang1
        languages[toIndex] = lang
        save()
    }

    fun save() {
        SettingManager.saveDownloadAudioLanguage(languages)
        // Assigning value rather than posting it means this must run on the main thread.
        DownloadAudioLanguageChangedLiveData.get().value = true
    }
}
