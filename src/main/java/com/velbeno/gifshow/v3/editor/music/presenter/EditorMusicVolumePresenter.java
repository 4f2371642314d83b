/*
 * Drives two volume sliders for the music editor, one for the voice (original sound or recording)
 * and one for background music, and keeps them in step with a shared MusicEditorState and the
 * voice, music, theme and workspace drafts. onBind registers listeners and calls initSeekBar,
 * which sets up both bars, restores theme music, and then either re-reads volumes from the drafts
 * or reapplies the in-memory state. A progress change writes the state and notifies listeners on
 * every call, but it writes the drafts only for user drags while that bar is enabled. Outside
 * callers toggle bar enablement through mMusicOperationListener, and initSeekBar runs again on
 * each activity result and on onCloseRecord.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.edit.draft.OriginalVoice;
import com.kuaishou.edit.draft.Theme;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.library.widget.seekbar.KwaiSeekBar;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.voice.VoiceDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.dordarex.DordaRexModule;
import com.velbeno.gifshow.v3.editor.music.EditorMusicUtils;
import com.velbeno.gifshow.v3.editor.music.listener.MusicOperationListener;
import com.velbeno.gifshow.v3.editor.music.listener.MusicUpdatedListener;
import com.velbeno.gifshow.v3.editor.music.manager.AudioDataManager;
import com.velbeno.gifshow.v3.editor.music.model.ActivityResult;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;

import app.res.util.listener.ListenerRegistry;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditorMusicVolumePresenter extends PresenterV2 implements BindingCallback, CaptureListener {
    public static final String TAG = "EditorMusicVolumePresenter";
    /**
     * Slider resolution: music volume is progress / 1000, so progress 750 means 0.75.
     */
    public static final int VOLUME_MAX = 1000;

    public ImageView mMusicIcon;

    public View mSeekBarFill;

    public KwaiSeekBar mVoiceSeekBar;

    public View mVoiceControlContainer;

    public KwaiSeekBar mMusicSeekBar;

    public View mMusicControlContainer;

    public ImageView mVoiceIcon;

    public MusicEditorState mMusicEditorState;

    public ListenerRegistry<MusicUpdatedListener> mMusicUpdateListeners;

    public PublishSubject<ActivityResult> mActivityResultObservable;

    public ListenerRegistry<MusicOperationListener> mMusicOperationListeners;

    public MusicDraft mMusicDraft;

    public VoiceDraft mVoiceDraft;

    public ThemeDraft mThemeDraft;

    public WorkspaceDraft mWorkspaceDraft;

    public ValueProvider<AudioDataManager> mAudioDataManager;

    public Music mExternalSelectedMusic;

    /**
     * Mirror the enabled state of each bar and gate whether user drags are written to the drafts.
     */
    public boolean mVoiceEnable = false;
    public boolean mMusicEnable = false;

    public MusicOperationListener mMusicOperationListener = new MusicOperationListener() {
        @Override
        public void setMusicVolumeEnable(boolean musicVolumeEnable) {
            // Enabling music that is currently disabled and sitting at 0 first raises it to 1.0
            // and saves it, so the bar does not come back enabled but silent.
            if (musicVolumeEnable) {
                if (mMusicEditorState.getMusicVolume() == 0f && !mMusicEnable) {
                    setMusicVolume(1.0f, true);
                }
            }
            EditorMusicVolumePresenter.this.setMusicVolumeEnable(musicVolumeEnable);
            // Runs after the flag change, so the voice reacts to the new music state.
            handleVoiceState();

            Log.i(TAG, "setMusicVolumeEnable musicVolumeEnable:" + musicVolumeEnable);
        }

        @Override
        public void updateRecordVolume(boolean isClearRecord) {
            // Clearing a recording keeps the voice per isOriginSoundEnabled where the workspace
            // has default origin sound; otherwise the voice is disabled and zeroed in the draft.
            if (isClearRecord) {
                if (EditorMusicUtils.hasDefaultOriginSound(getWorkspaceType())) {
                    setVoiceVolumeEnable(mMusicEditorState.isOriginSoundEnabled());
                } else {
                    setVoiceVolumeEnable(false);
                    //noinspection ConstantConditions
                    setVoiceVolume(0f, true);
                }
            } else {
                // A new recording with voice at 0 is raised to 1.0 before enabling, and the
                // one-argument setVoiceVolumeEnable also saves the voice draft.
                if (mMusicEditorState.getVoiceVolume() == 0.0f) {
                    //noinspection ConstantConditions
                    setVoiceVolume(1.0f, true);
                }
                setVoiceVolumeEnable(true);
            }

            Log.i(TAG, "updateRecordVolume isClearRecord:" + isClearRecord + ",mMusicEditorState:" + mMusicEditorState);
        }
    };
    public MusicUpdatedListener mMusicUpdateListener = new MusicUpdatedListener() {
        @Override
        public void onCloseRecord() {
            // Rebuilds both bars after a recording closes.
            initSeekBar();
        }
    };

    /**
     * Voice is unsupported when EditUtils.isShimmer is true; then setVoiceVolume does nothing,
     * mVoiceEnable stays false and the voice bar is pinned at max.
     */
    private boolean isEnableVoice() {
        return !EditUtils.isShimmer(mWorkspaceDraft);
    }

    private void handleSilentVoice() {
        setVoiceVolume(0, true);
    }

    /**
     * Brings back the last volume the user dragged to, which the voice bar listener stores; it
     * does nothing while voice is disabled.
     */
    private void restoreVoiceState() {
        if (mVoiceEnable) {
            setVoiceVolume(mMusicEditorState.getRestoreVoiceVolume(), true);
        }
    }

    /**
     * Only matters when hasKsVoice: with music off the voice is restored, and with audible music
     * (after the first panel open) the voice is silenced and saved.
     */
    private void handleVoiceState() {
        if (hasKsVoice()) {
            if (!mMusicEnable) {
                restoreVoiceState();
            } else {
                if (mMusicEditorState.getMusicVolume() > 0) {
                    if (!mMusicEditorState.isFirstOpenMusicPanel()) {
                        handleSilentVoice();
                    }
                }
            }
        }
    }

    private Boolean hasKsVoice() {
        return !TextUtils.isEmpty(mMusicEditorState.getKsThemeId())
                || getWorkspaceType() == Workspace.Type.KUAISHAN;
    }

    private Workspace.Type getWorkspaceType() {
        return mWorkspaceDraft.getType();
    }

    private void initSeekBar() {

        mVoiceControlContainer.setVisibility(View.VISIBLE);
        mSeekBarFill.setVisibility(View.VISIBLE);
        // The cast assumes the music container sits in a LinearLayout; its left margin is reset to
        // 0 on every call.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMusicControlContainer.getLayoutParams();
        layoutParams.leftMargin = 0;
        mMusicControlContainer.setLayoutParams(layoutParams);

        mVoiceSeekBar.setMax(EditorMusicVolumePresenter.VOLUME_MAX);
        // When voice is unsupported the bar is shown full and left there, since setVoiceVolume
        // returns early.
        if (!isEnableVoice()) {
            mVoiceSeekBar.setProgress(VOLUME_MAX);
        }
        mVoiceSeekBar.setThumb(CommonUtil.drawable(R.drawable.edit_icon_dot_normal), CommonUtil.drawable(R.drawable.edit_icon_dot_normal));
        mVoiceSeekBar.setOnSeekBarChangeListener(new DefaultSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                //原声最高2倍，修改时保持录音最高1倍
                float scale = (EditorMusicUtils.hasDefaultOriginSound(getWorkspaceType())) ? 2f : 1f;
                // With scale 2, progress 600 gives voice volume 1.2; with scale 1 the same
                // progress gives 0.6.
                mMusicEditorState.setVoiceVolume(((progress * scale) / VOLUME_MAX));
                mMusicUpdateListeners.notifyListeners(MusicUpdatedListener::onMusicVolumeUpdated);

                // Programmatic setProgress calls pass fromUser false, so they update state and
                // listeners without touching the drafts.
                if (fromUser && mVoiceEnable) {
                    saveVoiceVolume();
                    // Remembered so restoreVoiceState can bring this level back after music is
                    // turned off.
                    mMusicEditorState.setRestoreVoiceVolume(mMusicEditorState.getVoiceVolume());
                    DordaRexModule.updateOriginalVolume(mMusicEditorState.getVoiceVolume());

                    // The recording entry in the music draft follows the voice volume when a
                    // recording is in use.
                    if (mMusicEditorState.isRecordAudioUsed()) {
                        saveRecordVolume();
                    }
                }
            }
        });

        mMusicSeekBar.setMax(EditorMusicVolumePresenter.VOLUME_MAX);
        mMusicSeekBar.setThumb(CommonUtil.drawable(R.drawable.edit_icon_dot_normal), CommonUtil.drawable(R.drawable.edit_icon_dot_normal));
        mMusicSeekBar.setOnSeekBarChangeListener(new DefaultSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mMusicEditorState.setMusicVolume(progress * 1.0f / VOLUME_MAX);
                mMusicUpdateListeners.notifyListeners(MusicUpdatedListener::onMusicVolumeUpdated);

                if (fromUser && mMusicEnable) {
                    // Photo-movie music keeps its volume in the theme draft, not in the background
                    // music entry.
                    if (mMusicEditorState.isNowMusicFromPhotoMovie()) {
                        saveThemeMusicVolume();
                    } else {
                        saveMusicVolume();
                    }
                }
            }
        });

        // Must run before the branch below, since it sets isNowMusicFromPhotoMovie and
        // mMusicEnable, which restoreDraftVolume reads.
        restoreThemeMusicVolume();

        // The drafts are re-read on first open or after DordaRex music or voice volume changed;
        // otherwise the current state is reapplied, and setVoiceVolumeEnable still saves the voice
        // draft.
        if (mMusicEditorState.isFirstOpenMusicPanel() || mMusicEditorState.isDordaRexMusicChanged()
                || mMusicEditorState.isVoiceVolumeChanged()) {
            restoreDraftVolume();
        } else {
            setVoiceVolume(mMusicEditorState.getVoiceVolume(), false);
            setVoiceVolumeEnable(mVoiceEnable);

            setMusicVolume(mMusicEditorState.getMusicVolume(), false);
            setMusicVolumeEnable(mMusicEnable);
        }

        Log.i(TAG, "initSeekBar mMusicEditorState:" + mMusicEditorState);
    }

    /**
     * Works out both volumes from the drafts, applies them without writing back, and stores the
     * origin-voice flags that saveVoiceVolume later reads.
     */
    private void restoreDraftVolume() {
        float musicVolume = 0;
        boolean musicEnable = true;

        float voiceVolume = 0;
        boolean voiceEnable = false;

        boolean foregroundEnabled = false;
        boolean hasOriginVoiceAudioAsset = false;
        boolean useOriginSound = false;

        OriginalVoice voice = mVoiceDraft.getFirstMessage();
        if (voice != null) {
            List<?> audioAssetsList = voice.getAudioAssetsList();
            foregroundEnabled =  !voice.getMuteTrackAssets();
            hasOriginVoiceAudioAsset = !audioAssetsList.isEmpty();
            useOriginSound = !voice.getEditMuteTrackAsset();
            // Voice counts as enabled only if there are audio assets or an unmuted foreground
            // track, and the edit-mute flag is off.
            if (!audioAssetsList.isEmpty() || foregroundEnabled) {
                if (useOriginSound) {
                    voiceEnable = true;
                    voiceVolume = voice.getVolume();
                }
            }
        }

        com.kuaishou.edit.draft.Music record = null;

        if (EditorMusicUtils.getDraftRecord(mMusicDraft) != null) {
            record = EditorMusicUtils.getDraftRecord(mMusicDraft);
        }

        // Without default origin sound the recording alone decides: a recording at 0.8 gives voice
        // enabled at 0.8, and no recording gives disabled at 0.
        if (!EditorMusicUtils.hasDefaultOriginSound(getWorkspaceType())) {
            //非原生工程，统一替换为录音音量
            voiceEnable = record != null;
            voiceVolume = record != null ? record.getVolume() : 0f;
        } else {
            // With default origin sound but no KS voice, a recording's volume overrides the origin
            // voice, and its presence alone enables voice.
            if (!hasKsVoice()) { //非KS工程, 以录音为准
                voiceEnable = record != null || voiceEnable;
                voiceVolume = record != null ? record.getVolume() : voiceVolume;
            }
        }

        // Photo-movie or externally selected music keeps its in-memory values; otherwise the
        // background music entry decides, and its absence means disabled at 0.
        if (mMusicEditorState.isNowMusicFromPhotoMovie() || mExternalSelectedMusic != null) {
            musicEnable = mMusicEnable;
            musicVolume = mMusicEditorState.getMusicVolume();
        } else {
            com.kuaishou.edit.draft.Music background = EditorMusicUtils.getDraftBackgroundMusic(mMusicDraft);
            musicEnable = background != null;
            musicVolume = background != null ? background.getVolume() : 0;
        }

        setMusicVolume(musicVolume, false);
        setMusicVolumeEnable(musicEnable);

        // The two-argument form avoids writing the restored voice back to the draft.
        setVoiceVolume(voiceVolume, false);
        setVoiceVolumeEnable(voiceEnable, false);

        mMusicEditorState.setForegroundEnabled(foregroundEnabled);
        mMusicEditorState.setHasOriginVoiceAudioAsset(hasOriginVoiceAudioAsset);
        mMusicEditorState.setUseOriginSound(useOriginSound);

        mMusicUpdateListeners.notifyListeners(MusicUpdatedListener::onMusicVolumeUpdated);

        Log.i(TAG, "restoreDraftVolume voiceEnable:" + voiceEnable + ",voiceVolume:" + voiceVolume + ",musicEnable:" + musicEnable + ",musicVolume:" + musicVolume + ",mMusicEditorState:" + mMusicEditorState);
    }

    private void restoreThemeMusicVolume() {
        Theme theme = mThemeDraft.getFirstMessage();

        boolean fromPhotoMovie = false;
        // Photo movie means a PHOTO_MOVIE workspace whose theme uses music and has a non-null
        // first music entry.
        if (theme != null && theme.getUsingMusics()
                && theme.getMusicsCount() > 0 && theme.getMusics(0) != null
                && getWorkspaceType() == Workspace.Type.PHOTO_MOVIE) {
            fromPhotoMovie = true;
        }


        // Only the state and flag change here; the music bar picks them up later in initSeekBar.
        if (fromPhotoMovie) {
            mMusicEditorState.setMusicVolume(theme.getMusics(0).getVolume());
            mMusicEnable = true;
        }
        // Set on every call, so a theme that no longer qualifies clears the earlier flag.
        mMusicEditorState.setNowMusicFromPhotoMovie(fromPhotoMovie);

        Log.i(TAG, "restoreThemeMusicVolume mMusicEditorState:" + mMusicEditorState + ",theme:" + theme);
    }

    private void setMusicVolume(float volume, boolean saveToDraft) {
        mMusicEditorState.setMusicVolume(volume);
        // Truncates, so 0.9995 becomes progress 999.
        int progress = (int) (volume * VOLUME_MAX);
        mMusicSeekBar.setProgress(progress);
        if (saveToDraft) {
            // Writes the background music entry, not the theme draft.
            saveMusicVolume();
        }

        Log.i(TAG, "setMusicVolume musicVolume:" + volume + ",saveToDraft:" + saveToDraft);

    }

    private void setVoiceVolume(float volume, boolean saveToDraft) {
        // When voice is unsupported, neither the state nor the bar is touched.
        if (!isEnableVoice()) {
            Log.i(TAG, "void is unable, skip");
            return;
        }

        mMusicEditorState.setVoiceVolume(volume);

        int scale = (EditorMusicUtils.hasDefaultOriginSound(getWorkspaceType())) ? 2 : 1;
        // Inverse of the bar listener: volume 1.2 with scale 2 gives progress 600.
        int progress = (int) ( volume * VOLUME_MAX / scale);
        mVoiceSeekBar.setProgress(progress);

        if (mAudioDataManager.get() != null && mAudioDataManager.get().getAudioRecordInfo() != null) {
            // Recording info keeps volume scaled by 100 and truncated, so 1.2 becomes 120;
            // listeners get the updated info.
            mAudioDataManager.get().getAudioRecordInfo().mVolume = (int) (volume * 100);
            mMusicUpdateListeners.notifyListeners(listener -> listener.onUpdateAudioInfo(mAudioDataManager.get().getAudioRecordInfo()));
        }

        if (saveToDraft) {
            saveVoiceVolume();
        }

        Log.i(TAG, "setVoiceVolume voiceVolume:" + volume + ",voiceRatio:" + scale + ",saveToDraft:" + saveToDraft);
    }

    private void saveVoiceVolume() {
        // When origin sound is not used, the edit-mute flag is set and volume 0 is stored,
        // whatever the state's voice volume.
        mVoiceDraft.ensureFirstBuilder()
                .setEditMuteTrackAsset(!mMusicEditorState.isUseOriginSound())
                .setVolume(mMusicEditorState.isUseOriginSound() ? mMusicEditorState.getVoiceVolume() : 0f);

    }

    private void saveMusicVolume() {
        com.kuaishou.edit.draft.Music.Builder musicFromPanel = EditorMusicUtils.getDraftBackgroundMusicBuilder(mMusicDraft);

        if (musicFromPanel == null) {
            // With no background music entry yet, a new one is appended so the volume has
            // somewhere to go.
            musicFromPanel = mMusicDraft.append();
        }

        musicFromPanel.setVolume(mMusicEditorState.getMusicVolume());
        // The DordaRex module is told of every saved music volume.
        DordaRexModule.updateMusicVolume(mMusicEditorState.getMusicVolume());
    }

    private void saveRecordVolume() {
        com.kuaishou.edit.draft.Music.Builder musicFromPanel = EditorMusicUtils.getDraftRecordBuilder(mMusicDraft);

        // Without a recording entry there is nothing to update.
        if (musicFromPanel == null) {
            return;
        }

        musicFromPanel.setVolume(mMusicEditorState.getVoiceVolume());
    }

    private void saveThemeMusicVolume() {
        if (!mMusicEditorState.isNowMusicFromPhotoMovie()) {
            return;
        }

        BaseDraft themeMusic = mThemeDraft.getMusicDraft();

        if (themeMusic == null || themeMusic.isEmpty()) {
            return;
        }

        // The builder change must sit between startEdit and commitEdit; the cast assumes the theme
        // music draft holds Music messages.
        themeMusic.startEdit();
        com.kuaishou.edit.draft.Music.Builder builder = (com.kuaishou.edit.draft.Music.Builder) themeMusic.ensureFirstBuilder();
        builder.setVolume(mMusicEditorState.getMusicVolume());
        themeMusic.commitEdit();
    }

    /**
     * Changes only the flag and the bar's look; volume and drafts are untouched, and a disabled
     * bar is dimmed to half alpha.
     */
    private void setMusicVolumeEnable(boolean musicVolumeEnable) {
        Log.i(TAG, "setMusicVolumeEnable isMusicVolumeEnable:" + musicVolumeEnable
                + ",mMusicEditorState.getMusicVolume():" + mMusicEditorState.getMusicVolume());
        mMusicEnable = musicVolumeEnable;

        mMusicSeekBar.setEnabled(mMusicEnable);
        mMusicSeekBar.setAlpha(mMusicEnable ? 1f : 0.5f);
        mMusicIcon.setImageResource(mMusicEnable ? R.drawable.edit_icon_music_volume_normal : R.drawable.edit_icon_music_volume_disable);
    }

    private void setVoiceVolumeEnable(boolean enable) {
        setVoiceVolumeEnable(enable, true);
    }

    private void setVoiceVolumeEnable(boolean enable, boolean saveToDraft) {
        Log.i(TAG, "setVoiceVolumeEnable isVoiceVolumeEnable:" + enable
                + ",mMusicEditorState.getVoiceVolume():" + mMusicEditorState.getVoiceVolume());
        // Stays false while voice is unsupported, whatever the caller asks.
        mVoiceEnable = enable && isEnableVoice();
        mVoiceSeekBar.setEnabled(mVoiceEnable);

        mVoiceSeekBar.setAlpha(mVoiceEnable ? 1.0f : 0.5f);
        mVoiceIcon.setImageResource(mVoiceEnable ? R.drawable.edit_icon_voice_volume_normal
                : R.drawable.edit_icon_voice_volume_disable);

        if (saveToDraft) {
            saveVoiceVolume();
        }
    }

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        mMusicIcon = ViewBindUtils.bindWidget(view, R.id.music_icon);
        mSeekBarFill = ViewBindUtils.bindWidget(view, R.id.seekbar_fill);
        mVoiceSeekBar = ViewBindUtils.bindWidget(view, R.id.voice_seek_bar);
        mVoiceControlContainer = ViewBindUtils.bindWidget(view, R.id.voice_seek_bar_container);
        mMusicSeekBar = ViewBindUtils.bindWidget(view, R.id.music_seek_bar);
        mMusicControlContainer = ViewBindUtils.bindWidget(view, R.id.music_seek_bar_container);
        mVoiceIcon = ViewBindUtils.bindWidget(view, R.id.voice_icon);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Gives an injector only for the "injector" tag, and null for any other tag.
        if (tag.equals("injector")) {
            return new EditorMusicVolumePresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Always holds one entry keyed by this class, with a null value for other tags.
        Map<Class, Object> result = new HashMap<Class, Object>();
        if (tag.equals("injector")) {
            result.put(EditorMusicVolumePresenter.class, new EditorMusicVolumePresenterInjector());
        } else {
            result.put(EditorMusicVolumePresenter.class, null);
        }
        return result;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Listeners are added before initSeekBar, matching the removals in onUnbind.
        mMusicOperationListeners.addListener(mMusicOperationListener);
        mMusicUpdateListeners.addListener(mMusicUpdateListener);
        initSeekBar();
        Log.i(TAG, "onBind");

        // Each activity result rebuilds the bars; errors go to DebugUtil.logError.
        addToAutoDisposes(mActivityResultObservable.subscribe(result -> {
            initSeekBar();
        }, DebugUtil::logError));
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        mMusicOperationListeners.removeListener(mMusicOperationListener);
        mMusicUpdateListeners.removeListener(mMusicUpdateListener);
    }

    /**
     * No-op adapter, so the two bars override only onProgressChanged.
     */
    private static class DefaultSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
}
