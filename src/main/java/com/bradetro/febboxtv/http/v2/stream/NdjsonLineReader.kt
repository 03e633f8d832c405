/*
 * Lazily yields each trimmed, non-blank line from the source until readUtf8Line returns null at
 * end of input.
 */
package com.bradetro.febboxtv.http.v2.stream

import okio.BufferedSource

/** 逐行读 UTF-8 NDJSON（去首尾空白，跳过空行）。 */
fun BufferedSource.readTrimmedUtf8Lines(): Sequence<String> =
    sequence {
        while (true) {
            val line = readUtf8Line() ?: break
            val t = line.trim()
            if (t.isNotEmpty()) yield(t)
        }
    }
