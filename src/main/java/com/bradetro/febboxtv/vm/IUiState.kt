/*
 * Marker interface for the state types that BaseMviViewModel holds; @Keep stops shrinking from
 * removing it.
 */
package com.bradetro.febboxtv.vm

import androidx.annotation.Keep

@Keep
interface IUiState
