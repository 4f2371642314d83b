/*
 * Lets a host switch to or hide an inserted list, get that list's PageList and TipsHelper, and ask
 * whether host refreshing is allowed.
 */
package com.velbeno.gifshow.interfaces;

import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.TipsHelper;

public interface PymkInsertDelegate {

    PageList getPymkPageList();

    boolean isPymkListShowing();

    void switchPymk(boolean isSwitchToPymk);

    boolean allowHostRefreshing();

    void hidePymkListView(boolean hide);

    TipsHelper getTipsHelper();
}
