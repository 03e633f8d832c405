package com.bradetro.febboxtv.utils.icu4j

/**
 * Guesses the charset of a text's bytes: ICU4J's detector (setText(bytes).detect()?.name).
 */
typealias CharsetDetector = com.ibm.icu.text.CharsetDetector
