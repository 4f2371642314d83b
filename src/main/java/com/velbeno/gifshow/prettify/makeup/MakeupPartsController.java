/*
 * Connects the makeup part list view to a MakeupPartsAdapter and reaches the other panels through
 * the shared IMakeupContext. It moves between the suite list, the part list and the materials list
 * with MakeupViewSwitchHelper. doBindView must run first because most methods use
 * mMakeupPartsList, and initMakeupPartList must run before anything that goes through
 * mMakeupPartsAdapter. A part click either reports a makeup change for the two sentinel ids or
 * loads that part's materials and slides over to the materials list.
 */
package com.velbeno.gifshow.prettify.makeup;

import android.view.View;
import android.view.ViewStub;

import com.velbeno.gifshow.fragment.component.OnItemSelectListener;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MakeupPart;
import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.v4.magic.filter.PrettifyConfigView;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import java.util.List;

public class MakeupPartsController implements IMakeupPartsController {

    public IMakeupContext mMakeupContext;

    public MakeupPartsAdapter mMakeupPartsAdapter;
    public PrettifyConfigView mMakeupPartsList;

    public MakeupPartsController(IMakeupContext makeupContext) {
        mMakeupContext = makeupContext;
    }

    @Override
    public void doBindView(View rootView) {
        // The stub is only found before it is inflated; on later binds it is null and inflation is
        // skipped, so binding again does not inflate twice.
        ViewStub partListStub = (ViewStub) ViewBindUtils.bindWidget(rootView, R.id.makeup_parts_list_stub);
        if (partListStub != null) {
            partListStub.inflate();
        }
        // Looked up after inflation because the list only exists in the hierarchy from then on.
        mMakeupPartsList = (PrettifyConfigView) ViewBindUtils.bindWidget(rootView, R.id.makeup_parts_list);
    }

    @Override
    public View getMakeupPartListView() {
        return mMakeupPartsList;
    }

    @Override
    public void initContainer(int[] gearValues) {
        // More than one gear value keeps the divider's space (INVISIBLE); null, zero or one value
        // removes it (GONE).
        if (gearValues != null && gearValues.length > 1) {
            mMakeupPartsList.setDividerViewVisibility(View.INVISIBLE);
        } else {
            mMakeupPartsList.setDividerViewVisibility(View.GONE);
        }
    }

    @Override
    public void initGoBackBtn() {
        // Back returns from the part list to the suites container and, when the option enables it,
        // shows the male button again.
        mMakeupPartsList.setBackBtnOnClickListener(v -> {
            MakeupViewSwitchHelper.goBackLastView(mMakeupPartsList, mMakeupContext.getMakeupSuitesListContainer());
            if (mMakeupContext.getMakeupOption().getMaleOptionEnable()) {
                ViewUtil.setViewVisibility(mMakeupContext.getMaleButton(), View.VISIBLE, false);
            }
        });
    }

    @Override
    public void hideGoBackBtn() {
        mMakeupPartsList.hideGoBackBtn();
    }

    @Override
    public void initMakeupPartList() {
        mMakeupPartsAdapter = new MakeupPartsAdapter(mMakeupContext.getMakeupOption(),
                mMakeupContext.getPrettifyForbidHelper(), new OnItemSelectListener<MakeupPart>() {
            @Override
            public void onItemSelect(MakeupPart item) {
                MagicEmoji.EvdeLia suite = mMakeupContext.getMakeupSuitesAdapter().getSelectedSuite();
                // Without a selected suite the click is dropped entirely, logging included.
                if (suite == null) {
                    return;
                }
                // The none (-10000) and use-preset (-100) entries open no material list; they only
                // report a makeup change and the view stays on the part list.
                if (item.mId.equals("-10000")
                        || item.mId.equals("-100")) {
                    mMakeupContext.notifyMakeupChange(false, true);
                } else {
                    // Order matters: the materials adapter is refreshed before scrolling to its
                    // selected position and before the seek bar reads its selected material.
                    mMakeupContext.getMakeupMaterialsAdapter().refreshMaterialsAdapter(suite, item.mId, item.mMaterials);
                    mMakeupContext.getMakeupMaterialsList()
                            .scrollToPosition(mMakeupContext.getMakeupMaterialsAdapter().getSelectedMaterialPosition());
                    mMakeupContext.showOrHideMaterialSeekBar(suite, mMakeupContext.getMakeupMaterialsAdapter().getSelectedMaterial());
                    MakeupViewSwitchHelper.goToNextView(mMakeupPartsList, mMakeupContext.getMakeupMaterialsList());
                }
                // Logged for both branches once a suite is selected.
                MakeupLogger.onMakeupPartItemClick(suite, item);
            }

            @Override
            public void onItemReSelect(MakeupPart item) {}
        });
        mMakeupPartsList.setAdapter(mMakeupPartsAdapter);
    }

    @Override
    public void onFragmentHiddenChanged(boolean hidden) {
        mMakeupPartsList.onFragmentHiddenChanged(hidden);
    }

    @Override
    public void onMakeupMaterialsBackBtnClick() {
        MakeupViewSwitchHelper.goBackLastView(mMakeupContext.getMakeupMaterialsList(), mMakeupPartsList);
    }

    @Override
    public void onMakeupPartChange() {
        mMakeupPartsAdapter.onMakeupPartChange();
    }

    @Override
    public MakeupPart getNeedChangePart(boolean isReSelect) {
        // isReSelect is not used; the answer is always the adapter's selected part.
        return getSelectedPart();
    }

    @Override
    public MakeupPart getSelectedPart() {
        return mMakeupPartsAdapter.getSelectedPart();
    }

    @Override
    public void onMakeupSuiteReSelect(MagicEmoji.EvdeLia suite) {
        // Reselecting a suite reopens its part list, scrolled to the top.
        mMakeupPartsList.scrollToPosition(0);
        MakeupViewSwitchHelper.goToNextView(mMakeupContext.getMakeupSuitesListContainer(), mMakeupPartsList);
    }

    @Override
    public void onMakeupSuiteSelect(MagicEmoji.EvdeLia suite) {
        // Only the selection and suite are reset here; the part list itself is kept.
        mMakeupPartsAdapter.refreshPartsAdapterForSuite(suite);
    }

    @Override
    public void refreshPartsAdapter(MagicEmoji.EvdeLia suite, List<MakeupPart> parts) {
        mMakeupPartsAdapter.refreshPartsAdapter(suite, parts);
    }

    @Override
    public void onResetUI() {
        // Resets by hiding the seek bar, scrolling to the top and removing the list from layout.
        mMakeupPartsList.hideSeekBarContainer();
        mMakeupPartsList.scrollToPosition(0);
        mMakeupPartsList.setVisibility(View.GONE);
    }
}
