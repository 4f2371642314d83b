/*
 * Handles the Edit button on the memory preview: it builds a workspace draft from the playing
 * project, saves it, and opens the editor with the music, caption, splash image and the launching
 * intent's extras. onBind attaches a duplicate-click filter and subscribes to the fragment's
 * lifecycle, where any event clears mEnteredEditor. That flag blocks repeated entries between a
 * successful launch and the next lifecycle event. A non-cancelable progress dialog stays up from
 * the click until the chain terminates.
 */
package com.velbeno.gifshow.memory.presenter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.model.music.Music;
import com.kwai.video.editorsdk2.EditorSdk2AE2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.activity.share.PublishPlugin;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.fragment.AttrAnimProgressFragment;
import com.velbeno.gifshow.memory.MemoryEntranceUtils;
import com.velbeno.gifshow.memory.MemoryLogger;
import com.velbeno.gifshow.memory.MemoryUtils;
import com.velbeno.gifshow.model.EditorSplashImageInfo;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.plugin.PluginManager;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import lib.mvps.injection.support.inject.annotation.Inject;
import g.s.c.e.d.EditSessionHolder;

import com.common.async.AppSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemoryEditorPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final String TAG = "MemoryEditorPresenter";

    public VideoSDKPlayerView mPlayerView;
    public TextView mEditButton;

    @Inject("MEMORY_COVER_PATH")
    public ValueProvider<String> mCoverPath;

    @Inject("MEMORY_FRAGMENT")
    public BaseFragment mFragment;

    @Inject("MEMORY_FIRST_FRAME")
    public ValueProvider<String> mMemoryFirstFrame;

    @Inject("MEMORY_MUSIC")
    public ValueProvider<Music> mMusic;

    @Inject("SAVED_SEEK_TIME")
    public ValueProvider<Double> mSavedSeekTime;

    @Inject("MEMORY_TASK_ID")
    public ValueProvider<String> mTaskId;

    @Inject("TEMP_VIDEO_EDITOR_PROJECT")
    public ValueProvider<EditorSdk2.VideoEditorProject> mTempVideoEditorProject;

    @Inject("TRACK_ASSET_INDEX_AEEFFECT_LIST")
    public List<EditorSdk2AE2Utils.EditorSdk2AE2EffectSettings> mTrackAssetIndexAEEffectList;

    /**
     * Routes button clicks through DuplicatedClickFilter.doClick to onClickButtonEdit.
     */
    public final DuplicatedClickFilter mEditClickFilter = new DuplicatedClickFilter() {
        @Override
        public void doClick(View v) {
            onClickButtonEdit();
        }
    };

    /**
     * Set only after the editor intent is launched; cleared by every fragment lifecycle event in
     * onBind.
     */
    public boolean mEnteredEditor = false;

    private void onClickButtonEdit() {
        // Blocks a second entry, for example a click that arrives after a launch but before the
        // fragment emits a lifecycle event.
        if (mEnteredEditor) {
            Log.e(TAG, "onClickButtonEdit error entered editor");
            return;
        }


        // A null activity logs an error and skips the launch without showing the dialog.
        GifshowActivity activity = (GifshowActivity) getActivity();
        if (activity == null) {
            DebugUtil.logError(new RuntimeException("onClickButtonEdit error activity is null"));
            return;
        }

        String schemeSource = MemoryEntranceUtils.getSchemeSource(getActivity().getIntent());
        Log.i(TAG, "onClickButtonEdit schemeSource: " + schemeSource);
        // Dismissed in doAfterTerminate, so it closes on success and on error alike.
        final AttrAnimProgressFragment fragment = new AttrAnimProgressFragment();
        fragment.setCancelable(false);
        fragment.show(((GifshowActivity) getActivity()).getSupportFragmentManager(), TAG);

        // Provider values and the player's live project are read at click time; the workspace is
        // built asynchronously.
        addToAutoDisposes(MemoryUtils.buildMemoryWorkspace(activity, mCoverPath.get(),
                mPlayerView.getVideoProject(), mMusic.get(), mTrackAssetIndexAEEffectList,
                mTaskId.get(), schemeSource)
                .doOnNext(memoryWorkspace -> {
                    // Stores a deep copy made by serializing the player's project to bytes and
                    // parsing it back, so later changes to the player's project do not alter
                    // mTempVideoEditorProject. This runs before observeOn, on the thread the
                    // workspace emits on.
                    mTempVideoEditorProject.set(EditorSdk2.VideoEditorProject.parseFrom(MessageNano.toByteArray(mPlayerView.getVideoProject())));
                })
                .observeOn(AppSchedulers.MAIN)
                .doAfterTerminate(fragment::dismiss)
                .flatMap(draft -> {
                    // Saves the workspace draft through DraftFileManager; the saved draft is what
                    // the subscriber receives.
                    return DraftFileManager.getInstance().saveEdit(draft, false);
                })
                .subscribe(draft -> {
                    // Runs on the main thread after the save; the current play time goes to
                    // mSavedSeekTime and mEnteredEditor is set before the intent starts.
                    mPlayerView.sharePlayer();
                    mSavedSeekTime.set(mPlayerView.getCurrentTime());
                    mEnteredEditor = true;

                    MemoryLogger.INSTANCE.logMemoryPreviewEditClick();

                    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(getContext());
                    intent.putExtra("tag", PluginManager.get(PublishPlugin.class).getMemoryDownloadData().mCaption);
                    intent.putExtra("music", mMusic.get());
                    intent.putExtra("INTENT_EDITOR_SPLASH_IMAGE_INFO",
                            EditorSplashImageInfo.generateEditorSplashImageWithFilePath(getActivity(),
                                    mMemoryFirstFrame.get())
                    );
                    intent.putExtra("SOURCE", "memory");
                    // The launching intent's extras are copied last, so any key shared with the
                    // extras above overwrites them.
                    intent.putExtras(getActivity().getIntent());

                    // The edit session gets the saved draft and the player's project before the
                    // activity starts.
                    EditSessionHolder.getInstance().setDraft(draft);
                    EditSessionHolder.getInstance().getEditSession().load(mPlayerView.getVideoProject());
                    // Started through the activity, so the result for request code 257 is
                    // delivered to the activity rather than to this presenter.
                    getActivity().startActivityForResult(intent, 257);
                }, DebugUtil::logError)
        );

        Log.i(TAG, "onClickButtonEdit");
    }


    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mPlayerView = (VideoSDKPlayerView) ViewBindUtils.bindWidget(rootView, R.id.player_view);
        mEditButton = (TextView) ViewBindUtils.bindWidget(rootView, R.id.edit);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Returns a new injector only for the tag "injector"; any other tag yields null.
        return tag.equals("injector") ? new MemoryEditorPresenterInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // A non-matching tag still gets an entry for this class with a null value.
        Map<Class, Object> map = new HashMap();
        if(tag.equals("injector")) {
            map.put(MemoryEditorPresenter.class, new MemoryEditorPresenterInjector());
        } else {
            map.put(MemoryEditorPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();
        mEditButton.setOnClickListener(mEditClickFilter);
        // Any lifecycle event of the fragment clears the flag, so a later click can launch the
        // editor again.
        addToAutoDisposes(mFragment.lifecycle().subscribe(lifecycleEvent -> {
            mEnteredEditor = false;
        }, DebugUtil::logError));
    }
}
