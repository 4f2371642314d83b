/*
 * Decides whether a local album project may offer the same-frame feature. The VideoContext comes
 * from the draft for workspace projects or from the share project otherwise. isSameFrameEnabled
 * checks type, device support and the feature switch, then the context, returning false at the
 * first failed check.
 */
package com.velbeno.gifshow.record.album;

import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.record.album.model.LocalAlbumLegacyProject;
import com.velbeno.gifshow.record.album.model.LocalAlbumProject;
import com.velbeno.gifshow.record.album.model.LocalAlbumWorkspaceProject;
import com.velbeno.gifshow.util.SameFrameUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

public class LocalAlbumProjectUtils {
    public static final String TAG = "LocalAlbumProjectUtils";

    public static VideoContext getVideoContext(LocalAlbumProject project) {
        VideoContext videoContext = null;
        if (project instanceof LocalAlbumWorkspaceProject) {
            videoContext = ((LocalAlbumWorkspaceProject) project).getDraft().getVideoContext();
        } else {
            long start = System.currentTimeMillis();
            // Any project that is not a workspace project is cast to the legacy type, so another
            // subtype would throw ClassCastException; this load's elapsed milliseconds are logged
            // under "EditCost".
            videoContext = ((LocalAlbumLegacyProject) project).getShareProject().getVideoContext();
            Log.d("EditCost", "从文件加载VideoContext耗时 " + (System.currentTimeMillis() - start));
        }
        return videoContext;
    }

    public static boolean isSameFrameEnabled(LocalAlbumProject project) {
        if (!(project.getType() == Workspace.Type.VIDEO || project.getType() == Workspace.Type.KUAISHAN
                || project.getType() == Workspace.Type.ALBUM_MOVIE)) {
            return false;
        }

        // These checks run before the context is loaded, so the possibly slow legacy load is
        // skipped when either fails.
        if (!SameFrameUtils.isDeviceSupport() || !SameFrameUtils.isEnableSameFrame()) {
            return false;
        }

        VideoContext videoContext = getVideoContext(project);
        if (videoContext == null || videoContext.getPhotoValue() > 0) {
            return false;
        }

        // An empty or unparsable depth counts as available
        if (TextUtils.isEmpty(videoContext.getSameFrameAvailableDepth())) {
            return true;
        }
        try {
            int availableDepth = Integer.parseInt(videoContext.getSameFrameAvailableDepth());
            // For example "0" or "-3" gives false, "2" gives true.
            return availableDepth > 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return true;
        }
    }
}
