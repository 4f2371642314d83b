package com.velbeno.gifshow.v3.editor.theme;

import android.text.TextUtils;

import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.previewer.utils.EditorAssetUtils;

import java.io.IOException;

/**
 * The theme panel's change to the project's music.
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    /**
     * Puts the theme's music in place of the project's background audio, looping at the given
     * volume, and returns its path. A missing or unreadable file leaves the project without music
     * and gives "".
     */
    public static String addNewBackgroundAudio(String path, EditorSdk2.VideoEditorProject project, float volume) {
        project.audioAssets = new EditorSdk2.AudioAsset[0];
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        try {
            EditorSdk2.AudioAsset asset = EditorSdk2Utils.openAudioAsset(path);
            asset.volume = volume;
            asset.isRepeat = true;
            // The id the music panel knows its background music by.
            asset.assetId = EditorAssetUtils.generateAudioAssetId(EditorAssetUtils.AssetIdType.MUSIC_AUDIO_ASSET);
            project.audioAssets = new EditorSdk2.AudioAsset[] {asset};
            return path;
        } catch (IOException e) {
            return "";
        }
    }
}
