package com.velbeno.gifshow.prettify.filter.interfaces

/**
 * Relies on the default implementations of [IFilterEventListener].
 */
open class DefaultFilterEventListener : IFilterEventListener
