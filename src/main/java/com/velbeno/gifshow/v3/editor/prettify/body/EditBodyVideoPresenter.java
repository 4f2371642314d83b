/*
 * Pushes body-slimming settings into the video project for playback. Each session from
 * mBodyPublisher is stored, and a task is posted on the main looper to run 10 ms later, cancelling
 * any earlier pending post. The task converts the session to SDK adjusts, sets them on every track
 * asset and passes the project back to the player view. The session field is shared between the
 * subscriber and the task.
 */
package com.velbeno.gifshow.v3.editor.prettify.body;

import android.os.Handler;
import android.os.Looper;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingSession;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.utility.Log;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class EditBodyVideoPresenter  extends PresenterV2 implements BindingCallback {

    public static final String TAG = "EditBodyVideoPresenter";

    public PublishSubject<BodySlimmingSession> mBodyPublisher = PublishSubject.create();

    public EditorHelperContract mEditorHelperContract;

    public BodySlimmingSession mSession;

    /**
     * Bound to the main looper, so Task runs on the main thread whatever thread emitted the
     * session.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    private class Task implements Runnable {
        @Override
        public void run() {
            // Removes any other queued copy of this task, so one run covers everything posted
            // before it.
            mHandler.removeCallbacks(this);
            EditorSdk2.VideoEditorProject videoEditProject =
                    mEditorHelperContract != null ? mEditorHelperContract.getVideoEditProject() : null;

            // Does nothing when there is no contract, project or player view, or when the project
            // has no track assets. In that case the stored session is not applied until a later
            // run.
            if (videoEditProject != null && videoEditProject.trackAssets != null
                    && videoEditProject.trackAssets.length > 0
                    && mEditorHelperContract.getVideoSDKPlayerView() != null) {
                EditorSdk2.WesterosBodySlimmingParam param;
                // The first track's existing parameter object is reused, so its other settings are
                // kept and only its adjusts are overwritten.
                if (videoEditProject.trackAssets[0].westerosBodySlimmingParam != null) {
                    param = videoEditProject.trackAssets[0].westerosBodySlimmingParam;
                } else {
                    param = new EditorSdk2.WesterosBodySlimmingParam();
                }

                // All track assets share the same body-slimming parameters.
                param.adjusts = EditBodyUtils.convertBodyConfig(mSession);
                for (EditorSdk2.TrackAsset trackAsset : videoEditProject.trackAssets) {
                    trackAsset.westerosBodySlimmingParam = param;
                }

                mEditorHelperContract.getVideoSDKPlayerView().setVideoProject(videoEditProject);
                Log.i(TAG, "update project...");
            }
        }
    }

    public Runnable mTask = new Task();

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EditBodyVideoPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<Class, Object>();
        if (tag.equals("injector")) {
            objectMap.put(EditBodyVideoPresenter.class, new EditBodyVideoPresenterInjector());
        } else {
            objectMap.put(EditBodyVideoPresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Unlike the picture presenter, there is no debounce on the subject here; coalescing
        // happens in updateBodyEffect instead.
        addToAutoDisposes(mBodyPublisher.subscribe(bodySlimmingSession -> {
            updateBodyEffect(bodySlimmingSession);
        }));
    }

    private void updateBodyEffect(BodySlimmingSession bodySlimmingSession) {
        mSession = bodySlimmingSession;
        // Cancelling before posting means three sessions emitted 3 ms apart lead to a single run
        // about 10 ms after the last one, and that run uses the last session.
        mHandler.removeCallbacks(mTask);
        mHandler.postDelayed(mTask, 10);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
    }

}
