/*
 * Shared base for the music edit helpers. It holds the recommendation parameters, the
 * recommended-music list manager and the editor state, passes them to the music fragment, and
 * writes the chosen music back into the video context when editing ends. setEditorDelegate must
 * come first: it stores the delegate and starts the recommendation request that creates the
 * manager start later hands over. Subclasses supply the voice volume and can override
 * updateVideoContext to add online music. A recommendation result either auto-plays its first
 * track or shows it as a tip.
 */
package com.velbeno.gifshow.v3.editor.music;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.kuaishou.edit.draft.Music;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.model.response.MusicsResponse;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorHelper;
import com.velbeno.gifshow.v3.editor.MusicRecommendParams;
import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.manager.RecommendEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;
import com.velbeno.gifshow.v3.vm.SelectedMusicStateViewModel;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MusicHelper extends EditorHelper {
    public static final String TAG = "MusicHelper";

    /**
     * Keys written into music meta JSON; usedStart and usedDuration are stored as longs.
     */
    public static final String VOLUME_KEY = "volume";
    public static final String USED_DURATION = "usedDuration";
    public static final String USED_START = "usedStart";


    public @interface BackgroundMusicType {
        int MUSIC = 0;
        int RECORD_AUDIO = 1;
    }



    public EditorDelegate mEditorDelegate;
    public MusicV3Fragment mMusicFragment;

    /**
     * Disposed as a group in release.
     */
    public CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * The same instance is handed to the fragment in start, so both read the same replaced flag.
     */
    public MusicEditorState mMusicEditorState = new MusicEditorState();
    public MusicRecommendParams mMusicRecommendParams;
    public RecommendEditorMusicListManager mRecommendEditorMusicManager;
    public SelectedMusicStateViewModel mSelectedMusicStateViewModel;

    /**
     * The default reports no music. In that case fillVideoContext keeps music taken over from
     * capture unless a subclass overrides this.
     */
    public boolean updateVideoContext(VideoContext videoContext, JSONObject merge) {
        return false;
    }

    public abstract int getVoiceVolume();

    public int getLocalDuration() {
        return 0;
    }

    public void setStartNextActivityParm(Intent intent) {
    }

    /**
     * Reads the record music meta and source (videos only) and the online meta before clearMusic
     * runs. It then restores the record music with the current voice volume, restores the source,
     * sets the music type name and lets the subclass add online music.
     */
    public void fillVideoContext(VideoContext videoContext) {
        JSONObject recordMusic = null;
        String recordMusicStr = "";
        MusicSource recordMusicSource = null;
        if (!EditUtils.isPicturesType(mEditorDelegate.getType())) {
            recordMusic = videoContext.getRecordMusicMeta();
            if (recordMusic != null) {
                recordMusicStr = recordMusic.toString();
            }
            // The stored source is used as an index into MusicSource.values(), so it must lie in
            // range.
            recordMusicSource = MusicSource.values()[videoContext.getRecordMusicSource()];
        }
        JSONObject onlineMusic = videoContext.getOnlineMusicMeta();
        videoContext.clearMusic();

        // recordMusicStr is non-empty only after a non-null meta was stringified. If putting the
        // volume fails, the record music stays cleared.
        if (recordMusic != null && !TextUtils.isEmpty(recordMusicStr)) {
            try {
                recordMusic.put(VOLUME_KEY, getVoiceVolume());
                videoContext.setRecordMusic(recordMusic);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (recordMusicSource != null) {
            videoContext.setRecordMusicSource(recordMusicSource.getValue());
        }
        if (mEditorDelegate.getEditorContext() != null) {
            videoContext.setMusic(mEditorDelegate.getEditorContext().getMusicClipInfo().mMusicTypeName);
        }
        boolean haveMusic = updateVideoContext(videoContext, onlineMusic);
        // A background music taken over from capture is replaced by the edited music
        if (isBgmMusicFromCapture() && haveMusic) {
            // Both the record music and its source go, so the edited music alone remains.
            videoContext.clearRecordMusic();
            videoContext.removeRecordMusicSource();
        }
    }

    /**
     * True only when the first workspace message has at least one music and the first one has
     * CAPTURE as its source. A null draft or message gives false.
     */
    private boolean isBgmMusicFromCapture() {
        boolean isCapture = false;
        BaseDraft workspaceDraft = mEditorDelegate.getWorkspaceDraft();
        if (workspaceDraft != null && workspaceDraft.getFirstMessage() != null) {
            Workspace workspace = (Workspace) workspaceDraft.getFirstMessage();
            if (workspace.getMusicsCount() > 0 && workspace.getMusics(0) != null && workspace.getMusics(0).getSource() == Music.Source.CAPTURE) {
                isCapture = true;
            }
        }
        return isCapture;
    }

    public SelectedMusicStateViewModel getSelectedMusicStateViewModel() {
        if (mSelectedMusicStateViewModel == null) {
            // Fetched lazily in the preview fragment's scope, so every helper on that preview
            // fragment shares one instance.
            mSelectedMusicStateViewModel = ViewModelProviders.of(mEditorDelegate.getPreviewFragment()).get(SelectedMusicStateViewModel.class);
        }
        return mSelectedMusicStateViewModel;
    }

    @Override
    public void release() {
        Log.e(TAG, "release");
        RxObservableUtils.dispose(mDisposable);
    }

    public void setEditorDelegate(EditorDelegate editorDelegate) {
        mEditorDelegate = editorDelegate;
        requestOperationMusic();
        Log.i(TAG, "setEditorDelegate");
    }

    public void setViewBoxVisibility(int visibility) {
        if (mMusicFragment != null && mMusicFragment.getView() != null) {
            mMusicFragment.getView().setVisibility(visibility);
        }
    }

    /**
     * Applies only when an online meta exists and the music has not been replaced. usedStart and
     * usedDuration are copied from meta, any key meta lacks is removed, and the online meta is
     * returned; otherwise meta is returned. Online {usedStart:0,usedDuration:9000} with meta
     * {usedStart:2000} yields {usedStart:2000}. On a JSON error, meta is returned and the online
     * meta may be partly changed.
     */
    public JSONObject updateMusicMeta(JSONObject onlineMusicMeta, JSONObject meta) {
        if (onlineMusicMeta != null && !mMusicEditorState.isMusicReplaced()) {
            try {
                if (meta.has(USED_START)) {
                    onlineMusicMeta.put(USED_START, meta.getLong(USED_START));
                } else if (onlineMusicMeta.has(USED_START)) {
                    onlineMusicMeta.remove(USED_START);
                }
                if (meta.has(USED_DURATION)) {
                    onlineMusicMeta.put(USED_DURATION, meta.getLong(USED_DURATION));
                } else if (onlineMusicMeta.has(USED_DURATION)) {
                    onlineMusicMeta.remove(USED_DURATION);
                }
                return onlineMusicMeta;
            } catch (JSONException e) {
                Log.logCrashStackTrace(e);
            }
        }
        return meta;
    }

    /**
     * Needs setEditorDelegate to have run first; otherwise the params and manager passed here are
     * null.
     */
    public void start(@NonNull Fragment musicFragment, boolean isNew) {
        mMusicFragment = (MusicV3Fragment) musicFragment;
        mMusicFragment.setMusicRecommendParams(mMusicRecommendParams);
        mMusicFragment.setRecommendEditorMusicManager(mRecommendEditorMusicManager);
        mMusicFragment.setMusicEditorState(mMusicEditorState);
        // Logs whether a track was already selected when the panel opened.
        EditorMusicLogger.logMusicPaneShow(this.getSelectedMusicStateViewModel().getSelectedMusic() != null);
        Log.i(TAG, "start isNew:" + isNew);
    }

    /**
     * Adds photoType and photoSource numbers to the extra-info JSON, starting from an empty object
     * when the extra info is blank. UNRECOGNIZED values are written as 0. If the existing extra
     * info fails to parse, the error is logged and mExtraInfo is left unchanged.
     */
    private void fillPhotoType(MusicRecommendParams musicRecommendParams) {
        try {
            WorkspaceDraft workspaceDraft = mEditorDelegate.getWorkspaceDraft();
            JSONObject jsonObject;
            String photoMeta = musicRecommendParams.mExtraInfo;
            if (TextUtils.isEmpty(photoMeta)) {
                Log.d(TAG, "fillPhotoType: extraInfo is empty");
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(photoMeta);
            }
            Log.i(TAG, "fillPhotoType photoType: " + workspaceDraft.getType().getNumber());
            if (workspaceDraft.getType() == Workspace.Type.UNRECOGNIZED) {
                jsonObject.put("photoType", 0);
            } else {
                jsonObject.put("photoType", workspaceDraft.getType().getNumber());
            }
            if (workspaceDraft.getSource() == Workspace.Source.UNRECOGNIZED) {
                jsonObject.put("photoSource", 0);
            } else {
                jsonObject.put("photoSource", workspaceDraft.getSource().getNumber());
            }
            musicRecommendParams.mExtraInfo = jsonObject.toString();
        } catch (JSONException e) {
            Log.logCrashStackTrace(e);
        }

    }

    private void requestOperationMusic() {
        // Uses the params from the launching intent, or a default instance when absent. Their edit
        // session id is copied into the share intent.
        mMusicRecommendParams = (MusicRecommendParams) IntentUtils.getSerializableExtra(mEditorDelegate.getIntent(), "MUSIC_RECO_PARAMS");
        if (mMusicRecommendParams == null) {
            mMusicRecommendParams = new MusicRecommendParams();
        }
        mEditorDelegate.getEditorContext().getShareIntent().putExtra("editSessionId", mMusicRecommendParams.mEditSessionId);
        fillPhotoType(mMusicRecommendParams);
        // The request delay comes from the intent and defaults to 0 ms.
        final long musicRecommendDelay = IntentUtils.getLongExtra(mEditorDelegate.getIntent(), "musicRecoDelayMs", 0L);
        mRecommendEditorMusicManager = new RecommendEditorMusicListManager(musicRecommendDelay, mMusicRecommendParams, new BaseEditorMusicListManager.EditorMusicManagerListener() {
            @Override
            public void onMusicRequestComplete(@NonNull MusicsResponse musics, int reason) {
                // Available only when the list is non-empty and its first entry is non-null.
                boolean isMusicAvailable = !CollectionUtils.isEmpty(musics.mMusics) && musics.mMusics.get(0) != null;
                com.kuaishou.android.model.music.Music showMusic = null;
                // Auto-apply plays the first track; otherwise the first track, if available, is
                // shown as an operation tip.
                if (AutoSelectMusicTool.shouldAutoApplyBackgroundMusic(mEditorDelegate.getWorkspaceDraft())) {
                    playDefaultMusic(musics.mMusics);
                } else {
                    if (isMusicAvailable) {
                        showMusic = musics.mMusics.get(0);
                        mEditorDelegate.showOperationMusicTip(showMusic);
                    }
                }
                // The listener removes itself, so only the first completed request is handled.
                mRecommendEditorMusicManager.removeEditorMusicManagerListener(this);
                Log.i(TAG, "onMusicRequestComplete showOperationMusicTip:" + "," + "showMusic:" + showMusic + "," + "requestType:" + reason);
            }
        });
        Log.i(TAG, "requestOperationMusic " + "mMusicRecommendParams:" + mMusicRecommendParams);
    }

    private void playDefaultMusic(List<com.kuaishou.android.model.music.Music> musics) {
        // Null, empty or a null first entry leaves playback untouched.
        if (musics == null || musics.size() == 0 || musics.get(0) == null) {
            return;
        }
        AutoSelectMusicTool.playDefaultMusic(this, musics.get(0));
    }

}
