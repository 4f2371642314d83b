package com.velbeno.gifshow.v3.editor.sticker;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.util.CDNUtil;
import com.velbeno.gifshow.util.PostBaseResourceDownloadHelper;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;
import com.velbeno.utility.GlobalConfig;
import com.velbeno.utility.TextUtils;

import android.view.View;
import android.widget.ProgressBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * The sticker library's resources: each sticker's resource (its first resource url) is kept in
 * <library folder>/<group id>/<file key>/, the folders StickersInfoHelper.cleanStickerResourceData
 * prunes; the library's cached response lies beside the group folders.
 */
public final class StickerDownloadHelper extends PostBaseResourceDownloadHelper<StickerDetailInfo> {

    private static final StickerDownloadHelper INSTANCE = new StickerDownloadHelper();

    private StickerDownloadHelper() {
    }

    public static StickerDownloadHelper getInstance() {
        return INSTANCE;
    }

    public static File getStickerLibraryDataFolder() {
        File folder = new File(GlobalConfig.CONTEXT.getFilesDir(), "sticker_library");
        folder.mkdirs();
        return folder;
    }

    /** A sticker's resource is ready once its folder holds a file. */
    public static boolean isStickerResourcePrepared(StickerDetailInfo info) {
        String[] files = INSTANCE.getResourceDir(info).list();
        return files != null && files.length > 0;
    }

    @Override
    public String getResourceKey(@NonNull StickerDetailInfo info) {
        return StickersInfoHelper.getStickerFileKey(info);
    }

    @Override
    public String getDownloadUrl(@NonNull StickerDetailInfo info) {
        String[] urls = CDNUtil.convertToUrls(info.mResourceUrls, null);
        return urls.length > 0 ? urls[0] : null;
    }

    @Override
    public File getResourceDir(@NonNull StickerDetailInfo info) {
        String group = TextUtils.isEmpty(info.mGroupId) ? "default" : info.mGroupId;
        return new File(new File(getStickerLibraryDataFolder(), group), getResourceKey(info));
    }

    /**
     * Emits the sticker, on the main thread, once its prepared folder has been read for the
     * resource file the sticker draws (StickerUtils.getStickerFilePathFromStickerDetailInfo); the
     * progress bar, if any, is hidden then. The sticker is emitted as it is: isValid tells callers
     * whether it can be used.
     */
    public static Observable<StickerDetailInfo> fillStickerDetailInfoFromJsonObservable(
            StickerDetailInfo info, ProgressBar progressBar) {
        return Observable.fromCallable(() -> {
            StickerUtils.getStickerFilePathFromStickerDetailInfo(info);
            return info;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }
}
