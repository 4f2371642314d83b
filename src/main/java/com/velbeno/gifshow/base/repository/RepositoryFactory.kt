/*
 * Builds a repository from a context and an album limit option.
 */
package com.velbeno.gifshow.base.repository

import android.content.Context
import com.velbeno.gifshow.album.AlbumLimitOption

interface RepositoryFactory {
    fun createRepo(context: Context, option: AlbumLimitOption): AbsRepository
}
