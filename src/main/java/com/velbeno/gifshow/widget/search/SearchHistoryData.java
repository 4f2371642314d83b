package com.velbeno.gifshow.widget.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One stored search keyword; SearchHistoryManager keeps a JSON list of these per history key.
 */
public class SearchHistoryData implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("searchWord")
  public String mSearchWord;

  @SerializedName("searchTime")
  public long mSearchTime;

  @SerializedName("searchCount")
  public int mSearchCount;

  /** Sticky header group the adapter shows the entry under (1, 2, ...). */
  @SerializedName("headerId")
  public int mHeaderId;

  /** Index in the list shown, set by the page list. */
  public transient int mPosition;
}
