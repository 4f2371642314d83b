package com.velbeno.gifshow.v3.editor.decoration.vb

/**
 * This TAG is public and top-level, so no other file in this package can declare its own TAG.
 */
const val TAG = "TextElementViewBinder"
