package com.bradetro.febboxtv.event

/** EventBus event: the focus leaves a list upwards. */
class ListFocusUpEvent
