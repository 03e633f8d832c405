/*
 * Gives each user a separate Preferences DataStore, backed by a file named after the user id. It
 * exposes the store for the current user as a flow. The current id starts as UserDataHelper's
 * oriUid and changes through switchUser. Each store is created once and cached in dataStoreMap.
 */
package com.bradetro.febboxtv.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

@Singleton
class UserDataStoreManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * When signed out, oriUid is empty, which maps to the file "datastore_.preferences_pb".
     */
    private val currentUserIdState = MutableStateFlow(UserDataHelper.getInstance().oriUid)

    private val dataStoreMap = mutableMapOf<String, DataStore<Preferences>>()

    /**
     * Synchronized so concurrent calls cannot create two DataStores for the same file.
     */
    @Synchronized
    fun getDataStore(userId: String): DataStore<Preferences> {
        return dataStoreMap.getOrPut(userId) {
            PreferenceDataStoreFactory.create {
                context.dataStoreFile("datastore_${userId}.preferences_pb")
            }
        }
    }

    val currentDataStore: Flow<DataStore<Preferences>> =
        currentUserIdState.map { userId -> getDataStore(userId) }

    fun switchUser(userId: String) {
       // StateFlow ignores a value equal to the current one, so switching to the same id emits
       // nothing.
       currentUserIdState.value = userId
    }
}
