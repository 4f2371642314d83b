/*
 * Hosts the editor's music panel: it inflates the panel layout, builds a PresenterV2 from music
 * presenters chosen by draft type and experiment flags, and binds them to a shared CallerContext.
 * That context carries the editor state, the music list managers, the listener registries and the
 * Rx subjects. Callers inject the MusicEditorState and the RecommendEditorMusicListManager through
 * the setters before the view is created, because onCreateView and the lifecycle callbacks read
 * them directly. Activity results reach subscribers through mActivityResultPublisher, gated by a
 * wait flag that is mirrored into the fragment arguments. Lifecycle and visibility changes are
 * forwarded to a MusicPlayTimeLog helper obtained from the music plugin.
 */
package com.velbeno.gifshow.v3.editor.music;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.ax2c.PreLoader;
import com.kuaishou.edit.draft.Workspace;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.music.utils.MusicPlayTimeLog;
import com.velbeno.gifshow.performance.PostPerformanceStatics;
import com.velbeno.gifshow.plugin.impl.music.MusicPlugin;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.MusicRecommendParams;
import com.velbeno.gifshow.v3.editor.music.listener.MusicOperationListener;
import com.velbeno.gifshow.v3.editor.music.listener.MusicUpdatedListener;
import com.velbeno.gifshow.v3.editor.music.listener.MusicV3FragmentDelegate;
import com.velbeno.gifshow.v3.editor.music.manager.AudioDataManager;
import com.velbeno.gifshow.v3.editor.music.manager.CollectionEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.manager.ProxyEditorMusicManager;
import com.velbeno.gifshow.v3.editor.music.manager.RecommendEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.model.ActivityResult;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;
import com.velbeno.gifshow.v3.editor.music.presenter.EditorMusicCollectionPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.EditorMusicDeletePresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.EditorMusicDraftPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.EditorMusicNamePresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.EditorMusicRecommendPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.EditorMusicVolumePresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.EditorRecordAudioPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.KsThemeChangePresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.MusicChangedPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.MusicEditorPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.MusicTabPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.VoiceChangePresenter;
import com.velbeno.gifshow.v3.mvps.ExpandFoldPresenter;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import app.resources.strings.inject.core.BindingCallback;
import app.res.util.listener.ListenerRegistry;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class MusicV3Fragment extends BaseEditorFragment implements BindingCallback {
    public static final String PAGE_TAG = "music";
    /**
     * Argument key for mWaitActivityResult; onCreateView reads it back, so a pending picker result
     * is still accepted after the view is rebuilt from the same arguments.
     */
    public static final String KEY_WAIT_ACTIVITY_RESULT = "waitActivityResult";
    /**
     * Picker request codes; onActivityResult clears the wait flag only for these four, so any
     * other code leaves it set.
     */
    public static final int REQ_PICK_AGGREGATION_MUSIC = 263;
    public static final int REQ_PICK_LOCAL_MUSIC = 257;
    public static final int REQ_PICK_ONLINE_MUSIC = 258;
    public static final int REQ_PICK_OPERATION_MUSIC = 259;

    /**
     * Built in onCreateView and null before it, which is why onDestroyView checks it.
     */
    public PresenterV2 mPresenter;

    /**
     * Shared state passed to mPresenter.bind together with the base caller context, so every
     * presenter added in onCreateView is bound against these fields.
     */
    public class CallerContext implements BindingCallback {
        public String mPageTag;
        public String mTitle;
        public int mReportType;
        public AudioDataManager mAudioDataManager;
        public Music mExternalSelectedMusic;
        public int mLocalDuration;
        public int mRecordDuration;
        public MusicEditorState mMusicEditorState;
        public MusicRecommendParams mMusicRecommendParams;

        public RecommendEditorMusicListManager mRecommendEditorMusicManager;
        public CollectionEditorMusicListManager mCollectionEditorMusicListManager;
        public ProxyEditorMusicManager mProxyEditorMusicManager;
        public ListenerRegistry<MusicUpdatedListener> mMusicUpdateListener;
        public ListenerRegistry<MusicOperationListener> mMusicOperationListeners;

        public MusicPlayTimeLog mMusicPlayTimeLog;

        public PublishSubject<ActivityResult> mActivityResultPublisher;

        public PublishSubject<Boolean> mTotalDurationPublisher;

        public MusicV3Fragment mFragment;

        public MusicV3FragmentDelegate mMusicV3FragmentDelegate;

        /**
         * Registries, subjects and the proxy manager are created eagerly so they exist before any
         * bind; the editor state, recommend manager, durations and music stay unset until the
         * fragment's setters fill them.
         */
        public CallerContext() {
            mReportType = 3;
            mPageTag = PAGE_TAG;
            mTitle = "";
            mMusicUpdateListener = new ListenerRegistry<>();
            mActivityResultPublisher = PublishSubject.create();
            mTotalDurationPublisher = PublishSubject.create();
            mMusicV3FragmentDelegate = null;
            mProxyEditorMusicManager = new ProxyEditorMusicManager();
            mMusicOperationListeners = new ListenerRegistry<>();
        }

        /**
         * Returns a new CallerContextAccessor for the "provider" tag and null for any other; a
         * null tag throws, since equals is called on it.
         */
        @Override
        public Object getObjectByTag(String tag) {
            if (tag.equals("provider")) {
                return new CallerContextAccessor();
            }
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Map<Class, Object> params = new HashMap<>();
            if (tag.equals("provider")) {
                params.put(CallerContext.class, new CallerContextAccessor());
            } else {
                params.put(CallerContext.class, null);
            }
            return params;
        }
    }

    public CallerContext mCallerContext = new CallerContext();

    public CallerContext getCallerContext() {
        return mCallerContext;
    }
    /**
     * True while an activity result is expected; both startActivityForResult overloads and
     * setWaitActivityResult set it, onActivityResult clears it for the picker codes, and each
     * change is copied into the arguments.
     */
    public boolean mWaitActivityResult = false;

    /**
     * Shares the plugin's play-time helper through the caller context and the recommend manager,
     * so setRecommendEditorMusicManager must have run first or this dereferences null.
     */
    private void initMusicPlayTimeLogHelper() {
        MusicPlayTimeLog helper = PluginManager.get(MusicPlugin.class).getMusicPlayTimeLogHelper();
        helper.bindFragment(this);
        helper.setBusinessType(11);
        mCallerContext.mMusicPlayTimeLog = helper;
        mCallerContext.mRecommendEditorMusicManager.setMusicPlayTimeLogHelper(helper);
    }

    public MusicV3Fragment() {
        // Gives every instance a bundle, so a fragment created without arguments still has one for
        // the wait flag.
        setArguments(new Bundle());
    }

    @Override
    public void attachPresenter() {
        // Runs after mPresenter.create; once bound, the shared editor state marks the panel as
        // open.
        mPresenter.bind(mCallerContext, getBaseCallerContext());
        mCallerContext.mMusicEditorState.setPanelOpened(true);
    }

    @Override
    public void detachPresenter() {
        mPresenter.unbind();
        mCallerContext.mMusicEditorState.setPanelOpened(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutResId = R.layout.edit_music_fragment;
        if (PostExperimentUtils.isAx2cEnabled()) {
            mViewRoot = PreLoader.getInstance().getOrWait(getActivity(), layoutResId, container, false);
        } else {
            mViewRoot = KwaiLayoutInflater.inflate(inflater, layoutResId, container, false);
        }

        mCallerContext.mFragment = this;

        // Restores the flag from the arguments, falling back to the current field value when the
        // key is absent.
        if (getArguments() != null) {
            mWaitActivityResult = getArguments().getBoolean(KEY_WAIT_ACTIVITY_RESULT, mWaitActivityResult);
        }

        // The background-music title is set only when the first draft message has no voice
        // control; otherwise mTitle stays the empty string from the constructor.
        if (!DraftUtils.hasVoiceControl(mEditorDelegate.getWorkspaceDraft().getFirstMessage())) {
            mCallerContext.mTitle = getResources().getString(R.string.music_background);
        }

        // The recommend manager is wired and attached before the proxy wraps it and before the
        // play-time helper is set on it, so presenters bound below see a ready manager.
        mCallerContext.mRecommendEditorMusicManager.setMusicV3Fragment(this);
        mCallerContext.mRecommendEditorMusicManager.attach();
        mCallerContext.mProxyEditorMusicManager.init(mCallerContext.mRecommendEditorMusicManager);

        initMusicPlayTimeLogHelper();

        mPresenter = new PresenterV2();
        // Draft-type presenters are added first: MusicChangedPresenter only for AI_CUT drafts and
        // KsThemeChangePresenter only for PHOTO_MOVIE drafts.
        if (mEditorDelegate.getWorkspaceDraft().getType() == Workspace.Type.AI_CUT) {
            mPresenter.add(new MusicChangedPresenter());
        }
        if (mEditorDelegate.getWorkspaceDraft().getType() == Workspace.Type.PHOTO_MOVIE) {
            mPresenter.add(new KsThemeChangePresenter());
        }
        mPresenter.add(new EditorMusicNamePresenter());
        mPresenter.add(new EditorMusicDeletePresenter());
        mPresenter.add(new EditorMusicDraftPresenter());
        mPresenter.add(new EditorMusicVolumePresenter());
        mPresenter.add(new EditorRecordAudioPresenter());
        mPresenter.add(new MusicEditorPresenter());
        mPresenter.add(new VoiceChangePresenter());
        mPresenter.add(new EditorMusicRecommendPresenter());
        // The collection tab presenter is added only when its experiment flag is on.
        if (com.velbeno.gifshow.experiment.PostExperimentUtils.showEditMusicCollectionTab()) {
            mPresenter.add(new EditorMusicCollectionPresenter());
        }
        mPresenter.add(new ExpandFoldPresenter());
        mPresenter.add(new MusicTabPresenter());
        // Presenters are created on the root view and bound before the first-open flag is cleared,
        // so they see it as true during the first bind.
        mPresenter.create(mViewRoot);
        attachPresenter();
        mCallerContext.mMusicEditorState.setFirstOpenMusicPanel(false);

        return mViewRoot;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Super is called first, then the pending state is recorded and mirrored into the
        // arguments; the overload below does the same.
        super.startActivityForResult(intent, requestCode);
        mWaitActivityResult = true;
        getArguments().putBoolean(KEY_WAIT_ACTIVITY_RESULT, mWaitActivityResult);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        mWaitActivityResult = true;
        getArguments().putBoolean(KEY_WAIT_ACTIVITY_RESULT, mWaitActivityResult);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive while nothing is pending are dropped and never reach the publisher.
        if (!mWaitActivityResult) {
            return;
        }
        // Each accepted result is published before the flag changes, whatever its request code.
        mCallerContext.mActivityResultPublisher.onNext(new ActivityResult(requestCode, resultCode, data));
        // Only the four picker codes end the wait; for example a result with code 300 is published
        // but the flag stays true for the next result.
        if (REQ_PICK_LOCAL_MUSIC == requestCode) {
            mWaitActivityResult = false;
        } else if (REQ_PICK_ONLINE_MUSIC == requestCode) {
            mWaitActivityResult = false;
        } else if (REQ_PICK_OPERATION_MUSIC == requestCode) {
            mWaitActivityResult = false;
        } else if (REQ_PICK_AGGREGATION_MUSIC == requestCode) {
            mWaitActivityResult = false;
        }
        getArguments().putBoolean(KEY_WAIT_ACTIVITY_RESULT, mWaitActivityResult);
    }

    @Override
    public void setStartEditTime(long startEditTime) {
        super.setStartEditTime(startEditTime);
        // Starts the "EDIT_OPEN_MUSIC" performance timer each time an edit start time is set.
        PostPerformanceStatics.getInstance().start("EDIT_OPEN_MUSIC");
    }

    /**
     * Stored for the presenters; PhotoMusicEditHelper passes -1 and 140000 here.
     */
    public void setDuration(int localDuration, int recordDuration) {
        mCallerContext.mLocalDuration = localDuration;
        mCallerContext.mRecordDuration = recordDuration;
    }

    public void setExternalSelectedMusic(Music music) {
        mCallerContext.mExternalSelectedMusic = music;
    }

    /**
     * Adds to the registry instead of replacing, so each call registers one more listener.
     */
    public void setOnMusicUpdatedListener(MusicUpdatedListener musicUpdatedListener) {
        mCallerContext.mMusicUpdateListener.addListener(musicUpdatedListener);
    }

    public MusicEditorState getMusicEditorState() {
        return mCallerContext.mMusicEditorState;
    }

    @NonNull
    public void setMusicEditorState(MusicEditorState musicEditorState) {
        mCallerContext.mMusicEditorState = musicEditorState;
    }

    public void setMusicRecommendParams(MusicRecommendParams musicRecommendParams) {
        mCallerContext.mMusicRecommendParams = musicRecommendParams;
    }

    public void setRecommendEditorMusicManager(@NonNull RecommendEditorMusicListManager musicListManager) {
        mCallerContext.mRecommendEditorMusicManager = musicListManager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        // Releases the proxy manager that onCreateView initialized with the recommend manager.
        mCallerContext.mProxyEditorMusicManager.destroy();
    }

    /**
     * Lets callers set the flag directly, keeping the arguments copy in step.
     */
    public void setWaitActivityResult(boolean waitActivityResult) {
        this.mWaitActivityResult = waitActivityResult;
        getArguments().putBoolean(KEY_WAIT_ACTIVITY_RESULT, mWaitActivityResult);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Begins play-time tracking with whichever music the recommend manager has selected.
        mCallerContext.mMusicPlayTimeLog.onStartMusic(mCallerContext.mRecommendEditorMusicManager.getSelectedMusic());
    }

    @Override
    public void onPause() {
        super.onPause();
        mCallerContext.mMusicPlayTimeLog.onPauseMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCallerContext.mMusicPlayTimeLog.onResumeMusic();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(PAGE_TAG, "music Fragment is hidden: " + hidden);
        // Hiding stops play-time tracking; showing restarts it with the current selection, as
        // onStart does.
        if (hidden) {
            mCallerContext.mMusicPlayTimeLog.onStopMusic();
        } else {
            mCallerContext.mMusicPlayTimeLog.onStartMusic(mCallerContext.mRecommendEditorMusicManager.getSelectedMusic());
        }
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Extends the base map with a MusicV3Fragment.class key mapped to null.
        Map<Class, Object> objectMap = super.getObjectsByTag(tag);
        objectMap.put(MusicV3Fragment.class, null);
        return objectMap;
    }

    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }
}
