package com.velbeno.gifshow.model.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.retrofit.response.CursorResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A page of music (a channel's recommendations, search results, a rank or the favourites), paged
 * by pcursor; "no_more" or no cursor ends the list.
 */
public class MusicsResponse implements CursorResponse<Music>, Serializable {
  public static final long serialVersionUID = 4206212271329151893L;

  @SerializedName("music")
  public List<Music> mMusics;

  @SerializedName("pcursor")
  public String mCursor;

  @SerializedName("llsid")
  public String mLlsid;

  /** The page came from the CDN fallback instead of the recommender, so it may be longer. */
  @SerializedName("degradedViaCdn")
  public boolean mDegradedViaCdn;

  @Override
  public String getCursor() {
    return mCursor;
  }

  @Override
  public List<Music> getItems() {
    return mMusics;
  }

  @Override
  public boolean hasMore() {
    return !TextUtils.isEmpty(mCursor) && !"no_more".equals(mCursor);
  }
}
