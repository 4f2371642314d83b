package com.velbeno.gifshow.album.widget.preview

import com.velbeno.gifshow.album.vm.viewdata.ISelectableData

/**
 * One page of the album's preview: the media it shows and its place in the preview list. Apps give
 * their own pages through [com.velbeno.gifshow.album.IPreviewItem].
 */
abstract class MediaPreviewBaseItem(val index: Int, val media: ISelectableData)
