/*
 * Gives layer indices; both methods return 0 unless an implementation overrides them.
 */
package com.velbeno.gifshow.v3.editor.decoration.vm

interface LayerIndexProvider {
    fun currentLayerIndex() : Int = 0
    fun increaseLayerIndex() : Int = 0
}
