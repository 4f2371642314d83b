/*
 * Edits one Karaoke message and owns a LyricDraft, its only sub-draft, built from the asset's
 * lyric assets. Before commit, lyric edits are copied back into the asset; getResourceFiles
 * collects the parameter file, voice files and song files.
 */
package com.velbeno.gifshow.edit.draft.model.karaoke;

import com.kuaishou.edit.draft.Karaoke;
import com.kuaishou.edit.draft.KaraokeAsset;
import com.kuaishou.edit.draft.KaraokeVoiceAsset;
import com.kuaishou.edit.draft.Song;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;
import com.velbeno.gifshow.edit.draft.model.lyric.LyricDraft;
import com.velbeno.utility.CollectionUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class KaraokeDraftItem extends BaseDraftItem<Karaoke, Karaoke.Builder> {

    public LyricDraft mLyricDraft;

    public KaraokeDraftItem(File directory, Karaoke message, BaseDraft root) {
        super(directory, message, root);
        init();
    }

    private void init() {
        mSubDrafts = new ArrayList<>();
        // A message with no asset yields protobuf's default asset, so the lyric draft then starts
        // with no lyric assets.
        mLyricDraft = new LyricDraft(getResourceDirectory(),
                getMessage().getAsset().getLyricAssetsList(), mRoot);
        mSubDrafts.add(mLyricDraft);
    }

    public LyricDraft getLyricDraft() {
        return mLyricDraft;
    }

    @Override
    public void prepareCommit() {
        // Runs only when lyrics changed; resetModified afterward stops the next commit from
        // rewriting them.
        if (mLyricDraft.isModified()) {
            // Clearing before adding leaves the asset with exactly the committed lyric list, and
            // its attributes are touched in the same step.
            getBuilder().setAsset(getBuilder().getAsset().toBuilder()
                    .clearLyricAssets()
                    .addAllLyricAssets(mLyricDraft.getCommittedMessages())
                    .setAttributes(DraftUtils.touch(
                            getBuilder().getAsset().getAttributes())));
            mLyricDraft.resetModified();
        }
    }

    @NonNull
    @Override
    public Karaoke createMessage() {
        return Karaoke.newBuilder().build();
    }

    @Override
    public List<String> getResourceFiles(Karaoke message) {
        // Order is parameter file, voice files, then song file, lyrics file and cover; two voice
        // assets plus a song give 1 + 2 + 3 = 6 paths, and the parameter file is added even
        // without an asset.
        List<String> resourceFiles = new ArrayList<>();
        resourceFiles.add(message.getKaraokeParamFile());
        if (message.hasAsset()) {
            KaraokeAsset asset = message.getAsset();
            List<String> voiceAssetFiles =
                    CollectionUtils.map(
                            asset.getVoiceAssetsList(),
                            KaraokeVoiceAsset::getFile);
            resourceFiles.addAll(voiceAssetFiles);
            // Song paths need both accompany and song set.
            if (asset.hasAccompany() && asset.getAccompany().hasSong()) {
                Song song = asset.getAccompany().getSong();
                resourceFiles.add(song.getFile());
                resourceFiles.add(song.getLyricsFile());
                resourceFiles.add(song.getCoverFile());
            }
        }
        return resourceFiles;
    }
}
