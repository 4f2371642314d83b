/*
 * Drives the theme panel of the video editor: a horizontal list of themes whose clicks rewrite the
 * editor's video project (color filter, background audio, photo-movie transition) and record the
 * choice in a theme draft. On bind it wires the adapter, a resource-download broadcast receiver
 * and a fragment-lifecycle subscription, then restores the selection from the draft; on unbind it
 * removes the listener, disposes the subscription and unregisters the receiver. A click first
 * checks that the needed resources exist and opens a download dialog if they don't; otherwise
 * setScenesData edits the project and restarts playback, and saveTheme, or the clear branch for
 * the "none" item, writes the draft. The fields mSelection, mLastFilter and mLastMusic carry state
 * between these steps: setScenesData sets them, saveTheme compares them against the project, and
 * the editor listener snapshots them when the panel opens so that discarding can roll them back.
 */
package com.velbeno.gifshow.v3.editor.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.edit.draft.ColorFilter;
import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.Music;
import com.kuaishou.edit.draft.Theme;
import com.kwai.library.widget.recyclerview.layoutmanager.NpaLinearLayoutManager;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.DraftGetUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.ThemeDraftUtils;
import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.models.MusicClipInfo;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.ProgressDialogAsyncTask;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.ResourceIntent;
import com.velbeno.gifshow.util.resource.ResourceManager;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.PhotoMovieUtils;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.prettify.filter.VideoFilterHelper;
import com.velbeno.gifshow.v3.mvps.PanelClosePresenter;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.plugin.PluginManager;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ThemeEditorPresenter extends PresenterV2
        implements CaptureListener, BindingCallback {

    public static final int ITEM_DECORATION_DP = 15;

    /**
     * Read only in saveEditorChanges, where it is passed to DraftGetUtils to reach the draft used
     * by the origin-theme experiment.
     */
    @Nullable public WorkspaceDraft mWorkspaceDraft;
    public Set<EditorViewListener> mViewListeners;
    public EditorHelperContract mEditorHelperContract;
    public MusicClipInfo mClipInfo;
    /**
     * Asset path returned by addNewBackgroundAudio, or "" after the "none" item cleared the audio;
     * copied into the music clip info's origin path on save and discard.
     */
    public String mLastMusic;
    public ThemeAdapter mAdapter;
    /**
     * Adapter position of the chosen theme; saveEditorChanges treats position 0 as the origin
     * theme.
     */
    public int mSelection = 0;
    public PhotoMovieScenesFragment mFragment;
    public ThemeDraft mThemeDraft;
    /**
     * Color filter id returned by addNewColorFilter, or -1 when the chosen theme cleared the
     * filter; saveTheme writes the filter draft only while this still matches the project's filter
     * id.
     */
    public long mLastFilter;
    public RecyclerView mRecyclerView;
    /**
     * Subscription to the fragment lifecycle, disposed in onUnbind.
     */
    public Disposable mFragmengObserver;
    public String mSubType;
    public int mReportType;
    public String mPageTag;
    /**
     * Created and registered on the application context in onBind, unregistered in onUnbind.
     */
    public BroadcastReceiver mResourceDownloadStatusReceiver;

    /**
     * Snapshot of the presenter state taken in onEditorWillShow, so discardEditChanges can return
     * to it.
     */
    private static class SavedData {

        public int mSelection;
        public String mLastMusic;
        public long mLastFilter;
        public MusicClipInfo mClipInfo;
    }

    /**
     * Stays null until the panel has been shown once; restoring is skipped while it is null.
     */
    @Nullable public SavedData mSaveData;

    /**
     * Added to mViewListeners in onBind and removed in onUnbind, so editor-wide show, save and
     * discard events reach this panel only while bound.
     */
    public EditorViewListener mViewListener = new EditorViewListener() {
        @Override
        public void discardEditChanges() {
            // Restoring first means the music path and scene name written below are the snapshot
            // values, not those of the last click.
            restoreStatusWithSavedData(mSaveData);
            mEditorHelperContract.finishEditor(false);

            MusicClipInfo musicClipInfo = mEditorHelperContract.getEditorDelegate().getEditorContext().getMusicClipInfo();
            musicClipInfo.mOriginFilePath = mLastMusic;
            mEditorHelperContract.getEditorDelegate().getEditorContext().updateMusicClipInfo(musicClipInfo);
            mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoContext().setTheme(mAdapter.getScenesName(mSelection));
            // Clicks open an edit on the draft; discarding it here drops every draft change made
            // since the panel opened.
            if (mThemeDraft.isEditing()) {
                mThemeDraft.discardEdit();
            }
        }

        @Override
        public void saveEditorChanges() {
            // Mirrors discard, but keeps the current selection and commits the open draft edit
            // instead of dropping it.
            mEditorHelperContract.finishEditor(true);

            MusicClipInfo musicClipInfo = mEditorHelperContract.getEditorDelegate().getEditorContext().getMusicClipInfo();
            musicClipInfo.mOriginFilePath = mLastMusic;
            mEditorHelperContract.getEditorDelegate().getEditorContext().updateMusicClipInfo(musicClipInfo);
            mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoContext().setTheme(mAdapter.getScenesName(mSelection));
            if (mThemeDraft.isEditing()) {
                mThemeDraft.commitEdit();
            }

            // Under the experiment, the stored origin-theme data is always cleared and written
            // again only when position 0 is the saved selection.
            if (PostExperimentUtils.isThemeOriginUseDordaRex()) {
                PhotoMovieUtils.clearOriginThemeWithDordaRex(DraftGetUtils.getDordaRexDraft(mWorkspaceDraft));
                if (mSelection == 0) {
                    PhotoMovieUtils.saveOriginThemeWithDordaRex(DraftGetUtils.getDordaRexDraft(mWorkspaceDraft));
                }
            }
        }

        @Override
        public void onEditorWillShow() {
            // A new snapshot each time the panel opens; mClipInfo is the object obtained in
            // onBind, stored as the same reference.
            mSaveData = new SavedData();

            mSaveData.mSelection = mSelection;
            mSaveData.mLastFilter = mLastFilter;
            mSaveData.mLastMusic = mLastMusic;
            mSaveData.mClipInfo = mClipInfo;
        }
    };

    /**
     * Handles a tap on a theme: checks resources, applies the theme to the project, updates the
     * list and writes the draft.
     */
    public ThemeAdapter.ItemClickListener mItemClickListener = (pos, isSelected, itemInfo) -> {
        // Ignores taps while the fragment is detached, since the download dialog is shown through
        // it.
        if (!mFragment.isAdded()) {
            return;
        }
        FilterPlugin.FilterEntranceType type = getEntranceType();
        boolean isAllFilterExist = PluginManager.get(FilterPlugin.class).isAllFilterResExist(type);
        // The "none" item needs no resources; any other item is blocked when the player reports
        // its template not ready or some filter resource is missing.
        if (itemInfo.mNameResId != R.string.none &&
                (isPlayerResourceNotReady(itemInfo) || !isAllFilterExist)) {
            // The dialog lists the filter holder when filters are missing and the theme category
            // when the theme resource file is absent.
            boolean isThemeDownloadExist = ResourceManager.getResourceFile(Category.THEME, "").exists();
            List<BaseCategory> categories = new ArrayList<>();
            if (!isAllFilterExist) {
                categories.add(Category.FILTER_HOLDER);
            }
            if (!isThemeDownloadExist) {
                categories.add(Category.THEME);
            }
            mFragment.showDownloadDialog(categories, null);
            return;
        }

        EditorV3Logger.logClickItem(mReportType, mSubType, itemInfo.mName);
        // The adapter selection must be updated before saveTheme, which reads the chosen item back
        // from the adapter rather than from itemInfo.
        mSelection = pos;
        // Returns the music volume the project audio was set to, reused for the music draft in
        // saveTheme.
        float musicVolume = setScenesData(itemInfo);
        mAdapter.setSelection(mSelection).notifyDataSetChanged();
        // Choosing "none" empties the theme draft but carries over the previous filter and music
        // switches, so a later theme keeps honouring them.
        if (itemInfo.mNameResId == R.string.none) {
            if (!mThemeDraft.isEditing()) {
                mThemeDraft.startEdit();
            }

            // keep only the filter/music switches of the previous theme
            Theme oldTheme = mThemeDraft.getFirstMessage();
            mThemeDraft.clear();

            if (oldTheme != null) {
                mThemeDraft.ensureFirstBuilder()
                        .setUsingFilters(oldTheme.getUsingFilters())
                        .setUsingMusics(oldTheme.getUsingMusics());
            }
        } else {
            saveTheme(musicVolume);
        }
    };

    /**
     * May return null; every caller checks before using the logger.
     */
    private EditorLogger.EditorShowLogger getEditorShowLogger() {
        return mEditorHelperContract.getEditorShowLogger(EditorDelegate.ShowLoggerType.THEME);
    }

    /**
     * Adds the child presenter that handles closing the panel.
     */
    public ThemeEditorPresenter() {
        add(new PanelClosePresenter());
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mRecyclerView = (RecyclerView) ViewBindUtils.bindWidget(rootView, R.id.recycler_view);
    }

    /**
     * Returns a new injector for the "injector" tag and null for any other; the tag must not be
     * null, since equals is called on it.
     */
    @Nullable
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new ThemeEditorPresenterInjector();
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always has one entry keyed by this class; its value is null for any tag other
        // than "injector".
        Map<Class, Object> hashMap = new HashMap();
        if (tag.equals("injector")) {
            hashMap.put(ThemeEditorPresenter.class, new ThemeEditorPresenterInjector());
        } else {
            hashMap.put(ThemeEditorPresenter.class, null);
        }

        return hashMap;
    }

    @Override
    public void onBind() {
        super.onBind();
        mViewListeners.add(mViewListener);
        EditorLogger.EditorShowLogger editorShowLogger = getEditorShowLogger();
        if (editorShowLogger != null) {
            editorShowLogger.bindRecyclerView(mRecyclerView);
        }
        // The adapter must exist before restoreTheme runs at the end of onBind, which sets its
        // selection.
        mAdapter = new ThemeAdapter(editorShowLogger);
        mAdapter.setSelection(0);
        mAdapter.setItemClickListener(mItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Removes at most one decoration, the one at index 0; none is added back here.
        if (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.setLayoutManager(linearLayoutManager);
        registerResourceListener();
        // Without an editor context, an empty clip info is used so later snapshots are not null.
        if (mEditorHelperContract.getEditorDelegate().getEditorContext() != null) {
            mClipInfo = mEditorHelperContract.getEditorDelegate().getEditorContext().getMusicClipInfo();
        } else {
            mClipInfo = new MusicClipInfo(null, null, null, false);
        }

        // When the fragment pauses, every logged item is marked invisible; errors from the stream
        // are only printed.
        mFragmengObserver = mFragment.lifecycle().subscribe(event -> {
            if (event == FragmentEvent.PAUSE) {
                EditorLogger.EditorShowLogger showLogger = getEditorShowLogger();
                if (showLogger != null && mRecyclerView != null) {
                    showLogger.markAllToInvisible();
                }
            }
        }, Throwable::printStackTrace);

        // Runs last so the adapter and clip info are already set up.
        restoreTheme();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Undoes the listener, the subscription and the receiver registration made in onBind.
        mViewListeners.remove(mViewListener);
        RxObservableUtils.dispose(mFragmengObserver);
        unregisterResourceListener();
        EditorLogger.EditorShowLogger editorShowLogger = getEditorShowLogger();
        if (editorShowLogger != null && mRecyclerView != null) {
            editorShowLogger.unBindRecyclerView(mRecyclerView);
        }
    }

    /**
     * The theme panel always queries the filter plugin with the EDIT entrance.
     */
    public static FilterPlugin.FilterEntranceType getEntranceType() {
        return FilterPlugin.FilterEntranceType.EDIT;
    }

    /**
     * True only when the filter plugin knows the item's filter id for this entrance.
     */
    private boolean hasFilter(ThemeAdapter.ScenesItemInfo item) {
        return item != null && PluginManager.get(FilterPlugin.class).getFilterInfoFromFilterId(item.mFilterId, getEntranceType()) != null;
    }

    /**
     * Returns false when there is no preview player, so a missing player never blocks a click;
     * item must be non-null.
     */
    private boolean isPlayerResourceNotReady(ThemeAdapter.ScenesItemInfo item) {
        VideoSDKPlayerView play = EditUtils.getPlayerView(mEditorHelperContract.getEditorDelegate());
        PreviewPlayer player = play.getPlayer();
        return player != null && !player.isSlideShowResourceReady(item.mTemplateType);
    }

    /**
     * Refreshes the list only when a THEME download reports SUCCESS; other categories and statuses
     * are ignored.
     */
    private void registerResourceListener() {
        mResourceDownloadStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                BaseCategory category = (BaseCategory) IntentUtils.getSerializableExtra(intent, "resource.intent.action.EXTRA_BASE_CATEGORY");
                ResourceIntent.Status status = (ResourceIntent.Status) IntentUtils.getSerializableExtra(intent, "resource.intent.action.EXTRA_STATUS");
                if (category == Category.THEME && status == ResourceIntent.Status.SUCCESS && mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        };
        // Registered on the application context, which outlives this presenter, so onUnbind must
        // unregister it.
        ResourceIntent.registerResourceReceiver(common.utility.app.context.AppContextHolder.getInstance().getAppContext(), mResourceDownloadStatusReceiver);
    }

    /**
     * Restores selection, filter id, music path and clip info from the snapshot; does nothing when
     * no snapshot exists.
     */
    private void restoreStatusWithSavedData(@Nullable SavedData data) {
        if (data != null) {
            mSelection = mSaveData.mSelection;
            mLastFilter = mSaveData.mLastFilter;
            mLastMusic = mSaveData.mLastMusic;
            mAdapter.setSelection(mSelection).notifyDataSetChanged();
            mEditorHelperContract.getEditorDelegate().getEditorContext().updateMusicClipInfo(data.mClipInfo);
        }
    }

    /**
     * Reselects the theme recorded in the draft; does nothing when the draft has no theme message.
     */
    private void restoreTheme() {
        Theme theme = mThemeDraft.getFirstMessage();
        if (theme == null) {
            return;
        }
        ThemeAdapter.ScenesItemInfo info = ThemeAdapter.getScenesItemInfoFromFeatureId(theme.getFeatureId().getInternalValue());
        boolean usingFilters = theme.getUsingFilters();
        EditorSdk2.VideoEditorProject videoEditorProject = mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoEditorProject();
        // The filter id is taken from the project only if the theme controls filters, so a
        // user-chosen filter is not mistaken for the theme's.
        if (usingFilters) {
            EditorSdk2.ColorFilterParam colorFilterParam = videoEditorProject.colorFilter;
            if (colorFilterParam != null) {
                mLastFilter = colorFilterParam.id;
            }
        }

        // An unknown feature id leaves the selection unchanged, though mLastFilter may already
        // have been updated above.
        if (info == null) {
            return;
        }
        mSelection = mAdapter.getPositionFromScenesItemInfo(info);
        mAdapter.setSelection(mSelection).notifyDataSetChanged();
    }

    /**
     * Writes the selected theme into the draft, adding music and filter sub-drafts only when the
     * project still holds what setScenesData applied.
     */
    private void saveTheme(float musicVolume) {
        ThemeAdapter.ScenesItemInfo itemInfo = mAdapter.getSelectionScenesItemInfo();
        if (itemInfo == null) {
            return;
        }
        if (!mThemeDraft.isEditing()) {
            mThemeDraft.startEdit();
        }
        // A new first message starts with both switches on; an existing one keeps its own values.
        Theme.Builder builder = mThemeDraft.ensureFirstBuilder(b -> b.setUsingFilters(true).setUsingMusics(true));

        EditorSdk2.VideoEditorProject videoEditorProject = mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoEditorProject();
        EditorSdk2.ColorFilterParam filterParam = mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoEditorProject().colorFilter;
        // contain is true when any project audio asset path equals mLastMusic; e.g. mLastMusic
        // "/a.mp3" with assets ["/b.mp3", "/a.mp3"] gives true.
        boolean noMusic = ArrayUtil.isEmpty(videoEditorProject.audioAssets);
        boolean contain = false;
        for (EditorSdk2.AudioAsset audioAsset : videoEditorProject.audioAssets) {
            if (TextUtils.equals(mLastMusic, audioAsset.assetPath)) {
                contain = true;
            }
        }

        boolean usingMusics = builder.getUsingMusics();
        boolean usingFilters = builder.getUsingFilters();

        // The music sub-draft is written only when the project still has the audio this presenter
        // added, stored as a looping built-in track at the applied volume.
        if (!noMusic && contain) {
            BaseDraft musicDraft = mThemeDraft.getMusicDraft();
            musicDraft.startEdit();
            // The returned path, not mLastMusic, is what the draft stores.
            String filePath = musicDraft.registerExternalFile(mLastMusic);
            ((Music.Builder) musicDraft.ensureFirstBuilder())
                    .setFile(filePath)
                    .setVolume(musicVolume)
                    .setDisableLoop(false)
                    .setType(Music.Type.BUILT_IN);
            musicDraft.commitEdit();
            usingMusics = true;
        }

        // Writes the filter only while the project filter is the one setScenesData added; e.g.
        // addNewColorFilter returned 7 and colorFilter.id is 7, so the draft records it.
        if (filterParam != null && mLastFilter == filterParam.id) {
            FilterPlugin plugin = PluginManager.get(FilterPlugin.class);
            FilterConfig filterInfo = plugin.getFilterInfoFromFilterId(itemInfo.mFilterId, getEntranceType());
            if (filterInfo != null) {
                BaseDraft colorFilterDraft = mThemeDraft.getColorFilterDraft();
                colorFilterDraft.startEdit();
                ColorFilter.Builder filterBuilder = (ColorFilter.Builder) colorFilterDraft.ensureFirstBuilder();
                // Resources are cleared before being re-added so that saving again does not pile
                // up entries.
                filterBuilder.setIntensity(itemInfo.mIntensity).clearResources().setSdkType(filterInfo.mColorFilterType).setFeatureId(FeatureId.newBuilder().setInternalValue(filterInfo.mFilterId));
                for (int i = 0; i < filterInfo.mFilterResources.size(); i++) {
                    // Each resource path is the last filter resource directory plus the file name
                    // from the filter config.
                    String uri = AdvEditUtil.getLastFilterResourcePath() + filterInfo.mFilterResources.get(i);
                    uri = colorFilterDraft.registerExternalFile(uri);
                    filterBuilder.addResources(uri);
                }
                colorFilterDraft.commitEdit();
                usingFilters = true;
            }
        }
        // -1 means the theme removed the color filter
        if (mLastFilter == -1l) {
            // setScenesData set mLastFilter to -1 when it removed the project filter, so the last
            // color filter draft entry is removed to match.
            BaseDraft colorFilterDraft = mThemeDraft.getColorFilterDraft();
            colorFilterDraft.startEdit();
            colorFilterDraft.removeLast();
            colorFilterDraft.commitEdit();
        }

        // The switches only move from false to true here, never the reverse, starting from the
        // builder's stored values.
        builder.setUsingMusics(usingMusics);
        builder.setUsingFilters(usingFilters);
        builder.setSdkType(itemInfo.mTemplateType);
        builder.setFeatureId(FeatureId.newBuilder().setInternalValue(ThemeAdapter.getFeatureIdFromScenesItemInfo(itemInfo)));
    }

    /**
     * Applies the item to the video project and returns the music volume used; returns 0 without
     * changes when there is no editor context or project.
     */
    private float setScenesData(ThemeAdapter.ScenesItemInfo item) {
        if (mEditorHelperContract.getEditorDelegate().getEditorContext() == null || mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoEditorProject() == null) {
            return 0.f;
        }
        // Both switches default to on when the draft has no theme message.
        boolean usingMusics = true;
        boolean usingFilters = true;
        Theme theme = mThemeDraft.getFirstMessage();
        if (theme != null) {
            usingMusics = theme.getUsingMusics();
            usingFilters = theme.getUsingFilters();
        }
        float musicVolume = 0.f;
        EditorSdk2.VideoEditorProject videoEditorProject = mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoEditorProject();
        // "None" clears filter and audio as far as the switches allow, resets the transition type
        // to 0 and restores the untransformed layout.
        if (item.mNameResId == R.string.none) {
            if (usingFilters) {
                videoEditorProject.colorFilter = null;
                mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoEditorProject().colorFilter = null;
                mLastFilter = -1;
            }

            if (usingMusics) {
                // An empty array rather than null marks the project as having no audio.
                videoEditorProject.audioAssets = new EditorSdk2.AudioAsset[0];
                mLastMusic = "";
            }

            EditorSdk2.KwaiPhotoMovieParam param = videoEditorProject.kwaiPhotoMovieParam;
            if (param != null) {
                param.transitionType = 0;
            }
            if (PostExperimentUtils.isThemeOriginUseDordaRex()) {
                PhotoMovieUtils.applyOriginThemeWithDordaRex(videoEditorProject);
            } else {
                ThemeDraftUtils.addTransform(videoEditorProject, mEditorHelperContract.getEditorDelegate().getWorkspaceDraft());
            }
            // Track durations are recalculated after the transform changes above.
            ThemeDraftUtils.changeTrackDuration(videoEditorProject);
        } else {
            if (PostExperimentUtils.isThemeOriginUseDordaRex()) {
                PhotoMovieUtils.removeOriginThemeWithDordaRex(videoEditorProject);
            }
            // When filters are enabled, exactly one of these two branches runs: the item's filter
            // is applied, or the project filter is removed and mLastFilter is set to -1.
            if (usingFilters && hasFilter(item)) {
                FilterPlugin plugin = com.velbeno.utility.plugin.PluginManager.get(FilterPlugin.class);
                FilterConfig tmpFilterInfo = plugin.getFilterInfoFromFilterId(item.mFilterId, getEntranceType());
                mLastFilter = VideoFilterHelper.addNewColorFilter(mEditorHelperContract.getEditorDelegate().getEditorContext(), tmpFilterInfo, item.mIntensity);
            }

            if (usingFilters && !hasFilter(item)) {
                mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoEditorProject().colorFilter = null;
                mLastFilter = -1;
            }

            // The volume comes from the draft's first music entry when there is one, otherwise
            // 1.0.
            if (usingMusics) {
                String path = ThemeAdapter.getMusicPath(item.mMusicPath);
                if (theme != null && theme.getMusicsCount() > 0 && theme.getMusics(0) != null) {
                    musicVolume = theme.getMusics(0).getVolume();
                } else {
                    musicVolume = 1.0f;
                }
                mLastMusic = ThemeHelper.addNewBackgroundAudio(path, videoEditorProject, musicVolume);
            }

            // Creates the photo-movie parameters for the template if absent, otherwise only
            // switches their transition type.
            EditorSdk2.KwaiPhotoMovieParam kwaiPhotoMovieParam = videoEditorProject.kwaiPhotoMovieParam;
            if (kwaiPhotoMovieParam == null) {
                videoEditorProject.kwaiPhotoMovieParam = EditorSdk2Utils.createKwaiPhotoMovieParam(item.mTemplateType);
            } else {
                kwaiPhotoMovieParam.transitionType = item.mTemplateType;
            }

            ThemeDraftUtils.removeTransform(videoEditorProject, mEditorHelperContract.getEditorDelegate().getWorkspaceDraft());
        }

        // Choosing "none" counts as a reset, which skips the latch and the seeks.
        startVideoPlayer(item.mNameResId == R.string.none);

        return musicVolume;
    }

    /**
     * Pushes the edited project to the player in a cancellable progress-dialog task, and only does
     * so when the player shows a video.
     */
    private void startVideoPlayer(boolean isReset) {
        if (mEditorHelperContract.getEditorDelegate().getEditorPlayer().isVideo()) {
            VideoSDKPlayerView playerView = EditUtils.getPlayerView(mEditorHelperContract.getEditorDelegate());
            if (!isReset) {
                // The latch is reset on the calling thread before the task starts, so the
                // background wait below applies to this change.
                playerView.resetCountDownLatch();
            }

            new ProgressDialogAsyncTask<Void, Void>((GifshowActivity) getActivity()) {
                @Override
                public Void doInBackground(Void... voids) {
                    playerView.sendChangeToPlayer(true);
                    if (!isReset) {
                        // Seeks to the start, waits on the latch if there is one, then seeks to
                        // the start again.
                        playerView.seekTo(0.);
                        try {
                            if (playerView.getCountDownLatch() != null) {
                                playerView.getCountDownLatch().await();
                                playerView.seekTo(0.);
                            }
                        } catch (InterruptedException e) {
                            // An interrupted wait only prints the trace, and the task ends without
                            // the second seek.
                            e.printStackTrace();
                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void feeds) {
                    super.onPostExecute(feeds);
                }
            }.setCancelable(true).execute();
        }
    }

    /**
     * Only unregisters if a receiver was created; the field is left set afterwards.
     */
    private void unregisterResourceListener() {
        if (mResourceDownloadStatusReceiver != null) {
            ResourceIntent.unRegisterResourceReceiver(common.utility.app.context.AppContextHolder.getInstance().getAppContext(), mResourceDownloadStatusReceiver);
        }
    }
}
