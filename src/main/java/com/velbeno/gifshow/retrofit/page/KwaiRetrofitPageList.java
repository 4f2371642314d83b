package com.velbeno.gifshow.retrofit.page;

import com.velbeno.gifshow.page.RetrofitPageList;
import com.velbeno.gifshow.retrofit.response.CursorResponse;

import java.util.List;

/**
 * A page list over the app's paged responses: each page tells whether more follow, and its items
 * replace the list on the first page and are appended after it.
 */
public abstract class KwaiRetrofitPageList<PAGE extends CursorResponse<MODEL>, MODEL>
    extends RetrofitPageList<PAGE, MODEL> {

  @Override
  public boolean getHasMoreFromResponse(PAGE page) {
    return page != null && page.hasMore();
  }

  @Override
  public void onLoadItemFromResponse(PAGE page, List<MODEL> items) {
    if (isFirstPage()) {
      items.clear();
    }
    List<MODEL> pageItems = page == null ? null : page.getItems();
    if (pageItems != null) {
      for (MODEL item : pageItems) {
        if (item != null) {
          items.add(item);
        }
      }
    }
  }
}
