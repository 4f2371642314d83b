/*
 * Holds the state for one share page so its presenters can share it. The plain fields hold current
 * values. Each PublishSubject carries an event; most fire with a placeholder Object, and a few
 * carry a Configuration or an Integer. Several setters first store a value and then emit on a
 * subject, so a subscriber can read the new value through the matching getter when the event
 * arrives. Because PublishSubject does not replay, a presenter only sees events that fire after it
 * subscribes. The three sets collect callbacks that other code registers and later walks.
 */
package com.velbeno.gifshow.activity.share.model;

import android.content.Intent;
import android.content.res.Configuration;

import com.kuaishou.android.model.mix.Location;
import com.velbeno.gifshow.activity.share.ShareConstants;
import com.velbeno.gifshow.entity.GroupInfo;
import com.velbeno.gifshow.fragment.component.BackPressable;
import com.velbeno.gifshow.story.PhotoVisibility;
import com.velbeno.gifshow.upload.SameFrameShareConfig;
import com.velbeno.gifshow.upload.UploadRequest;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public class SharePagePresenterModel {

    public SameFrameShareConfig mSameFrameConfig;
    /**
     * Defaults to PUBLIC until setPhotoVisibility is called.
     */
    public PhotoVisibility mPhotoVisibility = PhotoVisibility.PUBLIC;
    public Location mLocation;
    public GroupInfo mGroupInfo;
    public boolean mTagHistoryListShown;
    public ConversionTaskList mConversionTaskList;
    public boolean mSyncSf2020;
    public boolean mIsTopicFragmentShow;

    public boolean isActivityPaused() {
        return mActivityIsPaused;
    }

    public void setActivityIsPaused(boolean activityIsPaused) {
        this.mActivityIsPaused = activityIsPaused;
    }

    /**
     * Read and written through isActivityPaused and setActivityIsPaused, but also public, so
     * either path sees the same value.
     */
    public boolean mActivityIsPaused;

    public boolean mHasHistoryOrRecommendTag;

    /**
     * Each subject below is created eagerly and never replaced, so a subscription taken at any
     * time stays attached to the same stream.
     */
    public PublishSubject<Object> mBackEventPublisher = PublishSubject.create();
    public PublishSubject<Object> mResetViewState = PublishSubject.create();

    public PublishSubject<Object> mCollapseInputAreaStatus = PublishSubject.create();
    /**
     * Keyboard visibility is delegated to this object and is not stored as a field here.
     */
    public SharePageKeyBordStatus mKeyBoardShownStatus = new SharePageKeyBordStatus();
    public PublishSubject<Configuration> mPageConfigurationStatus = PublishSubject.create();
    public PublishSubject<Object> mCloseTagHistoryPublisher = PublishSubject.create();
    public PublishSubject<Object> mPhotoVisibilityPublisher = PublishSubject.create();
    public PublishSubject<Object> mPhotoGroupPublisher = PublishSubject.create();
    public PublishSubject<Object> mMessageGroupInfoPublisher = PublishSubject.create();
    public PublishSubject<Object> mActivityFinishPublisher = PublishSubject.create();
    public PublishSubject<Integer> mCancelPublisher = PublishSubject.create();
    public PublishSubject<Object> mFriendsInfoUpdatePublisher = PublishSubject.create();
    public PublishSubject<Object> mBusinessTypePublisher = PublishSubject.create();
    public PublishSubject<Object> mFragmentHidePublisher = PublishSubject.create();
    /**
     * HashSet ignores an element that is added twice and gives no iteration order, so handlers
     * must not rely on running in the order they were added.
     */
    public Set<UploadRequestBuildProcessor> mUploadRequestProcessorSet = new HashSet<>();
    public Set<ActivityResultHandler> mActivityResultHandlerSet = new HashSet<>();
    public Set<BackPressable> mBackPressableSet = new HashSet<>();

    /**
     * The field is assigned before the event fires, so subscribers that call getGroupInfo see the
     * new value.
     */
    public void setGroupInfo(GroupInfo mGroupInfo) {
        this.mGroupInfo = mGroupInfo;
        mPhotoGroupPublisher.onNext(new Object());
    }

    public GroupInfo getGroupInfo() {
        return mGroupInfo;
    }

    public void closeTagHistoryList() {
        mCloseTagHistoryPublisher.onNext(new Object());
    }

    /**
     * As with setGroupInfo, the value is stored before subscribers are told.
     */
    public void setPhotoVisibility(PhotoVisibility visibility) {
        this.mPhotoVisibility = visibility;
        mPhotoVisibilityPublisher.onNext(new Object());
    }

    public PhotoVisibility getPhotoVisibility() {
        return mPhotoVisibility;
    }

    /**
     * The editing action is boxed to an Integer and passed to subscribers of mCancelPublisher.
     */
    public void cancelPublish(@ShareConstants.WorkspaceEditingAction int editingAction) {
        mCancelPublisher.onNext(editingAction);
    }

    /**
     * The config stores the inverse of the disable flag, so passing disableSameFrameSwitch=true
     * yields a config whose switch value is false.
     */
    public void setSameFrameIntentInfo(boolean disableSameFrameSwitch, String sameFramePhotoId, int
            availableSameFrameDepth, boolean sameFrameAllowLrc) {
        mSameFrameConfig =
                new SameFrameShareConfig(sameFramePhotoId, !disableSameFrameSwitch, sameFrameAllowLrc, availableSameFrameDepth);
    }

    public SameFrameShareConfig getInitializeSameFrameInfo() {
        return mSameFrameConfig;
    }

    /**
     * Only emits a signal; no group list is stored here.
     */
    public void setMessageGroupList() {
        mMessageGroupInfoPublisher.onNext(new Object());
    }

    public boolean isKeyBoardShown() {
        return mKeyBoardShownStatus.isKeyBoardShown();
    }

    public void setKeyBoardShown(boolean isKeyBoardShown) {
        mKeyBoardShownStatus.setKeyBoardShown(isKeyBoardShown);
    }

    /**
     * Unlike the group and visibility setters, this emits no event, so observers must read
     * getLocation when they need it.
     */
    public void setLocation(Location location) {
        this.mLocation = location;
    }

    public Location getLocation() {
        return mLocation;
    }

    public void collapseInputArea() {
        mCollapseInputAreaStatus.onNext(new Object());
    }

    public void onPageConfigurationChanged(Configuration newConfig) {
        mPageConfigurationStatus.onNext(newConfig);
    }

    public void updateFriendsInfo() {
        mFriendsInfoUpdatePublisher.onNext(new Object());
    }

    public void onBackPressed() {
        mBackEventPublisher.onNext(new Object());
    }

    public void resetViewState() {
        mResetViewState.onNext(new Object());
    }

    public void onActivityFinish() {
        mActivityFinishPublisher.onNext(new Object());
    }

    public void onFragmentHide() {
        mFragmentHidePublisher.onNext(new Object());
    }

    public interface ActivityResultHandler {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface UploadRequestBuildProcessor {
        void processRequestBuilder(UploadRequest.Builder builder);
    }
}
