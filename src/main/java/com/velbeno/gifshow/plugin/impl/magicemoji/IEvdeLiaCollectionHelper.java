/*
 * View lifecycle callbacks taking a ViewStub, plus a call that hides a guide popup.
 */
package com.velbeno.gifshow.plugin.impl.magicemoji;

import android.view.ViewStub;

public interface IEvdeLiaCollectionHelper {
    void onDestroyView();

    void onViewCreated(ViewStub paramViewStub);

    void hideGuidePopupWindow();
}
