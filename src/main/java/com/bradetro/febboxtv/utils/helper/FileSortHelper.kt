/*
 * Stores a sort key for each fid. Saving updates an existing row or inserts a new one. Reading
 * returns "name_asc" when the fid has no row. The singleton fills its DAO field in
 * `createInstance`, as the sibling helpers do.
 */
package com.bradetro.febboxtv.utils.helper

import com.bradetro.febboxtv.db.appDb
import com.bradetro.febboxtv.db.dao.FileSortModeDao
import com.bradetro.febboxtv.model.FileSortMode

class FileSortHelper private constructor() {

    companion object {

        private lateinit var fileSortDao: FileSortModeDao

        // Callers reach the singleton both as instance and as getInstance().
        @JvmName("instanceOf") fun getInstance(): FileSortHelper = instance
        val instance: FileSortHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, { createInstance() })

        private fun createInstance(): FileSortHelper {
            fileSortDao = appDb.fileSortModeDao
            return FileSortHelper()
        }

    }

    /**
     * A null fid becomes an empty string only for the lookup; the inserted row stores fid exactly
     * as passed.
     */
    fun saveFileSort(fid: String?, sort: String?) {
        val fileSortModeModel = fileSortDao.getByFid(fid.orEmpty())
        if (fileSortModeModel != null) {
            fileSortModeModel.sort = sort
            fileSortDao.update(fileSortModeModel)
        } else {
            val fileSortMode = FileSortMode()
            fileSortMode.fid = fid
            fileSortMode.sort = sort
            fileSortDao.insert(fileSortMode)
        }
    }

    /**
     * Takes a non-null fid and passes it to the lookup unchanged, with no `orEmpty` step.
     */
    fun getFileSort(fid: String): String {
        val fileSortModeModel = fileSortDao.getByFid(fid) ?: return "name_asc"
        return fileSortModeModel.sort
    }

}
