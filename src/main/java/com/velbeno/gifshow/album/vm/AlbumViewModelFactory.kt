/*
 * Lets ViewModelProvider create an AlbumAssetViewModel holding the given AlbumOptionHolder;
 * modelClass is ignored, so every request yields that view model type.
 */
package com.velbeno.gifshow.album.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.velbeno.gifshow.album.vm.viewdata.AlbumOptionHolder

class AlbumViewModelFactory(val albumOptionHolder: AlbumOptionHolder) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AlbumAssetViewModel(albumOptionHolder) as T
    }
}
