package com.velbeno.gifshow.music.network.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.retrofit.response.CursorResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The keywords the music search suggests for what the user typed, in one page, with the id of the
 * search session they belong to.
 */
public class SearchMusicSuggestResponse implements CursorResponse<String>, Serializable {
  public static final long serialVersionUID = -6405337411723185306L;

  @SerializedName("suggestKeywords")
  public List<String> mSuggestKeywords;

  @SerializedName("searchSid")
  public String mSearchSid;

  @Override
  public String getCursor() {
    return null;
  }

  @Override
  public List<String> getItems() {
    return mSuggestKeywords;
  }

  /** The suggestions come in one page. */
  @Override
  public boolean hasMore() {
    return false;
  }
}
