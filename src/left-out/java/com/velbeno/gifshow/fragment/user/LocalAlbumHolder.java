/*
 * Binds one local-album project to a grid cell and sends the user's taps back to the host through
 * ItemEventListener. bind is the entry point: it loads the cover through Fresco, applies checked
 * and preview state, and then runs the render steps for the type badge, duration, modify time and
 * option button. Each of those steps reads the LocalAlbumParams set beforehand. Durations and some
 * workspace parameters load on a background scheduler and are written back on the main thread.
 * showMoreOptions builds a per-project action dialog, logs each entry shown or clicked, and
 * forwards the chosen action to the listener.
 */
package com.velbeno.gifshow.fragment.user;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.velbeno.gifshow.album.LocalAlbumParams;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.ShareProject;
import com.velbeno.gifshow.model.VideoProject;
import com.velbeno.gifshow.postwork.PostPlugin;
import com.velbeno.gifshow.record.album.LocalAlbumProjectUtils;
import com.velbeno.gifshow.record.album.LocalAlbumUtils;
import com.velbeno.gifshow.record.album.R;
import com.velbeno.gifshow.record.album.model.LocalAlbumLegacyProject;
import com.velbeno.gifshow.record.album.model.LocalAlbumProject;
import com.velbeno.gifshow.record.album.model.LocalAlbumWorkspaceProject;
import com.velbeno.gifshow.record.album.utils.LocalVideoLogger;
import com.velbeno.gifshow.util.DateUtils;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.widget.popup.KwaiBubbleBuilder;
import com.velbeno.gifshow.widget.popup.KwaiBubbleOption;
import com.velbeno.utility.Log;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import g.k.e.l_2;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import app.feed.api.FeedHostService;
import app.preferences.AppPreferences;
import app.thread.ThreadSchedulers;
import app.popup.view.Bubble;
import app.popup.view.PopupViewFactory;
import app.ui.listdialog.ListDialogBuilder;
import g.u.s.a.j.toast.ToastHelper;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocalAlbumHolder extends RecyclerView.ViewHolder {
    public static final String TAG = "LocalAlbumHolder";
    /**
     * Milliseconds the download-tip bubble stays on screen before it hides itself.
     */
    public static final long BUBBLE_SHOW_DURATION = 5000L;

    public KwaiImageView mPhotoView;
    public ImageView mMarkView;
    public ImageView mAbnormalImportView;
    public TextView mCheckedView;
    public TextView mVideoDurationView;
    public TextView mModifyTimeView;
    public ImageView mOptionButton;
    public View mMaskView;
    /**
     * Replaced on every bind, so the click handlers and the option dialog always reach the
     * listener from the most recent bind.
     */
    public ItemEventListener mItemEventListener;
    public View mContentView;
    /**
     * Must be set through setLocalAlbumParams before bind, because the render steps read it
     * without a null check.
     */
    public LocalAlbumParams mLocalAlbumParams;
    /**
     * Holds the tip bubble from showTip so the option-button click can dismiss it; it stays null
     * until a tip has been shown.
     */
    public Bubble mBubble;
    /**
     * Zero means no resize request is added when loading the cover; a positive value asks the
     * pipeline for a square image of this size.
     */
    public int mColumnWidth;

    /**
     * Looks up every child view once, so bind can reuse them each time the cell is recycled.
     */
    public LocalAlbumHolder(View itemView) {
        super(itemView);
        mContentView = itemView;
        mPhotoView = itemView.findViewById(R.id.photo);
        mMarkView = itemView.findViewById(R.id.image_mark);
        mAbnormalImportView = itemView.findViewById(R.id.abnormal_import);
        mCheckedView = itemView.findViewById(R.id.checked);
        mVideoDurationView = itemView.findViewById(R.id.media_duration);
        mModifyTimeView = itemView.findViewById(R.id.modify_time);
        mOptionButton = itemView.findViewById(R.id.option_button);
        mMaskView = itemView.findViewById(R.id.cover_mask);
    }

    /**
     * Resets every view that a previous bind may have changed, so a recycled cell never shows
     * stale state. The click handler captures position and project as they were at bind time.
     */
    public void bind(LocalAlbumProject project, boolean checked, boolean preview, ItemEventListener listener, int position) {
        mItemEventListener = listener;

        mPhotoView.setPlaceHolderImage(R.drawable.placeholder);
        File cover = project.getCoverFile();

        if (cover != null && cover.exists()) {
            renderImage(mPhotoView, cover.getAbsolutePath());
        } else {
            // Clearing the tag drops the cached supplier, so the next cover that exists makes
            // renderImage build a fresh controller.
            mPhotoView.setController(null);
            mPhotoView.setTag(null);
            mPhotoView.getHierarchy().reset();
        }
        onCheckedChanged(checked, preview);

        // Hidden here first; renderMarkView then shows it again only for abnormal legacy imports.
        mAbnormalImportView.setVisibility(View.GONE);
        fillKuaiShanMvParam(project);

        renderMarkView(project);
        renderDuration(project);
        renderModifyTime(project);
        renderOptionButton(project, checked, position);

        mContentView.setOnClickListener(v -> {
            if (mItemEventListener != null) {
                mItemEventListener.onItemClicked(position, project, LocalAlbumHolder.this);
            }
        });
    }

    /**
     * Only the combination checked and preview shows the mask and the checked icon. Every other
     * combination hides both. INVISIBLE keeps the checked view's layout space.
     */
    public void onCheckedChanged(boolean checked, boolean preview) {
        if (!checked) {
            mMaskView.setVisibility(View.GONE);
            mCheckedView.setVisibility(View.INVISIBLE);
            return;
        }

        if (preview) {
            mMaskView.setVisibility(View.VISIBLE);
            mCheckedView.setBackgroundResource(R.drawable.recommend_icon_checked_m_normal);
            mCheckedView.setText("");
            mCheckedView.setVisibility(View.VISIBLE);
        } else {
            mMaskView.setVisibility(View.GONE);
            mCheckedView.setVisibility(View.INVISIBLE);
        }
    }


    private void renderImage(KwaiImageView view, String path) {
        // The data source supplier is kept as the view's tag so the controller is only built once per view
        l_2 dataSourceSupplier = (l_2) view.getTag();
        // The first call per view builds a controller around a new supplier. Later calls only swap
        // the request it serves, which reuses the existing controller.
        if (dataSourceSupplier == null) {
            dataSourceSupplier = new l_2<>();
            PipelineDraweeControllerBuilder builder = (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder();
            builder.a_5(view.getController());
            builder.a(dataSourceSupplier);
            view.setController(builder.build());
            view.setTag(dataSourceSupplier);
        }

        // Paths that already start with "http" or "file" are parsed as URI strings. Anything else
        // is treated as a plain file path and converted through File.
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.a((path.startsWith("http") || path.startsWith("file")) ? SafetyUriCalls.parseUriFromString(path) : SafetyUriCalls.getUriFromFile(new File(path)));
        if (mColumnWidth > 0) {
            requestBuilder.a(new g.k.j.d.d_2(mColumnWidth, mColumnWidth));
        }
        dataSourceSupplier.a(Fresco.getImagePipeline().getDataSourceSupplier(requestBuilder.a(), null, ImageRequest.RequestLevel.FULL_FETCH));
    }


    public void setColumnWidth(int columnWidth) {
        this.mColumnWidth = columnWidth;
    }

    public void setLocalAlbumParams(LocalAlbumParams params) {
        mLocalAlbumParams = params;
    }

    /**
     * Runs only for workspace projects of type KUAISHAN or PHOTO_MOVIE that have no stored
     * parameter yet. The result is cached on the project, so later binds of the same project skip
     * the load.
     */
    private void fillKuaiShanMvParam(LocalAlbumProject project) {
        if (!(project instanceof LocalAlbumWorkspaceProject)) {
            return;
        }

        LocalAlbumWorkspaceProject wsproject = (LocalAlbumWorkspaceProject) project;
        if ((wsproject.getDraft().getType() != Workspace.Type.KUAISHAN
                && wsproject.getDraft().getType() != Workspace.Type.PHOTO_MOVIE)
                || wsproject.getKuaiShanMvParam() != null) {
            return;
        }

        // The editor project loads on the async scheduler, and the parameter is assigned on the
        // main thread. A failure is only logged, and the parameter stays null.
        Observable.fromCallable(() -> LocalAlbumUtils.loadVideoEditorProject(project))
                .subscribeOn(ThreadSchedulers.ASYNC).observeOn(ThreadSchedulers.MAIN).subscribe(editorProject ->
                        wsproject.setKuaiShanMvParam(editorProject.mKuaiShanMvParam), throwable -> Log.e(TAG, throwable.getMessage()));
    }

    /**
     * Uses the duration already stored on the project when it is positive. Otherwise it computes
     * the duration in the background and stores it on the project, so the next bind takes the fast
     * path.
     */
    private void renderDuration(LocalAlbumProject project) {
        mVideoDurationView.setVisibility(View.GONE);
        // Clearing the tag first means a load still pending from an earlier bind will not write
        // into this cell.
        mVideoDurationView.setTag(R.id.media_duration, null);

        if (!mLocalAlbumParams.isNeedShowDuration() || !project.isShowDuration()) {
            return;
        }

        if (project.getVideoDuration() > 0) {
            // The duration is in seconds and is converted to milliseconds for formatDuration. For
            // example, 83.4 becomes 83400 and then "1:23".
            mVideoDurationView.setText(formatDuration((int) (project.getVideoDuration() * 1000)));
            mVideoDurationView.setVisibility(View.VISIBLE);
            return;
        }

        // The tag marks which project this cell currently shows. The callback checks the tag by
        // identity before touching the view, because the holder may have been rebound meanwhile.
        mVideoDurationView.setTag(R.id.media_duration, project);

        Observable.fromCallable(() -> LocalAlbumUtils.loadVideoEditorProject(project))
                .subscribeOn(ThreadSchedulers.ASYNC).map(params -> {
            double duration = EditorSdk2Utils.getDisplayDuration(params.mProject);
            // If the loaded project reports no positive duration, the project is loaded again
            // through EditorSdk2Utils and measured a second time.
            if (duration <= 0) {
                duration = EditorSdk2Utils.getDisplayDuration(EditorSdk2Utils.loadProject(params.mProject));
            }
            return duration;
        }).observeOn(ThreadSchedulers.MAIN).subscribe(duration -> {
            project.setVideoDuration(duration);
            if (mVideoDurationView.getTag(R.id.media_duration) == project) {
                mVideoDurationView.setText(formatDuration((int) (project.getVideoDuration() * 1000)));
                mVideoDurationView.setVisibility(View.VISIBLE);
            }
        }, throwable -> Log.e(TAG, throwable.getMessage()));
    }

    /**
     * The KTV_MV and KTV_SONG types share one badge. Any other type gets no badge, but it may
     * raise the abnormal-import marker. When type icons are turned off, that marker also stays
     * hidden.
     */
    private void renderMarkView(LocalAlbumProject project) {
        if (!mLocalAlbumParams.isNeedShowTypeIcon()) {
            mMarkView.setVisibility(View.GONE);
            return;
        }


        switch(project.getType()) {
            case SINGLE_PICTURE:
                mMarkView.setVisibility(View.VISIBLE);
                mMarkView.setImageResource(singlePictureImageRes());
                break;
            case ATLAS:
                mMarkView.setVisibility(View.VISIBLE);
                mMarkView.setImageResource(atlasImageRes());
                break;
            case LONG_PICTURE:
                mMarkView.setVisibility(View.VISIBLE);
                mMarkView.setImageResource(longPictureImageRes());
                break;
            case KTV_MV:
            case KTV_SONG:
                mMarkView.setVisibility(View.VISIBLE);
                mMarkView.setImageResource(ktvImageRes(project));
                break;
            default:
                mMarkView.setVisibility(View.GONE);
                if (project instanceof LocalAlbumLegacyProject && isAbnormalImport(((LocalAlbumLegacyProject) project).getShareProject())) {
                    mAbnormalImportView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Picks the format by age: the time of day for today, month and day for earlier this year, and
     * a year-based format for anything older.
     */
    private void renderModifyTime(LocalAlbumProject project) {
        mModifyTimeView.setVisibility(View.GONE);
        if (!mLocalAlbumParams.isNeedShowModifyTime()) {
            return;
        }
        long time = project.getLastModified();
        if (DateUtils.isSameDay(time)) {
            mModifyTimeView.setText(DateUtils.formatTimeToday24(time));
        } else if (DateUtils.isInSameYear(time)) {
            mModifyTimeView.setText(DateUtils.formatTimeMonthDayEn(time, null));
        } else {
            mModifyTimeView.setText(DateUtils.formatTimeYear(time));
        }
        mModifyTimeView.setVisibility(View.VISIBLE);
    }

    /**
     * The button is hidden when params disallow it or when the item is checked. Otherwise the
     * download tip may be shown and the click is forwarded to the listener.
     */
    private void renderOptionButton(LocalAlbumProject project, boolean checked, int position) {
        if (!mLocalAlbumParams.isNeedShowOptionButton() || checked) {
            mOptionButton.setVisibility(View.GONE);
        } else {
            //下载这个案例的气泡展示
            showTip(position);
            mOptionButton.setVisibility(View.VISIBLE);
            mOptionButton.setOnClickListener(view -> {
                Log.d(TAG, "lzx-option button clicked");
                // Dismissing here removes the tip as soon as the user acts on the button it points
                // at.
                if(mBubble!=null){
                    mBubble.dismiss();
                }
                mItemEventListener.onMoreButtonClicked(project, LocalAlbumHolder.this);
            });
        }
    }

    /**
     * Only a VideoProject that has no video context counts as an abnormal import. Other
     * ShareProject types never do.
     */
    private boolean isAbnormalImport(ShareProject project) {
        return project instanceof VideoProject && project.getVideoContext() == null;
    }

    private String formatDuration(int duration) {
        // Expects milliseconds and drops the remainder below one second. Minutes are not capped,
        // so 3723000 gives "62:03".
        return String.format(Locale.US, "%d:%02d", duration / 1000 / 60, duration / 1000 % 60);
    }

    /**
     * Page value passed to every LocalVideoLogger call in showMoreOptions.
     */
    public int getPage() {
        return 68;
    }

    /**
     * The badge getters are overridable, so a subclass can swap drawables without changing
     * renderMarkView.
     */
    public int singlePictureImageRes() {
        return R.drawable.feed_tag_picture_normal;
    }

    public int longPictureImageRes() {
        return R.drawable.feed_tag_longpicture_normal;
    }

    public int atlasImageRes() {
        return R.drawable.feed_tag_atlas_normal;
    }

    public int ktvImageRes(LocalAlbumProject project) {
        // Chorus projects take their icon from FeedHostService. Every other source uses the local
        // karaoke drawable.
        if (project.getSource() == Workspace.Source.KTV_CHORUS) {
            return Singleton.get(FeedHostService.class).getChorusIcon();
        } else {
            return R.drawable.feed_tag_karaoke_normal;
        }
    }

    private void showTip(int position) {
        // Shown only for the first cell, and only once, because the preference flag is set before
        // the bubble is built. If showing fails, it is not retried.
        if (position == 0 && !AppPreferences.hasShownLocalAlbumDownloadBubble()) {
            AppPreferences.setHasShownLocalAlbumDownloadBubble(true);
            mBubble = PopupViewFactory.showBubble((Bubble.Builder) new KwaiBubbleBuilder(getCurrentActivity())
                    .setDefaultOption(KwaiBubbleOption.LV_S)
                    .setAnchorView(mOptionButton)
                    .setArrowOffset(0)
                    .setOffsetX(0)
                    .setOffsetY(0)
                    .setText(mContentView.getResources().getString(R.string.local_album_download_bubble))
                    .setShowDuration(BUBBLE_SHOW_DURATION)//毫秒
                    .setPenetrateOutsideTouchEvent(true)
            );
        }
    }

    /**
     * Builds the entries in a fixed order. Publish and share are always present, download depends
     * on an experiment, and same-frame and split need a video. Delete always comes last. Every
     * entry that is added logs its own exposure event.
     */
    public void showMoreOptions(LocalAlbumProject project) {
        Log.i(TAG, "showMoreOptions, project: " + project);
        if (project == null) {
            return;
        }
        LocalVideoLogger.logMoreOptionsClick(getPage(), getPageParams(project));
        List<ListDialogBuilder.Item> itemList = new ArrayList<>();
        itemList.add(new ListDialogBuilder.Item(R.string.local_album_to_publish, -1, R.color.list_item_red));
        LocalVideoLogger.logPublishShow(getPage(), getPageParams(project));
        if (PostExperimentUtils.showDownLoadEntranceLocalAlbum()) {
            itemList.add(new ListDialogBuilder.Item(R.string.local_save_to_album));
            LocalVideoLogger.logDownloadShow(getPage(), getPageParams(project));
        }
        if (project.isVideo() && LocalAlbumProjectUtils.isSameFrameEnabled(project)) {
            itemList.add(new ListDialogBuilder.Item(R.string.share_sameframe));
            LocalVideoLogger.logPairVideoShow(getPage(), getPageParams(project));
        }
        itemList.add(new ListDialogBuilder.Item(R.string.more_share_options));
        LocalVideoLogger.logMoreShareOptionsShow(getPage(), getPageParams(project));
        if (project.isVideo()) {
            itemList.add(new ListDialogBuilder.Item(R.string.split));
            LocalVideoLogger.logSplitIntoPhotosShow(getPage(), getPageParams(project));
        }
        itemList.add(new ListDialogBuilder.Item(R.string.remove_post));
        LocalVideoLogger.logDeletePostShow(getPage(), getPageParams(project));
        ListDialogBuilder dialogBuilder = new ListDialogBuilder(getCurrentActivity());
        dialogBuilder.addItems(itemList.toArray(new ListDialogBuilder.Item[itemList.size()]));
        // The clicked id is matched against the same string resources the entries were built from.
        // A cancel id only writes its log entry and triggers no callback.
        dialogBuilder.setItemClickListener((dialog, id) -> {
            // log
            if (id == R.string.local_album_to_publish) {
                LocalVideoLogger.logPublishClick(getPage(), getPageParams(project));
            } else if (id == R.string.local_save_to_album) {
                LocalVideoLogger.logDownloadClick(getPage(), getPageParams(project));
            } else if (id == R.string.share_sameframe) {
                LocalVideoLogger.logPairVideoClick(getPage(), getPageParams(project));
            } else if (id == R.string.more_share_options) {
                LocalVideoLogger.logMoreShareOptionsClick(getPage(), getPageParams(project));
            } else if (id == R.string.split) {
                LocalVideoLogger.logSplitIntoPhotosClick(getPage(), getPageParams(project));
            } else if (id == R.string.remove_post) {
                LocalVideoLogger.logDeletePostClick(getPage(), getPageParams(project));
            } else if (id == R.string.cancel) {
                LocalVideoLogger.logCancelClick(getPage(), getPageParams(project));
            }

            // callback
            if (id != R.string.cancel && project instanceof LocalAlbumWorkspaceProject) {
                LocalAlbumWorkspaceProject tp = (LocalAlbumWorkspaceProject) project;
                WorkspaceDraft draft = tp.getDraft();
                if (tp.isReloading() || PluginManager.get(PostPlugin.class).getPostWorkManager().getPostWorkInfoByWorkspaceId(draft.getIdentifier()) != null) {
                    ToastHelper.show(R.string.cant_edit_during_posting);
                    return;
                }
            }
            if (mItemEventListener == null) {
                Log.e(TAG, "mItemEventListener is null");
                return;
            }
            if (id == R.string.local_album_to_publish) {
                Log.i(TAG, "click option item - publish");
                mItemEventListener.onClickItemOptionPublish(project);
            } else if (id == R.string.share_sameframe) {
                Log.i(TAG, "click option item - same frame");
                mItemEventListener.onClickItemOptionSameFrame(project);
            } else if (id == R.string.more_share_options) {
                Log.i(TAG, "click option item - share");
                mItemEventListener.onClickItemOptionShare(project);
            } else if (id == R.string.split) {
                Log.i(TAG, "click option item - split");
                mItemEventListener.onClickItemOptionSplitIntoPhotos(project);
            } else if (id == R.string.remove_post) {
                Log.i(TAG, "click option item - delete");
                mItemEventListener.onClickItemOptionDelete(project);
            } else if (id == R.string.local_save_to_album) {
                Log.i(TAG, "click option item - download");
                mItemEventListener.onClickItemOptionDownLoad(project);
            }
        });
        dialogBuilder.show();
    }

    /**
     * Returns "task_id=" followed by the first workspace message's task id. Non-workspace
     * projects, and drafts without a first message, give an empty string.
     */
    private String getPageParams(LocalAlbumProject project) {
        if (project instanceof LocalAlbumWorkspaceProject) {
            LocalAlbumWorkspaceProject tp = (LocalAlbumWorkspaceProject) project;
            Workspace workspace = tp.getDraft().getFirstMessage();
            return workspace != null ? "task_id=" + workspace.getTaskId() : "";
        }
        return "";
    }

    /**
     * Both the bubble and the dialog are built on whatever activity ActivityContext reports as
     * current, not on the item view's own context.
     */
    private Activity getCurrentActivity() {
        return ActivityContext.getInstance().getCurrentActivity();
    }

    /**
     * The host implements this interface. onItemClicked comes from bind, onMoreButtonClicked comes
     * from the option button, and the option callbacks come from the dialog in showMoreOptions.
     */
    public interface ItemEventListener {
        void onItemClicked(int position, LocalAlbumProject item, LocalAlbumHolder holder);

        void onClickItemOptionPublish(LocalAlbumProject item);

        void onClickItemOptionSameFrame(LocalAlbumProject item);

        void onClickItemOptionShare(LocalAlbumProject item);

        void onClickItemOptionDelete(LocalAlbumProject item);

        void onClickItemOptionDownLoad(LocalAlbumProject item);

        void onClickItemOptionSplitIntoPhotos(LocalAlbumProject item);

        void onMoreButtonClicked(LocalAlbumProject item, LocalAlbumHolder holder);
    }

}
