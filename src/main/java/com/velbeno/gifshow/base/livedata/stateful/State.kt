package com.velbeno.gifshow.base.livedata.stateful

/**
 * The loading state a [StatefulListHolder] carries: INIT before any load, then LOADING, and SUCCESS or
 * FAILED when a load ends.
 */
enum class State {
    INIT,
    LOADING,
    SUCCESS,
    FAILED
}
