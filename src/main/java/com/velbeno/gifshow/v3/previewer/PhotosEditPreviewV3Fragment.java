/*
 * Sets up and runs the edit preview for a pictures work. onViewCreated takes the session's draft
 * and builds an engine project with one track for each usable asset. Around that project it
 * creates an EditorContext, a caller context that its two presenter groups bind to, the pictures
 * view model, and the EditorManager. Then it starts playback and wakes the manager on the first
 * loaded frame. The lifecycle callbacks pass resume, pause and release on to the manager,
 * presenters and player. The EditorDelegate getters hand out the views, the player, the listener
 * map and the tab subject that the panels share. Most of these methods need onViewCreated to have
 * found a draft first, since the context and the manager exist only then.
 */
package com.velbeno.gifshow.v3.previewer;

import com.velbeno.gifshow.v3.previewer.presenter.EditorMvvmInitPresenter;
import com.velbeno.gifshow.v3.previewer.presenter.EditorRecyclerViewPresenter;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.kuaishou.android.model.music.Music;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.EditorPModuleRegister;
import com.velbeno.gifshow.decoration.widget.EditorPlayer;
import com.velbeno.gifshow.widget.DraftAudioPlayer;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.TrackAssetDraftUtil;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.v3.previewer.player.EditorPictureUtils;
import com.velbeno.gifshow.v3.previewer.player.EditorPicturesPlayer;
import com.velbeno.gifshow.v3.previewer.player.viewmodel.EditPicturesViewModel;
import com.velbeno.gifshow.v3.previewer.player.viewmodel.PhotosEditorPreviewViewModelFactory;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;

import app.res.util.listener.ListenerRegistry;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The edit page's preview of a pictures work (an atlas or a long picture): it shows the pictures of
 * the edit session's draft through the engine's player, with the photos' view model its panels
 * share, holds the decoration layers over them, and hosts the editor list and panels
 * (EditorManager, to which it is the EditorDelegate).
 */
public class PhotosEditPreviewV3Fragment extends EditorBasePreviewFragment implements EditorDelegate, EditorActivity.PreviewFragmentCallback {
    /**
     * The tag that this preview's log lines are written under.
     */
    private static final String TAG = "PhotosEditPreviewV3Fragment";

    /**
     * Both fields stay null when the session has no draft. Otherwise they are set once in
     * onViewCreated, and mEditorContext is replaced again by updateVideoContext.
     */
    public WorkspaceDraft mWorkspaceDraft;
    public EditorContext mEditorContext;
    /**
     * The listener registries keyed by class, handed out to panels by getListenersMap.
     */
    public Map<Class, ListenerRegistry> mListenersMap = new HashMap<>();
    /**
     * Emits a pair of an editor item and an integer. The same subject goes to the view-model
     * factory and is returned by getTabShownSubject, so the view model receives whatever the
     * editor side sends on it.
     */
    public PublishSubject<Pair<EditorManager.EditorItemModel, Integer>> mTabShownSubject = PublishSubject.create();
    /**
     * Filled lazily by getEditorShowLogger, with at most one logger for each type.
     */
    private final Map<ShowLoggerType, EditorLogger.EditorShowLogger> mShowLoggers = new EnumMap<>(ShowLoggerType.class);
    private VideoSDKPlayerView mPlayerView;
    /**
     * Kept only so that it can be handed back: updateAudioDataKey writes it and getAudioDataKey
     * reads it.
     */
    private String mAudioDataKey;
    /**
     * Any negative value means there is no pending seek; onResume uses a stored time once and then
     * sets it back to -1.
     */
    private double mSavedSeekTime = -1;
    /**
     * Guards the first-frame callback, so the manager hears onFirstFrameRender once for each
     * fragment instance.
     */
    private boolean mFirstFrameRendered;
    /** The preview's presenters: the next step (EditorRecyclerViewPresenter). */
    private PresenterV2 mPresenter = new PresenterV2();
    /**
     * Null until onViewCreated gets past the draft check, and null again after onDestroyView.
     */
    private EditorMvvmInitPresenter mMvvmPresenter;

    /** The pictures' player: the preview plays them, and the draft's sound (its music) plays beside them. */
    private final EditorPlayer mEditorPlayer = new EditorPicturesPlayer(new DraftAudioPlayer()) {
        // Each of pause, play, release and seekToStart acts on the player view first and then runs
        // the base player's own step. All of them need mPlayerView, which is set in onViewCreated.
        @Override
        public void pause() {
            mPlayerView.pause();
            super.pause();
        }

        @Override
        public void play() {
            mPlayerView.play();
            super.play();
        }

        @Override
        public void release() {
            mPlayerView.release();
            super.release();
        }

        @Override
        public void seekToStart() {
            mPlayerView.seekToPlaybackStart();
            super.seekToStart();
        }

        // Without a call to super, this method and setLoop act on the player view only.
        @Override
        public void sendChangeToPlayer() {
            mPlayerView.sendChangeToPlayer();
        }

        @Override
        public void setLoop(boolean isLoop) {
            mPlayerView.setLoop(isLoop);
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.edit_preview_v3;
    }

    /**
     * Inflates without attaching the view to the container and keeps the root, which the view
     * getters below search.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewRoot = inflater.inflate(getLayoutResId(), container, false);
        return mViewRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The player view is looked up before the draft check, so onDestroyView can still release
        // it when no draft was found.
        super.onViewCreated(view, savedInstanceState);
        mPlayerView = view.findViewById(R.id.player);
        mWorkspaceDraft = EditorActivity.getMainDraft();
        // With no draft, everything after this point stays unset: the context, the manager, the
        // presenters and playback. Methods that check mEditorManager for null then do nothing.
        if (mWorkspaceDraft == null) {
            Log.e(TAG, "no draft in the edit session");
            return;
        }
        EditorSdk2.VideoEditorProject project = buildProject(mWorkspaceDraft);
        // The editor context takes the project that was just built, so the player and the panels
        // work on the same project object.
        mEditorContext = new EditorContext(project, new TimelineSavedData(true),
                mWorkspaceDraft.getVideoContext(), null);
        // the cover and text view models of the panels, made once for this preview
        mMvvmPresenter = new EditorMvvmInitPresenter();
        mMvvmPresenter.create(view);
        // A single caller context serves both the view-model presenter here and mPresenter below.
        EditorMvvmCallerContext callerContext = new EditorMvvmCallerContext(this, mWorkspaceDraft, mEditorContext);
        mMvvmPresenter.bind(callerContext);
        // The view model returned by get is not stored here. get creates it through the factory
        // and keeps it in this fragment's ViewModel store, so later lookups on this fragment
        // return that same instance. The factory is given two size lists, one read for each of the
        // two picture types.
        ViewModelProviders.of(this, new PhotosEditorPreviewViewModelFactory(mWorkspaceDraft,
                pictureSizes(mWorkspaceDraft, Workspace.Type.LONG_PICTURE), pictureSizes(mWorkspaceDraft, Workspace.Type.ATLAS),
                mTabShownSubject, mEditorContext)).get(EditPicturesViewModel.class);
        // The manager is made after the caller context and before mPresenter, which binds with
        // this fragment as its second object.
        mEditorManager = new EditorManager(getActivity(), view, mWorkspaceDraft.getType(),
                mWorkspaceDraft.getSource(), this, IntentUtils.getStringExtra(getIntent(), "SOURCE"), null);
        mPresenter = new PresenterV2();
        mPresenter.add(new EditorRecyclerViewPresenter());
        mPresenter.create(view);
        mPresenter.bind(callerContext, this);
        // The listener is set before the project so that loading this project reaches it. The null
        // check on the manager runs together with the once-only flag.
        mPlayerView.setPreviewEventListener(new VideoSDKPlayerView.SimplePreviewEventListener() {
            @Override
            public void onLoadedData(PreviewPlayer previewPlayer) {
                if (!mFirstFrameRendered && mEditorManager != null) {
                    mFirstFrameRendered = true;
                    mEditorManager.onFirstFrameRender();
                }
            }
        });
        mPlayerView.setVideoProject(project);
        mPlayerView.play();
    }

    /** The original sizes of the draft's pictures (a long picture's by segment), as their files have them. */
    private static ArrayList<Size> pictureSizes(WorkspaceDraft draft, Workspace.Type type) {
        // The list is empty when the draft has no asset draft, and sizes are added in the order
        // that the segment files are returned.
        ArrayList<Size> sizes = new ArrayList<>();
        if (draft.getAssetDraft() != null) {
            for (File file : EditorPictureUtils.INSTANCE.getAllSegmentAbsoluteFile(draft.getAssetDraft(), type)) {
                sizes.add(EditorPictureUtils.decodeSize(file.getAbsolutePath()));
            }
        }
        return sizes;
    }

    /** The engine project of the draft: one track per picture whose file is there. */
    private static EditorSdk2.VideoEditorProject buildProject(WorkspaceDraft draft) {
        // Each asset is converted with its effective file. Assets whose conversion returns null
        // are left out; for example, three assets with one null conversion give two tracks.
        EditorSdk2.VideoEditorProject project = new EditorSdk2.VideoEditorProject();
        AssetDraft assetDraft = draft.getAssetDraft();
        List<EditorSdk2.TrackAsset> tracks = new ArrayList<>();
        if (assetDraft != null) {
            for (Asset asset : assetDraft.getMessages()) {
                EditorSdk2.TrackAsset track = TrackAssetDraftUtil.assetToTrackAsset(asset,
                        DraftFileManager.getInstance().getEffectiveFile(asset.getFile(), assetDraft),
                        draft.getFirstMessage(), null);
                if (track != null) {
                    tracks.add(track);
                }
            }
        }
        // With no asset draft, the project gets an empty track array rather than null.
        project.trackAssets = tracks.toArray(new EditorSdk2.TrackAsset[0]);
        return project;
    }

    @Override
    public void onResume() {
        // The manager is resumed after the base class. A seek that was stored while paused is then
        // applied once and cleared, so updateSavedSeekTime(2.5) followed by a resume seeks to 2.5
        // and leaves -1 behind.
        super.onResume();
        if (mEditorManager != null) {
            mEditorManager.onActivityResume();
        }
        if (mSavedSeekTime >= 0 && mPlayerView != null) {
            mPlayerView.seekTo(mSavedSeekTime);
            mSavedSeekTime = -1;
        }
    }

    @Override
    public void onPause() {
        // The manager is paused before the base class pauses.
        if (mEditorManager != null) {
            mEditorManager.onActivityPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Teardown runs in this order: presenters first, then the view-model presenter (nulled so
        // that it is destroyed at most once), then the manager, then the player.
        mPresenter.destroy();
        if (mMvvmPresenter != null) {
            mMvvmPresenter.destroy();
            mMvvmPresenter = null;
        }
        if (mEditorManager != null) {
            mEditorManager.release();
        }
        if (mPlayerView != null) {
            // Releasing through mEditorPlayer also runs the base player's release, not only the
            // release of the view.
            mEditorPlayer.release();
        }
        super.onDestroyView();
    }

    @Override
    public void fillVideoEditFeaturesStatusPackage(ClientContent.VideoEditFeaturesStatusPackage statusPackage) {
        // When no draft was found there is no manager, and the package is left unfilled.
        if (mEditorManager != null) {
            mEditorManager.fillVideoEditFeaturesStatusPackage(statusPackage);
        }
    }

    /** The next step hands the work, as the preview's project has it, on to the publish page. */
    @Override
    public void onNextStepClick(boolean directlyPublish) {
        ((EditorActivity) requireActivity()).publish(mWorkspaceDraft, mEditorContext.getVideoEditorProject(),
                directlyPublish);
    }

    /**
     * Nothing happens here, because the presenters are created in onViewCreated and destroyed in
     * onDestroyView.
     */
    @Override
    public void attachPresenter() {
    }

    @Override
    public void detachPresenter() {
    }

    @Override
    public EditorLogger.EditorShowLogger getEditorShowLogger(ShowLoggerType type) {
        // A missing logger is created under the enum constant's name and cached, so repeated calls
        // with one type return the same logger.
        EditorLogger.EditorShowLogger logger = mShowLoggers.get(type);
        if (logger == null) {
            logger = new EditorLogger.EditorShowLogger(type.name());
            mShowLoggers.put(type, logger);
        }
        return logger;
    }

    @Override
    public Intent getIntent() {
        // Reads the host activity's intent, so this fails when the fragment is not attached.
        return requireActivity().getIntent();
    }

    @Override
    public Bundle getArgs() {
        // Without arguments, each call returns a new empty Bundle, so anything written into it is
        // not kept.
        return getArguments() != null ? getArguments() : new Bundle();
    }

    @Override
    public EditorContext getEditorContext() {
        return mEditorContext;
    }

    @Override
    public void updateVideoContext() {
        // Rebuilds the context with the same project, timeline data and share intent, but with the
        // draft's current video context. The manager is then told about the new object, which
        // needs onViewCreated to have created the manager.
        mEditorContext = new EditorContext(mEditorContext.getVideoEditorProject(),
                mEditorContext.getTimelineSavedData(), mWorkspaceDraft.getVideoContext(),
                mEditorContext.getShareIntent());
        mEditorManager.onEditorContextChanged(mEditorContext);
    }

    @Override
    public WorkspaceDraft getWorkspaceDraft() {
        return mWorkspaceDraft;
    }

    @Override
    public Workspace.Type getType() {
        return mWorkspaceDraft.getType();
    }

    /**
     * Returns 0 when the draft has no asset draft.
     */
    @Override
    public int getWorksNum() {
        AssetDraft assetDraft = mWorkspaceDraft.getAssetDraft();
        return assetDraft == null ? 0 : assetDraft.getCount();
    }

    @Override
    public Fragment getPreviewFragment() {
        return this;
    }

    /**
     * Returns the layout that holds the pictures, or null before inflation. Its height is what the
     * caller context reports as the player's original height.
     */
    @Override
    public View getPreviewView() {
        return mViewRoot == null ? null : mViewRoot.findViewById(R.id.preview_layout);
    }

    @Override
    public EditorPlayer getEditorPlayer() {
        return mEditorPlayer;
    }

    /**
     * This method and getDecorationContainerView search mViewRoot without a null check, so they
     * need onCreateView to have run.
     */
    @Override
    public View getTouchView() {
        return mViewRoot.findViewById(R.id.touch_view);
    }

    /**
     * A true argument picks the decoration layer for the cover, and false picks the ordinary one.
     */
    @Override
    public EditDecorationContainerView getDecorationContainerView(boolean cover) {
        return mViewRoot.findViewById(cover ? R.id.cover_decoration_editor_view : R.id.decoration_editor_view);
    }

    /**
     * Returns the fragment's own mutable map, not a copy.
     */
    @Override
    public Map<Class, ListenerRegistry> getListenersMap() {
        return mListenersMap;
    }

    /**
     * Hands this fragment back as the extra object that presenters can draw injected values from.
     */
    @Override
    public Object getExtraCallerContext() {
        return this;
    }

    /** A panel is offered when its module is registered. */
    @Override
    public boolean isEditorEnable(EditorManager.EditorItemModel model) {
        // A module that is not registered makes the lookup return null, and the panel is then not
        // offered.
        return EditorPModuleRegister.getInstance().get(model.mEditorClass) != null;
    }

    @Override
    public PublishSubject<Pair<EditorManager.EditorItemModel, Integer>> getTabShownSubject() {
        return mTabShownSubject;
    }

    @Override
    public String getAudioDataKey() {
        return mAudioDataKey;
    }

    /**
     * Only stores the key for getAudioDataKey; nothing else reads it here.
     */
    @Override
    public void updateAudioDataKey(String key) {
        mAudioDataKey = key;
    }

    /**
     * The stored time takes effect at the next onResume, and not before.
     */
    @Override
    public void updateSavedSeekTime(double seconds) {
        mSavedSeekTime = seconds;
    }

    /** The tip over the music entry is the operation music bubble's, which this build lacks. */
    @Override
    public void showOperationMusicTip(Music music) {
        // Only logs the music; no tip is shown.
        Log.i(TAG, "showOperationMusicTip " + music);
    }
}
