/*
 * Drives the record-voice button of the music editor panel and keeps the music draft, a shared
 * AudioDataManager and several listener registries in step with what the user records. A click
 * opens an AudioRecorderFragment. When a recording is accepted, the file is probed on a
 * computation thread, and then on the main thread a RECORD item is written into the music draft
 * and listeners are notified. Rejected or empty recordings instead remove the record item and
 * clear the audio data. The presenter must be bound with doBindView before onBind. onBind
 * registers mViewListener and restores any record from the draft the first time the panel opens,
 * and onUnbind unregisters it. mAudioRecordingIsShowing is shared by the recorder callbacks and
 * the save path.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kuaishou.edit.draft.InternalFeatureId;
import com.kuaishou.edit.draft.Music;
import com.kuaishou.edit.draft.RecordMusicParam;
import com.kuaishou.edit.draft.Workspace;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.media.util.MediaUtility;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.models.MusicClipInfo;
import com.velbeno.gifshow.music.utils.MusicPlayTimeLog;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.OnceDataHub;
import com.velbeno.gifshow.v3.editor.music.MusicUtils;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.audio.AudioRecorderFragment;
import com.velbeno.gifshow.v3.editor.music.EditorMusicUtils;
import com.velbeno.gifshow.v3.editor.music.MusicV3Fragment;
import com.velbeno.gifshow.v3.editor.music.listener.MusicOperationListener;
import com.velbeno.gifshow.v3.editor.music.listener.MusicUpdatedListener;
import com.velbeno.gifshow.v3.editor.music.listener.MusicV3FragmentDelegate;
import com.velbeno.gifshow.v3.editor.music.manager.AudioDataManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.singleton.Singleton;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import common.utility.app.context.AppContextHolder;

import app.cache.dir.AppDirManager;
import app.res.util.listener.ListenerRegistry;
import app.thread.ThreadSchedulers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EditorRecordAudioPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

    public static final String TAG = "EditorRecordAudioPresenter";
    /**
     * Holder whose value may be null until openRecorder or restoreRecordAudio puts a manager in
     * it; the recorder fragment is given the same instance.
     */
    public ValueProvider<AudioDataManager> mAudioDataManager;
    public EditorDelegate mEditorDelegate;
    @SuppressWarnings("unused")
    public ValueProvider<MusicV3FragmentDelegate> mMusicV3FragmentDelegate;
    public ListenerRegistry<MusicOperationListener> mMusicOperationListeners;
    public ListenerRegistry<MusicUpdatedListener> mMusicUpdateListener;
    public Set<EditorViewListener> mViewListeners;
    public ValueProvider<Integer> mRecordDuration;
    /**
     * Emits true each time a record item is saved to or cleared from the draft.
     */
    public PublishSubject<Boolean> mRecordStatusChangePublisher;
    public MusicPlayTimeLog mMusicPlayTimeLogHelper;
    public boolean mAudioRecordingIsShowing = false;
    public ImageView mEditMusicRecordButton;
    public TextView mEditMusicRecordTextView;
    public LinearLayout mLlEditRecordBtn;
    public MusicV3Fragment mFragment;
    public MusicDraft mMusicDraft;
    public WorkspaceDraft mWorkspaceDraft;
    public MusicEditorState mMusicEditorState;

    /**
     * Called through mViewListeners while the presenter is bound; it hands mEditorDelegate either
     * a OnceDataHub key for the current audio data or an empty key.
     */
    public EditorViewListener mViewListener = new EditorViewListener() {
        @Override
        public void saveEditorChanges() {
            // restoreRecordAudio later looks data up in OnceDataHub by
            // mEditorDelegate.getAudioDataKey() and treats an empty key as "no saved data".
            if (mAudioDataManager.get() != null) {
                mEditorDelegate.updateAudioDataKey(
                        (OnceDataHub.getInstance().putData(
                                mAudioDataManager.get().cloneData())));
            } else {
                mEditorDelegate.updateAudioDataKey("");
            }

            Log.i(TAG, "saveEditorChanges");
        }
    };

    /**
     * Uses the same draft removal that saveRecord runs before writing a new record item.
     * clearAudioData is called without a null check, so the manager must already exist; this holds
     * on its only path, onAudioAccepted, because openRecorder creates the manager first.
     */
    private void clearRecord() {
        MusicUtils.removeEditMusicItemByType(true, mMusicDraft);
        mMusicOperationListeners.notifyListeners(listener -> listener.updateRecordVolume(true));
        mMusicUpdateListener.notifyListeners(MusicUpdatedListener::onMusicRecordRemoved);
        mRecordStatusChangePublisher.onNext(true);
        mAudioDataManager.get().clearAudioData();
        Log.i(TAG, "clearRecord");
    }

    private Workspace.Type getWorkspaceType() {
        return mWorkspaceDraft.getType();
    }

    /**
     * Recording is disabled whenever EditUtils.isShimmer reports true for the workspace; onBind
     * uses this to grey out the button.
     */
    private boolean isEnableRecordAudio() {
        return !EditUtils.isShimmer(mWorkspaceDraft);
    }

    /**
     * mAudioRecordingIsShowing stops a second recorder from opening. It is cleared in onDismiss,
     * when showing the recorder fails, and again after a recording is saved in updateRecord().
     */
    private void openRecorder() {
        Log.i(TAG, "openRecorder mMusicEditorState:" + mMusicEditorState);
        if (mAudioRecordingIsShowing) {
            return;
        }
        // Music play-time logging is paused while the recorder is up; each path that clears the
        // showing flag resumes it.
        mMusicPlayTimeLogHelper.onPauseMusic();
        mAudioRecordingIsShowing = true;
        final AudioRecorderFragment fragment = new AudioRecorderFragment();
        fragment.setDuration(mRecordDuration.get());
        // Created lazily so that the fragment, clearRecord and saveEditorChanges all work on the
        // one instance kept in the holder.
        if (mAudioDataManager.get() == null) {
            mAudioDataManager.set(new AudioDataManager());
        }
        fragment.setAudioDataManager(mAudioDataManager.get());
        fragment.setUseOriginSound(mMusicEditorState.isOriginSoundEnabled());
        fragment.setOriginSoundEnable(EditorMusicUtils.hasDefaultOriginSound(getWorkspaceType()));
        fragment.setOnAudioRecordingListener(new AudioRecorderFragment.OnAudioRecordingListener() {
            @Override
            public void onAudioAccepted(String filename, long recordedDuration, boolean allowLoopPlay) {
                // An empty filename counts as "nothing recorded" and leads to clearRecord;
                // otherwise the recording is processed asynchronously by updateRecord.
                mMusicEditorState.setUseOriginSound(allowLoopPlay);
                mMusicEditorState.setRecordAudioUsed(!TextUtils.isEmpty(filename));
                mMusicUpdateListener.notifyListeners(MusicUpdatedListener::onOriginSoundStateChanged);
                if (mMusicEditorState.isRecordAudioUsed()) {
                    updateRecord(filename, recordedDuration);
                } else {
                    clearRecord();
                }
                // Runs right away, before updateRecord's background work finishes, which is safe
                // because the record-used flag was already set above.
                updateRecordViewState();
                Log.i(TAG, "onAudioAccepted mMusicEditorState:" + mMusicEditorState +
                        ",filename:" + filename + ",recordedDuration:" + recordedDuration);
            }

            @Override
            @SuppressLint("InjectUselessNullCheck")
            public void onAudioRecordingStarted(boolean allowLoopPlay) {
                // The callback can arrive off the main thread, so it is posted to the UI thread
                // and dropped if the activity is gone or finishing.
                Utils.runOnUiThread(() -> {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (mMusicUpdateListener != null) {
                        mMusicUpdateListener.notifyListeners(listener -> listener.onMusicRecordingStarted(allowLoopPlay));
                    }
                });
            }

            @Override
            public void onAudioRecordingPaused() {
                mMusicUpdateListener.notifyListeners(MusicUpdatedListener::onMusicRecordingPaused);
            }

            @Override
            public void onAudioRecordingFinished() {
                mMusicUpdateListener.notifyListeners(MusicUpdatedListener::onMusicRecordingFinished);
            }

            @Override
            public void onAudioSegmentRemoved(long recordedDuration) {
                mMusicUpdateListener.notifyListeners(listener -> listener.onMusicRecordSegmentRemoved(recordedDuration));
            }

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mMusicUpdateListener.notifyListeners(MusicUpdatedListener::onCloseRecord);
                // Clearing the flag here lets the next click open the recorder again, whether or
                // not anything was saved.
                mAudioRecordingIsShowing = false;
                mMusicPlayTimeLogHelper.onResumeMusic();
            }

            @Override
            public void onSavedDataUpdated(AudioDataManager.AudioRecordInfo infoData) {
                if (infoData != null) {
                    // Stores the music volume as an integer percentage, truncated: 0.75 gives 75
                    // and 0.756 gives 75.
                    infoData.mVolume = (int) (mMusicEditorState.getMusicVolume() * 100);
                }
            }
        });
        // If showing fails, the flag and the play-time log are restored so that a later click can
        // try again.
        try {
            fragment.show(mFragment.getFragmentManager(), "recorder");
        } catch (Exception e) {
            e.printStackTrace();
            mAudioRecordingIsShowing = false;
            mMusicPlayTimeLogHelper.onResumeMusic();
        }
        // These two notifications are sent even when show threw above.
        mMusicUpdateListener.notifyListeners(MusicUpdatedListener::onMusicRecordingPrepared);
        mMusicUpdateListener.notifyListeners(MusicUpdatedListener::onOpenRecord);
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mEditMusicRecordTextView = ViewBindUtils.bindWidget(rootView, R.id.record_name);
        mEditMusicRecordButton = ViewBindUtils.bindWidget(rootView, R.id.edit_record_btn);
        mLlEditRecordBtn = ViewBindUtils.bindWidget(rootView, R.id.ll_edit_record_btn);
        // Clicks pass through DuplicatedClickFilter before reaching onRecordClick.
        ViewBindUtils.bindClickListener(rootView, new DuplicatedClickFilter() {
            @Override
            public void doClick(View v) {
                onRecordClick(v);
            }
        }, R.id.ll_edit_record_btn);
    }

    /**
     * Rebuilds recording state from the draft. With no record item, the record-used flag is
     * cleared, and on a later bind the live audio data is cleared as well. With a record item, a
     * clip info is built, listeners are notified, and the AudioDataManager is restored from
     * OnceDataHub or rebuilt from the clip.
     */
    private void restoreRecordAudio(boolean isFirstBind) {
        final Music recordDraft = EditorMusicUtils.getDraftRecord(mMusicDraft);
        if (recordDraft == null) {
            if (!isFirstBind && mAudioDataManager.get() != null) {
                mAudioDataManager.get().clearAudioData();
            }

            mMusicEditorState.setRecordAudioUsed(false);
        } else {
            File musicFile = DraftFileManager.getInstance().getEffectiveFile(recordDraft.getFile(), mMusicDraft);
            // If the record file cannot be resolved, the method returns early, leaving the
            // record-used flag and the audio data unchanged.
            if (musicFile == null) {
                Log.e(TAG, "restore record error!");
                return;
            }

            MusicClipInfo recordClipInfo = new MusicClipInfo(MusicSource.RECORD,
                    AppContextHolder.get().getAppContext().getString(R.string.music_record),
                    musicFile.getAbsolutePath(), !recordDraft.getDisableLoop());
            // Records whose draft source is CAPTURE are tagged as coming from the record page; any
            // other source is tagged as the edit page.
            recordClipInfo.mMusicScenes = recordDraft.getSource() == Music.Source.CAPTURE ? MusicClipInfo.MusicScenes.RECORDPAGE : MusicClipInfo.MusicScenes.EDITPAGE;
            mMusicEditorState.setRecordAudioUsed(true);
            mMusicUpdateListener.notifyListeners(listener -> listener.onMusicBackgroundUpdated(recordClipInfo, true, 1));
            if (!TextUtils.isEmpty(mEditorDelegate.getAudioDataKey())) {
                // Requires OnceDataHub to still hold an AudioDataManager under this key, because
                // the result is dereferenced with cloneData.
                mAudioDataManager.set(OnceDataHub.getInstance().getData(mEditorDelegate.getAudioDataKey(), AudioDataManager.class).cloneData());
            } else {
                mAudioDataManager.set(new AudioDataManager());
                GifshowActivity gifshowActivity = (GifshowActivity) getActivity();

                String audioFilePath = null;
                // A temporary file path is made only on the first bind, under the app files dir
                // and suffixed with the current time in milliseconds; otherwise a null path is
                // passed.
                if (isFirstBind) {
                    audioFilePath = Singleton.get(AppDirManager.class).getFilesDir() + "/tmpDraftMusic_record_" + System.currentTimeMillis();
                }

                mAudioDataManager.get().updateAudioDataWithMusicClipInfo(recordClipInfo, isFirstBind, audioFilePath, gifshowActivity, mEditorDelegate, mMusicEditorState);
            }
            Log.i(TAG, "restoreRecordAudio musicFile:" + ",recordClipInfo:" + recordClipInfo);
        }
        Log.i(TAG, "restoreRecordAudio recordDraft:" + recordDraft + ",isFirstBind:" + isFirstBind);
    }

    private void saveRecord(MusicClipInfo musicClipInfo) {
        // The new entry is appended before the existing record items are removed, and it is typed
        // RECORD only after the removal.
        Music.Builder builder = mMusicDraft.append();
        MusicUtils.removeEditMusicItemByType(true, mMusicDraft);
        builder.setType(Music.Type.RECORD);
        builder.setRecordParam(RecordMusicParam.getDefaultInstance());
        builder.setFeatureId(DraftUtils.newFeatureId(InternalFeatureId.MUSIC_RECORD));
        // An empty clipped path is stored as an empty file name instead of being registered with
        // the draft.
        builder.setFile(TextUtils.isEmpty(musicClipInfo.mClippedResultPath) ? "" : mMusicDraft.registerExternalFile(musicClipInfo.mClippedResultPath));
        builder.setDisableLoop(!musicClipInfo.mAllowLoopPlay);
        builder.setSource(Music.Source.EDIT);
        // The record item takes the voice volume, not the music volume used in onSavedDataUpdated.
        builder.setVolume(mMusicEditorState.getVoiceVolume());
        mRecordStatusChangePublisher.onNext(true);
        Log.i(TAG, "saveRecord musicClipInfo:" + musicClipInfo);
    }

    public void onRecordClick(View v) {
        openRecorder();
        // Logged with operation type 3 and subtype "Music" from the two getters below.
        EditorV3Logger.reportOperateLog(getType(), getSubType(), "record_audio");
    }

    private String getSubType() {
        return "Music";
    }

    private int getType() {
        return 3;
    }

    private void updateRecord(String fileName, long recordedDuration) {
        // Looping is allowed only for ATLAS, LONG_PICTURE and SINGLE_PICTURE workspaces.
        final boolean allowLoopPlay = getWorkspaceType() == Workspace.Type.ATLAS || getWorkspaceType() == Workspace.Type.LONG_PICTURE || getWorkspaceType() == Workspace.Type.SINGLE_PICTURE;
        addToAutoDisposes(Observable.just(new MusicClipInfo(MusicSource.RECORD, AppContextHolder.get().getAppContext().getString(R.string.music_record), fileName, allowLoopPlay))
                .observeOn(ThreadSchedulers.computationScheduler)
                .doOnNext(musicClipInfoInner -> {
                    long clipDuration = recordedDuration;
                    // For those picture workspaces, the clip length is capped at the real file
                    // duration. For example, a recordedDuration of 15000 and a file duration of
                    // 14200 give 14200; other workspaces keep recordedDuration unchanged.
                    if (getWorkspaceType() == Workspace.Type.SINGLE_PICTURE || getWorkspaceType() == Workspace.Type.ATLAS || getWorkspaceType() == Workspace.Type.LONG_PICTURE) {
                        clipDuration = Math.min(MediaUtility.getAudioDuration(fileName), recordedDuration);
                    }

                    musicClipInfoInner.setOriginFileInfo(fileName)
                            .setClippedInfo(fileName,
                                    0, clipDuration);

                    Log.i(TAG, "updateRecord clipDuration:" + clipDuration + ",fileName:" + fileName + ",recordedDuration:" + recordedDuration
                            + ",getWorkspaceType:" + getWorkspaceType() + ",musicClipInfoInner:" + musicClipInfoInner);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(musicClipInfo -> {
                    mMusicOperationListeners.notifyListeners(listener -> listener.updateRecordVolume(false));
                    mMusicUpdateListener.notifyListeners(listener -> listener.onMusicBackgroundUpdated(musicClipInfo, false, 1));
                    // The showing flag is cleared here only on success; on error,
                    // DebugUtil.logError runs and the flag is left for onDismiss to clear.
                    mAudioRecordingIsShowing = false;
                    mMusicPlayTimeLogHelper.onResumeMusic();
                    saveRecord(musicClipInfo);
                    Log.i(TAG, "openRecordAudio filename:" + fileName + ",allowLoopPlay:" + allowLoopPlay + ",recordedDuration:" + recordedDuration);
                }, DebugUtil::logError));
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Each "injector" request returns a new EditorRecordAudioPresenterInjector; any other tag
        // yields null.
        switch (tag) {
            case "injector": {
                return new EditorRecordAudioPresenterInjector();
            }
            default:
                return null;
        }
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always has one entry keyed by this class, and its value is null for any tag
        // other than "injector".
        Map<Class, Object> pair = new HashMap<Class, Object>();
        switch (tag) {
            case "injector": {
                pair.put(EditorRecordAudioPresenter.class, new EditorRecordAudioPresenterInjector());
                break;
            }
            default: {
                pair.put(EditorRecordAudioPresenter.class, null);
                break;
            }
        }
        return pair;
    }

    @Override
    public void onBind() {
        super.onBind();
        mViewListeners.add(mViewListener);
        // Restoring from the draft happens only while the music editor state reports this as the
        // panel's first opening.
        if (mMusicEditorState.isFirstOpenMusicPanel()) {
            restoreRecordAudio(true);
        }
        if (getActivity() != null) {
            mEditMusicRecordTextView.setTextColor(getActivity().getResources().getColorStateList(R.color.edit_music_record_selector));
        }
        updateRecordViewState();
        // When recording is disabled, the button is still shown but cannot be clicked and is drawn
        // at half opacity.
        if (!isEnableRecordAudio()) {
            mLlEditRecordBtn.setEnabled(false);
            mLlEditRecordBtn.setAlpha(0.5f);
        } else {
            mLlEditRecordBtn.setEnabled(true);
            mLlEditRecordBtn.setAlpha(1);
        }
        Log.i(TAG, "onBind");
    }

    private void updateRecordViewState() {
        // The button's selected state mirrors whether a recording is currently in use.
        mEditMusicRecordButton.setSelected(mMusicEditorState.isRecordAudioUsed());
        mEditMusicRecordTextView.setSelected(mMusicEditorState.isRecordAudioUsed());
        Log.i(TAG, "updateRecordViewState mMusicEditorState:" + mMusicEditorState);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // After unbinding, saveEditorChanges is no longer reached through mViewListeners.
        mViewListeners.remove(mViewListener);
    }
}
