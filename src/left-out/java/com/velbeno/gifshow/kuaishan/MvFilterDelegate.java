/*
 * Wraps an MvFilter so the editor's external-filter callbacks can build, swap and release it while
 * a caller changes the KwaiMvParam at any time. setKwaiMvParam only records the param and sets one
 * of two flags. The listener's init and filterOriginalFrame callbacks act on those flags by
 * creating or releasing the filter, and releaseFilter tears it down and resets both flags. All
 * shared fields are volatile, so writes from the setter are visible to the callbacks even when
 * they run on another thread.
 */
package com.velbeno.gifshow.kuaishan;

import com.kwai.video.clipkit.mv.KwaiMvParam;
import com.kwai.video.clipkit.mv.MvFilter;
import com.kwai.video.editorsdk2.ExternalFilterInitParams;
import com.kwai.video.editorsdk2.ExternalFilterReleaseParams;
import com.kwai.video.editorsdk2.ExternalFilterRequest;
import com.kwai.video.editorsdk2.ExternalFilterRequestListenerV2;
import com.kwai.video.editorsdk2.ExternalFilterResult;
import com.velbeno.utility.Log;

public class MvFilterDelegate {

    public static final String TAG = "MvFilterDelegate";

    public volatile MvFilter mMvFilter;

    public volatile KwaiMvParam mMvParam;
    /**
     * Set when the param is cleared while a filter exists; the next frame is filtered once more,
     * and then the filter is released.
     */
    public volatile boolean mCurMvFilterNeedToBeReleased = false;
    /**
     * Starts true so that the first non-null param builds a filter. It is cleared after each build
     * and set again by releaseFilter.
     */
    public volatile boolean mCurMvFilterNeedToBeInit = true;

    public MvFilter getMvFilter() {
        return mMvFilter;
    }

    public void setKwaiMvParam(KwaiMvParam mvParam) {
        if (mvParam == null && mMvFilter != null) {
            Log.i(TAG, "setKwaiMvParam: empty KwaiMvParam passed, mCurMvFilterNeedToBeReleased set to true");
            mCurMvFilterNeedToBeReleased = true;
            mMvParam = null;
            return;
        }

        // Reached with a null mvParam only when no filter exists, so the short-circuit keeps
        // equals from running on null. For example, setting A and then an equal A leaves the flag
        // as it was, and the same filter is reused.
        if (mMvFilter == null || !mvParam.equals(mMvParam)) {
            Log.i(TAG, "setKwaiMvParam: new KwaiMvParam passed, mCurMvFilterNeedToBeInit set to true");
            mCurMvFilterNeedToBeInit = true;
        }

        mMvParam = mvParam;
    }

    public ExternalFilterRequestListenerV2 mDefaultExternalFilterListener = new ExternalFilterRequestListenerV2() {
        @Override
        public void init (ExternalFilterInitParams params){
            super.init(params);
            Log.i(TAG, "init invoked with: " + params + ", parent: " + this);

            // Copied to a local so a concurrent setKwaiMvParam cannot turn it null between the
            // check and the constructor.
            KwaiMvParam initParam = mMvParam;
            if (initParam != null && mCurMvFilterNeedToBeInit) {
                mMvFilter = new MvFilter(initParam);
                mMvFilter.init(params);
                mCurMvFilterNeedToBeInit = false;
            }

            if (mExternalFilterListener != null) {
                mExternalFilterListener.init(params);
            }

        }

        @Override
        public ExternalFilterResult filterOriginalFrame(ExternalFilterRequest request) {
            if (mCurMvFilterNeedToBeReleased && mMvFilter != null) {
                Log.i(TAG, "filterOriginalFrame: current MvFilter instance released");
                // The frame goes through the old filter one last time before that filter is
                // released and dropped.
                mMvFilter.filterOriginalFrame(request);
                mMvFilter.releaseFilter(null);
                mMvFilter = null;
                mCurMvFilterNeedToBeReleased = false;
            } else {
                KwaiMvParam mvParam = mMvParam;
                if (mvParam != null && mCurMvFilterNeedToBeInit) {
                    Log.i(TAG, "filterOriginalFrame: new MvFilter instance created with KwaiMvParam: " + mvParam);
                    // A filter built for an earlier param is released before it is replaced, so
                    // the old instance is not left unreleased.
                    if (mMvFilter != null) {
                        mMvFilter.releaseFilter(null);
                    }
                    mMvFilter = new MvFilter(mvParam);
                    // Unlike the init callback, which passes the editor's params, this lazy build
                    // initializes with null.
                    mMvFilter.init(null);
                    mCurMvFilterNeedToBeInit = false;
                }
                if (mMvFilter != null) {
                    mMvFilter.filterOriginalFrame(request);
                }
            }
            // Whichever branch runs, the returned result is the superclass's result for the same
            // request.
            return super.filterOriginalFrame(request);
        }

        @Override
        public void releaseFilter(ExternalFilterReleaseParams params) {
            super.releaseFilter(params);
            Log.i(TAG, "releaseFilter: " + this);
            // Both flags are reset, so the param still held, or any later one, builds a fresh
            // filter on the next init or frame.
            mCurMvFilterNeedToBeReleased = false;
            mCurMvFilterNeedToBeInit = true;
            if (mMvFilter != null) {
                mMvFilter.releaseFilter(params);
                mMvFilter = null;

            }

            if (mExternalFilterListener != null) {
                mExternalFilterListener.releaseFilter(params);
            }

        }
    };
    /** Optional listener that also receives the init and release callbacks. */
    public ExternalFilterRequestListenerV2 mExternalFilterListener;
}
