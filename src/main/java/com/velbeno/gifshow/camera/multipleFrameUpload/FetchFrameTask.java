/*
 * Base class for frame fetch tasks, with seven abstract lifecycle methods plus init, which stores
 * the upload config, the logger and the manager. Subclasses that use the config must call
 * super.init first.
 */
package com.velbeno.gifshow.camera.multipleFrameUpload;

import com.velbeno.gifshow.model.config.BaseFrameUpload;

import io.reactivex.disposables.CompositeDisposable;

public abstract class FetchFrameTask {

    /**
     * Short side requested for preview captures; the long side is scaled from it by the preview
     * aspect ratio.
     */
    public static final int SCALED_PREVIEW_SHORT_SIDE = 300;

    public MultipleFrameUploadLogger mLogger;

    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public int mMaxFrameCount;

    public BaseFrameUpload mFrameUploadParam;

    public FrameUploadManager mFrameUploadManager;

    public abstract void start();

    public abstract void stop();

    public abstract void finish();

    public abstract void pause();

    public abstract void resume();

    public abstract void destroy();

    public abstract void reset();

    /**
     * mMaxFrameCount is copied at init, so later changes to the config do not reach it.
     */
    public void init(final BaseFrameUpload baseFrameUpload, final MultipleFrameUploadLogger logger, FrameUploadManager frameUploadManager) {
        mFrameUploadParam = baseFrameUpload;
        mLogger = logger;
        mMaxFrameCount = baseFrameUpload.mMaxFrameCount;
        mFrameUploadManager = frameUploadManager;
    }
}
