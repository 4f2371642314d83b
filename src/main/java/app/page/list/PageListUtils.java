/*
 * A single hook for PageList changes, and its body does nothing.
 */
package app.page.list;

import com.velbeno.gifshow.page.PageList;

public final class PageListUtils {

    public static void onPageListChanged(PageList pageList) {
    }
}
