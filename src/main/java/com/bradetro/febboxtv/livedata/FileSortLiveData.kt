/*
 * Keeps the chosen sort string in one app-wide UnPeekLiveData. saveSort stores the string through
 * SPStaticUtils under the key file_sort and then sets it as the value.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import androidx.compose.runtime.internal.StabilityInferred
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData

@StabilityInferred(parameters = 0)
class FileSortLiveData : UnPeekLiveData<String>() {
    companion object{
        private lateinit var sInstance: FileSortLiveData
        @MainThread
        fun get(): FileSortLiveData {
            if (!this::sInstance.isInitialized) {
                sInstance = FileSortLiveData()
            }
            return sInstance
        }

        /**
         * The default sort string. This class exposes it but never applies it itself.
         */
        const val DEFAULT_SORT = "update_desc"
    }

    fun saveSort(value: String) {
        // The value is stored first and then set, so once the call returns, the stored string and
        // the LiveData value match.
        SPStaticUtils.put("file_sort", value)
        this.value = value
    }
}
