/*
 * Describes one storage volume offered for downloads: a display name, available and total space,
 * and its directory path, all of which toString prints.
 */
package com.bradetro.febboxtv.vm

data class DownloadPath(
    val name: String,
    val availableSpace: Long,
    val totalSpace: Long,
    val path: String
) {
    override fun toString(): String {
        return "DownloadPath(" +
                "name=$name" +
                ", availableSpace=$availableSpace" +
                ", totalSpace=$totalSpace" +
                ", path=$path" +
                ")"
    }
}
