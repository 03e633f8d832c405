package com.bradetro.febboxtv.service.source

import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.service.model.MusicSource
import com.bradetro.febboxtv.utils.UserDataStoreManager

/**
 * 音乐数据源提供者
 * 
 * 根据 MusicFiles 类型创建对应的 MusicSource 实现
 */
class MusicSourceProvider {
    /**
     * 根据 MusicFiles 创建对应的 MusicSource
     * 
     * @param musicFiles 音乐文件来源
     * @param userDataStoreManager 用户数据存储管理器（用于获取电台音乐文件等）
     * @return MusicSource 实例
     */
    fun getSource(
        musicFiles: MusicFiles, 
        userDataStoreManager: UserDataStoreManager
    ): MusicSource? = when (musicFiles) {
        is MusicFiles.AllMusic -> TODO()
        is MusicFiles.AllMusic2 -> TODO()
        is MusicFiles.AllMusicSearch -> TODO()
        is MusicFiles.AudioList -> TODO()
        is MusicFiles.Empty -> TODO()
        is MusicFiles.FavoriteMusic -> MusicFavoriteSource(musicFiles)
        is MusicFiles.FileDirList -> TODO()
        is MusicFiles.FileList -> TODO()
        is MusicFiles.Local -> TODO()
        is MusicFiles.MusicAlbum -> MusicAlbumSource(musicFiles)
        is MusicFiles.MusicArtistFiles -> MusicArtistSource(musicFiles)
        is MusicFiles.MusicHome -> MusicHomeSource(musicFiles)
        is MusicFiles.MusicList -> MusicListSource(musicFiles)
        is MusicFiles.MusicRecommendLike -> TODO()
        is MusicFiles.MusicSoundCape -> TODO()
        is MusicFiles.MusicStation -> MusicStationSource(musicFiles, userDataStoreManager)
        is MusicFiles.MusicWithFiles -> MusicWithFilesSource(musicFiles)
        is MusicFiles.MusicWithJson -> MusicWithJsonSource(musicFiles)
        is MusicFiles.OfflineMusic -> TODO()
        is MusicFiles.Single -> MusicSingleSource(musicFiles)
        is MusicFiles.Video -> TODO()
    }
}
