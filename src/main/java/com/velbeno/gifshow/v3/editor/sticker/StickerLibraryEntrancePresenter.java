/*
 * Shows and hides a sticker library panel inside the editor. Binding wires the entrance button to
 * onStickerLibraryClicked, which builds a new StickerLibraryFragment, hands it the shared
 * listeners, group data and publishers, then adds it to the library container while hiding the
 * timeline. Any event on the hide subject slides the container down by its panel height plus the
 * navigation bar, removes the fragment and brings the timeline back. Sticker picks from the
 * fragment arrive on mSelectStickerPublisher and are re-emitted on mItemSelectStickerPublisher.
 * The mIsShowingLibrary flag links the show and hide paths, since hide events are ignored unless
 * the panel is marked shown.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.adapter.AdvEditStickerAdapter;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.performance.PostPerformanceStatics;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerGroupInfo;
import com.velbeno.gifshow.v3.editor.sticker.stickerlibrary.StickerLibraryFragment;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import androidx.fragment.app.FragmentTransaction;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;


import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StickerLibraryEntrancePresenter extends PresenterV2 implements CaptureListener, BindingCallback {

    public static final String STICKER_LIBRARY_FRAGMENT_TAG = "STICKER_LIBRARY_FRAGMENT_TAG";
    /**
     * Panel heights in dp, turned into pixels with dip2px; the small value applies when
     * mIsSmallScreen is set.
     */
    public static final int LIBRARY_CONTAINTER_HEIGHT = 360;
    public static final int LIBRARY_CONTAINTER_SMALL_HEIGHT = 300;
    /**
     * Used only by the hide slide; showing uses a zero-length animation and the fragment
     * transaction's own animations.
     */
    public static final int LIBRARY_CONTAINTER_HIDE_DURATION = 300; //ms
    /**
     * Compared with the screen width in inches in onBind; a width at or below it marks the screen
     * small.
     */
    public static final float STICKER_THREE_FOUR_COLUMN_THRESHOLD = 2.5f;
    public View mTimelineContainer;
    public View mStickerLibraryContainer;
    public View mStickerLibraryEntranceBtn;

    /**
     * Passed as is to every new fragment; the injector stores it without a null check, so it can
     * be null.
     */
    public List<StickerGroupInfo> mStickerGroupInfo;
    public String mSubType;
    /**
     * This empty set is replaced when STICKER_LISTENERS is injected, and the injector's reset sets
     * the field to null.
     */
    public Set<AdvEditStickerAdapter.StickerListener> mStickerListeners = new HashSet<>();
    /**
     * Replaced on every click, so the hide path removes whichever instance was created last.
     */
    public StickerLibraryFragment mStickerLibraryFragment;
    public PublishSubject<Boolean> mHideStickerLibraryObservable;
    public BaseEditorFragment mFragment;
    public ValueProvider<Boolean> mAutoShowStickerLibrary;
    public PublishSubject<StickerDetailInfo> mSelectStickerPublisher;
    public int mReportType;
    public Set<EditorViewListener> mViewListeners;
    public View mStickerRecyclerView;
    /**
     * Created here rather than injected, so every fragment built on later clicks receives this
     * same subject.
     */
    public PublishSubject<StickerDetailInfo> mItemSelectStickerPublisher = PublishSubject.create();
    /**
     * Set true in the show end action and false in the hide end action, so it changes only after
     * each animation completes.
     */
    public boolean mIsShowingLibrary = false;
    public boolean mIsSmallScreen = false;

    /**
     * Forwards the fragment's pick to the injected subject; the subscription made in onBind then
     * relays it to mItemSelectStickerPublisher.
     */
    public final AdvEditStickerAdapter.StickerSelectListener mStickerSelectListener = new AdvEditStickerAdapter.StickerSelectListener() {
        @Override
        public void onSelectSticker(StickerDetailInfo stickerImp) {
            mSelectStickerPublisher.onNext(stickerImp);
        }
    };

    public EditorViewListener mViewListener = new EditorViewListener() {
        @Override
        public void onEnterAnimationStart() {
            // Show types 1 and 2 open the library by themselves as the editor starts entering.
            // Only type 2 sets the provider to true, so type 1 opens it on every entry, while type
            // 2 skips it for as long as the provider keeps returning true.
            if (PostExperimentUtils.getBubbleLibraryShowType() == 1 || PostExperimentUtils.getBubbleLibraryShowType() == 2) {
                if (!mAutoShowStickerLibrary.get()) {
                    onStickerLibraryClicked();
                    if (PostExperimentUtils.getBubbleLibraryShowType() == 2) {
                        mAutoShowStickerLibrary.set(true);
                    }
                }
            }
        }

    };


    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mTimelineContainer = ViewBindUtils.bindWidget(rootView, R.id.timeline_container_view);
        mStickerLibraryContainer = ViewBindUtils.bindWidget(rootView, R.id.sticker_library_container);
        mStickerLibraryEntranceBtn = ViewBindUtils.bindWidget(rootView, R.id.sticker_library);
        mStickerRecyclerView = ViewBindUtils.bindWidget(rootView, R.id.decoration_recyclerview);
        ViewBindUtils.bindClickListener(rootView, v -> {
            onStickerLibraryClicked();
        }, R.id.sticker_library);
    }

    /**
     * Returns a new injector for the tag "injector" and null for any other tag.
     */
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new StickerLibraryEntrancePresenterInjector();
        } else {
            return null;
        }
    }

    /**
     * Builds a new map instead of extending a superclass map, so it holds only this class's entry;
     * other tags map the class to null.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objects = new HashMap<Class, Object>();
        if (tag.equals("injector")) {
            objects.put(StickerLibraryEntrancePresenter.class, new StickerLibraryEntrancePresenterInjector());
        } else {
            objects.put(StickerLibraryEntrancePresenter.class, null);
        }
        return objects;
    }

    @Override
    public void onBind() {
        super.onBind();
        mStickerLibraryEntranceBtn.setVisibility(View.VISIBLE);

        // Mutates the list's existing layout params in place; the cast throws ClassCastException
        // if those params are not RelativeLayout ones.
        RelativeLayout.LayoutParams libraryRecyclerViewParam = (RelativeLayout.LayoutParams) mStickerRecyclerView.getLayoutParams();
        libraryRecyclerViewParam.leftMargin = CommonUtil.dip2px(65);

        // Screen width in inches decides the small screen layout
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        // Width in inches is pixels over horizontal dpi: 1080 px at 440 dpi gives about 2.45 in,
        // at or below 2.5, so the screen counts as small. Nothing in this class sets the flag back
        // to false.
        float width = displayMetrics.widthPixels / displayMetrics.xdpi;
        if (width <= STICKER_THREE_FOUR_COLUMN_THRESHOLD) {
            mIsSmallScreen = true;
        }

        addToAutoDisposes(mHideStickerLibraryObservable.subscribe((hideLibraryEvent) -> {
            // With no panel shown there is no fragment to remove, so the event is dropped.
            if (!mIsShowingLibrary) {
                return;
            }
            int libraryContainerHeight = CommonUtil.dip2px(
                mIsSmallScreen ? LIBRARY_CONTAINTER_SMALL_HEIGHT : LIBRARY_CONTAINTER_HEIGHT);
            // For example, 360 dp at density 3 gives 1080 px, plus a 126 px navigation bar moves
            // the container down 1206 px.
            int translationY = libraryContainerHeight + ViewUtil.getNavigationBarHeight(getActivity());
            // Removal, the timeline and the flag wait for the end action so the slide finishes
            // before the content goes; logShownTabs then sends and clears the tabs collected
            // during this showing.
            mStickerLibraryContainer.animate().translationY(translationY).setDuration(LIBRARY_CONTAINTER_HIDE_DURATION).withEndAction(() -> {
                FragmentTransaction fragmentTransaction = mFragment.getChildFragmentManager().beginTransaction();
                fragmentTransaction.remove(mStickerLibraryFragment);
                // Unlike commit, this does not throw if the host state is already saved, at the
                // cost of the change possibly being lost.
                fragmentTransaction.commitAllowingStateLoss();
                mTimelineContainer.setVisibility(View.VISIBLE);
                mIsShowingLibrary = false;
                StickerLibraryLogger.logShownTabs();
            }).start();
        }));

        addToAutoDisposes(mSelectStickerPublisher.subscribe(stickerDetailInfo -> {
            if (mItemSelectStickerPublisher != null) {
                mItemSelectStickerPublisher.onNext(stickerDetailInfo);
            }
        }));
        // Registration lets onEnterAnimationStart reach this presenter; onUnbind removes it from
        // the shared set.
        mViewListeners.add(mViewListener);
    }

    @Override
    public void onUnbind() {
        mViewListeners.remove(mViewListener);
        super.onUnbind();
    }

    /**
     * Starts the open-library timer and logs the click before building a fresh fragment and
     * handing it every shared object it needs.
     */
    public void onStickerLibraryClicked() {
        PostPerformanceStatics.getInstance().start("EDIT_OPEN_STICKER_LIBRARY");
        EditorV3Logger.reportOperateLog(mReportType, mSubType, "click_sticker_store");
        mStickerLibraryFragment = new StickerLibraryFragment();
        mStickerLibraryFragment.setStickerClickedListeners(mStickerListeners);
        mStickerLibraryFragment.setHideStickerLibraryPublisher(mHideStickerLibraryObservable);
        mStickerLibraryFragment.setStickerGroupInfo(mStickerGroupInfo);
        mStickerLibraryFragment.setStickerSelectListener(mStickerSelectListener);
        mStickerLibraryFragment.setSmallScreen(mIsSmallScreen);
        mStickerLibraryFragment.setItemSelectStickerPublisher(mItemSelectStickerPublisher);

        // A zero-length animation resets the translation left by an earlier hide and defers the
        // container switch and the transaction into its end action.
        mStickerLibraryContainer.animate().translationY(0).setDuration(0).withEndAction(() -> {
            mTimelineContainer.setVisibility(View.GONE);
            mStickerLibraryContainer.setVisibility(View.VISIBLE);
            mIsShowingLibrary = true;
            FragmentTransaction fragmentTransaction = mFragment.getChildFragmentManager().beginTransaction();
            // An attached instance only needs showing; otherwise a fragment still filed under the
            // tag is removed first, so findFragmentByTag keeps finding a single library fragment.
            if (mStickerLibraryFragment.isAdded()) {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_bottom,
                    R.anim.slide_out_to_bottom);
                fragmentTransaction.show(mStickerLibraryFragment);
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                Fragment f = mFragment.getChildFragmentManager().findFragmentByTag(STICKER_LIBRARY_FRAGMENT_TAG);
                if (f != null) {
                    fragmentTransaction.remove(f);
                }
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
                fragmentTransaction.add(R.id.sticker_library_container, mStickerLibraryFragment, STICKER_LIBRARY_FRAGMENT_TAG);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }).start();
    }
}
