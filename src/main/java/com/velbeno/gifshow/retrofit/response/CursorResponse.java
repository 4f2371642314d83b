package com.velbeno.gifshow.retrofit.response;

import java.util.List;

/**
 * A page of a cursor-paged list: its items, the cursor that asks for the next page, and whether
 * there is one.
 */
public interface CursorResponse<T> {
  String getCursor();

  List<T> getItems();

  boolean hasMore();
}
