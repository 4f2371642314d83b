/*
 * Contract for the part-level makeup UI: binding a container, resetting, reacting to a suite being
 * selected or reselected given the previous suite, and reporting the selected part and the part
 * that needs changing. It also covers the materials back button, the go-back button, the tab
 * layouts, refreshing the parts adapter for a suite, and fragment visibility changes.
 */
package com.velbeno.gifshow.prettify.makeup;

import android.view.View;

import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MakeupPart;

import java.util.List;

public interface IMakeupPartsController {
    void doBindView(View container);

    void onResetUI();

    void onMakeupSuiteReSelect(MagicEmoji.EvdeLia oldMakeupSuite);

    void onMakeupSuiteSelect(MagicEmoji.EvdeLia oldMakeupSuite);

    MakeupPart getNeedChangePart(boolean fromUserAction);

    void onMakeupPartChange();

    void onMakeupMaterialsBackBtnClick();

    void initMakeupPartList();

    MakeupPart getSelectedPart();

    View getMakeupPartListView();

    void initContainer(int[] tabLayouts);

    void initGoBackBtn();

    void hideGoBackBtn();

    void refreshPartsAdapter(MagicEmoji.EvdeLia makeupSuite, List<MakeupPart> makeupParts);

    void onFragmentHiddenChanged(boolean hidden);
}
