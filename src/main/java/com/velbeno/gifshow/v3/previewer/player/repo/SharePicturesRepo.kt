/*
 * Log tags used by the file-based and draft-based share repositories.
 */
package com.velbeno.gifshow.v3.previewer.player.repo

const val FILE_TAG = "ShareFilePicturesRepo"
const val DRAFT_TAG = "ShareDraftPicturesRepo"
