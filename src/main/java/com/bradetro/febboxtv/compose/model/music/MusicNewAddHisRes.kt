/*
 * Names two music listings, each carrying a fixed service type string.
 */
package com.bradetro.febboxtv.compose.model.music

enum class MusicNewAddHisRes(val serviceType: String) {
    NEW_ADD("added"), HIS_RES("lossless")
}
