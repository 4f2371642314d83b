package com.velbeno.gifshow.widget.search;

/**
 * Told by the search history list when the user clicks, deletes or clears history entries.
 */
public interface OnSearchHistoryListener {

  void onSearchHistoryClick(SearchHistoryData data);

  void onDeleteSearchHistoryWord(SearchHistoryData data);

  void onSearchHistoryClear();
}
