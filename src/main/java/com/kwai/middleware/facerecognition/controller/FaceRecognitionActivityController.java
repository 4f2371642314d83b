/*
 * Yoda controller for the face-recognition activity that builds its web view by hand and supplies
 * the custom page action manager.
 */
package com.kwai.middleware.facerecognition.controller;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kwai.middleware.facerecognition.FaceRecognitionPageActionManager;
import com.kwai.yoda.YodaWebView;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.controller.YodaWebViewActivityController;
import com.kwai.yoda.interfaces.PageActionManager;

public class FaceRecognitionActivityController extends YodaWebViewActivityController {

    /**
     * Cached instance created by getPageActionManager.
     */
    public FaceRecognitionPageActionManager mPageActionManager;

    public FaceRecognitionActivityController(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public YodaBaseWebView findWebView() {
        // Expects the activity's layout to already contain yoda_refresh_layout; the new web view
        // is added inside it and fills all its space.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) getActivity()
                .findViewById(com.kwai.middleware.facerecognition.R.id.yoda_refresh_layout);
        YodaWebView yodaWebView = new YodaWebView(getContext());
        refreshLayout.addView(yodaWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return yodaWebView;
    }

    @Override
    public PageActionManager getPageActionManager() {
        // Created once on the first request and then reused, bound to whatever mWebView holds at
        // that moment.
        if (mPageActionManager == null) {
            mPageActionManager = new FaceRecognitionPageActionManager(getActivity(), mWebView);
        }
        return mPageActionManager;
    }
}
