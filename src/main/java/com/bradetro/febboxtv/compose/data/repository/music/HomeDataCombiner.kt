/*
 * Merges already-fetched home sections, this week's songs and discovery partitions into one list
 * of home items by delegating to the repository's formatters and its page size.
 */
package com.bradetro.febboxtv.compose.data.repository.music

import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeData
import com.bradetro.febboxtv.compose.model.music.MusicRecommend

internal class HomeDataCombiner(
    private val repository: DefaultMusicRepository,
) {
    /**
     * The discovery partitions are formatted first and then passed with the other lists to
     * formatHomeData.
     */
    suspend operator fun invoke(
        homeData: List<MusicHomeData>,
        songsOfWeek: List<MusicRecommend>,
        discoveryPartitions: List<HashMap<String, Any>>,
    ): List<BaseMusicHomeItem> = repository.formatHomeData(
        homeData = homeData,
        pageSize = repository.pageSize,
        list = songsOfWeek,
        homeDiscoveryData = repository.formatDiscoveryData(discoveryPartitions),
    )
}
