package com.velbeno.gifshow.editor.theme.kuaishan

/**
 * Delay in milliseconds before the selected position is reset.
 */
private const val RESET_SELECT_POSITION_DELAY = 300L
private const val TAG_PAGE = "KsThemeFragment"
