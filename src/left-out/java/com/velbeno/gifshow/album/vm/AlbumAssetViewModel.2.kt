package com.velbeno.gifshow.album.vm

/**
 * Package-level tag; AlbumListViewModel and MediaListHelper declare their own TAG, which shadows
 * this one.
 */
const val TAG = "AlbumAssetViewModel"

const val ERR_MSG_NO_MORE_DATA = "NO_MORE_DATA"
const val ERR_MSG_REPO_NOT_READY = "REPO_NOT_READY"
