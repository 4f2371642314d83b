package com.velbeno.gifshow.util.rx;

import android.content.Context;

import com.velbeno.gifshow.album.util.AlbumConstants;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.utility.plugin.Plugin;

import io.reactivex.Observable;

/** The album plugin: the device's media as the album reads them. */
public interface AlbumPlugin extends Plugin {

  /** Emits the newest media of a type (0 video, 1 image, 2 all), at most count of them. */
  Observable<QMedia> load(Context context, @AlbumConstants.AlbumMediaType int type, int count);
}
