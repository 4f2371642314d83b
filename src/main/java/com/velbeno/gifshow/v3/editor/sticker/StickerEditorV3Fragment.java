/*
 * Hosts the sticker editing screen. It inflates the sticker layout, picks a photo or video
 * decoration player for the current edit type, and builds a PresenterV2 tree bound to a shared
 * CallerContext plus the base fragment's caller context. CallerContext is the mutable state the
 * presenters share: the player, the editor contract, publishers for hide, select, timeline and
 * thumbnail events, and listener sets. setEditorHelperContact must run before onCreateView,
 * because attachPresenter reads the contract there; onDestroyView tears the presenter tree down
 * again.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.adapter.AdvEditStickerAdapter;
import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.performance.PostPerformanceStatics;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.decoration.DecorationDrawerFileManager;
import com.velbeno.gifshow.v3.editor.decoration.DecorationPhotosPlayer;
import com.velbeno.gifshow.v3.editor.decoration.DecorationVideoPlayer;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerGroupInfo;
import com.velbeno.gifshow.widget.adv.TimelineRangeViewHandlerListener;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;

import app.resources.strings.inject.core.BindingCallback;

import app.preferences.AppPreferences;

import androidx.annotation.NonNull;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StickerEditorV3Fragment extends BaseEditorFragment implements BindingCallback {
    public static final String PAGE_TAG = "stickerEditor";
    public CallerContext mCallerContext = new CallerContext();
    public PresenterV2 mPresenter;

    @Override
    public void attachPresenter() {
        this.mPresenter = new PresenterV2();
        // In the photo branch, missing timeline saved data is logged but not fatal: the
        // DecorationPhotosPlayer is then built with a null size list instead of the final asset
        // sizes. Only this branch creates mAdjustDecorationViewSizePublisher, so it stays null for
        // video edits.
        if (EditUtils.isPicturesType(getEditorDelegate().getType())) {
            if (this.mCallerContext.mEditorHelperContract.getTimelineSavedData() == null) {
                DebugUtil.logError(new RuntimeException("stickerEditor attach presenter failed, getTimelineSavedData = null"));
                this.mCallerContext.mDecorationPlayer = new DecorationPhotosPlayer(this.mCallerContext.mEditorHelperContract.getEditPicturesViewModel(), null);
            } else {
                this.mCallerContext.mDecorationPlayer = new DecorationPhotosPlayer(this.mCallerContext.mEditorHelperContract.getEditPicturesViewModel(), this.mCallerContext.mEditorHelperContract.getTimelineSavedData().getFinalAssetSizeList());
            }
            this.mCallerContext.mAdjustDecorationViewSizePublisher = PublishSubject.create();
            this.mPresenter.add(new StickerPhotosEditorPresenter());
        } else {
            // The video player is sized from the origin size of asset index 0 in the timeline
            // saved data.
            this.mCallerContext.mDecorationPlayer = new DecorationVideoPlayer(EditUtils.getVideoSDKPlayerView(this.mCallerContext.mEditorHelperContract), this.mCallerContext.mEditorHelperContract.getTimelineSavedData().getOriginAssetSize(0));
            this.mPresenter.add(new StickerVideosEditorPresenter());
        }
        // These three presenters are added for both edit types, after the type-specific one.
        // create runs against mViewRoot, which onCreateView inflates before calling
        // attachPresenter.
        this.mPresenter.add(new StickerDraftPresenter());
        this.mPresenter.add(new StickerViewPresenter());
        this.mPresenter.add(new StickerLibraryEntrancePresenter());
        this.mPresenter.create(this.mViewRoot);
        this.mPresenter.bind(this.mCallerContext, getBaseCallerContext());
    }

    @Override
    public void detachPresenter() {
        // With the null check, a repeated call or a call before attachPresenter does nothing.
        // Clearing the field lets a later attach build a fresh tree.
        if (this.mPresenter != null) {
            this.mPresenter.destroy();
            this.mPresenter = null;
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Extends the base fragment's map with this class as a key mapped to null.
        Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(StickerEditorV3Fragment.class, null);
        return map;
    }

    /**
     * While the opview element is shown, returns false and sends nothing. Otherwise it emits true
     * on mHideStickerLibraryPublisher and returns true.
     */
    public boolean hideUpperView() {
        if (this.mViewRoot.findViewById(R.id.opview).isShown()) {
            return false;
        }
        this.mCallerContext.mHideStickerLibraryPublisher.onNext(Boolean.valueOf(true));
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mFragment and mTitle are set before attachPresenter, so they are already in
        // CallerContext when the presenters are bound.
        this.mCallerContext.mFragment = this;
        this.mCallerContext.mTitle = getResources().getString(R.string.decoration);
        this.mViewRoot = KwaiLayoutInflater.inflate(inflater, R.layout.fragment_editor_sticker_layout, container, false);
        attachPresenter();
        AppPreferences.setAdvEditVoteStickerMoreIconGuide(true);
        return this.mViewRoot;
    }

    @Override
    public void onDestroyView() {
        // Presenters are destroyed after the base view teardown; the next onCreateView calls
        // attachPresenter again with a new PresenterV2.
        super.onDestroyView();
        detachPresenter();
    }

    public void setEditorHelperContact(@NonNull EditorHelperContract editorHelperContract) {
        this.mCallerContext.mEditorHelperContract = editorHelperContract;
    }

    @Override
    public void setStartEditTime(long startEditTime) {
        super.setStartEditTime(startEditTime);
        PostPerformanceStatics.getInstance().start("EDIT_OPEN_STICKER");
    }

    public void setStickerGroupInfo(List<StickerGroupInfo> groupInfoList) {
        this.mCallerContext.mStickerGroupInfo = groupInfoList;
    }

    /**
     * Shared state passed to the presenters through bind; the fields are public and mutable. Some
     * start with defaults: progress 0, library not auto-shown, report type 7, and ready-made
     * publishers, listener set and file manager. The player, contract, fragment and group info
     * start null until the fragment sets them.
     */
    public class CallerContext implements BindingCallback {
        public PublishSubject<Integer> mAdjustDecorationViewSizePublisher;
        public boolean mAutoShowStickerLibrary = false;
        public int mCurrentProgress = 0;
        public DecorationDrawerFileManager mDecorationDrawerFileManager = new DecorationDrawerFileManager();
        public PublishSubject<Object> mDecorationThumbnailUpdate = PublishSubject.create();
        public PublishSubject<Object> mDecorationTimelineUpdate = PublishSubject.create();
        public DecorationPlayer mDecorationPlayer;
        public DefaultRangeData mEditingAction;
        public EditorHelperContract mEditorHelperContract;
        public StickerEditorV3Fragment mFragment;
        public PublishSubject<Boolean> mHideStickerLibraryPublisher = PublishSubject.create();
        public String mPageTag = StickerEditorV3Fragment.PAGE_TAG;
        public int mReportType = 7;
        public io.reactivex.subjects.PublishSubject<StickerDetailInfo> mSelectStickerPublisher = io.reactivex.subjects.PublishSubject.create();
        public List<StickerGroupInfo> mStickerGroupInfo;
        public Set<AdvEditStickerAdapter.StickerListener> mStickerListeners = new HashSet();
        public TimelineRangeViewHandlerListener mTimelineRangeViewHandlerListener;
        public String mTitle;

        public CallerContext() {
        }

        @Override
        public Object getObjectByTag(String tag) {
            if (tag.equals("provider")) {
                return new CallerContextAccessor();
            }
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            // For provider, the map holds a fresh CallerContextAccessor under CallerContext.class.
            // For any other tag the same key maps to null, so the map always has exactly one
            // entry.
            Map<Class, Object> map = new HashMap();
            if (tag.equals("provider")) {
                map.put(CallerContext.class, new CallerContextAccessor());
            } else {
                map.put(CallerContext.class, null);
            }
            return map;
        }
    }
}
