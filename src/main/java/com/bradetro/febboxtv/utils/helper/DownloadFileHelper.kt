/*
 * Keeps download records in the database through a lazily created singleton, and scopes many
 * lookups and writes to `UserDataHelper.instance.oriUid`. The DAO field is filled only in
 * `createInstance`, so every member reaches it through an object made there. Lookups by fid and
 * path go through `findDownloadByFidPath`, and several updates follow the same steps: fetch the
 * record, change fields, then call `dao.update`. `allDownloadingFile` adds live progress from
 * OkDownload's breakpoint info to the loaded records. Null fid or path arguments become empty
 * strings for lookups.
 */
package com.bradetro.febboxtv.utils.helper

import com.bradetro.febboxtv.db.appDb
import com.bradetro.febboxtv.db.dao.DownloadFileDao
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.utils.UserDataHelper
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import kotlinx.coroutines.flow.Flow

class DownloadFileHelper private constructor() {

    companion object {

        /**
         * Set only inside `createInstance`. Each member is an instance method, and an instance
         * exists only after the lazy delegate has run, so the field is always set before it is
         * read.
         */
        private lateinit var downloadFileDao: DownloadFileDao

        // Callers reach the singleton both as instance and as getInstance().
        @JvmName("instanceOf") fun getInstance(): DownloadFileHelper = instance
        val instance: DownloadFileHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, { createInstance() })

        private fun createInstance(): DownloadFileHelper {
            downloadFileDao = appDb.downloadFileDao
            return DownloadFileHelper()
        }

    }

    /**
     * Unlike most lookups here, this one passes no user id.
     */
    fun getHlsDownloadFiles(): List<DownloadFile> = downloadFileDao.findHlsFiles()

    // status 1 marks a finished download
    fun findDownloadedByFid(fid: String?): DownloadFile? = downloadFileDao.getItemByFidAndStatus(UserDataHelper.instance.oriUid, fid.orEmpty(), 1)

    /**
     * Does nothing when no record matches the current user, fid and path.
     */
    fun deleteByFidAndPath(fid: String?, path: String?) {
        findDownloadByFidPath(fid, path)?.also {
            downloadFileDao.delete(it)
        }
    }

    fun findDownloadByFid(fid: String?): List<DownloadFile> = downloadFileDao.getByUidFid(UserDataHelper.instance.oriUid, fid.orEmpty())

    fun findDownloadById(id: Long): DownloadFile? = downloadFileDao.getById(id)

    fun findDownloadByFidPath(fid: String?, localPath: String?): DownloadFile? = downloadFileDao.getByFidLocalPathUid(UserDataHelper.instance.oriUid, fid.orEmpty(), localPath.orEmpty())

    fun allDownloadedFiles(): List<DownloadFile> = downloadFileDao.getListByStatus(UserDataHelper.instance.oriUid, 1)

    /**
     * Loads the records whose status is not 1. For each one it overlays `size` and `downloadSize`
     * from OkDownload, keyed by url, local path and file name. For example, totalLength 1000 and
     * totalOffset 250 give size 1000 and downloadSize 250. With no breakpoint info, both become 0.
     * These values are set only on the returned objects; this method writes nothing back.
     */
    fun allDownloadingFile(): List<DownloadFile> = downloadFileDao.getListByUidNotStatus(UserDataHelper.instance.oriUid, 1).onEach {
        val currentInfo: BreakpointInfo? = StatusUtil.getCurrentInfo(it.url.orEmpty(), it.localPath.orEmpty(), it.fileName)
        it.size = currentInfo?.totalLength ?: 0L
        it.downloadSize = currentInfo?.totalOffset ?: 0L
    }

    /**
     * Inserts only when the current user has no record with the same fid and local path, so a
     * duplicate add is ignored silently. `userId` is stamped only on the insert path.
     */
    fun addDownloadFile(downloadFile: DownloadFile) {
        downloadFile.let {
            val find: DownloadFile? = findDownloadByFidPath(it.fid, it.localPath)
            if (find == null) {
                it.userId = UserDataHelper.instance.oriUid
                downloadFileDao.insert(it)
            }
        }
    }

    /**
     * Does nothing when the record is absent; otherwise it replaces only the url.
     */
    fun updateDownloadUrl(fid: String, url: String, path: String?) {
        findDownloadByFidPath(fid, path)?.also {
            it.url = url
            downloadFileDao.update(it)
        }
    }

    /**
     * Matches on fid alone and leaves `errorMsg` as it is. The overload below also overwrites
     * `errorMsg`, defaulting it to an empty string, so a change made through it clears any earlier
     * message unless one is passed.
     */
    fun updateStatusByFid(fid: String, status: Int) {
        downloadFileDao.getItemByFid(UserDataHelper.instance.oriUid, fid)?.also {
            it.status = status
            downloadFileDao.update(it)
        }
    }

    fun updateStatusByFid(fid: String, path: String?, status: Int, msg: String? = "") {
        findDownloadByFidPath(fid, path)?.also {
            it.status = status
            it.errorMsg = msg
            downloadFileDao.update(it)
        }
    }

    fun updateDownloadFile(downloadFile: DownloadFile) {
        downloadFile.let {
            downloadFileDao.update(it)
        }
    }

    /**
     * The user id is read once, when the call is made, so a Flow that already exists keeps the
     * user it started with.
     */
    fun getDownloadFilesFlow(): Flow<List<DownloadFile>> = downloadFileDao.getListByUidFlow(UserDataHelper.instance.oriUid)

    fun getItemByFidFlow(fid: String): Flow<DownloadFile?> = downloadFileDao.getItemByFidFlow(UserDataHelper.instance.oriUid, fid)

    fun getListByParentImdbIdFlow(parentImdbId: String): Flow<List<DownloadFile>> = downloadFileDao.getListByParentImdbIdFlow(UserDataHelper.instance.oriUid, parentImdbId)

    fun getByFidImdbFlow(imdbId: String): Flow<DownloadFile?> = downloadFileDao.getByFidImdbFlow(UserDataHelper.instance.oriUid, imdbId)

    /**
     * Writes through the DAO directly, without loading the record first.
     */
    fun updateDownloadSizeByFid(fid: String, downloadSize: Long, speed: String, status: Int) {
        downloadFileDao.updateDownloadSizeByFid(UserDataHelper.instance.oriUid, fid, downloadSize, speed, status)
    }

    fun delete(downloadFiles: List<DownloadFile>) {
        downloadFileDao.deleteList(downloadFiles)
    }

    // Saves the given records to the database
    fun update(downloadFiles: List<DownloadFile>) {
        // Issues one DAO update per record, whereas `delete(list)` hands over the whole list in a
        // single call.
        downloadFiles.forEach { downloadFileDao.update(it) }
    }

    fun getItemByFid(fid: String): DownloadFile? = downloadFileDao.getItemByFid(UserDataHelper.instance.oriUid, fid)

    fun update(downloadFile: DownloadFile) {
        downloadFileDao.update(downloadFile)
    }

    fun delete(downloadFile: DownloadFile) {
        downloadFileDao.delete(downloadFile)
    }

}
