package com.velbeno.gifshow.v3.editor.cover;

import android.util.Pair;

import com.kuaishou.edit.draft.AssetSegment;
import com.velbeno.gifshow.adapter.BitmapFilterRendererManager;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.models.PrettifyInfo;
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils;
import com.velbeno.gifshow.player.photos.NewFilterProcessor;

import java.util.ArrayList;
import java.util.List;

/** The pictures a photo work's cover can be made of. */
public final class PhotosCoverUtils {

    private PhotosCoverUtils() {
    }

    /**
     * The work's pictures from start, count of them at most, each with its file (absolute path) and
     * the processor that gives it the work's filter (null without a renderer or a filter).
     */
    public static List<Pair<AssetSegment, NewFilterProcessor>> getCoverPictureInfoFromDraft(WorkspaceDraft workspaceDraft,
            int start, int count, BitmapFilterRendererManager manager, PrettifyInfo prettifyInfo) {
        List<AssetSegment> segments = PictureDraftUtils.loadAssetSegmentListFromDraft(workspaceDraft);
        List<Pair<AssetSegment, NewFilterProcessor>> result = new ArrayList<>();
        for (int i = start; i < Math.min(segments.size(), start + count); i++) {
            NewFilterProcessor processor = manager == null ? null : NewFilterProcessor.createWithFilter(prettifyInfo, manager);
            result.add(new Pair<>(segments.get(i), processor));
        }
        return result;
    }
}
