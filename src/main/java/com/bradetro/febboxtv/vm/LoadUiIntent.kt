package com.bradetro.febboxtv.vm

/**
 * Loading signals a BaseMviViewModel hands its view through loadUiIntentFlow.
 */
interface LoadUiIntent : IUiIntent
