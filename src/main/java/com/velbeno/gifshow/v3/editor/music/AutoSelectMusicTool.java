/*
 * Picks, downloads and applies a default background music track in the editor, and decides whether
 * a workspace qualifies for it. playDefaultMusic marks the track as selected, records it in the
 * draft through rememberAutoMusicToDraft, and starts a download whose callbacks route to the three
 * deal methods. Progress and failure only update the selected-music view model. Success applies
 * the track through MusicUtils.playSelectMusic only if that same track is still the selection. All
 * callbacks reach MusicHelper through a weak reference, so a discarded helper simply ends the
 * flow.
 */
package com.velbeno.gifshow.v3.editor.music;

import android.os.SystemClock;

import androidx.lifecycle.Observer;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.models.MusicClipInfo;
import com.velbeno.gifshow.music.utils.CloudMusicDownloadManager;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.music.listener.MusicUpdatedListener;
import com.velbeno.gifshow.v3.editor.music.listener.MusicV3FragmentDelegate;
import com.velbeno.utility.singleton.Singleton;

import androidx.annotation.NonNull;

import java.io.File;
import java.lang.ref.WeakReference;

public class AutoSelectMusicTool {

    /**
     * Passes state 2 and the download fraction on each progress event; the division is float, so
     * 512 of 1024 gives 0.5, and a zero total does not throw.
     */
    public static void dealDefaultMusicDownloadProgress(final MusicHelper musicHelper, Music music, long progress, long total) {
        if (musicHelper == null) {
            return;
        }
        musicHelper.getSelectedMusicStateViewModel().setCurrentState(music, 2);
        musicHelper.getSelectedMusicStateViewModel().setPercent(music, progress * 1.0f / total);
    }

    /**
     * Passes state 4 for the track; the selection itself is left unchanged.
     */
    public static void dealDefaultMusicDownloadFail(MusicHelper musicHelper, Music music) {
        if (musicHelper == null) {
            return;
        }
        musicHelper.getSelectedMusicStateViewModel().setCurrentState(music, 4);
    }

    public static void dealDefaultMusicDownloadSuccess(MusicHelper musicHelper, Music music, File
            file) {
        // This check also rejects null, and the cast to MusicUpdatedListener in updateMusic below
        // depends on it.
        if (!(musicHelper instanceof MusicUpdatedListener)) {
            return;
        }
        // Any exception thrown while reading these states ends the call without applying the
        // music.
        try {
            // An editor music chosen through the recommend manager takes precedence over the
            // downloaded default.
            if (musicHelper.mRecommendEditorMusicManager.mNowSelectedEditorMusic != null) {
                return;
            }

            // Compares references, not equals, so the result is dropped once any other Music
            // instance has become the selection.
            if (musicHelper.getSelectedMusicStateViewModel().getSelectedMusic() != music) {
                return;
            }

            //如果用户选择了其他音乐，则音乐下载后不播放用户下载的音乐
            if (musicHelper.mRecommendEditorMusicManager.mAttemptSelectMusic != null
                    || musicHelper.mEditorDelegate.getEditorContext().isBindPagePaused()) {
                // Resets the track to state 1 and clears the selection so the default is no longer
                // shown as pending.
                musicHelper.getSelectedMusicStateViewModel().setCurrentState(music, 1);
                musicHelper.getSelectedMusicStateViewModel().setSelectedMusic(null, 0);
                return;
            }
        } catch (Throwable th) {
            return;
        }
        // The key parameters are filled from the downloaded file before playback, which reads
        // them.
        MusicUtils.fillMusicKeyParam(music, file);
        final Music selectedMusic = music;
        // The track's length in seconds is converted to milliseconds and passed along with the
        // recommend manager's draft type; the work of applying the track happens in this
        // delegate's updateMusic callback.
        MusicUtils.playSelectMusic(music, true, new MusicV3FragmentDelegate() {
            @Override
            public void openMusicLibrary(boolean isBasic, boolean isFromKtv) {

            }

            @Override
            public int getRequestDuration() {
                // Derives the duration to request from the workspace type and the helper's local
                // duration.
                return EditorMusicUtils.getRequestDuration(getWorkspaceType(), musicHelper.getLocalDuration());
            }

            @Override
            public Workspace.Type getWorkspaceType() {
                return musicHelper.mEditorDelegate.getWorkspaceDraft().getType();
            }

            @Override
            public void updateMusic(MusicClipInfo musicClipInfo,
                                    com.kuaishou.edit.draft.Music.Type operateType) {
                // Keeps the current volume unless it is 0, in which case it becomes 1f; so 0.4
                // stays 0.4 and 0 becomes 1.
                musicHelper.mMusicEditorState.setMusicVolume(musicHelper
                        .mMusicEditorState.getMusicVolume() == 0 ? 1f : musicHelper
                        .mMusicEditorState.getMusicVolume());
                musicHelper.mMusicEditorState.setMusicSource(musicClipInfo.mMusicSource);
                ((MusicUpdatedListener) musicHelper).onMusicBackgroundUpdated(musicClipInfo,
                        false, 0);

                ((MusicUpdatedListener) musicHelper).onMusicBackgroundCompleted(selectedMusic, 1);
                // With the music panel open, the track is also selected in the recommend list;
                // volume is then set to 0 and the volume control is enabled on all operation
                // listeners.
                if (musicHelper.mMusicEditorState.isPanelOpened()) {
                    musicHelper.mRecommendEditorMusicManager.selectMusic(selectedMusic);

                    musicHelper.mMusicEditorState.setMusicVolume(0f);
                    musicHelper.mMusicFragment.getCallerContext().mMusicOperationListeners
                            .notifyListeners(listener -> listener.setMusicVolumeEnable(true));
                }
                // Runs after the volume and source changes above, so the draft stores the adjusted
                // editor state.
                EditorMusicUtils.saveAutoMusicToDraft(musicHelper.mEditorDelegate
                        .getWorkspaceDraft(), selectedMusic, musicClipInfo, musicHelper
                        .mMusicEditorState, null, musicHelper.mEditorDelegate.getContext());
                musicHelper.fillVideoContext(musicHelper.mEditorDelegate.getEditorContext()
                        .getVideoContext());
                musicHelper.setStartNextActivityParm(musicHelper.mEditorDelegate
                        .getEditorContext().getShareIntent
                        ());
                // Flags the editor state so the auto-applied music is restored later.
                musicHelper.mMusicEditorState.setShouldRestoreAutoApplyMusic(true);

                if (musicHelper.mMusicEditorState.isPanelOpened()) {
                    musicHelper.mMusicFragment.getCallerContext().mMusicOperationListeners
                            .notifyListeners(listener -> listener.musicChanged(selectedMusic));
                }
            }

            @Override
            public boolean musicNeedShowClip(Music music) {
                // Always false, so no clip step is requested for this automatic selection.
                return false;
            }
        }, false, EditUtils.secondToMillisecond(music.mDuration), musicHelper
                .mRecommendEditorMusicManager.getSelectedMusicDraftType());

    }

    /**
     * Stores the track as autoSelectedMusic in the draft, then watches the selection for as long
     * as the preview fragment's lifecycle allows. The observer holds only a weak reference to the
     * helper, so it does not keep the helper alive.
     */
    public static void rememberAutoMusicToDraft(final MusicHelper musicHelper, @NonNull final
    Music music) {
        musicHelper.mEditorDelegate.getWorkspaceDraft().getVideoContext().getPhotoMeta().musicMeta.autoSelectedMusic =
                EditorMusicUtils.convertModelMusicToPbMusic(music);
        final WeakReference<MusicHelper> weakReference = new WeakReference(musicHelper);
        // 选中其他音乐后清除草稿中记录的自动音乐
        musicHelper.getSelectedMusicStateViewModel().getSelectedMusicLiveData().observe
                (musicHelper.mEditorDelegate.getPreviewFragment(), new Observer<Music>() {
            @Override
            public void onChanged(Music selectedMusic) {
                MusicHelper musicHelper = weakReference.get();
                if (musicHelper == null) {
                    return;
                }
                // If the draft field is already null, the observer does nothing and stays
                // registered.
                if (musicHelper.mEditorDelegate.getWorkspaceDraft().getVideoContext()
                        .getPhotoMeta().musicMeta.autoSelectedMusic != null) {
                    // A different or null selection clears the draft field and unregisters this
                    // observer. A repeat of the same track, compared with equals, leaves both
                    // untouched.
                    if (!music.equals(selectedMusic)) {
                        musicHelper.getSelectedMusicStateViewModel().getSelectedMusicLiveData()
                                .removeObserver(this);
                        musicHelper.mEditorDelegate.getWorkspaceDraft()
                                .getVideoContext().getPhotoMeta().musicMeta.autoSelectedMusic = null;
                    }
                }
            }
        });

    }

    /**
     * Selection, state and the draft record are set before the download starts, so the identity
     * check in dealDefaultMusicDownloadSuccess sees this track as selected.
     */
    public static void playDefaultMusic(final MusicHelper musicHelper, final Music music) {
        musicHelper.getSelectedMusicStateViewModel().setSelectedMusic(music, 1);
        musicHelper.getSelectedMusicStateViewModel().setCurrentState(music, 2);
        rememberAutoMusicToDraft(musicHelper, music);
        // Start time on the elapsed-time clock; the completion and failure logs report the time
        // elapsed since then.
        final long downloadStartTime = SystemClock.elapsedRealtime();
        EditorMusicLogger.logAutoMusicDownloadInfo(1, 0L);
        final WeakReference<MusicHelper> musicHelperWeakReference = new WeakReference(musicHelper);
        Singleton.get(CloudMusicDownloadManager.class).downLoadMusicViaDownloadTask(music, music
                .mUrl, music.mUrls, new CloudMusicDownloadManager.DownLoadListener() {
            @Override
            public void onCompleted(final File file) {
                EditorMusicLogger.logAutoMusicDownloadInfo(7,
                        SystemClock.elapsedRealtime() - downloadStartTime);
                final MusicHelper musicHelper = musicHelperWeakReference.get();
                // Without a helper or a preview fragment there is nothing to apply the track to.
                if (musicHelper == null || musicHelper.mEditorDelegate.getPreviewFragment() == null) {
                    return;
                }
                // While the preview is not visible, applying is deferred. The listener applies the
                // track on the first hidden change that leaves the preview visible, then removes
                // itself so it runs only once.
                if (!musicHelper.mEditorDelegate.getPreviewFragment().isVisible()) {
                    ((BaseEditorFragment) musicHelper.mEditorDelegate.getPreviewFragment()).addHiddenChangeListener(new
                                                                                                     BaseEditorFragment.OnHiddenChangeListener() {
                        @Override
                        public void onHiddenChange(boolean hidden) {
                            if (musicHelper.mEditorDelegate.getPreviewFragment().isVisible()) {
                                dealDefaultMusicDownloadSuccess(musicHelper, music, file);
                                ((BaseEditorFragment) musicHelper.mEditorDelegate.getPreviewFragment())
                                        .removeHiddenChangeListener(this);
                            }
                        }
                    });
                    return;
                }
                dealDefaultMusicDownloadSuccess(musicHelper, music, file);
            }

            @Override
            public void onFailed(Throwable e) {
                EditorMusicLogger.logAutoMusicDownloadInfo(8,
                        SystemClock.elapsedRealtime() - downloadStartTime);
                MusicHelper musicHelper = musicHelperWeakReference.get();
                if (musicHelper == null) {
                    return;
                }
                dealDefaultMusicDownloadFail(musicHelper, music);
            }

            @Override
            public void onProgress(long progress, long total) {
                MusicHelper musicHelper = musicHelperWeakReference.get();
                if (musicHelper == null) {
                    return;
                }
                dealDefaultMusicDownloadProgress(musicHelper, music, progress, total);
            }
        }, true);
    }

    /**
     * Returns false when any of these hold: no workspace, existing music in the draft, an old or
     * KS theme, strategy 0, a type that is neither pictures nor PHOTO_MOVIE, or a source other
     * than CAPTURE or IMPORT.
     */
    public static boolean shouldAutoApplyBackgroundMusic(WorkspaceDraft workspace) {
        if (workspace == null) {
            return false;
        }

        if (workspace.getMusicDraft() != null && workspace.getMusicDraft().getFirstMessage() != null) {
            return false;
        }

        if (EditorMusicUtils.hasOldTheme(workspace.getThemeDraft()) || EditorMusicUtils.hasKSTheme(workspace.getKuaishanDraft())) {
            return false;
        }

        int strategy = PostExperimentUtils.getPicAutoMusicStrategy();
        if (strategy == 0) {
            return false;
        }

        Workspace.Type type = workspace.getType();
        if (!EditUtils.isPicturesType(type) &&
                type != Workspace.Type.PHOTO_MOVIE) {
            return false;
        }

        Workspace.Source source = workspace.getSource();
        if (source != Workspace.Source.CAPTURE &&
                source != Workspace.Source.IMPORT) {
            return false;
        }

        // Strategy 3 accepts every type that passed the checks above, 1 accepts only
        // SINGLE_PICTURE, and 2 accepts ATLAS, LONG_PICTURE or PHOTO_MOVIE. Any other value
        // returns false; for example, strategy 1 with a captured ATLAS gives false.
        return strategy == 3
                || (strategy == 1 && type == Workspace.Type.SINGLE_PICTURE)
                || (strategy == 2 &&
                (type == Workspace.Type.ATLAS ||
                type == Workspace.Type.LONG_PICTURE ||
                type == Workspace.Type.PHOTO_MOVIE));
    }
}
