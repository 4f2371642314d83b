/*
 * Turns the previewed memory video into a publish. A tap on the publish button builds a workspace
 * draft from the player's current project, cover, music, effect list and task id, then fills a
 * share intent and opens the share page for a result. A non-cancelable progress dialog stays up
 * until that chain ends, whether it succeeds or fails. mEnteredPublish blocks repeat publishes and
 * is cleared on every fragment lifecycle event or on failure. Before leaving, the presenter stores
 * the playback time and shares the player, which MemoryPlayerPresenter takes back on resume.
 */
package com.velbeno.gifshow.memory.presenter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.kuaishou.android.model.music.Music;
import com.kwai.video.editorsdk2.EditorSdk2AE2Utils;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.activity.preview.ReviewWorkspaceHelper;
import com.velbeno.gifshow.activity.share.PublishPlugin;
import com.velbeno.gifshow.activity.share.model.MemoryDownloadData;
import com.velbeno.gifshow.activity.share.model.PublishBackDialogStyleParam;
import com.velbeno.gifshow.activity.share.model.SharePageParam;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.fragment.AttrAnimProgressFragment;
import com.velbeno.gifshow.memory.MemoryEntranceUtils;
import com.velbeno.gifshow.memory.MemoryLogger;
import com.velbeno.gifshow.memory.MemoryUtils;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.editor.music.MusicUtils;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.plugin.PluginManager;

import com.common.async.AppSchedulers;
import app.resources.view.binding.CaptureListener;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import lib.mvps.injection.support.inject.annotation.Inject;
import g.s.c.e.d.EditSessionHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemoryPublishPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

    public static final String TAG = "MemoryPublishPresenter";
    public VideoSDKPlayerView mPlayerView;
    public Button mPublishButton;

    @Inject("MEMORY_FRAGMENT")
    public BaseFragment mFragment;

    @Inject("MEMORY_MUSIC")
    public ValueProvider<Music> mMusic;

    @Inject("MEMORY_COVER_PATH")
    public ValueProvider<String> mCoverPath;

    @Inject("MEMORY_TASK_ID")
    public ValueProvider<String> mTaskId;

    @Inject("SAVED_SEEK_TIME")
    public ValueProvider<Double> mSavedSeekTime;

    /**
     * Passed unchanged to MemoryUtils.buildMemoryWorkspace together with the player's current
     * project.
     */
    @Inject("TRACK_ASSET_INDEX_AEEFFECT_LIST")
    public List<EditorSdk2AE2Utils.EditorSdk2AE2EffectSettings> mTrackAssetIndexAEEffectList;

    /**
     * Set to true once the draft is built. It blocks further publishes until the next fragment
     * lifecycle event. It is cleared again if a later step in the chain fails.
     */
    public boolean mEnteredPublish = false;

    public final DuplicatedClickFilter mPublishClickFilter = new DuplicatedClickFilter() {

        @Override
        public void doClick(View v) {
            onClickButtonPublish();
        }
    };

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mPublishButton = ViewBindUtils.bindWidget(rootView, R.id.publish);
        mPlayerView = ViewBindUtils.bindWidget(rootView, R.id.player_view);
    }

    /**
     * Returns a new injector for the tag "injector" and null for any other tag. The tag must not
     * be null, because equals is called on it.
     */
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new MemoryPublishPresenterInjector();
        }
        return null;
    }

    /**
     * For any tag other than "injector", the map still holds this class as a key, mapped to null.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(MemoryPublishPresenter.class, new MemoryPublishPresenterInjector());
        } else {
            map.put(MemoryPublishPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();
        mPublishButton.setOnClickListener(mPublishClickFilter);
        // Any lifecycle event, not just resume, clears the flag, so coming back from the share
        // page allows another publish.
        addToAutoDisposes(mFragment.lifecycle().subscribe((Object b) -> {
            mEnteredPublish = false;
        }, DebugUtil::logError));
    }

    private void onClickButtonPublish() {
        if (mEnteredPublish) {
            Log.e(TAG, "onClickButtonPublish error entered publish");
            return;
        }
        // Checked before the dialog is shown, so a presenter without an activity returns without
        // leaving a dialog on screen.
        GifshowActivity activity = (GifshowActivity) getActivity();
        if (activity == null) {
            DebugUtil.logError(new RuntimeException("onClickButtonPublish error activity is null"));
            return;
        }

        final AttrAnimProgressFragment progressFragment = new AttrAnimProgressFragment();
        progressFragment.setCancelable(false);
        progressFragment.show(((GifshowActivity) getActivity()).getSupportFragmentManager(), "MemoryPublishPresenter");

        // The draft is built from whatever project the player holds at tap time. Results are
        // observed on the main thread, and the dialog is dismissed after the chain ends with
        // either success or an error.
        addToAutoDisposes(MemoryUtils.buildMemoryWorkspace(activity, mCoverPath.get(),
                mPlayerView.getVideoProject(), mMusic.get(), mTrackAssetIndexAEEffectList, mTaskId.get(), MemoryEntranceUtils.getSchemeSource(getActivity().getIntent()))
                .observeOn(AppSchedulers.MAIN)
                .doAfterTerminate(progressFragment::dismiss)
                .flatMap((WorkspaceDraft draft) -> {
                    // Stored so that MemoryPlayerPresenter can seek back to this position when it
                    // restores the shared player on resume.
                    mSavedSeekTime.set(mPlayerView.getCurrentTime());
                    mEnteredPublish = true;
                    MemoryDownloadData downloadData = PluginManager.get(PublishPlugin.class).getMemoryDownloadData();
                    MemoryLogger.INSTANCE.logMemoryPreviewPublishClick();
                    SharePageParam param = new SharePageParam.Builder(getContext())
                            .setTagText(downloadData.mCaption)
                            .setFromPage("previewmemory")
                            .build();
                    Intent intent = PluginManager.get(PublishPlugin.class).buildShareIntent(param);
                    intent.putExtra("back_dialog_style", new PublishBackDialogStyleParam.Builder()
                            .setTitle(CommonUtil.string(R.string.memory_go_back_to_previous_page))
                            .setFistBtnTxt(CommonUtil.string(R.string.memory_go_back))
                            .build());
                    intent.putExtra("EDITING_ACTION", 1);
                    // Copies the extras of the memory page's own intent onto the share intent
                    // after the fixed extras, so an incoming extra with the same key replaces the
                    // value set above.
                    intent.putExtras(getActivity().getIntent());
                    // Music is attached only when MusicUtils accepts it as valid.
                    if (MusicUtils.isValidMusic(mMusic.get())) {
                        intent.putExtra("music", mMusic.get());
                    }
                    intent.putExtra("SOURCE", "memory");
                    EditSessionHolder.getInstance().setDraft(draft);
                    // The chain continues with the intent that fillShareIntent emits for this
                    // draft, project and cover.
                    return ReviewWorkspaceHelper.fillShareIntent(activity, draft, intent, mPlayerView.getVideoProject(),
                            mCoverPath.get());
                })
                .subscribe((Intent intent) -> {
                    // The player is handed off before the share page starts, and
                    // MemoryPlayerPresenter's RESUME handler takes it back.
                    mPlayerView.sharePlayer();
                    activity.startActivityForResult(intent, 258);
                }, (Throwable throwable) -> {
                    DebugUtil.logError(throwable);
                    // Clearing the flag on error lets the user tap publish again without waiting
                    // for a lifecycle event.
                    mEnteredPublish = false;
                    PluginManager.get(PublishPlugin.class).clearPreloadView();
                }));
        // Logged as soon as the chain is subscribed, before the draft or the share intent is
        // ready.
        Log.i(TAG, "onClickButtonPublish");
    }
}
