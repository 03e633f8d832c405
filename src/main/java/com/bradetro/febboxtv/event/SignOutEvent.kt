package com.bradetro.febboxtv.event

/** EventBus event: the user signed out. */
class SignOutEvent
