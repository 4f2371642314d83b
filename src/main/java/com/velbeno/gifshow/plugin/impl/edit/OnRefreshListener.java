/*
 * Callback for refreshing thumbnails; each implementer decides what refreshing means.
 */
package com.velbeno.gifshow.plugin.impl.edit;

/**
 * 刷新缩略图
 */
public interface OnRefreshListener {

  void onThumbnailRefresh();
}
