/*
 * Declares what makeup UI pieces ask of their host: the makeup fragment, the tab, suite and
 * material containers and lists, their adapters, the male button, and the option and forbid
 * helper. It also has two hooks, one to show or hide the material seek bar for a material against
 * the current one, and one to report a makeup change and whether the user made it.
 */
package com.velbeno.gifshow.prettify.makeup;

import android.view.View;

import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.prettify.base.options.MakeupOption;
import com.velbeno.gifshow.prettify.utils.PrettifyForbidHelper;
import com.velbeno.gifshow.prettify.v4.magic.filter.PrettifyConfigView;

public interface IMakeupContext {
    MakeupFragment getMakeupFragment();

    View getPrettifyTabsContainer();

    PrettifyForbidHelper getPrettifyForbidHelper();

    MakeupOption getMakeupOption();

    View getMakeupSuitesListContainer();

    MakeupSuitesAdapter getMakeupSuitesAdapter();

    View getMakeupSuitesList();

    MakeupMaterialsAdapter getMakeupMaterialsAdapter();

    PrettifyConfigView getMakeupMaterialsList();

    View getMaleButton();

    void showOrHideMaterialSeekBar(MagicEmoji.EvdeLia currentMakeupMaterial,
                                   MagicEmoji.EvdeLia materialItem);

    void notifyMakeupChange(boolean enable, boolean fromUserAction);
}
