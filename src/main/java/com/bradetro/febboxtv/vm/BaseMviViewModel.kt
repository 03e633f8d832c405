/*
 * Provides a model-view-intent base: subclasses supply the first state and an intent handler, and
 * state is exposed as a StateFlow. Intents from sendUiIntent go through a rendezvous channel to a
 * collector started at construction, which calls handleIntent one at a time. Load intents are only
 * passed on to whoever collects loadUiIntentFlow.
 */
package com.bradetro.febboxtv.vm

import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.base.BaseObservableViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseMviViewModel<UiState : IUiState, UiIntent : IUiIntent> :
    BaseObservableViewModel() {

    /**
     * initUiState runs during base construction, before subclass properties are set, so it must
     * not read subclass fields.
     */
    private val _uiStateFlow = MutableStateFlow(initUiState())

    val uiStateFlow: StateFlow<UiState> = _uiStateFlow

    private val _uiIntentFlow = Channel<UiIntent>()

    private val uiIntentFlow = _uiIntentFlow.receiveAsFlow()

    private val _loadUiIntentFlow = Channel<LoadUiIntent>()

    /**
     * receiveAsFlow hands each value to one collector only, so several collectors split the load
     * intents between them.
     */
    val loadUiIntentFlow = _loadUiIntentFlow.receiveAsFlow()

    abstract fun initUiState(): UiState

    abstract fun handleIntent(intent: IUiIntent)

    fun sendLoadUiIntent(loadUiIntent: LoadUiIntent) {
        // send suspends until a collector receives, so it is launched to keep callers from
        // blocking.
        viewModelScope.launch { _loadUiIntentFlow.send(loadUiIntent) }
    }

    fun sendUiIntent(uiIntent: UiIntent) {
        viewModelScope.launch { _uiIntentFlow.send(uiIntent) }
    }

    fun sendUiState(copy: UiState.() -> UiState) {
        _uiStateFlow.update { copy(_uiStateFlow.value) }
    }

    init {
        // Intents are handled in order; a slow handleIntent delays the ones after it.
        viewModelScope.launch { uiIntentFlow.collect { handleIntent(it) } }
    }

}
