/*
 * Returns true only for a non-null page list with a non-null, non-empty item list and hasMore()
 * true; a null at either step gives false.
 */
package com.velbeno.gifshow.recycler2;

import com.velbeno.gifshow.page.PageList;

public class LoadMoreUtil {

    public static boolean isReadyLoadMore(PageList pageList) {
        return pageList != null && pageList.getItems() != null &&
                !pageList.getItems().isEmpty() && pageList.hasMore();
    }
}
