/*
 * Loads the album list for one media type from a repository and publishes it into
 * albumListLiveData. setRepo must be called before startLoadAlbum, because repository is lateinit,
 * and setLoadType only affects loads started after it. Only one load runs at a time:
 * mLoadingDisposable both marks a load in progress and allows it to be cancelled. It is cleared
 * when the load completes or fails.
 */
package com.velbeno.gifshow.album.vm

import androidx.lifecycle.ViewModel

import app.album.util.CrashReporter

import com.velbeno.gifshow.album.impl.AlbumSdkInner
import com.velbeno.gifshow.album.repo.QMediaRepository
import com.velbeno.gifshow.album.util.AlbumConstants
import com.velbeno.gifshow.base.livedata.ListLiveData
import com.velbeno.gifshow.models.QAlbum
import com.velbeno.utility.Log

import io.reactivex.disposables.Disposable

import io.reactivex.functions.Consumer

import io.reactivex.internal.functions.Functions

class AlbumListViewModel : ViewModel() {
    private val TAG = "AlbumListViewModel"

    @AlbumConstants.AlbumMediaType
    private var type: Int = 2

    val albumListLiveData: ListLiveData<QAlbum> = ListLiveData()

    private var mLoadingDisposable: Disposable? = null

    private lateinit var repository: QMediaRepository

    private fun disposeLoading() {
        Log.i(TAG, "disposeLoading() called")
        mLoadingDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        mLoadingDisposable = null
    }

    private fun isLoading(): Boolean {
        // A null disposable counts as not loading, so startLoadAlbum can run again after
        // disposeLoading has cleared it or before any load has started.
        return (mLoadingDisposable?.isDisposed == false)
    }

    fun setLoadType(@AlbumConstants.AlbumMediaType type: Int) {
        this.type = type
    }

    internal fun setRepo(repository: QMediaRepository) {
        this.repository = repository
    }

    fun startLoadAlbum() {
        if (isLoading()) {
            Log.i(TAG, "startLoadMedia is loading")
            return
        }
        // changeAll runs in doOnNext, upstream of observeOn, so it runs on whatever thread the
        // repository emits on, and each emission replaces the whole list.
        mLoadingDisposable = repository.loadAlbumList(type)
            .doOnNext {
                albumListLiveData.changeAll(it.list)
            }.doOnComplete {
                disposeLoading()
            }.observeOn(AlbumSdkInner.getSchedulers().main()).subscribe(Functions.emptyConsumer(),
                Consumer {
                    // A failed load is reported and then cleared, so a later startLoadAlbum call
                    // can retry.
                    CrashReporter.reportException(it)
                    disposeLoading()
                })
    }
}
