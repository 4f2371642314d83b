/*
 * Drives the makeup panel: it loads the suites and parts stored under the option's makeup key,
 * fills the suite adapter, preselects a suite and passes the parts to a parts controller. Taps on
 * suites, materials, the intensity seek bar and the male button all end in notifyMakeupChange.
 * That method writes the choice into MakeupConfigManager's modules for the key and reports it to
 * the option's event listener. onBind must run after the injected fields are set, because it
 * creates the parts controller before initialize and the init steps call it. MakeupContext gives
 * that controller the presenter's live fields and two of its methods. The loading and retry tips
 * share mTipsContainer.
 */
package com.velbeno.gifshow.prettify.makeup;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.fragment.component.OnItemSelectListener;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MagicEmoji.EvdeLia;
import com.velbeno.gifshow.model.MakeupPart;
import com.velbeno.gifshow.model.MakeupResponse;
import com.velbeno.gifshow.plugin.impl.prettify.MakeupPlugin;
import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.base.options.GuideOption;
import com.velbeno.gifshow.prettify.base.options.MakeupOption;
import com.velbeno.gifshow.prettify.utils.PrettifyForbidHelper;
import com.velbeno.gifshow.prettify.v4.magic.filter.PrettifyConfigView;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.tips.TipsContainer;
import com.velbeno.gifshow.tips.TipsUtils;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.EventBusUtils;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.widget.ScrollToCenterRecyclerView;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.ui.strings.BubbleAnimationHelper;
import shared.platform.widget.recycler.layout.decoration.SpaceItemDecoration2;
import app.popup.view.Bubble;
import app.popup.view.PopupViewFactory;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides its own listeners, the presenter is the suite adapter's item listener and records which
 * suites were shown.
 */
public class MakeupPresenter extends PresenterV2
        implements MakeupSuitesAdapter.OnMakeupItemListener, CaptureListener, BindingCallback {
    /**
     * Height in dp given to the suite list by initContainer when there are fewer than two page
     * tabs.
     */
    public static final int DIVIDER_HIGH = 115;
    /**
     * Top padding in dp for the same single-tab layout.
     */
    public static final int DIVIDER_PADDING = 15;
    /**
     * Left padding for the suite list, passed to setPadding as raw pixels without dip2px, unlike
     * the other two values.
     */
    public static final int DIVIDER_PADDING_LEFT = 5;
    public static final String TAG = "MakeupPresenter";

    /**
     * Not assigned in this class, yet onBind and its callees read these fields, so they must be
     * set before binding.
     */
    public MakeupFragment mMakeupFragment;
    public BaseFragment mPrettifyFragment;
    public View mPrettifyTabsContainer;
    /**
     * Created in onBind as the tab variant or the list variant, depending on
     * MakeupOption.isPartLayoutTabMode.
     */
    public IMakeupPartsController mMakeupPartsController;
    public MakeupMaterialsAdapter mMakeupMaterialsAdapter;
    public MakeupOption mMakeupOption;
    public MakeupSuitesAdapter mMakeupSuitesAdapter;
    /**
     * Each emitted hidden flag is forwarded to the parts controller and the materials list in
     * onBind's subscription.
     */
    public PublishSubject<Boolean> mHiddenChangedPublisher;
    /**
     * Any emission runs resetUI, whatever the boolean value.
     */
    public PublishSubject<Boolean> mResetUiPublisher;

    // bind fields
    public PrettifyConfigView mMakeupMaterialsList;
    /**
     * Filled by doBindView from the root view.
     */
    public ScrollToCenterRecyclerView mMakeupSuitesList;
    public View mMakeupSuitesListContainer;
    public View mMaleMakeupBtn;
    public TipsContainer mTipsContainer;

    /**
     * Male-switch hint popup: the show event sets it, and the hide event dismisses it and sets it
     * back to null.
     */
    public Bubble mBubble;
    /**
     * Inflated on the first showLoading and reused afterwards.
     */
    public View mLoadingView;
    /**
     * Suites shown by the adapter, keyed by adapter position, so a repeated position overwrites
     * the earlier entry; onUnbind logs them and clears them.
     */
    public final SparseArray<MagicEmoji.EvdeLia> mShownItems = new SparseArray<>();
    public PrettifyForbidHelper mPrettifyForbidHelper = new PrettifyForbidHelper();
    /**
     * Inflated on the first showRetryView with a click listener that reloads the list.
     */
    public View mRetryView;

    /**
     * Hides any retry tip, shows loading and subscribes to the model load for the key;
     * addToAutoDisposes ties the subscription to the presenter.
     */
    private void getMakeupList() {
        hideRetryView();
        showLoading();
        addToAutoDisposes(MakeupConfigManager.getInstance().initMakeupModels(mMakeupOption.getMakeupKey())
                .subscribe(response -> {
                    hideLoading();
                    // The suites are refreshed first so that all later position lookups run
                    // against the new data.
                    mMakeupSuitesAdapter.refreshSuitesAdapter(mMakeupOption.isRestoreLastSuit(), response.mMakeupSuites);
                    // In hide-suit mode the suite at index 1 of the response is preselected; this
                    // needs at least two suites in the response.
                    if (mMakeupOption.getHideSuit()) {
                        EvdeLia evdeLia = response.mMakeupSuites.get(1);
                        int selectPosition = mMakeupSuitesAdapter.getItemPosition(evdeLia);
                        // This return leaves the whole success handler, so the guide, the parts
                        // refresh and the male-button state are skipped as well.
                        if (selectPosition < 0) {
                            Log.e(TAG, "guide wrong materialId " + mMakeupOption.getSelectMaterialId());
                            return;
                        }
                        // The global part is renamed before refreshPartsAdapter receives the parts
                        // further down.
                        handleMakeupPartIfSuitHide(response);
                        // check need download or not
                        List<BaseCategory> list = MakeupDownloadHelper.getMakeupSuiteNeedDownloadResource(mMakeupOption.getMakeupKey(),
                                evdeLia);
                        // When nothing needs downloading the suite is selected without being
                        // applied; otherwise the download hides the suite list, and onComplete
                        // shows it again after selecting.
                        if (CollectionUtils.isEmpty(list)) {
                            mMakeupSuitesList.selectAndScroll(selectPosition);
                            mMakeupSuitesAdapter.selectedItemWithoutApply(selectPosition);
                        } else {
                            downloadMakeup(evdeLia, false, list, new MakeupPlugin.DownloadListener() {
                                @Override
                                public void onComplete() {
                                    hideLoading();
                                    mMakeupSuitesList.selectAndScroll(selectPosition);
                                    mMakeupSuitesAdapter.selectedItemWithoutApply(selectPosition);
                                    mMakeupSuitesList.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onError() {
                                    hideLoading();
                                    showRetryView();
                                }

                                @Override
                                public void onProgress(float progress) { }
                            });
                        }
                    }
                    // A handled guide has already scrolled to its own target; otherwise the list
                    // scrolls to the adapter's current selection.
                    if (!handleGuide()) {
                        mMakeupSuitesList.selectAndScroll(
                                mMakeupSuitesAdapter.getSelectedSuitePosition());
                    }
                    // The parts controller receives the suite that is selected after restore,
                    // hide-suit and guide handling.
                    mMakeupPartsController.refreshPartsAdapter(
                            mMakeupSuitesAdapter.getSelectedSuite(), response.mMakeupParts);
                    updateMaleMakeupState();
                }, throwable -> {
                    // hideLoading hides the tips container, so the retry tip must be shown after
                    // it to make the container visible again.
                    hideLoading();
                    showRetryView();
                }));
    }

    /**
     * Returns true only when the guide targets tab 3, the guide flag is set and the material is in
     * the suite adapter. Example: material 42 found at position 5 while position 2 is selected,
     * with getSelected true: the list scrolls to 5 and selectedItem(5) applies it. A false result
     * makes the caller scroll to the stored selection.
     */
    private boolean handleGuide() {
        GuideOption option = mMakeupOption.getGuideOption();
        if (option != null && option.getTabId() == 3
                                            && BubbleAnimationHelper.shouldShowGuide()) {
            // Only the material id is known here, so a EvdeLia is built from it for the position
            // lookup.
            EvdeLia evdeLia = new EvdeLia(String.valueOf(option.getMaterialId()));
            int selectPosition = mMakeupSuitesAdapter.getItemPosition(evdeLia);
            if (selectPosition < 0) {
                Log.e(TAG, "guide wrong materialId " + option.getMaterialId());
                return false;
            }
            mMakeupSuitesList.selectAndScroll(selectPosition);
            // Without getSelected, or when the target is already selected, the list only scrolls.
            if (option.getSelected()
                    && selectPosition != mMakeupSuitesAdapter.getSelectedSuitePosition()) {
                mMakeupSuitesAdapter.selectedItem(selectPosition);
            }
            // the guide is consumed once it has been handled
            BubbleAnimationHelper.setShouldShowGuide(false);
            return true;
        }
        return false;
    }

    /** Renames the global part ("-100") to "-10000", which notifyMakeupChange reports as the suite "-10". */
    private void handleMakeupPartIfSuitHide(MakeupResponse response) {
        // Only the first "-100" part is renamed, because the loop breaks after the match.
        for (MakeupPart part : response.mMakeupParts) {
            if ("-100".equals(part.mId)) {
                part.mId = "-10000";
                break;
            }
        }
    }

    /**
     * The loading tip is hidden only when it is showing, but the container is hidden on every
     * call, which also hides a retry tip placed in it.
     */
    final void hideLoading() {
        if (mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE) {
            TipsUtils.hideTips(mTipsContainer, mLoadingView);
        }
        mTipsContainer.setVisibility(View.GONE);
    }

    /**
     * Leaves the container's visibility to the caller, which shows loading right after this in
     * both uses.
     */
    private void hideRetryView() {
        if (mRetryView != null && mRetryView.getVisibility() == View.VISIBLE) {
            TipsUtils.hideTips(mTipsContainer, mRetryView);
        }
    }

    /**
     * The materials list's back button hands navigation to the parts controller and hides the
     * intensity seek bar.
     */
    private void initGoBackBtn() {
        mMakeupPartsController.initGoBackBtn();
        mMakeupMaterialsList.setBackBtnOnClickListener(v -> {
            mMakeupPartsController.onMakeupMaterialsBackBtnClick();
            mMakeupMaterialsList.hideSeekBarContainer();
        });
    }

    /**
     * A material tap is ignored while no suite is selected; otherwise it is applied, centered and
     * logged, then the part state and the seek bar are updated.
     */
    private void initMakeupMaterialList() {
        mMakeupMaterialsAdapter = new MakeupMaterialsAdapter(mMakeupOption, new OnItemSelectListener<EvdeLia>() {
            @Override
            public void onItemSelect(EvdeLia materialToSelect) {
                EvdeLia suite = mMakeupSuitesAdapter.getSelectedSuite();
                if (suite == null) {
                    return;
                }
                // A full apply (not intensity-only), with the controller choosing the part for a
                // material change rather than a suite change.
                notifyMakeupChange(false, false);
                mMakeupMaterialsList.scrollToPositionToCenter(
                        mMakeupMaterialsAdapter.getItemPosition(materialToSelect));
                MakeupLogger.onMakeupMaterialClick(suite, mMakeupPartsController.getSelectedPart(), materialToSelect);
                mMakeupPartsController.onMakeupPartChange();
                showOrHideMaterialSeekBar(suite, materialToSelect);
            }

            @Override
            public void onItemReSelect(EvdeLia t) {

            }
        });
        mMakeupMaterialsList.setAdapter(mMakeupMaterialsAdapter);
        // Every progress change is stored as progress / max; for example 30 of 100 stores 0.3 for
        // the selected suite and material. The change is pushed to the listener only while the
        // user drags.
        mMakeupMaterialsList.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            /** true while the user drags the seek bar */
            public boolean isManually = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EvdeLia evdeLia = mMakeupSuitesAdapter.getSelectedSuite();
                EvdeLia makeupMaterial = mMakeupMaterialsAdapter.getSelectedMaterial();
                if (evdeLia == null || makeupMaterial == null) { return; }
                MakeupConfigManager.getInstance().getMakeupModules(mMakeupOption.getMakeupKey())
                        .putMaterialIntensity(evdeLia.mId, makeupMaterial.mId,
                                        (float) progress / seekBar.getMax());
                // Changes made in code still update the stored intensity, but they do not trigger
                // an apply.
                if (isManually) {
                    notifyMakeupChange(true, false);
                }
                mMakeupPartsController.onMakeupPartChange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isManually = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When the drag ends, the listener receives the selected part and material.
                isManually = false;
                mMakeupOption.getIMakeupEventListener().onStopTrackingTouch(
                        mMakeupPartsController.getSelectedPart(), mMakeupMaterialsAdapter.getSelectedMaterial());
            }
        });
    }

    private void initMakeupPartList() {
        mMakeupPartsController.initMakeupPartList();
    }

    private void initMakeupSuiteList() {
        // Horizontal suite list with 16 dp at the edges and the shared filter spacing between
        // items.
        mMakeupSuitesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        int dividerSpace = CommonUtil.dimen(R.dimen.filter_list_between_space_new_ui);
        int edgeSpace = CommonUtil.dip2px(16);
        mMakeupSuitesList.addItemDecoration(new SpaceItemDecoration2(0, edgeSpace, dividerSpace, dividerSpace));
        mMakeupSuitesAdapter = new MakeupSuitesAdapter(
                mMakeupOption, mPrettifyForbidHelper, new OnItemSelectListener<EvdeLia>() {
            @Override
            public void onItemReSelect(EvdeLia model) {
                if (mMakeupOption.getHideSuit()) {
                    mMakeupSuitesListContainer.setVisibility(View.GONE);
                    mMakeupPartsController.getMakeupPartListView().setVisibility(View.VISIBLE);
                    mMakeupPartsController.hideGoBackBtn();
                    return;
                } else if (model != null && !TextUtils.equals(model.mId, "-10")) {
                    mMaleMakeupBtn.setVisibility(View.GONE);
                    mMakeupPartsController.onMakeupSuiteReSelect(model);
                }
                MakeupLogger.onMakeupSuiteItemClick(model);
            }

            @Override
            public void onItemSelect(EvdeLia suite) {
                // The controller is updated before notifyMakeupChange, which asks it for the part
                // to change with isSuiteSelect true.
                mMakeupPartsController.onMakeupSuiteSelect(suite);
                notifyMakeupChange(false, true);
                mMakeupSuitesList.selectAndScroll(mMakeupSuitesAdapter.getItemPosition(suite));
                MakeupLogger.onMakeupSuiteItemClick(suite);
            }
        }, this);
        mMakeupSuitesList.setAdapter(mMakeupSuitesAdapter);
    }

    /**
     * The suite adapter is created first because the material and seek-bar listeners and
     * getMakeupList use it. initContainer reads the "fragment_tab_key" int array from the fragment
     * arguments, or null when there are none.
     */
    private void initialize() {
        initMakeupSuiteList();
        initMakeupPartList();
        initMakeupMaterialList();
        initGoBackBtn();
        getMakeupList();
        initContainer(mMakeupFragment.getArguments() == null ? null :
                        (int[]) mMakeupFragment.getArguments().getSerializable("fragment_tab_key"));
        mShownItems.clear();
    }

    /**
     * Does nothing while the fragment is not added or no suite is selected. The global part
     * ("-100" or "-10000") resets the suite; any other part with a selected material stores that
     * material for the suite and part. Example: suite "7" with part "-10000" resets suite 7, and
     * the listener then receives a new suite "-10". A null part stores nothing, but the listener
     * is still called.
     */
    private void notifyMakeupChange(boolean onlyUpdateIntensity, boolean isSuiteSelect) {
        Log.d(TAG, "onlyUpdateIntensity " + onlyUpdateIntensity);
        if (!mMakeupFragment.isAdded()) { return; }
        EvdeLia suite = mMakeupSuitesAdapter.getSelectedSuite();
        MakeupPart part = mMakeupPartsController.getNeedChangePart(isSuiteSelect);
        EvdeLia makeupMaterial = mMakeupMaterialsAdapter.getSelectedMaterial();
        if (suite == null) { return; }
        // The last suite id is recorded before any part handling, even when the part is null.
        MakeupConfigManager.getInstance().getMakeupModules(mMakeupOption.getMakeupKey()).setLastSuiteId(suite.mId);

        if (part != null) {
            if (TextUtils.equals(part.mId, "-100")
                        || TextUtils.equals(part.mId, "-10000")) {
                MakeupConfigManager.getInstance().getMakeupModules(mMakeupOption.getMakeupKey()).resetSuite(suite);
            } else if (makeupMaterial != null) {
                MakeupConfigManager.getInstance().getMakeupModules(mMakeupOption.getMakeupKey()).setMaterialIdForSuiteIdMap(
                        suite.mId, part.mId, makeupMaterial.mId);
            }
        }

        if (part != null && TextUtils.equals(part.mId, "-10000")) {
            mMakeupOption.getIMakeupEventListener().onItemSelect(
                    new EvdeLia("-10"), part, makeupMaterial, onlyUpdateIntensity);
        } else {
            mMakeupOption.getIMakeupEventListener().onItemSelect(suite, part, makeupMaterial, onlyUpdateIntensity);
        }
    }

    /**
     * Returns to the suite view: seek bar hidden, materials scrolled to the top and hidden, parts
     * reset, suite list and container shown.
     */
    private void resetUI() {
        mMakeupMaterialsList.hideSeekBarContainer();
        mMakeupMaterialsList.scrollToPosition(0);
        mMakeupMaterialsList.setVisibility(View.GONE);
        mMakeupPartsController.onResetUI();
        mMakeupSuitesList.setVisibility(View.VISIBLE);
        mMakeupSuitesListContainer.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        // The container becomes visible before the tip is shown in it.
        mTipsContainer.setVisibility(View.VISIBLE);
        if (mLoadingView == null) {
            mLoadingView = KwaiLayoutInflater.inflate(getContext(), R.layout.tips_makeup_loading);
        }
        TipsUtils.showTips(mTipsContainer, mLoadingView);
    }

    /**
     * A null material, or one with id "-1000", hides the seek bar. Otherwise the default marker is
     * the material's pass-through intensity when MakeupConfigManager accepts it, or -1 when it
     * does not, and the bar shows the stored intensity. The suite must be non-null whenever a
     * material is given.
     */
    private void showOrHideMaterialSeekBar(EvdeLia suite, EvdeLia material) {
        if (material != null && !TextUtils.equals(material.mId, "-1000")) {
            mMakeupMaterialsList.showSeekBarContainer();
            float intensity = MakeupConfigManager.getInstance().getMakeupModules(mMakeupOption.getMakeupKey())
                    .getMaterialIntensity(suite.mId, material.mId);
            mMakeupMaterialsList.setDefaultIndicatorProgress(
                    MakeupConfigManager.getInstance().isMakeupValid(material)
                            ? material.mPassThroughParams.mIntensity
                            : -1);
            mMakeupMaterialsList.setSeekBarProgress(intensity);
        } else {
            mMakeupMaterialsList.hideSeekBarContainer();
        }
    }

    /**
     * The retry tip is clicked to call getMakeupList, which first hides this tip.
     */
    final void showRetryView() {
        if (mRetryView == null) {
            mRetryView =  KwaiLayoutInflater.inflate(getContext(), R.layout.tips_magic_emoji_retry);
            mRetryView.setOnClickListener(v -> {
                getMakeupList();
            });
        }
        mTipsContainer.setVisibility(View.VISIBLE);
        TipsUtils.showTips(mTipsContainer, mRetryView);
    }

    /**
     * Skipped when the button is not bound. When the male option is disabled, the stored switch is
     * forced off and the button is hidden; otherwise the button's selected state mirrors the
     * stored switch.
     */
    private void updateMaleMakeupState() {
        if (mMaleMakeupBtn != null) {
            if (!mMakeupOption.getMaleOptionEnable()) {
                MakeupConfigManager.getInstance().getMakeupModules(mMakeupOption.getMakeupKey()).setMaleSwitch(false);
                mMaleMakeupBtn.setVisibility(View.GONE);
            } else {
                mMaleMakeupBtn.setSelected(MakeupConfigManager.getInstance().getMakeupModules(mMakeupOption.getMakeupKey()).isMaleMakeupOn());
            }
        }
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mMakeupSuitesList = ViewBindUtils.bindWidget(rootView, R.id.makeup_suites_list);
        mMakeupSuitesListContainer = ViewBindUtils.bindWidget(rootView, R.id.makeup_suites_list_container);
        mTipsContainer = ViewBindUtils.bindWidget(rootView, R.id.tips_container);
        mMakeupMaterialsList = ViewBindUtils.bindWidget(rootView, R.id.makeup_material_list);
        mMaleMakeupBtn = ViewBindUtils.bindWidget(rootView, R.id.male_btn);
        // While prettify is forbidden, a male-button tap only shows the toast. Otherwise it
        // toggles the button, stores the new state and reapplies it as a suite-level change.
        ViewBindUtils.bindClickListener(rootView,
                v -> {
                    if (mPrettifyForbidHelper.isForbidden()) {
                        mPrettifyForbidHelper.showToast();
                        return;
                    }
                    boolean selected = !mMaleMakeupBtn.isSelected();
                    mMaleMakeupBtn.setSelected(selected);
                    MakeupConfigManager.getInstance().getMakeupModules(mMakeupOption.getMakeupKey()).setMaleSwitch(selected);
                    notifyMakeupChange(false, true);
                    MakeupLogger.onMaleMakeupClick(selected);
                },
                R.id.male_btn);
    }

    /**
     * Shows loading, hides the retry tip and hides the suite list; the listener's callbacks must
     * restore the list or show the retry tip.
     */
    public void downloadMakeup(
            MagicEmoji.EvdeLia face,
            boolean apply2UpdateIntensity,
            List<BaseCategory> cats,
            final MakeupPlugin.DownloadListener listener) {
        showLoading();
        hideRetryView();
        mMakeupSuitesList.setVisibility(View.GONE);

        MakeupDownloadHelper.downloadMakeupSuite(face, apply2UpdateIntensity, cats, listener);
    }

    /**
     * Returns a new injector for "injector" and null for any other tag; a null tag throws on
     * equals.
     */
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new MakeupPresenterInjector();
        }
        return null;
    }

    /**
     * The map always holds exactly one key, MakeupPresenter.class, whose value is the injector or
     * null.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(MakeupPresenter.class, new MakeupPresenterInjector());
        } else {
            objectMap.put(MakeupPresenter.class, null);
        }
        return objectMap;
    }

    public void initContainer(int[] pageTabs) {
        // With more than one page tab the divider keeps its space while invisible. Otherwise it is
        // removed and the suite list gets a fixed height and padding.
        if (pageTabs != null && pageTabs.length > 1 ) {
            mMakeupMaterialsList.setDividerViewVisibility(View.INVISIBLE);
        } else {
            mMakeupMaterialsList.setDividerViewVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mMakeupSuitesList.getLayoutParams();
            layoutParams.height = CommonUtil.dip2px(DIVIDER_HIGH);
            mMakeupSuitesList.setLayoutParams(layoutParams);
            mMakeupSuitesList.setPadding(DIVIDER_PADDING_LEFT, CommonUtil.dip2px(DIVIDER_PADDING), 0, 0);
        }

        mMakeupPartsController.initContainer(pageTabs);
    }

    @Override
    public void onBind() {
        super.onBind();
        if (mPrettifyFragment != null && mPrettifyFragment.getView() != null) {
            mPrettifyTabsContainer = mPrettifyFragment.getView().findViewById(R.id.tabs_container);
        }
        // Hide-suit mode forces list mode before the controller is chosen below.
        if (mMakeupOption.getHideSuit()) {
            mMakeupOption.setPartLayoutTabMode(false); // forbid tab mode
        }

        // The forbid helper is set up from the option before the male button is dimmed and the
        // toast is shown.
        mPrettifyForbidHelper.initPrettifyForbidParam(2, mMakeupOption.getForbiddenOption());
        if (mMaleMakeupBtn != null && mPrettifyForbidHelper.isForbidden()) {
            mPrettifyForbidHelper.setViewTransparency(mMaleMakeupBtn);
        }
        if (mPrettifyForbidHelper.isForbidden()) {
            mPrettifyForbidHelper.showToast();
        }
        if (!mMakeupOption.getMaleOptionEnable()) { mMaleMakeupBtn.setVisibility(View.GONE); }

        // The controller is bound to the fragment's view before initialize, because the init steps
        // call into it.
        if (mMakeupOption.isPartLayoutTabMode()) {
            mMakeupPartsController = new MakeupPartsTabController(new MakeupContext());
        } else {
            mMakeupPartsController = new MakeupPartsController(new MakeupContext());
        }
        mMakeupPartsController.doBindView(mMakeupFragment.getView());
        initialize();

        EventBusUtils.registerSafely(this);
        addToAutoDisposes(mHiddenChangedPublisher.subscribe(aBoolean -> {
            mMakeupPartsController.onFragmentHiddenChanged(aBoolean);
            mMakeupMaterialsList.onFragmentHiddenChanged(aBoolean);
            // Static field, so this reset affects every PrettifyConfigView on each hidden-state
            // change.
            PrettifyConfigView.sSeekbarHeight = 0;
            // The forbidden toast is shown again whenever the emitted flag is false.
            if (!aBoolean && mPrettifyForbidHelper.isForbidden()) {
                mPrettifyForbidHelper.showToast();
            }
        }));
        addToAutoDisposes(mResetUiPublisher.subscribe(aBoolean -> {
            resetUI();
        }));
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MakeupMaleShowEvent possibility) {
        // The button is shown only when the option allows it, the event asks to show it and the
        // suite container is visible.
        mMaleMakeupBtn.setVisibility(
                mMakeupOption.getMaleOptionEnable() && possibility.mShow && mMakeupSuitesListContainer.getVisibility() == View.VISIBLE
                 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMakeupItemShow(View v, int position, MagicEmoji.EvdeLia evdeLia) {
        // Records the shown suite by position for the log written in onUnbind, then forwards the
        // event.
        mShownItems.put(position, evdeLia);
        mMakeupOption.getIMakeupEventListener().onItemShow(v, position, evdeLia);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Unregisters before the shown-items log, and the items are cleared so the next binding
        // starts empty.
        EventBusUtils.unRegisterSafely(this);
        MakeupLogger.onMakeupSuiteItemsShown(mShownItems);
        mShownItems.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MakeupMaleShowPopupEvent event) {
        // The hint is anchored at the activity's male_btn, dismisses itself after 3000 ms and
        // excludes popups of the same type; a hide event dismisses it at once.
        if (getActivity() != null && event.mShow) {
            View anchor = getActivity().findViewById(R.id.male_btn);
            mBubble = PopupViewFactory.show((Bubble.BubbleBuilder) new Bubble.BubbleBuilder(getActivity())
                                   .setAutoDismiss(true).setAnchorView(anchor)
                                   .setText(CommonUtil.string(R.string.camera_male_clickchange))
                                   .setPenetrateOutsideTouchEvent(true)
                                   .setShowDuration(3000).setExcluded(PopupInterface.Excluded.SAME_TYPE));
        } else if (!event.mShow && mBubble != null) {
            mBubble.dismiss(0);
            mBubble = null;
        }
    }

    /**
     * Each getter reads the presenter field at call time, so the controller, created before
     * initialize, still sees the adapters that initialize creates later.
     */
    class MakeupContext implements IMakeupContext {
        public MakeupContext() {}

        @Override
        public MakeupFragment getMakeupFragment() {
            return mMakeupFragment;
        }

        @Override
        public MakeupMaterialsAdapter getMakeupMaterialsAdapter() {
            return mMakeupMaterialsAdapter;
        }

        @Override
        public PrettifyConfigView getMakeupMaterialsList() {
            return mMakeupMaterialsList;
        }

        @Override
        public MakeupOption getMakeupOption() {
            return mMakeupOption;
        }

        @Override
        public MakeupSuitesAdapter getMakeupSuitesAdapter() {
            return mMakeupSuitesAdapter;
        }

        @Override
        public View getMakeupSuitesList() {
            return mMakeupSuitesList;
        }

        @Override
        public View getMakeupSuitesListContainer() {
            return mMakeupSuitesListContainer;
        }

        @Override
        public View getMaleButton() {
            return mMaleMakeupBtn;
        }

        @Override
        public PrettifyForbidHelper getPrettifyForbidHelper() {
            return mPrettifyForbidHelper;
        }

        @Override
        public View getPrettifyTabsContainer() {
            return mPrettifyTabsContainer;
        }

        @Override
        public void notifyMakeupChange(boolean onlyUpdateIntensity, boolean isSuiteSelect) {
            MakeupPresenter.this.notifyMakeupChange(onlyUpdateIntensity, isSuiteSelect);
        }

        @Override
        public void showOrHideMaterialSeekBar(EvdeLia suite, EvdeLia material) {
            MakeupPresenter.this.showOrHideMaterialSeekBar(suite, material);
        }
    }
}
