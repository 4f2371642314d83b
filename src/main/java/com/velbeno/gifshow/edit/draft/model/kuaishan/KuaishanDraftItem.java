/*
 * Wraps one Kuaishan message as a draft item. New messages get fresh attributes, and the
 * attributes pass through DraftUtils.touch before each commit. The item lists every file the
 * message points to: the template directory, one preview image per asset and each asset's audit
 * frame files.
 */
package com.velbeno.gifshow.edit.draft.model.kuaishan;

import com.kuaishou.edit.draft.AuditFrame;
import com.kuaishou.edit.draft.Kuaishan;
import com.kuaishou.edit.draft.KuaishanAsset;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;
import com.velbeno.utility.CollectionUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class KuaishanDraftItem extends BaseDraftItem<Kuaishan, Kuaishan.Builder> {
    public KuaishanDraftItem(File dir, Kuaishan impl, BaseDraft root) {
        super(dir, impl, root);
    }

    private String getAssetFile(KuaishanAsset asset) {
        return asset.getResult().getPreviewImageFile();
    }

    @Override
    public void prepareCommit() {
        getBuilder().setAttributes(
                DraftUtils.touch(getBuilder().getAttributes()));
    }

    @NonNull
    @Override
    public Kuaishan createMessage() {
        return Kuaishan.newBuilder()
                .setAttributes(DraftUtils.createAttributes())
                .build();
    }

    @Override
    public List<String> getResourceFiles(Kuaishan impl) {
        List<String> result = new ArrayList<>();
        result.add(impl.getTemplateDirectory());
        // Preview images follow the template directory in asset order, and the loop below then
        // appends the frames. For two assets with one and three frames, the list holds 1 + 2 + 4 =
        // 7 paths, and duplicates are kept.
        result.addAll(CollectionUtils.map(impl.getAssetsList(), this ::getAssetFile));
        for (KuaishanAsset asset : impl.getAssetsList()) {
            for (AuditFrame frame : asset.getAuditFrameList()) {
                result.add(frame.getFile());
            }
        }
        return result;
    }
}
