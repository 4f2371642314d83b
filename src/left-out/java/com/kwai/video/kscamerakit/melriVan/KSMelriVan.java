/*
 * Builds a camera and effects session around one Westeros engine. The constructor creates the
 * engine, takes its Daenerys pipeline, optionally attaches camera and audio capture, binds the
 * preview view, and applies plugins through KSMelriVanPluginController according to
 * KSMelriVanConfig flags. Pipeline statistics are routed to the debug view, the log reporter and
 * an optional caller listener. Callers then load model paths with initResource, switch effects
 * with enableEffect, suspend and restart capture with pause and resume, and release everything
 * with destory.
 */
package com.kwai.video.kscamerakit.melriVan;

import android.content.Context;
import android.text.TextUtils;

import com.kwai.camerasdk.Daenerys;
import com.kwai.camerasdk.audioCapture.AudioController;
import com.kwai.camerasdk.face.FaceDetectorContext;
import com.kwai.camerasdk.models.DaenerysCaptureConfig;
import com.kwai.camerasdk.models.DaenerysConfig;
import com.kwai.camerasdk.models.FaceDetectType;
import com.kwai.camerasdk.models.SessionStats;
import com.kwai.camerasdk.render.VideoSurfaceView;
import com.kwai.camerasdk.stats.StatsListener;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.video.kscamerakit.KSCameraKitLogReporter;
import com.kwai.video.kscamerakit.log.KSCameraKitLog;
import com.kwai.video.westeros.Westeros;
import com.kwai.video.westeros.audioplugin.AudioPlugin;
import com.kwai.video.westeros.mmuplugin.MmuPlugin;
import com.kwai.video.westeros.v2.faceless.FaceMagicController;
import com.kwai.video.westeros.v2.faceless.FacelessPlugin;
import com.kwai.video.westeros.v2.yar.YarPlugin;
import com.kwai.video.westeros.v2.ycnn.YcnnPlugin;

import androidx.annotation.NonNull;

import app.camera.capture.r_2;
import app.camera.capture.s_2;

/**
 * Facade over one Westeros engine and its Daenerys pipeline, with optional camera, audio and
 * plugins chosen by KSMelriVanConfig. initResource, enableEffect, pause, resume and destory all
 * run under mLock.
 */
public class KSMelriVan {
    public static final String TAG = "KSCameraKit-KSMelriVan";

    public Westeros mWesteros;
    public Daenerys mDaenerys;
    public CameraController mCameraController;
    public AudioController mAudioController;
    public KSMelriVanPluginController mPluginController;
    public KSMelriVanMediaRecorder mMediaRecorder;
    public KSMelriVanCaptureImage mCaptureImage;
    public KSMelriVanDebugView mDebugView;
    public FaceDetectorContext mFaceDetectorContext;
    /**
     * Getters, setSdkStatsListener and the stats callbacks never take this lock, so they may see a
     * field while destory is nulling it.
     */
    public Object mLock = new Object();
    /**
     * Read from the pipeline once in the constructor and attached to every Daenerys stats report
     * sent to KSCameraKitLogReporter.
     */
    public String mSessionId;

    /**
     * Optional caller listener; each stats callback forwards to it after the built-in handling.
     */
    public StatsListener mStatsListener;

    /**
     * sdkConfig decides which sources and plugins exist, so mCameraController and mAudioController
     * stay null when their flags are false, and every later use checks them.
     */
    public KSMelriVan(Context context, VideoSurfaceView videoSurfaceView, CameraController.e_2 listener, @NonNull DaenerysCaptureConfig captureConfig,
                       @NonNull DaenerysConfig config, @NonNull KSMelriVanConfig sdkConfig) {
        mWesteros = new Westeros(context.getApplicationContext(), config, sdkConfig.eglContext);
        mDaenerys = mWesteros.getDaenerys();
        if (sdkConfig.enableVideoCapture) {
            mCameraController = s_2.a(context.getApplicationContext(), captureConfig, listener);
            mDaenerys.b(mCameraController);
        }
        // The audio controller is built with the capture config's sample rate and channel count,
        // and the pipeline is added as its sink so captured audio flows into Daenerys.
        if (sdkConfig.enableAudioCapture) {
            mAudioController = r_2.a(context.getApplicationContext(),
                    captureConfig.getSampleRate(), captureConfig.getChannelCount());
            mAudioController.addSink(mDaenerys);
        }
        mDaenerys.a(videoSurfaceView);
        mCaptureImage = new KSMelriVanCaptureImage(mDaenerys, videoSurfaceView);
        mMediaRecorder = new KSMelriVanMediaRecorder(mDaenerys);
        // A null or empty sessionID leaves the pipeline's own id in place; either way the id is
        // read back next, so mSessionId matches what the pipeline reports.
        if (sdkConfig.sessionID != null && !sdkConfig.sessionID.isEmpty()) {
            mDaenerys.h().setSessionId(sdkConfig.sessionID);
        }
        mSessionId = mDaenerys.h().getSessionId();
        mDebugView = new KSMelriVanDebugView(context, videoSurfaceView);
        // Registered once mSessionId and mDebugView are set, because the callbacks read both.
        setDaeneryStatsListener();

        addFaceDetectorContext(context);

        // Plugins are added in a fixed order: faceless, ycnn, yar, mmu, audio. Each false flag
        // skips its plugin, and the matching getter then returns null.
        if (mWesteros != null) {
            mPluginController = new KSMelriVanPluginController(mWesteros);
            if (sdkConfig.enableFacelessPlugin) {
                mPluginController.addFacelessPlugin(context);
            }

            if (sdkConfig.enableYcnnPlugin) {
                mPluginController.addYcnnPlugin();
            }

            if (sdkConfig.enableYarPlugin) {
                mPluginController.addYarPlugin();
            }

            if (sdkConfig.enableMmuPlugin) {
                mPluginController.addMmuPlugin();
            }

            if (sdkConfig.enableAudioPlugin) {
                mPluginController.addAudioPlugin();
            }
        }
    }

    /**
     * Creates a Ycnn-type face detector and hands it to the engine; the instance is kept so
     * initResource can give it a model directory and destory can dispose it.
     */
    private void addFaceDetectorContext(Context context) {
        if (mWesteros != null) {
            mFaceDetectorContext = new FaceDetectorContext(context.getApplicationContext(), FaceDetectType.kYcnnFaceDetect);
            mWesteros.setFaceDetectorContext(mFaceDetectorContext);
        }
    }

    private void removeFaceDetectorContext() {
        if (mFaceDetectorContext != null) {
            mFaceDetectorContext.dispose();
            mFaceDetectorContext = null;
        }
    }

    /**
     * Installs one listener on the object from mDaenerys.h() that sends each event to the built-in
     * consumers first and then to mStatsListener.
     */
    private void setDaeneryStatsListener() {
        mDaenerys.h().setListener(new StatsListener() {
            @Override
            public void onDebugInfo(String s) {
                if (mDebugView != null) {
                    mDebugView.setDebugInfo(s);
                }

                // Reading the field once into a local means the null check and the call use the
                // same listener even if setSdkStatsListener swaps it on another thread.
                StatsListener listener = mStatsListener;
                if (listener != null) {
                    listener.onDebugInfo(s);
                }
            }

            @Override
            public void onReportJsonStats(String s) {
                // JSON stats always go to the reporter tagged with mSessionId, whether or not a
                // caller listener is set.
                KSCameraKitLogReporter.reportDaenerysStats(s, mSessionId);
                StatsListener listener = mStatsListener;
                if (listener != null) {
                    listener.onReportJsonStats(s);
                }
            }

            @Override
            public void onSessionSegmentStats(SessionStats sessionStats) {
                StatsListener listener = mStatsListener;
                if (listener != null) {
                    listener.onSessionSegmentStats(sessionStats);
                }
            }
        });
    }

    public AudioController getAudioController() {
        return mAudioController;
    }

    public CameraController getCameraController() {
        return mCameraController;
    }

    public KSMelriVanMediaRecorder getMediaRecorder() {
        return mMediaRecorder;
    }

    public KSMelriVanCaptureImage getCaptureImage() {
        return mCaptureImage;
    }

    public KSMelriVanDebugView getDebugView() {
        return mDebugView;
    }

    public FaceDetectorContext getFaceDetectorContext() {
        return mFaceDetectorContext;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public Westeros getWesteros() {
        return mWesteros;
    }

    public Daenerys getDaenerys() {
        return mDaenerys;
    }

    /**
     * Each plugin getter returns null when that plugin was not enabled in the config or has been
     * removed by destory.
     */
    public YcnnPlugin getYcnnPlugin() {
        if (mPluginController != null) {
            return mPluginController.getYcnnPlugin();
        }

        return null;
    }

    public YarPlugin getYarPlugin() {
        if (mPluginController != null) {
            return mPluginController.getYarPlugin();
        }

        return null;
    }

    public MmuPlugin getMmuPlugin() {
        if (mPluginController != null) {
            return mPluginController.getMmuPlugin();
        }

        return null;
    }

    public FacelessPlugin getFacelessPlugin() {
        if (mPluginController != null) {
            return mPluginController.getFacelessPlugin();
        }

        return null;
    }

    public AudioPlugin getAudioPlugin() {
        if (mPluginController != null) {
            return mPluginController.getAudioPlugin();
        }

        return null;
    }

    /**
     * Reads the controller through the faceless plugin rather than a cached copy, and returns null
     * when that plugin is absent.
     */
    public FaceMagicController getFaceMagicController() {
        if (mPluginController != null && mPluginController.getFacelessPlugin() != null) {
            return mPluginController.getFacelessPlugin().getFaceMagicController();
        }

        return null;
    }

    /**
     * Each non-empty path is applied and null or empty ones are skipped, so a resource object may
     * fill only some fields. Does nothing once destory has nulled mWesteros; resource itself must
     * not be null.
     */
    public void initResource(KSMelriVanEffectResource resource) {
        synchronized (mLock) {
            if (mWesteros != null) {
                if (!TextUtils.isEmpty(resource.faceModelDir)) {
                    mFaceDetectorContext.setData(FaceDetectType.kYcnnFaceDetect, resource.faceModelDir);
                }

                // The remaining paths go to the engine's resource manager: deform JSON, 3D face
                // resources, and the MMU and Ylab model directories.
                if (!TextUtils.isEmpty(resource.deformParamPath)) {
                    mWesteros.getResourceManager().setDeformJsonPath(resource.deformParamPath);
                }

                if (!TextUtils.isEmpty(resource.face3DResourcesDir)) {
                    mWesteros.getResourceManager().setFace3DResourcesDir(resource.face3DResourcesDir);
                }

                if (!TextUtils.isEmpty(resource.mmuModel)) {
                    mWesteros.getResourceManager().setMmuModelDir(resource.mmuModel);
                }

                if (!TextUtils.isEmpty(resource.ylabModel)) {
                    mWesteros.getResourceManager().setYlabModelDir(resource.ylabModel);
                }
            }
        }
    }

    /**
     * The plugin controller ignores this call when no faceless plugin exists.
     */
    public void enableEffect(KSMelriVanEffectConfig config) {
        synchronized (mLock) {
            if (mPluginController != null) {
                mPluginController.enableEffect(config);
            }
        }
    }

    /**
     * Stops preview, then audio capture, then face magic, skipping any part that was not created;
     * resume restarts the same three in the same order.
     */
    public void pause() {
        synchronized (mLock) {
            if (mCameraController != null) {
                mCameraController.stopPreview();
            }

            if (mAudioController != null) {
                mAudioController.stopCapture();
            }

            if (mPluginController != null) {
                mPluginController.pauseFaceMagic();
            }
        }
    }

    public void resume() {
        synchronized (mLock) {
            if (mCameraController != null) {
                mCameraController.resumePreview();
            }

            if (mAudioController != null) {
                mAudioController.startCapture();
            }

            if (mPluginController != null) {
                mPluginController.resumeFaceMagic();
            }
        }
    }

    /**
     * Tears down the engine, then the capture controllers, then the face detector, then every
     * plugin. Each field is nulled, so a second call finds nothing to release and only logs.
     */
    public void destory() {
        synchronized (mLock) {
            KSCameraKitLog.i(TAG, "destory");

            if (mWesteros != null) {
                mWesteros.dispose();
                mWesteros = null;
            }

            if (mCameraController != null) {
                mCameraController.dispose();
                mCameraController = null;
            }

            if (mAudioController != null) {
                mAudioController.dispose();
                mAudioController = null;
            }

            removeFaceDetectorContext();

            // mPluginController itself is kept, but each remove nulls its plugin, so the plugin
            // getters return null afterwards.
            if (mPluginController != null) {
                mPluginController.removeFacelessPlugin();
                mPluginController.removeYcnnPlugin();
                mPluginController.removeYarPlugin();
                mPluginController.removeMmuPlugin();
                mPluginController.removeAudioPlugin();
            }
        }
    }

    /**
     * Not synchronized; passing null stops forwarding while the built-in stats handling continues.
     */
    public void setSdkStatsListener(StatsListener statsListener) {
        mStatsListener = statsListener;
    }
}
