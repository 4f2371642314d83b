/*
 * Gives the post pages one way into the editor. Both startEditActivity overloads go through
 * buildEditIntent(context, param), which builds a bare intent to EditorActivity and then has
 * EditPageParamProxy copy the param's extras into it; param.mRequestCode is the request code the
 * caller's onActivityResult sees. The mixed import starts MixImporterActivity with fromActivityID
 * as its request code, while gotoEditVideo leaves the choice of page to MixEditHandler. The
 * export-size queries are passed straight to PostEditorSdkUtil. The class keeps no state besides
 * its log tag, so no call order is needed.
 */
package com.velbeno.gifshow.plugin.impl.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.album.IAlbumMainFragment;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.localwork.model.LongVideoLocalProject;
import com.velbeno.gifshow.model.MixImportParams;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.plugin.impl.IPageCallBack;
import com.velbeno.gifshow.plugin.impl.edit.dordarex.DordaRexProjectOption;
import com.velbeno.gifshow.plugin.impl.edit.model.ReEditParams;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.intent.IntentPassThroughUtil;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.MixEditHandler;
import com.velbeno.gifshow.v3.mixed.MixImporterActivity;
import com.velbeno.utility.Log;

import app.page.callback.PageFinishCallback2;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * The editor plugin: builds the intent to the edit page (EditorActivity) from an EditPageParam and
 * hands the export-size and engine start-up calls to the editor's utilities; the mixed import goes
 * to MixImporterActivity. The AI cut and the remux/save pipeline stand nowhere here: their members
 * do nothing or answer that they are unavailable.
 */
public class EditPluginImpl implements EditPlugin {
    private static final String TAG = "EditPluginImpl";

    @Override
    public boolean isAvailable() {
        // Answers true on every call, so callers that check availability before reaching the
        // editor always go on.
        return true;
    }

    /** No hardware-encoder benchmark is had here, and without one the encoder is not trusted. */
    @Override
    public boolean isHwEncodeSupported(int width, int height) {
        // Answers false for every size, because width and height are not read.
        return false;
    }

    @Override
    public double getVideoEditMaxLimitSeconds() {
        // The minutes are turned into seconds, and multiplying by 60d makes the product a double:
        // 10 minutes gives 600.0.
        return LongVideoLocalProject.getMaxMinutes() * 60d;
    }

    @Override
    public void startEditActivity(Activity activity, EditPageParam param, boolean photoSource) {
        // photoSource is not read, so both overloads start the same intent with the request code
        // taken from the param.
        activity.startActivityForResult(buildEditIntent(activity, param), param.mRequestCode);
    }

    @Override
    public void startEditActivity(Activity activity, EditPageParam param) {
        // Passes false, which the three-argument overload does not read.
        startEditActivity(activity, param, false);
    }

    @Override
    public Intent buildEditIntent(Context context, EditPageParam param) {
        // The bare intent has to exist first, because injectParam writes the param's extras into
        // the intent it is given.
        Intent intent = buildEditIntent(context);
        EditPageParamProxy.injectParam(intent, param);
        return intent;
    }

    @Override
    public Intent buildEditIntent(Context context) {
        // An explicit intent with no extras; callers of this overload add their own.
        return new Intent(context, EditorActivity.class);
    }

    /** As the app's share page does, the edit page hands nothing on when it finishes. */
    @Override
    public IPageCallBack getEditPageCallBack() {
        // A new callback object is made on each call.
        return new PageFinishCallback2();
    }

    @Override
    public Observable<Music> downloadMusic(Music music) {
        // The error is not thrown here: each subscriber gets the UnsupportedOperationException
        // through onError, so callers must handle it in their error path.
        return Observable.error(new UnsupportedOperationException("music download is the music plugin's"));
    }

    @Override
    public void recoverVideoProject(EditorSdk2.VideoEditorProject videoProject, String projectFilePath, String versionName, long platformMask) {
    }

    @Override
    public void recoverPhotoMovieOrigin(EditorSdk2.VideoEditorProject videoProject) {
    }

    @Override
    public void initializeSDKIfNeeded() {
        // Engine start-up is left wholly to AdvEditUtil; this class keeps nothing about it.
        AdvEditUtil.initializeSDKIfNeeded();
    }

    @Override
    public void initEncodeParamsIfNeeded(boolean startUploadTaskManually, boolean hwSupportHint, RequestTiming requestTiming) {
        // Only the request timing is logged.
        Log.i(TAG, "initEncodeParamsIfNeeded " + requestTiming);
    }

    @Override
    public int getProjectComputedWidthForExport(@NonNull EditorSdk2.VideoEditorProject videoProject) {
        // The width comes from PostEditorSdkUtil, which computes it from the project.
        return PostEditorSdkUtil.getProjectComputedWidthForExport(videoProject);
    }

    @Override
    public int getProjectComputedHeightForExport(@NonNull EditorSdk2.VideoEditorProject videoProject) {
        return PostEditorSdkUtil.getProjectComputedHeightForExport(videoProject);
    }

    @Override
    public Pair<Integer, Integer> getExportSizeForceSetProjectOutputDimension(@NonNull EditorSdk2.VideoEditorProject videoProject, int targetWidth, int targetHeight) {
        // The project and the target size are passed on unchanged, and the pair PostEditorSdkUtil
        // returns is handed back as it is.
        return PostEditorSdkUtil.getExportSizeForceSetProjectOutputDimension(videoProject, targetWidth, targetHeight);
    }

    @Override
    public void logEditorCost(int encodeType, int fps, long cost, ClientContent.ContentPackage extParams, String source, String cameraSessionId) {
        // Writes one info line, for example "editor cost 120ms, encodeType 1, fps 30, source
        // album"; the content package and the session id are not part of it.
        Log.i(TAG, "editor cost " + cost + "ms, encodeType " + encodeType + ", fps " + fps + ", source " + source);
    }

    @Override
    public void gotoMixImportVideo(FragmentActivity activity, int fromActivityID, MixImportParams mixImportParams) {
        // fromActivityID serves as the request code, so the result comes back to the caller under
        // that id.
        activity.startActivityForResult(buildMixImportVideoIntent(activity, mixImportParams), fromActivityID);
    }

    /** The picked media go to the edit page, or to the mix import page where MixEditHandler sends them. */
    @Override
    public void gotoEditVideo(FragmentActivity activity, int fromActivityID, MixImportParams mixImportParams) {
        new MixEditHandler(activity, mixImportParams, fromActivityID).process();
    }

    /** The mix import page with the params, and the extras its next step hands on to the edit page. */
    @Override
    public Intent buildMixImportVideoIntent(FragmentActivity activity, MixImportParams mixImportParams) {
        Intent intent = new Intent(activity, MixImporterActivity.class);
        // The whole params object goes in under MixImporterActivity.KEY_PARAMS, and the fields
        // below are also copied out as separate extras.
        intent.putExtra(MixImporterActivity.KEY_PARAMS, mixImportParams);
        intent.putExtra("photo_task_id", mixImportParams.mTaskId);
        intent.putExtra("tag", mixImportParams.mTag);
        intent.putExtra("immutable_text", mixImportParams.mImmutableText);
        intent.putExtra("share_initial_caption", mixImportParams.mInitialCaption);
        // The video context goes in as its toString() text, and only when it is non-null, so a
        // missing context leaves the extra out and does not store the word "null".
        if (mixImportParams.mVideoContext != null) {
            intent.putExtra("VIDEO_CONTEXT", mixImportParams.mVideoContext.toString());
        }
        // Runs after this method's own extras are set, copying the pass-through extras from the
        // intent that started the album activity.
        IntentPassThroughUtil.fromAlbumToMixImport(activity.getIntent(), intent);
        return intent;
    }

    @Override
    public boolean dordaRexRAMLimit() {
        // Answers true, but with startDordaRex, canDordaRex and the tag checks answering false, no
        // smart-project flow starts from this plugin.
        return true;
    }

    @Override
    public boolean startDordaRex(@NonNull String tag, @NonNull GifshowActivity gifshowActivity, @NonNull List<QMedia> mSelectedModels, String daemonServiceName, String strategyId, String projectInfoJson) {
        return false;
    }

    @Override
    public boolean canShowDordaRexTag(@NonNull Intent intent, QPhoto mQPhoto, String tag) {
        return false;
    }

    @Override
    public boolean checkSchemaJumpForDordaRexTag(Context context, String tag, String strategyId, boolean isDordaRex) {
        return false;
    }

    @Override
    public Object newPicturesViewModel(Object model) {
        return null;
    }

    @Override
    public Object newPicturesViewBinder(Object model1, Object model2) {
        return null;
    }

    @Override
    public void showDordaRexGuideIfNeed(@NonNull FragmentActivity fragmentActivity) {
    }

    @Override
    public void dismissDordaRexTip() {
    }

    @Override
    public void onCloseAlbum() {
    }

    @Override
    public void downloadYcnnSceneIfNeeded(@NonNull FragmentActivity activity) {
    }

    @Override
    public void updateDordaRexView(@NonNull FragmentActivity fragmentActivity, @NonNull IAlbumMainFragment iAlbumMainFragment, @NonNull DordaRexProjectOption dordarexProjectOption) {
    }

    @Override
    public boolean canDordaRex(@NonNull FragmentActivity fragmentActivity) {
        return false;
    }

    @Override
    public Observable<Pair<File, Float>> remuxVideo(@NonNull String outputPath, @NonNull String outPath) {
        // As with downloadMusic, subscribers get an UnsupportedOperationException through onError.
        return Observable.error(new UnsupportedOperationException("no remux engine"));
    }

    @Override
    public Observable<Boolean> saveVideosToLocalAlbum(@NonNull List<String> filePathList, @NonNull String offerId, boolean isLongVideo) {
        // Emits false and then completes, so subscribers see that nothing was saved and get no
        // error.
        return Observable.just(false);
    }

    @Override
    public void gotoReEdit(@NonNull GifshowActivity activity, @NonNull ReEditParams params) {
    }
}
