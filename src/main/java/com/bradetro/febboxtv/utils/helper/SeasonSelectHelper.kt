package com.bradetro.febboxtv.utils.helper

import com.bradetro.febboxtv.db.appDb
import com.bradetro.febboxtv.db.dao.SeasonSelectDao
import com.bradetro.febboxtv.model.SeasonSelect

class SeasonSelectHelper private constructor() {

    companion object {
        private lateinit var seasonSelectDao: SeasonSelectDao
        /**
         * The DAO is assigned inside the lazy block, so it is set before the first instance is
         * returned and before any method can read it.
         */
        // Callers reach the singleton both as instance and as getInstance().
        @JvmName("instanceOf") fun getInstance(): SeasonSelectHelper = instance
        val instance: SeasonSelectHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            seasonSelectDao = appDb.seasonSelectDao
            SeasonSelectHelper()
        }
    }

    fun getSeasonSelect(
        imdbId: String
    ): SeasonSelect? {
        return seasonSelectDao.getByImdbId(imdbId)
    }

}
