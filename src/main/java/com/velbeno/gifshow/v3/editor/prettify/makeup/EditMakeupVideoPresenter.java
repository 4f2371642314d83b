/*
 * Applies makeup updates from a publisher to the video editor's project and hands the project to
 * the player view. onBind subscribes to the injected mMakeupPublisher. Each update is stored in
 * mMakeupInfo, and a Task is posted to run 10 ms later on the main looper, replacing any pending
 * one, so a burst of updates is applied once with the latest info. The Task either changes only
 * the intensities on the existing makeup parameters or rebuilds them from the resource list, then
 * sets the result on every track asset. mEditorHelperContract and mMakeupPublisher must be
 * injected before onBind.
 */
package com.velbeno.gifshow.v3.editor.prettify.makeup;

import android.os.Handler;
import android.os.Looper;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.kwai.video.westeros.models.MakeupResource;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.utility.Log;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class EditMakeupVideoPresenter extends PresenterV2 implements BindingCallback {
    public static final String TAG = "MakeupVideoPresenter";
    public EditorHelperContract mEditorHelperContract;
    public PublishSubject<MakeupUpdateInfo> mMakeupPublisher;
    public MakeupUpdateInfo mMakeupInfo;

    /**
     * Bound to the main looper, so Task runs on the main thread whatever thread the publisher
     * emits on.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so removeCallbacks can cancel the pending run before a new one is
     * posted.
     */
    public Runnable mTask = new Task();

    @Override
    public Object getObjectByTag(String tag) {
        // Returns a new injector on each call, and null for any other tag.
        if (tag.equals("injector")) {
            return new EditMakeupVideoPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String s) {
        final Map<Class, Object> objectMap = new HashMap<>();
        if (s.equals("injector")) {
            objectMap.put(EditMakeupVideoPresenter.class, new EditMakeupVideoPresenterInjector());
        } else {
            // For other tags the class is mapped to null rather than the map being left empty.
            objectMap.put(EditMakeupVideoPresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public void onBind() {
        super.onBind();
        // The subscription is handed to addToAutoDisposes instead of being kept in a field.
        addToAutoDisposes(mMakeupPublisher.subscribe(info -> onMakeupUpdate(info)));
    }

    private void onMakeupUpdate(MakeupUpdateInfo info) {
        mMakeupInfo = info;
        // Example: updates at 0, 4 and 8 ms each cancel the prior post, so Task runs once, at
        // about 18 ms, using the info from the 8 ms update.
        mHandler.removeCallbacks(mTask);
        mHandler.postDelayed(mTask, 10);
    }

    private class Task implements Runnable {

        @Override
        public void run() {
            // Removes any other post of this same Runnable that is still queued.
            mHandler.removeCallbacks(this);

            EditorSdk2.VideoEditorProject project = (mEditorHelperContract != null) ? mEditorHelperContract.getVideoEditProject() : null;
                // Without a project, track assets or a player view, the update is skipped and
                // nothing is pushed to the player.
                if (project != null && project.trackAssets != null && mEditorHelperContract.getVideoSDKPlayerView() != null) {

                EditorSdk2.WesterosMakeupParam makeupParam;

                // The fast path needs existing makeup parameters on the first track. When that
                // track has none, the full rebuild runs even if only the intensities changed.
                if (mMakeupInfo.mOnlyUpdateIntensity && project.trackAssets[0].westerosMakeupParam != null) {
                    Log.d(TAG, "mOnlyUpdateIntensity");
                    EditorSdk2.WesterosMakeupParam westerosMakeupParam = project.trackAssets[0].westerosMakeupParam;
                    // Each adjust whose mode equals a resource's type takes that resource's
                    // intensity. If several resources share a type, the last one in the list wins,
                    // and adjusts with no matching resource keep their old value.
                    for (EditorSdk2.WesterosMakeupAdjust westerosMakeupAdjust : westerosMakeupParam.adjusts) {
                        for (MakeupResource makeupResource : mMakeupInfo.mMakeupResources) {
                            if (makeupResource.getType().equals(westerosMakeupAdjust.mode)) {
                                westerosMakeupAdjust.indensity = makeupResource.getIntensity();
                            }
                        }
                    }
                    makeupParam = westerosMakeupParam;
                } else {
                    EditorSdk2.WesterosMakeupParam westerosMakeupParam = new EditorSdk2.WesterosMakeupParam();
                    Log.d(TAG, "Update all");
                    // Both arrays are sized to the resource list and filled at the same index, so
                    // resource i and adjust i describe the same makeup type. An empty list yields
                    // empty arrays.
                    EditorSdk2.WesterosMakeupResource[] resources = new EditorSdk2.WesterosMakeupResource[mMakeupInfo.mMakeupResources.size()];
                    EditorSdk2.WesterosMakeupAdjust[] westerosMakeupAdjustList = new EditorSdk2.WesterosMakeupAdjust[mMakeupInfo.mMakeupResources.size()];

                    int i = 0;
                    for (MakeupResource makeupResource : mMakeupInfo.mMakeupResources) {
                        EditorSdk2.WesterosMakeupResource resource = new EditorSdk2.WesterosMakeupResource();

                        resource.priority = makeupResource.getPriority();
                        resource.intensity = makeupResource.getIntensity();
                        resource.resourceDir = makeupResource.getResourceDir();
                        resource.type = makeupResource.getType();
                        resources[i] = resource;

                        EditorSdk2.WesterosMakeupAdjust adjust = new EditorSdk2.WesterosMakeupAdjust();
                        adjust.mode = makeupResource.getType();
                        adjust.indensity = makeupResource.getIntensity();

                        westerosMakeupAdjustList[i] = adjust;

                        i++;

                        Log.d(TAG, "resource.priority: " + resource.priority + " intensity: " + resource.intensity + " type: " + resource.type);
                        Log.d(TAG, "adjust mode: " + adjust.mode + " adjust intensity: " + adjust.indensity);
                    }
                    westerosMakeupParam.resources = resources;
                    westerosMakeupParam.adjusts = westerosMakeupAdjustList;
                    makeupParam = westerosMakeupParam;
                }

                // Every track receives the same param object, so on the intensity path all tracks
                // share the first track's instance from then on.
                for (EditorSdk2.TrackAsset asset : project.trackAssets) {
                    asset.westerosMakeupParam = makeupParam;
                }

                // Hands the changed project to the player view only after all tracks have been
                // updated.
                mEditorHelperContract.getVideoSDKPlayerView().setVideoProject(project);
                Log.i(TAG, "update project...");
            }
        }
    }
}
