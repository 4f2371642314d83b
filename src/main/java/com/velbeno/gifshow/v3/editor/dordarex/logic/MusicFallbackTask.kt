/*
 * Error fallback that ignores the throwable and returns a file task built from the given music,
 * which may be null.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.kuaishou.android.model.music.Music

import io.reactivex.functions.Function

class MusicFallbackTask(private val music: Music?) : Function<Throwable, DordaRexFileTask> {
    override fun apply(throwable: Throwable): DordaRexFileTask? {
        return DordaRexFileTask(music)
    }
}
