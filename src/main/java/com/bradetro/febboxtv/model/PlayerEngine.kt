/*
 * Lists three player engine choices as fixed enum constants.
 */
package com.bradetro.febboxtv.model

enum class PlayerEngine {
    IJK,
    VLC,
    EXO
}
