/*
 * A singleton RepositoryFactory whose createRepo builds a new QMediaRepository from the given
 * context and limit option on every call.
 */
package com.velbeno.gifshow.album.repo

import android.content.Context
import com.velbeno.gifshow.album.AlbumLimitOption
import com.velbeno.gifshow.base.repository.RepositoryFactory

internal object QMediaRepoFactory: RepositoryFactory {

    override fun createRepo(context: Context, limitOption: AlbumLimitOption): QMediaRepository {
        return QMediaRepository(context, limitOption)
    }

}
