/*
 * Bundles what is needed to open a live stream from a feed item: the host activity, a fragment,
 * the photo, its view index and a live source type. Instances come only from Builder.build,
 * because the constructor is private. build rejects a null activity or photo, so a freshly built
 * object always has both, although the public fields can still be reassigned later.
 */
package com.velbeno.gifshow.nasa;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import androidx.annotation.NonNull;

public final class LiveEntranceParam {

    public GifshowActivity mActivity;

    public BaseFragment    mFragment;

    public BaseFragment getFragment() {
        return mFragment;
    }

    public QPhoto          mPhoto;

    public int             mViewIndex;

    public int mLiveSourceType;

    @NonNull
    public GifshowActivity getActivity() {
        return mActivity;
    }

    public int getLiveSourceType() {
        return mLiveSourceType;
    }

    @NonNull
    public QPhoto getPhoto() {
        return mPhoto;
    }

    public int getViewIndex() {
        return mViewIndex;
    }

    /**
     * True only when the photo has a user, is marked as a live stream and carries a live play
     * config. It dereferences mPhoto, which build guarantees is non-null.
     */
    public boolean isValid() {
        return mPhoto.getUser() != null && mPhoto.isLiveStream() && mPhoto.getLivePlayConfig() != null;
    }

    /**
     * Copies the builder's values, so later builder changes do not affect this instance.
     */
    private LiveEntranceParam(Builder builder) {
        mActivity = builder.mActivity;
        mFragment = builder.mFragment;
        mPhoto = builder.mPhoto;
        mViewIndex = builder.mViewIndex;
        mLiveSourceType = builder.mLiveSourceType;
    }

    public static class Builder {

        public GifshowActivity mActivity;
        public BaseFragment mFragment;
        public QPhoto mPhoto;
        /**
         * mViewIndex and mLiveSourceType stay 0 if their setters are never called.
         */
        public int mViewIndex;
        public int mLiveSourceType;

        public Builder() {
        }

        public Builder setActivity(@NonNull GifshowActivity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setFragment(BaseFragment fragment) {
            mFragment = fragment;
            return this;
        }

        public Builder setPhoto(@NonNull QPhoto photo) {
            mPhoto = photo;
            return this;
        }

        public Builder setViewIndex(int viewIndex) {
            mViewIndex = viewIndex;
            return this;
        }
        public Builder setLiveSourceType(int liveSourceType) {
            mLiveSourceType = liveSourceType;
            return this;
        }

        /**
         * Activity and photo are required. Fragment, view index and source type are not checked,
         * so a null fragment passes.
         */
        public LiveEntranceParam build() {
            if (mActivity == null) {
                throw new IllegalArgumentException("activity cannot be null");
            }
            if (mPhoto == null) {
                throw new IllegalArgumentException("photo cannot be null");
            }
            return new LiveEntranceParam(this);
        }
    }
}
