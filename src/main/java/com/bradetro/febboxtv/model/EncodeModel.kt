/*
 * Plain holder that JSON fills, starting with an empty language and an empty list.
 */
package com.bradetro.febboxtv.model

/**
 * One entry of subtitle_encoding_list: a language and the encodings a subtitle in it may use.
 */
class EncodeModel {
    var language: String = ""
    var code: List<String> = ArrayList()
}
