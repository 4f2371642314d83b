/*
 * Static helpers for the effect editor: check whether a project's time effect is reverse, set up
 * the horizontal effect list, check that an effect's resource files exist on disk, and play or
 * pause the preview player from a status code. Nothing is cached between calls, so each check
 * reads the project, the player or the file system again.
 */
package com.velbeno.gifshow.v3.editor.effect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.library.widget.recyclerview.layoutmanager.NpaLinearLayoutManager;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.ResourceManager;
import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;
import com.velbeno.gifshow.v3.editor.effect.model.EffectGroupType;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtil;

import common.utility.app.context.AppContextHolder;

import shared.platform.widget.recycler.layout.decoration.SpaceItemDecoration2;

import java.io.File;

public class EffectUtils {
    public static final String TAG = "EffectUtils";

    /**
     * Returns false when the project has no time effect, so a null timeEffect never reaches the
     * type check.
     */
    public static boolean hasReverseEffect(@NonNull EditorSdk2.VideoEditorProject project) {
        // time effect type 3 is the reverse effect
        return project.timeEffect != null && project.timeEffect.timeEffectType == 3;
    }

    public static boolean hasReverseEffect(@NonNull VideoSDKPlayerView videoPlayer) {
        return hasReverseEffect(videoPlayer.getVideoProject());
    }

    /**
     * Calling this again on the same list keeps its layout manager, swaps the first decoration for
     * a fresh one and binds the adapter again from the list manager.
     */
    public static void initEffectRecyclerView(RecyclerView recyclerView, EditorEffectListManager effectListManager) {
        // 9dp converted to pixels for the current density and passed as the last two spacing
        // arguments of the decoration; widthOffset below is 5dp.
        int padding = ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 9.0F);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new NpaLinearLayoutManager(CommonUtil.context(), LinearLayoutManager.HORIZONTAL, false));
        }
        int widthOffset = ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 5.0F);
        SpaceItemDecoration2 itemDecoration = new SpaceItemDecoration2(0,
            widthOffset, padding, padding);
        // Only index 0 is removed, so with a single decoration, repeated calls keep one spacing
        // decoration instead of stacking them.
        if (recyclerView.getItemDecorationCount() != 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(effectListManager.getRecyclerAdapter());
    }

    /**
     * Only effects in the magic group or with visual type AE_EFFECT need a local file; every other
     * effect reports true without touching the disk.
     */
    public static boolean isNewEffectResourceDownloaded(AdvEffect effect) {
        if (effect.mEffectGroupType != EffectGroupType.MagicEffect &&
            effect.mVisualEffectType != AdvEffect.AE_EFFECT) {
            return true;
        }
        File checkFile = new File(effect.mResourcePath);
        return checkFile.exists();
    }

    public static void onChangePlayerViewStatus(short playStatus, @NonNull VideoSDKPlayerView videoPlayer) {
        Log.i(TAG, "onChangePlayerViewStatus playStatus:" + playStatus);
        boolean isStartPlay = false;
        // 1: play, 0: pause, 2: toggle
        switch (playStatus) {
            case 1:
                isStartPlay = true;
                break;
            case 0:
                isStartPlay = false;
                break;
            // Toggle reads the current state, so a playing player pauses and a paused one plays.
            case 2:
                isStartPlay = !videoPlayer.isPlaying();
                break;
            // Any other code returns here, so neither play nor pause is called.
            default:
                return;
        }
        if (isStartPlay) {
            videoPlayer.play();
        } else {
            videoPlayer.pause();
        }
    }

    /**
     * Each listed type is valid only when every file it names exists in the EFFECT resource
     * directory and is non-empty. Type 9 needs two files, and any unlisted type is valid with no
     * check.
     */
    public static boolean isOldVisualEffectValid(int visualEffectType) {
        boolean isSuccess = true;
        String targetDir = ResourceManager.getResourceDir(Category.EFFECT);
        switch (visualEffectType) {
            case 3:
                File shakeHead = new File(targetDir, "ID_1.png");
                return shakeHead.exists() && shakeHead.length() != 0;
            case 5:
                File shocking = new File(targetDir, "ID_2.png");
                return shocking.exists() && shocking.length() != 0;
            case 7:
                File rejagged = new File(targetDir, "scarytv.png");
                return rejagged.exists() && rejagged.length() != 0;
            case 9:
                File strobe1 = new File(targetDir, "4.png");
                isSuccess = strobe1.exists() && strobe1.length() != 0;
                File strobe2 = new File(targetDir, "1.png");
                return isSuccess && strobe2.exists() && strobe2.length() != 0;
            default:
                return isSuccess;
        }
    }
}
