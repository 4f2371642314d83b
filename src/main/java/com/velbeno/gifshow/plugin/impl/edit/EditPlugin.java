/*
 * Declares the editor plugin contract: building and launching the edit page from an EditPageParam,
 * music download, project recovery, SDK and encoder setup, export size computation, mix-import
 * navigation, the DordaRex album flow, remuxing and saving videos. The asynchronous operations
 * return RxJava Observables that callers subscribe to for results. It also holds shared constants,
 * including INVALID_ANIM_RES, which EditPageParamProxy uses to decide whether animation extras are
 * written.
 */
package com.velbeno.gifshow.plugin.impl.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.album.IAlbumMainFragment;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.MixImportParams;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.plugin.impl.IPageCallBack;
import com.velbeno.gifshow.plugin.impl.edit.dordarex.DordaRexProjectOption;
import com.velbeno.gifshow.plugin.impl.edit.model.ReEditParams;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface EditPlugin extends Plugin {

    /**
     * PAGE_VIDEO, PAGE_PHOTO and PAGE_ALBUM are the distinct ints 0, 1 and 2, so callers can
     * compare them by value.
     */
    final static int PAGE_VIDEO = 0;
    final static int PAGE_PHOTO = 1;
    final static int PAGE_ALBUM = 2;

    /**
     * A marker annotation with no elements. Without a declared retention it keeps the language
     * default of class retention.
     */
    @interface EDIT_FROM_PAGE {}

    public static final String INTENT_DATA_ROTATION = "ROTATION";
    /**
     * Holds the same key that EditPageParamProxy.injectParam uses for mSinglePic, so a reader can
     * fetch that flag through this constant.
     */
    public static final String INTENT_SINGLE_PICTURE = "single_picture";
    /**
     * 0 is never a valid Android resource id. EditPageParamProxy therefore treats an animation
     * field equal to this value as unset and leaves its extra out.
     */
    public static final int INVALID_ANIM_RES = 0;

    boolean isHwEncodeSupported(int width, int height);

    double getVideoEditMaxLimitSeconds();


    /**
     * This overload adds a photoSource flag. The other overload takes only the activity and the
     * parameters.
     */
    void startEditActivity(Activity activity, EditPageParam buildEditPageIntent, boolean photoSource);

    void startEditActivity(Activity activity, EditPageParam buildEditPageIntent);

    /**
     * Returns the Intent rather than starting it, so the caller can add extras or choose how to
     * launch it. The no-parameter overload builds one from the Context alone.
     */
    Intent buildEditIntent(Context context, EditPageParam buildEditPageIntent);

    Intent buildEditIntent(Context context);

    IPageCallBack getEditPageCallBack();

    /**
     * The result arrives through the returned Observable, so nothing is downloaded until a
     * subscriber attaches.
     */
    Observable<Music> downloadMusic(Music music);

    void recoverVideoProject(EditorSdk2.VideoEditorProject videoProject, String projectFilePath, String versionName, long platformMask);

    void recoverPhotoMovieOrigin(EditorSdk2.VideoEditorProject videoProject);

    void initializeSDKIfNeeded();

    void initEncodeParamsIfNeeded(boolean startUploadTaskManually, boolean hwSupportHint, RequestTiming requestTiming);

    int getProjectComputedWidthForExport(@NonNull EditorSdk2.VideoEditorProject videoProject);

    int getProjectComputedHeightForExport(@NonNull EditorSdk2.VideoEditorProject videoProject);

    /**
     * Takes explicit target dimensions and returns the resulting export size as a pair of
     * integers.
     */
    Pair<Integer, Integer> getExportSizeForceSetProjectOutputDimension(@NonNull EditorSdk2.VideoEditorProject videoProject, final int targetWidth, final int targetHeight);

    void logEditorCost(int encodeType, int fps, long cost, ClientContent.ContentPackage extParams, String source, String cameraSessionId);

    void gotoMixImportVideo(FragmentActivity activity, int fromActivityID, MixImportParams mixImportParams);

    void gotoEditVideo(FragmentActivity activity, int fromActivityID, MixImportParams mixImportParams);

    Intent buildMixImportVideoIntent(FragmentActivity activity, MixImportParams mixImportParams);

    boolean dordaRexRAMLimit();

    boolean startDordaRex(final @NonNull String tag,
                       final @NonNull GifshowActivity gifshowActivity,
                       final @NonNull List<QMedia> mSelectedModels,
                       final String daemonServiceName,
                       final String strategyId,
                       final String projectInfoJson);

    boolean canShowDordaRexTag(@NonNull Intent intent, QPhoto mQPhoto, String tag);

    //解析scheme中是否有aicut相关
    boolean checkSchemaJumpForDordaRexTag(Context context, String tag, String strategyId, boolean isDordaRex);

    /**
     * These take and return Object, so callers must cast the results to the concrete view-model
     * and binder types.
     */
    Object newPicturesViewModel(Object model);

    Object newPicturesViewBinder(Object model1, Object model2);

    void showDordaRexGuideIfNeed(@NonNull FragmentActivity fragmentActivity);

    void dismissDordaRexTip();

    void onCloseAlbum();

    void downloadYcnnSceneIfNeeded(final @NonNull FragmentActivity activity);

    /**
     * aicut浮层
     */
    void updateDordaRexView(@NonNull FragmentActivity fragmentActivity,
                         @NonNull IAlbumMainFragment iAlbumMainFragment,
                         @NonNull DordaRexProjectOption dordarexProjectOption);

    boolean canDordaRex(@NonNull FragmentActivity fragmentActivity);

    /**
     * Each emission pairs a File with a Float.
     */
    Observable<Pair<File, Float>> remuxVideo(@NonNull String outputPath, @NonNull String outPath);

    Observable<Boolean> saveVideosToLocalAlbum(@NonNull List<String> filePathList, @NonNull String offerId, boolean isLongVideo);

    void gotoReEdit(@NonNull GifshowActivity activity, @NonNull ReEditParams params);
}
