package com.velbeno.gifshow.prettify.makeup.interfaces

/**
 * Relies on the default implementations of [IMakeupEventListener].
 */
open class DefaultMakeupEventListener : IMakeupEventListener
