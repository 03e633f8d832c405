/*
 * Returns the first home media page for fid "-9" at the repository's page size, or an empty list
 * when the response or its list is null.
 */
package com.bradetro.febboxtv.compose.data.repository.theater

import com.bradetro.febboxtv.model.IMDBInfo
import kotlinx.coroutines.CoroutineScope

internal fun DefaultTheaterHomeRepository.tvShowsJob(): suspend CoroutineScope.() -> List<IMDBInfo?> = {
    homeFileListRepository.getHomeMediaData(
        fid = "-9",
        page = 1,
        pageSize = pageSize,
    )?.list.orEmpty()
}
