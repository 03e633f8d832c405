package com.bradetro.febboxtv.event

/** EventBus event: the system runs low on memory. */
class LowMemoryEvent
