/*
 * Drives the horizontal strip of makeup-part tabs and the reset button that sit above the suite
 * and material lists. doBindView binds the views, and initMakeupPartList then builds the adapter,
 * so most other methods need both calls done first. Selecting a part refreshes the materials
 * adapter held by the IMakeupContext, records the last part for the suite, and may animate from
 * the suites list to the materials list. Two animators, one for the tab row and one for the lists,
 * are shared by every transition, and a running one is cancelled before a new one starts.
 */
package com.velbeno.gifshow.prettify.makeup;

import android.animation.Animator;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velbeno.gifshow.fragment.component.OnItemSelectListener;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MakeupPart;
import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.widget.RecycleViewWithIndicator;
import com.velbeno.gifshow.widget.ScrollToCenterRecyclerView;
import com.velbeno.utility.AnimationUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;

import app.popup.util.PopupUtils;
import app.popup.dialog.PopupDefaults;
import app.popup.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class MakeupPartsTabController implements IMakeupPartsController {

    public static final String TAG = "MakeupPartsTabController";

    /**
     * Placeholder part returned by getNeedChangePart when the selected suite uses preset configs;
     * being static, it is one instance for all controllers, and each constructor call sets its id
     * again.
     */
    public static final MakeupPart MAKEUP_PRESET_PART = new MakeupPart();

    @NonNull
    public IMakeupContext mMakeupContext;
    public MakeupPartsTabAdapter mMakeupPartsTabAdapter;
    public ScrollToCenterRecyclerView mMakeupPartsTabList;
    public View mMakeupTabsContainer;

    public View mResetViewLayout;
    public View mResetViewText;
    public View mResetImageView;

    public RecycleViewWithIndicator mMakeupTabListLayoutWithIndicator;
    /**
     * Animator for switching between the suites list and the materials list; kept so that a
     * running switch can be cancelled before another starts or when the fragment is hidden.
     */
    public Animator mListAnimator;
    /**
     * Animator for swapping the prettify tabs container with this makeup tabs container.
     */
    public Animator mTabAnimator;

    public MakeupPartsTabController(@NonNull IMakeupContext context) {
        mMakeupContext = context;
        MAKEUP_PRESET_PART.mId = "-100";
    }

    /**
     * Treats a missing adapter as preset, so the reset button shows as disabled before
     * initMakeupPartList has run.
     */
    private boolean isPresetSuites() {
        return mMakeupPartsTabAdapter == null || mMakeupPartsTabAdapter.isPresetSuites();
    }

    @Override
    public void doBindView(View rootView) {
        // Inflates the stub only when it is found, before the lookups below that read views by id.
        ViewStub stub = (ViewStub) ViewBindUtils.bindWidget(rootView, R.id.makeup_tabs_container_stub);
        if (stub != null) {
            stub.inflate();
        }
        mMakeupPartsTabList = (ScrollToCenterRecyclerView) ViewBindUtils.bindWidget(rootView, R.id.makeup_tabs_list);
        mMakeupTabsContainer = ViewBindUtils.bindWidget(rootView, R.id.makeup_tabs_container);
        // Raised above its siblings so the tab row draws over overlapping content in the same
        // parent.
        mMakeupTabsContainer.bringToFront();
        mMakeupTabListLayoutWithIndicator = (RecycleViewWithIndicator) ViewBindUtils.bindWidget(rootView,
                R.id.makeup_tabs_indicator_layout);
        mResetViewLayout = ViewBindUtils.bindWidget(rootView, R.id.makeup_reset_layout);
        mResetViewText = ViewBindUtils.bindWidget(rootView, R.id.makeup_reset_text);
        mResetImageView = ViewBindUtils.bindWidget(rootView, R.id.makeup_reset_image);
        // Runs last because it needs mResetViewLayout already bound.
        initResetButton();
    }

    @Override
    public void hideGoBackBtn() {
    }

    @Override
    public void initContainer(int[] padding) {
    }

    @Override
    public View getMakeupPartListView() {
        return mMakeupPartsTabList;
    }

    @Override
    public MakeupPart getNeedChangePart(boolean resetSuite) {
        // For a whole-suite reset, the preset placeholder is returned only if the selected suite
        // uses preset configs, and null otherwise; without a reset, the currently selected tab
        // part is returned.
        if (resetSuite) {
            return MakeupConfigManager.getInstance().getMakeupModules(mMakeupContext.getMakeupOption().getMakeupKey())
                    .isSuitePresetConfigs(mMakeupContext.getMakeupSuitesAdapter().getSelectedSuite())
                    ? MAKEUP_PRESET_PART : null;
        }
        return getSelectedPart();
    }

    @Override
    public MakeupPart getSelectedPart() {
        // Throws NullPointerException if called before initMakeupPartList has created the adapter.
        return mMakeupPartsTabAdapter.getSelectedPart();
    }

    @Override
    public void initMakeupPartList() {
        mMakeupPartsTabAdapter = new MakeupPartsTabAdapter(
                mMakeupContext.getMakeupOption(), new OnItemSelectListener<MakeupPart>() {
            @Override
            public void onItemSelect(MakeupPart item) {
                // The selection is ignored when no suite is selected or the item is null, so
                // nothing below runs with missing data.
                MagicEmoji.EvdeLia suite = mMakeupContext.getMakeupSuitesAdapter().getSelectedSuite();
                if (suite == null || item == null) {
                    return;
                }
                mMakeupPartsTabList.selectAndScroll(mMakeupPartsTabAdapter.getItemPosition(item));
                // Reloads the materials list with the tapped part's materials for the current
                // suite; the scroll and seek bar calls below read the selection this refresh sets,
                // so they must come after it.
                mMakeupContext.getMakeupMaterialsAdapter().refreshMaterialsAdapter(suite, item.mId, item.mMaterials);

                mMakeupContext.getMakeupMaterialsList().scrollToPositionToCenter(mMakeupContext.getMakeupMaterialsAdapter().getSelectedMaterialPosition());
                mMakeupContext.showOrHideMaterialSeekBar(suite, mMakeupContext.getMakeupMaterialsAdapter().getSelectedMaterial());

                MakeupLogger.onMakeupPartTabClick(suite, getSelectedPart());
                // Records the tapped part id as the last part for this suite in the module config
                // for the option's makeup key.
                MakeupConfigManager.getInstance().getMakeupModules(mMakeupContext.getMakeupOption().getMakeupKey())
                        .setLastPartId(suite.mId, item.mId);
                if (mListAnimator != null && mListAnimator.isRunning()) {
                    mListAnimator.cancel();
                }
                // A tap switches views only while the suites list is still showing: the suites
                // list animates out, and the material filter list and its go-back button animate
                // in. If the materials list is already open, the tab just changes its content.
                if (mMakeupContext.getMakeupSuitesListContainer().getVisibility() == View.VISIBLE) {
                    if (mListAnimator != null && mListAnimator.isRunning()) {
                        mListAnimator.cancel();
                    }
                    List<View> srcList = new ArrayList<>();
                    List<View> desList = new ArrayList<>();
                    srcList.add(mMakeupContext.getMakeupSuitesList());
                    desList.add(mMakeupContext.getMakeupMaterialsList().getFilterItemList());
                    desList.add(mMakeupContext.getMakeupMaterialsList().getGoBackBtn());
                    mListAnimator = MakeupViewSwitchHelper.goToNextViewMicroMoveAnimation(
                            srcList, mMakeupContext.getMakeupSuitesListContainer(), mMakeupContext.getMakeupMaterialsList().mContentContainer, mMakeupContext.getMakeupMaterialsList(), desList);
                }
                MakeupLogger.onMakeupPartItemClick(suite, item);
            }

            @Override
            public void onItemReSelect(MakeupPart item) {
            }
        }, mMakeupTabListLayoutWithIndicator);
        // Links the indicator layout to the tab list before the adapter and the horizontal layout
        // manager are attached.
        mMakeupTabListLayoutWithIndicator.setRecyclerView(mMakeupPartsTabList);
        mMakeupPartsTabList.setAdapter(mMakeupPartsTabAdapter);
        mMakeupPartsTabList.setLayoutManager(new LinearLayoutManager(mMakeupContext.getMakeupFragment().getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Waits until both the container and the list are laid out, because the offset needs their
        // final positions. The margin is the list's center minus the container's center: list left
        // 100 and width 600 with container left 0 and width 1000 give 100 + 300 - 0 - 500 = -100.
        PopupUtils.runWhenLaidOut(mMakeupTabsContainer, () -> PopupUtils.runWhenLaidOut(mMakeupPartsTabList, () -> {
            int margin = mMakeupPartsTabList.getLeft() + mMakeupPartsTabList.getWidth() / 2 - mMakeupTabsContainer.getLeft() - mMakeupTabsContainer.getWidth() / 2;
            mMakeupPartsTabList.setLeftMargin(margin);
        }));
        PopupUtils.runWhenLaidOut(mMakeupContext.getMakeupMaterialsList().mContentContainer, () -> PopupUtils.runWhenLaidOut(mMakeupContext.getMakeupMaterialsList().getFilterItemList(), () -> {
            ScrollToCenterRecyclerView view = mMakeupContext.getMakeupMaterialsList().getFilterItemList();
            View container = mMakeupContext.getMakeupMaterialsList().mContentContainer;
            // Applies the same centering to the material filter list, plus the item spacing and
            // the list's left padding; a -100 center offset with spacing 8 and padding 12 gives a
            // margin of -80.
            int margin = view.getLeft() + view.getWidth() / 2 - container.getLeft()
                    - container.getWidth() / 2 + mMakeupContext.getMakeupMaterialsList().getItemSpace() + mMakeupContext.getMakeupMaterialsList().getFilterItemList().getPaddingLeft();
            view.setLeftMargin(margin);}));

        // Each adapter data change re-evaluates whether the reset button is enabled.
        mMakeupPartsTabAdapter.setDataSetChangedListener(this::updateResetButton);
    }

    @Override
    public void initGoBackBtn() {
    }


    /**
     * Does nothing when the layout has no reset view.
     */
    private void initResetButton() {
        if (mResetViewLayout == null) {
            return;
        }

        mResetViewLayout.setOnClickListener(view -> {
            // The dialog needs a live activity, so taps are ignored while the fragment or its
            // activity is gone.
            if (mMakeupContext.getMakeupFragment() == null || mMakeupContext.getMakeupFragment().getActivity() == null) {
                return;
            }
            MakeupLogger.onMakeupSuiteResetShown();
            PopupDefaults.applyDefaultStyles(new ConfirmDialog.Builder(mMakeupContext.getMakeupFragment().getActivity())
                    .setTitleText(R.string.makeup_reset_prompt))
                    .setPositiveText(R.string.makeup_reset_ok)
                    .setNegativeText(R.string.makeup_reset_cancel)
                    .onNegative((dialog, which) -> {
                        Log.i(TAG, "makeup resetView dialog onNegative, cancel");
                        MakeupLogger.onMakeupSuiteResetCancel();
                    }).onPositive((dialog, which) -> {
                Log.i(TAG, "makeup resetView dialog onPositive");
                MakeupLogger.onMakeupSuiteResetConfirm();
                resetSuite();
            }).show();

        });
    }

    @Override
    public void onFragmentHiddenChanged(boolean isViewDestroyed) {
        // Cancels both animators before the visibility is set directly, so the hidden state is
        // applied even when a switch is only half finished.
        if (mListAnimator != null && mListAnimator.isRunning()) {
            mListAnimator.cancel();
        }

        if (mTabAnimator != null && mTabAnimator.isRunning()) {
            mTabAnimator.cancel();
        }

        ViewUtil.setViewVisibility(mMakeupTabsContainer, View.INVISIBLE, false);
        ViewUtil.setViewVisibility(mMakeupContext.getPrettifyTabsContainer(), View.VISIBLE, false);
    }

    @Override
    public void onMakeupMaterialsBackBtnClick() {
        if (mTabAnimator != null && mTabAnimator.isRunning()) {
            mTabAnimator.cancel();
        }

        if (mListAnimator != null && mListAnimator.isRunning()) {
            mListAnimator.cancel();
        }
        List<View> srcList = new ArrayList<>();
        List<View> desList = new ArrayList<>();
        // The reset button counts as part of the tab row only if it is a descendant of the tabs
        // container; otherwise it is added as a separate source view to animate out.
        boolean hasResetBtn = true;
        srcList.add(mMakeupTabsContainer);
        if (mMakeupTabsContainer.findViewById(R.id.makeup_reset_layout) == null) {
            srcList.add(mResetViewLayout);
            hasResetBtn = false;
        }
        desList.add(mMakeupContext.getPrettifyTabsContainer());
        // Animates the makeup tab row out and the prettify tabs in.
        mTabAnimator = MakeupViewSwitchHelper.goBackLastViewMicroMoveAnimation(
                srcList,  mMakeupTabsContainer, null, mMakeupContext.getPrettifyTabsContainer(), desList);

        srcList = new ArrayList<>();
        desList = new ArrayList<>();
        srcList.add(mMakeupContext.getMakeupMaterialsList().getGoBackBtn());
        srcList.add(mMakeupContext.getMakeupMaterialsList().getFilterItemList());
        desList.add(mMakeupContext.getMakeupSuitesList());

        // Separately animates the go-back button and filter list out and the suites list back in;
        // the reset-button listener below is attached to this second animator.
        mListAnimator = MakeupViewSwitchHelper.goBackLastViewMicroMoveAnimation(srcList,
                mMakeupContext.getMakeupMaterialsList(), mMakeupContext.getMakeupMaterialsList().mContentContainer, mMakeupContext.getMakeupSuitesListContainer(), desList);
        // The reset button lives outside the tabs container, so hide it once the list animation finishes
        if (!hasResetBtn) {
            mListAnimator.addListener(new AnimationUtils.SimpleAnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    ViewUtil.setViewVisibility(mResetViewLayout, View.INVISIBLE, false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ViewUtil.setViewVisibility(mResetViewLayout, View.INVISIBLE, false);
                }
            });
        }

        // The male button is shown again only when the option enables it.
        if (mMakeupContext.getMakeupOption().getMaleOptionEnable()) {
            ViewUtil.setViewVisibility(mMakeupContext.getMaleButton(), View.VISIBLE, false);
        }
    }

    @Override
    public void onMakeupPartChange() {
        // The adapter is refreshed first so that the reset button reads the updated preset state.
        mMakeupPartsTabAdapter.onMakeupPartChange();
        updateResetButton();
    }

    @Override
    public void onMakeupSuiteReSelect(MagicEmoji.EvdeLia suite) {
        // Scrolls the tab strip back to its first part before the tab row is shown.
        mMakeupPartsTabList.scrollToPosition(0);
        if (mMakeupContext.getPrettifyTabsContainer() != null) {
            if (mTabAnimator != null && mTabAnimator.isRunning()) {
                mTabAnimator.cancel();
            }
            List<View> srcList = new ArrayList<>();
            List<View> desList = new ArrayList<>();
            srcList.add(mMakeupContext.getPrettifyTabsContainer());
            desList.add(mMakeupTabsContainer);
            // Works like onMakeupMaterialsBackBtnClick in reverse: a reset button outside the tabs
            // container is animated in as a separate target.
            if (mMakeupTabsContainer.findViewById(R.id.makeup_reset_layout) == null) {
                desList.add(mResetViewLayout);
            }
            mTabAnimator = MakeupViewSwitchHelper.goToNextViewMicroMoveAnimation(
                    srcList, mMakeupContext.getPrettifyTabsContainer(), null, mMakeupTabsContainer, desList);
            // Reselects the current part in the adapter after the row switch starts.
            mMakeupPartsTabAdapter.onSelectItem(getSelectedPart());
        } else {
            mMakeupTabsContainer.setVisibility(View.VISIBLE);
        }
        mMakeupPartsTabAdapter.notifyDataSetChanged();
        // The reset button is made visible on every reselect, and updateResetButton then sets its
        // enabled state and alpha.
        mResetViewLayout.setVisibility(View.VISIBLE);
        updateResetButton();
    }

    @Override
    public void onMakeupSuiteSelect(MagicEmoji.EvdeLia item) {
        // Delegates to the adapter to load the parts of the newly selected suite.
        mMakeupPartsTabAdapter.refreshPartsAdapterForSuite(item);
    }

    @Override
    public void onResetUI() {
        // Returns to the initial state: the strip scrolls to its start, the tabs and reset button
        // are hidden, and the prettify tabs are shown with the third argument true, unlike in
        // onFragmentHiddenChanged.
        mMakeupPartsTabList.scrollToPosition(0);
        mMakeupTabsContainer.setVisibility(View.INVISIBLE);
        mResetViewLayout.setVisibility(View.INVISIBLE);
        ViewUtil.setViewVisibility(mMakeupContext.getPrettifyTabsContainer(), View.VISIBLE, true);
    }

    @Override
    public void refreshPartsAdapter(MagicEmoji.EvdeLia suite, List<MakeupPart> parts) {
        mMakeupPartsTabAdapter.refreshPartsAdapter(suite, parts);
    }

    private void resetSuite() {
        Log.d(TAG, "resetSuite");
        // The suite, part and material are captured before the reset changes the stored config, so
        // the materials list can afterwards be refreshed for the same part.
        MagicEmoji.EvdeLia suite = mMakeupPartsTabAdapter.getCurrentSuite();
        MakeupPart part = getSelectedPart();
        MagicEmoji.EvdeLia material = mMakeupContext.getMakeupMaterialsAdapter().getSelectedMaterial();
        // Without a current suite there is nothing to reset.
        if (suite == null) {
            return;
        }
        // Stores the suite as the last one and then resets its config, both in the modules for
        // this option's makeup key.
        MakeupConfigManager.getInstance().getMakeupModules(
                mMakeupContext.getMakeupOption().getMakeupKey()).setLastSuiteId(suite.mId);
        MakeupConfigManager.getInstance().getMakeupModules(
                mMakeupContext.getMakeupOption().getMakeupKey()).resetSuite(suite);
        if (material != null) {
            Log.d(TAG, "notifyMakeupChange: material " + material.mId);
        }
        // Notifies the listener with a null part and the material that was selected before the
        // reset; the material may be null here.
        mMakeupContext.getMakeupOption().getIMakeupEventListener().onItemSelect(suite, null, material, false);
        updateResetButton();
        updateMaterialsList(suite, part);
        mMakeupPartsTabAdapter.notifyDataSetChanged();
    }

    private void updateMaterialsList(MagicEmoji.EvdeLia suite, MakeupPart part) {
        if (suite == null || part == null) {
            return;
        }
        if (mMakeupContext.getMakeupMaterialsList() == null || mMakeupContext.getMakeupMaterialsList().getVisibility() != View.VISIBLE) {
            // 没有展开素材列表时，不用刷新素材列表和seekbar
            return;
        }
        String materialId = MakeupConfigManager.getInstance().getMakeupModules(
                mMakeupContext.getMakeupOption().getMakeupKey())
                .getMaterialId(suite.mId, part.mId);
        // Finds the adapter position of the material now stored for this suite and part, selects
        // it, and then updates the seek bar if a material ends up selected.
        int materialPosition = mMakeupContext.getMakeupMaterialsAdapter().getMaterialPositionByMaterialId(materialId);
        mMakeupContext.getMakeupMaterialsAdapter().selectMaterial(materialPosition);
        MagicEmoji.EvdeLia material = mMakeupContext.getMakeupMaterialsAdapter().getSelectedMaterial();
        if (material != null)
            mMakeupContext.showOrHideMaterialSeekBar(suite, material);
    }


    private void updateResetButton() {
        if (mResetViewLayout == null) {
            return;
        }
        // With a preset suite, or no adapter, the button is disabled with the text at 0.52 alpha
        // and the image at 0.7; otherwise it is enabled with the text at 0.7 and the image at
        // 0.95.
        mResetViewText.setAlpha(isPresetSuites() ? 0.52f : 0.7f);
        mResetImageView.setAlpha(!isPresetSuites() ? 0.95f : 0.7f);
        mResetViewLayout.setEnabled(!isPresetSuites());
    }
}
