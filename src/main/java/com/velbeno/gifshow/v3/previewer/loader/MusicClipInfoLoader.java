/*
 * Builds the MusicClipInfo for the first music in the injected music draft and hands it to
 * EditorContext. MusicClipInfoLoaderInjector sets the fields; getObjectByTag and getObjectsByTag
 * return it under the "injector" tag, and it must run before load(). load() first takes source and
 * metadata from the video context's record or online music meta, then lets the music's type
 * override the source and display name. It then resolves the clipped file, plus the original file
 * for imported, online or operation music that carries a song.
 */
package com.velbeno.gifshow.v3.previewer.loader;

import android.webkit.URLUtil;

import com.kuaishou.edit.draft.Music;
import com.kuaishou.edit.draft.Song;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.models.MusicClipInfo;
import com.velbeno.gifshow.v3.editor.EditorContext;

import app.provider.inject.InjectableHost;
import app.resources.strings.inject.core.BindingCallback;
import common.utility.app.context.AppContextHolder;
import app.debug.diagnosis.DiagnosisLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MusicClipInfoLoader extends InjectableHost implements BindingCallback {
    public EditorContext mEditorContext;

    public MusicDraft mMusicDraft;

    public WorkspaceDraft mWorkspaceDraft;


    public static final String DEBUG_TAG = "MusicClipInfoLoader";

    /**
     * Returns a fresh injector only for the exact tag "injector" and null for any other tag. A
     * null tag throws NullPointerException.
     */
    @SuppressWarnings("WeakerAccess")
    
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new MusicClipInfoLoaderInjector();
        }

        return null;
    }

    /**
     * Always returns a one-entry map keyed by this class. The value is a new injector for
     * "injector" and null for any other tag.
     */
    @SuppressWarnings("unchecked")
    
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap(0);

        if (tag.equals("injector")) {
            map.put(MusicClipInfoLoader.class, new MusicClipInfoLoaderInjector());
        } else {
            map.put(MusicClipInfoLoader.class, null);
        }

        return map;
    }

    /**
     * Logs and returns early when the draft has no first music. mMusicDraft and mEditorContext are
     * dereferenced without checks, so both must be injected before this runs.
     */
    public void load() {
        DiagnosisLogger.onEvent(DEBUG_TAG, "load---------->start!");
        Music music = mMusicDraft.getFirstMessage();

        if (music == null) {
            DiagnosisLogger.onEvent(DEBUG_TAG, "load music is null<----------end!");
            return;
        }

        boolean isRecordMusic = false;
        MusicSource musicSource = null;
        String musicName;

        JSONObject recordMusicMeta = mEditorContext.getVideoContext().getRecordMusicMeta();
        File musicFile = DraftFileManager.getInstance().getEffectiveFile(music.getFile(), mMusicDraft);
        String musicMeta;

        // Record meta takes priority over online meta. Each picks its MusicSource by ordinal from
        // the video context, so the stored index must lie within MusicSource.values() or the
        // lookup throws ArrayIndexOutOfBoundsException. isRecordMusic later selects RECORDPAGE
        // over EDITPAGE.
        if (recordMusicMeta != null) {
            isRecordMusic = true;

            musicMeta = recordMusicMeta.toString();
            musicSource = MusicSource.values()[mEditorContext.getVideoContext().getRecordMusicSource()];
            DiagnosisLogger.onEvent(DEBUG_TAG, "load record music musicMeta:" + musicMeta);
        } else {
            JSONObject onlineMusicMeta = mEditorContext.getVideoContext().getOnlineMusicMeta();

            if (onlineMusicMeta != null) {
                musicMeta = onlineMusicMeta.toString();
                musicSource = MusicSource.values()[mEditorContext.getVideoContext().getEditMusicSource()];
                DiagnosisLogger.onEvent(DEBUG_TAG, "load edit music musicMeta:" + musicMeta);
            } else {
                musicMeta = null;
            }
        }

        // This is the name kept for a type not handled below. Each listed case overwrites both
        // musicSource and musicName, so the source taken from the video context survives only for
        // a type outside these cases.
        musicName = AppContextHolder.get().getAppContext().getString(R.string.music_online);
        switch (music.getType()) {
            case ONLINE: {
                musicSource = MusicSource.CLOUD_MUSIC;
                musicName = AppContextHolder.get().getAppContext().getString(R.string.music_online);
                break;
            }
            case RECORD: {
                musicSource = MusicSource.RECORD;
                musicName = AppContextHolder.get().getAppContext().getString(R.string.music_record);
                break;
            }
            case IMPORT: {
                musicSource = MusicSource.LOCAL;
                musicName = AppContextHolder.get().getAppContext().getString(R.string.music_local);
                break;
            }
            // For magic-emoji and unknown music, the metadata becomes the effective file path, or
            // "" when there is no file, replacing any meta read above.
            case MAGIC_EMOJI: {
                musicSource = MusicSource.UNKNOWN;
                musicName = "";
                if (null == musicFile) {
                    musicMeta = "";
                } else {
                    musicMeta = musicFile.getAbsolutePath();
                }
                break;
            }
            case BUILT_IN: {
                musicSource = MusicSource.DEFAULT;
                musicName = "";
                break;
            }
            case OPERATION: {
                musicSource = MusicSource.RECOMMEND_MUSIC;
                musicName = AppContextHolder.get().getAppContext().getString(R.string.music_online);
                break;
            }
            case UNKNOWN: {
                musicSource = MusicSource.UNKNOWN;
                musicName = "";
                if (null == musicFile) {
                    musicMeta = "";
                } else {
                    musicMeta = musicFile.getAbsolutePath();
                }
                break;
            }
            default:
                break;
        }


        // The stored loudness is used only when it is negative; otherwise -15.0 is passed. For
        // example, a stored 0.0 becomes -15.0, while -8.5 stays -8.5.
        MusicClipInfo musicClipInfo = new MusicClipInfo(musicSource, musicName,
                musicMeta, true, isRecordMusic ? MusicClipInfo.MusicScenes.RECORDPAGE
                : MusicClipInfo.MusicScenes.EDITPAGE,
                music.getLoudness() < 0.0 ? music.getLoudness() : -15.0);
        musicClipInfo.mClippedResultPath = musicFile != null ? musicFile.getAbsolutePath() : null;

        Song song = null;

        // A song is taken only when the type, the set parameter case and hasSong() all agree.
        // Built-in, record, magic-emoji and unknown music never get one.
        if (music.getType() == Music.Type.IMPORT
                && music.getParameterCase() == Music.ParameterCase.IMPORT_PARAM
                && music.getImportParam().hasSong()) {
            song = music.getImportParam().getSong();
        } else if (music.getType() == Music.Type.ONLINE
                && music.getParameterCase() == Music.ParameterCase.ONLINE_PARAM
                && music.getOnlineParam().hasSong()) {
            song = music.getOnlineParam().getSong();
        } else if (music.getType() == Music.Type.OPERATION
                && music.getParameterCase() == Music.ParameterCase.OPERATION_PARAM
                && music.getOperationParam().hasSong()) {
            song = music.getOperationParam().getSong();
        }

        // A song file that is a network URL is not resolved locally. In that case, or when there
        // is no song, the origin path falls back to the clipped result path, which is itself null
        // when the draft has no effective file.
        File originalMusicFile = song != null && !URLUtil.isNetworkUrl(song.getFile())
                ? DraftFileManager.getInstance().getEffectiveFile(song.getFile(), mMusicDraft)
                : null;

        musicClipInfo.mOriginFilePath = originalMusicFile != null ? originalMusicFile.getAbsolutePath()
                : musicClipInfo.mClippedResultPath;

        mEditorContext.updateMusicClipInfo(musicClipInfo);

        DiagnosisLogger.onEvent(DEBUG_TAG, "load song:" + song + ",originFile:" + originalMusicFile
                + ",musicClipInfo:" + musicClipInfo + ",musicFile:" + musicFile
                + ",musicSource:" + musicSource);
    }
}
