/*
 * Records the playback position of each file id for the current user. save goes through get, so
 * both methods match rows on UserDataHelper.instance.oriUid as it stands at the time of the call.
 * lastTime is stored in whole seconds.
 */
package com.bradetro.febboxtv.utils.helper

import com.bradetro.febboxtv.db.appDb
import com.bradetro.febboxtv.db.dao.VideoPlayProgressDao
import com.bradetro.febboxtv.model.VideoPlayProgress
import com.bradetro.febboxtv.utils.UserDataHelper

class VideoProgressHelper private constructor() {

    companion object {
        private lateinit var videoPlayProgressDao: VideoPlayProgressDao
        // Callers reach the singleton both as instance and as getInstance().
        @JvmName("instanceOf") fun getInstance(): VideoProgressHelper = instance
        val instance: VideoProgressHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            videoPlayProgressDao = appDb.videoPlayProgressDao
            VideoProgressHelper()
        }
    }

    /**
     * Update-or-insert: an existing row keeps its fid and uid, and only its progress and lastTime
     * are refreshed.
     */
    fun save(fid: String?, progress: Long) {
        val existedData = get(fid)
        if (existedData != null) {
            existedData.progress = progress
            // Integer division turns milliseconds into whole seconds, for example 1234567 ms
            // becomes 1234.
            existedData.lastTime = System.currentTimeMillis()/1000
            videoPlayProgressDao.update(existedData)
        } else {
            val newData =
                VideoPlayProgress().apply {
                    this.fid = fid
                    this.progress = progress
                    this.uid = UserDataHelper.instance.oriUid
                    this.lastTime = System.currentTimeMillis()/1000
                }
            videoPlayProgressDao.insert(newData)
        }
    }

    fun get(fid: String?): VideoPlayProgress? {
        val user = UserDataHelper.instance.oriUid
        // A row is found only if both fid and the current uid match, so progress saved under
        // another uid is not returned.
        return videoPlayProgressDao.getByFidUid(fid ?: "", user)
    }

}
