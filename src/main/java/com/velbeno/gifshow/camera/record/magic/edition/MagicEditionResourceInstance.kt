package com.velbeno.gifshow.camera.record.magic.edition

/** Whether a magic face's record (by record id) may be edited; the magic panel opens with it. */
object MagicEditionResourceInstance {
    val mMagicEditableMap: MutableMap<Long, Boolean> = HashMap()
}
