/*
 * Keeps music screen state in a Preferences DataStore under five fixed keys: four JSON strings and
 * one integer count. Each getter maps the DataStore's data flow, so collectors get a new value
 * whenever the stored preferences change. Each save suspends inside edit. Lists are written with
 * GSON.toJson and read back with a type that ParameterizedTypeImpl builds from the element class.
 * A read falls back to an empty list when the key is absent, unparsable or not a List.
 */
package com.bradetro.febboxtv.compose.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.bradetro.febboxtv.compose.model.music.MusicHomeData
import com.bradetro.febboxtv.compose.model.music.MusicRecommend
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object DataStoreUtils {

    fun getMusicRecommendData(dataStore: DataStore<Preferences>): Flow<List<MusicRecommend>> {
        // The key string must match the one in saveMusicRecommendData, or reads never see the
        // saved data.
        val key = stringPreferencesKey("music_recommend_data")
        return dataStore.data.map { preferences ->
            val jsonData = preferences[key] ?: ""
            // An absent key maps to "", so data that was never saved reads as an empty list
            // without calling Gson.
            if (jsonData.isNotEmpty()) {
                try {
                    val type = ParameterizedTypeImpl(MusicRecommend::class.java)
                    // The as? cast checks only that the result is a List, because elements are
                    // erased at runtime. A parse result of null, such as from the text "null",
                    // becomes an empty mutable list.
                    GSON.fromJson<Any>(jsonData, type) as? List<MusicRecommend> ?: mutableListOf()
                } catch (e: Exception) {
                    // Catching here keeps a corrupt stored string from ending the flow with an
                    // exception. Collectors see an empty list instead.
                    emptyList()
                }
            } else {
                emptyList()
            }
        }
    }

    /**
     * Reads what saveHomeData writes, with the same parse and fallback rules as the recommend
     * data.
     */
    fun getHomeData(dataStore: DataStore<Preferences>): Flow<List<MusicHomeData>> {
        val key = stringPreferencesKey("music_home_data")
        return dataStore.data.map { preferences ->
            val jsonData = preferences[key] ?: ""
            if (jsonData.isNotEmpty()) {
                try {
                    val type = ParameterizedTypeImpl(MusicHomeData::class.java)
                    GSON.fromJson<Any>(jsonData, type) as? List<MusicHomeData> ?: mutableListOf()
                } catch (e: Exception) {
                    emptyList()
                }
            } else {
                emptyList()
            }
        }
    }

    /**
     * Elements are untyped string-keyed maps, so callers must look up and cast each field
     * themselves.
     */
    fun getMusicHomeDiscovery(dataStore: DataStore<Preferences>): Flow<List<HashMap<String, Any>>> {
        val key = stringPreferencesKey("music_home_discovery")
        return dataStore.data.map { preferences ->
            val jsonData = preferences[key] ?: ""
            if (jsonData.isNotEmpty()) {
                try {
                    val type = ParameterizedTypeImpl(HashMap::class.java)
                    GSON.fromJson<Any>(jsonData, type) as? List<HashMap<String, Any>> ?: mutableListOf()
                } catch (e: Exception) {
                    emptyList()
                }
            } else {
                emptyList()
            }
        }
    }

    /**
     * A count that was never saved reads as 0.
     */
    fun getMusicFavoriteCount(dataStore: DataStore<Preferences>): Flow<Int> {
        val key = intPreferencesKey("music_favorite_count")
        return dataStore.data.map { preferences ->
            preferences[key] ?: 0
        }
    }

    /**
     * Reads the file list written by saveMusicStationFiles, with the same empty-list fallback.
     */
    fun getMusicStationFiles(dataStore: DataStore<Preferences>): Flow<List<FileItem>> {
        val key = stringPreferencesKey("music_station_files")
        return dataStore.data.map { preferences ->
            val jsonData = preferences[key] ?: ""
            if (jsonData.isNotEmpty()) {
                try {
                    val type = ParameterizedTypeImpl(FileItem::class.java)
                    GSON.fromJson<Any>(jsonData, type) as? List<FileItem> ?: mutableListOf()
                } catch (e: Exception) {
                    emptyList()
                }
            } else {
                emptyList()
            }
        }
    }

    /**
     * Serializes the whole list and replaces any earlier value under the key. The call returns
     * once edit has finished.
     */
    suspend fun saveHomeData(dataStore: DataStore<Preferences>, data: List<MusicHomeData>) {
        val key = stringPreferencesKey("music_home_data")
        dataStore.edit { preferences ->
            preferences[key] = GSON.toJson(data)
        }
    }

    suspend fun saveMusicRecommendData(dataStore: DataStore<Preferences>, data: List<MusicRecommend>) {
        val key = stringPreferencesKey("music_recommend_data")
        dataStore.edit { preferences ->
            preferences[key] = GSON.toJson(data)
        }
    }

    /**
     * The string is stored as given, with no check. If it is not a JSON array of objects,
     * getMusicHomeDiscovery emits an empty list.
     */
    suspend fun saveMusicHomeDiscovery(dataStore: DataStore<Preferences>, data: String) {
        val key = stringPreferencesKey("music_home_discovery")
        dataStore.edit { preferences ->
            preferences[key] = data
        }
    }

    /**
     * Writes under the same int key that getMusicFavoriteCount reads.
     */
    suspend fun saveMusicFavoriteCount(dataStore: DataStore<Preferences>, count: Int) {
        val key = intPreferencesKey("music_favorite_count")
        dataStore.edit { preferences ->
            preferences[key] = count
        }
    }

    /**
     * Replaces the stored file list in full, so saving an empty list makes later reads emit an
     * empty list.
     */
    suspend fun saveMusicStationFiles(dataStore: DataStore<Preferences>, data: List<FileItem>) {
        val key = stringPreferencesKey("music_station_files")
        dataStore.edit { preferences ->
            preferences[key] = GSON.toJson(data)
        }
    }
}
