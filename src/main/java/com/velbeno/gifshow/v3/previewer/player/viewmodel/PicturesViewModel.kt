package com.velbeno.gifshow.v3.previewer.player.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.kuaishou.edit.draft.Workspace
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.v3.previewer.player.repo.PicturesRepo

/**
 * View model of a picture work over its PicturesRepo: attaches the repo when made, and exposes the
 * repo's workspace type and origin picture sizes.
 */
open class PicturesViewModel<T : PicturesRepo>(val picturesRepo: T) : ViewModel() {

    val mCurrentWorkspaceType: LiveData<Workspace.Type>
        get() = picturesRepo.mCurrentWorkspaceType

    /** True while the work is a single picture. */
    val isSingleImage: Boolean
        get() = picturesRepo.mCurrentWorkspaceType.value == Workspace.Type.SINGLE_PICTURE

    init {
        picturesRepo.attach()
    }

    fun getOriginPictureSizeList(): List<Size> = picturesRepo.getOriginPictureSizeList()

    fun getFinalPictureSizeList(): List<Size> = picturesRepo.getFinalPictureSizeList()

    /** Called when the owner goes away; subclasses stop their streams here. */
    open fun onDetach() {
    }

    override fun onCleared() {
        super.onCleared()
        onDetach()
    }
}
