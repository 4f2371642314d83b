/*
 * Drives the thumbnail timeline of a multi-picture decoration editor. It fills a horizontal
 * thumbnail strip from the decoration player's pictures, sizes the strip and its cover seek bar to
 * the screen, and turns seek-bar moves into picture seeks. The injector returned by getObjectByTag
 * fills most fields, and doBindView must run before onBind so the views exist. A seek writes the
 * chosen picture index into the shared mCurrentProgress provider, moves mDecorationPlayer, sends
 * the index to mAdjustDecorationViewSizePublisher and updates the text element view model.
 * EventBus events, registered from onCreate to onDestroy, and crop callbacks, registered from
 * onBind to onUnbind, each refresh one thumbnail.
 */
package com.velbeno.gifshow.v3.editor.decoration.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.edit.draft.Workspace;
import com.kwai.library.widget.recyclerview.layoutmanager.NpaLinearLayoutManager;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.adapter.BitmapFilterRendererManager;
import com.velbeno.gifshow.decoration.DecorationUtil;
import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.beauty.EditBeautyDraft;
import com.velbeno.gifshow.edit.draft.model.body.BodyDraft;
import com.velbeno.gifshow.edit.draft.model.filter.ColorFilterDraft;
import com.velbeno.gifshow.edit.draft.model.filter.EnhanceColorFilterDraft;
import com.velbeno.gifshow.edit.draft.model.makeup.MakeupDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.models.PrettifyInfo;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.DecorationInterface;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.HorizontalPhotosChangedEvent;
import com.velbeno.gifshow.v3.editor.VerticalPhotosChangedEvent;
import com.velbeno.gifshow.v3.editor.crop.CropActionListener;
import com.velbeno.gifshow.v3.editor.decoration.DecorationPhotosPlayer;
import com.velbeno.gifshow.v3.editor.decoration.DecorationViewUtils;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationBaseDrawer;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData;
import com.velbeno.gifshow.v3.mvps.ExpandFoldPresenter;
import com.velbeno.gifshow.v3.previewer.player.data.EditorPictureData;
import com.velbeno.gifshow.v3.widget.ThumbnailsAdapter;
import com.velbeno.gifshow.widget.EditCoverSeekBar;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;

import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import app.res.util.listener.ListenerRegistry;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotosDecorationTimelinePresenter extends PresenterV2 implements BindingCallback {
    public EditCoverSeekBar mSeekBar;
    /**
     * Filter and beauty state that the thumbnail adapter reads through
     * DecorationThumbnailInfoProvider. updateFilterInfo replaces it on every bind. The provider
     * reads this field at call time, so the adapter sees the new instance.
     */
    public PrettifyInfo mPrettifyInfo = new PrettifyInfo();
    public View mTimelineContainer;
    public RecyclerView mThumbList;
    public ThumbnailsAdapter mAdapter;
    public static final String TAG = "PhotosDecorationTimelinePresenter";

    /**
     * Holds one final picture file path per player picture, in player order. A position in this
     * list is also the adapter position of that thumbnail.
     */
    public List<String> mCoverPhotoFileList = new ArrayList<>();

    public BaseEditorFragment mFragment;

    public TimelineSavedData mTimelineSavedData;
    /**
     * Injected provider shared with other presenters. It holds the index of the picture the player
     * is showing.
     */
    public ValueProvider<Integer> mCurrentProgress;
    public DecorationPlayer mDecorationPlayer;

    public EditorHelperContract mEditorHelperContract;
    public EditDecorationContainerView<EditBaseDrawerData, EditDecorationBaseDrawer<? extends EditBaseDrawerData>> mEditDecorationContainerView;

    public View mPhotosTimelineView;

    public PublishSubject<Integer> mAdjustDecorationViewSizePublisher;



    public ValueProvider<DecorationInterface> mDecorationImpl;
    /**
     * Injected reference to the decoration being edited. When it is non-null, the start of a seek
     * can unselect that decoration.
     */
    public ValueProvider<DefaultRangeData> mEditingActionReference;

    public BitmapFilterRendererManager mBitmapFilterRendererManager;
    public WorkspaceDraft mWorkspaceDraft;

    public ColorFilterDraft mColorFilterDraft;

    public EnhanceColorFilterDraft mEnhanceColorFilterDraft;

    public EditBeautyDraft mEditBeautyDraft;

    public MakeupDraft mEditMakeupDraft;

    public BodyDraft mEditBodyDraft;
    /**
     * Seek-bar listener. Its onChangeStart unselects only when the decoration implementation asks
     * for it and a decoration is being edited. onProgressChanged always unselects, and onChangeEnd
     * does nothing.
     */
    public EditCoverSeekBar.OnCoverSeekBarChangeListener mCoverSeekBarChangeListener = new EditCoverSeekBar.OnCoverSeekBarChangeListener() {
        @Override
        public void onChangeStart(EditCoverSeekBar seekBar) {
            if (mDecorationImpl.get().needUnSelectWhenSeek() && mEditingActionReference.get() != null) {
                mEditDecorationContainerView.unSelectDecoration();
            }
        }

        @Override
        public void onProgressChanged(EditCoverSeekBar seekBar, float progress) {
            mEditDecorationContainerView.unSelectDecoration();
            // Returns early when the progress maps to the picture already current. This way,
            // dragging within one picture's span does not seek the player again or re-emit the
            // index.
            if (mCurrentProgress.get() == DecorationUtil.getRealProgress(progress, mCoverPhotoFileList.size())) {
                return;
            }
            // The index is derived from the player's length, then shared through mCurrentProgress
            // before the player seeks. The publisher gets the same index so decoration view sizes
            // can follow the new picture.
            int index = DecorationUtil.getRealProgress(progress, (int) mDecorationPlayer.getLength());
            mCurrentProgress.set(index);
            mDecorationPlayer.seekTo(index);
            mAdjustDecorationViewSizePublisher.onNext(index);
            // Points the text element view model at the player's position after the seek, using
            // the saved timeline data loaded in onBind.
            EditUtils.getTextElementViewModel(mEditorHelperContract.getEditorDelegate(), false)
                    .updateAssetIndex((int) mDecorationPlayer.getCurrentPos(), mTimelineSavedData);

            Log.d(TAG, "mCurrentProgress:" + mCurrentProgress.get());
        }

        @Override
        public void onChangeEnd(EditCoverSeekBar seekBar, float progress) {

        }
    };
    public PhotosDecorationTimelinePresenter() {

        // Adds ExpandFoldPresenter as a child presenter so that it is bound together with this
        // one.
        add(new ExpandFoldPresenter());
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only the tag "injector" yields an object, a fresh injector each call. A null tag throws,
        // because equals is called on it.
        if (tag.equals("injector")) {
            return new PhotosDecorationTimelinePresenterInjector();
        } else {
            return null;
        }
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Map form of getObjectByTag, keyed by this presenter's class. For any other tag the key
        // maps to null instead of being absent.
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(PhotosDecorationTimelinePresenter.class, new PhotosDecorationTimelinePresenterInjector());
        } else {
            map.put(PhotosDecorationTimelinePresenter.class, null);
        }
        return map;
    }


    /**
     * Gives the thumbnail adapter the filter info and renderer manager it needs to draw filtered
     * thumbnails.
     */
    private class DecorationThumbnailInfoProvider implements ThumbnailsAdapter.ThumbnailInfoProvider {

        @Override
        public PrettifyInfo getFilterInfo() {
            return mPrettifyInfo;
        }

        @Override
        public BitmapFilterRendererManager getFilterRenderManager() {
            return mBitmapFilterRendererManager;
        }
    }

    @Override
    public void onBind() {
        super.onBind();

        // Cached here because the seek listener passes it to the text element view model on every
        // seek.
        mTimelineSavedData = mEditorHelperContract.getTimelineSavedData();
        // Only multi-picture workspaces show the photos timeline view. A single picture leaves it
        // as laid out and instead gives the timeline container the decoration top padding with
        // zero bottom padding.
        if (mWorkspaceDraft.getType() != Workspace.Type.SINGLE_PICTURE) {
            mPhotosTimelineView.setVisibility(View.VISIBLE);
        } else {
            mTimelineContainer.setPadding(mTimelineContainer.getPaddingLeft(), DecorationViewUtils.DECORATION_TOP_PADDING, mTimelineContainer.getPaddingRight(), 0);
        }

        mEditDecorationContainerView = mEditorHelperContract.getEditorDelegate().getDecorationContainerView(false);
        // The editor delegate's context is cast to EditorActivity. Any other context type throws
        // ClassCastException here.
        mBitmapFilterRendererManager = ((EditorActivity) mEditorHelperContract.getEditorDelegate().getContext()).getBitmapFilterRendererManager();
        mThumbList.setLayoutManager(new NpaLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        mAdapter = new ThumbnailsAdapter(new DecorationThumbnailInfoProvider());
        mSeekBar.setOnCoverSeekBarChangeListener(mCoverSeekBarChangeListener);
        mThumbList.setAdapter(mAdapter);
        // Runs after the adapter is created, because updateFilterInfo notifies mAdapter.
        updateFilterInfo();

        if (loadImageList()) {
            // Worked example: with totalWidth 1000 and itemWidth 120, the ceiling gives (1000 +
            // 119) / 120 = 9 items. With 5 pictures this is capped to 5, so the strip is 600 px
            // wide and the seek bar is 600 + 2 * OUTER_LINE_PX.
            int totalWidth = CommonUtil.getScreenShortAxis() - CommonUtil.dimen(R.dimen.video_edit_cover_thumblist_margin) * 2;
            int itemWidth = CommonUtil.dimen(R.dimen.cover_editor_thumbnail_width_v3);
            // 向上取整
            int itemCount = (totalWidth + itemWidth - 1) / itemWidth;
            // 不能超过图片实际总数
            itemCount = Math.min(itemCount, mCoverPhotoFileList.size());
            int scrollViewWidth = itemCount * itemWidth;

            // The layout params are set again after changing the width, so the view is laid out
            // with the new size.
            mThumbList.getLayoutParams().width = scrollViewWidth;
            mThumbList.setLayoutParams(mThumbList.getLayoutParams());

            mSeekBar.getLayoutParams().width = scrollViewWidth + EditCoverSeekBar.OUTER_LINE_PX * 2;
            mSeekBar.setLayoutParams(mSeekBar.getLayoutParams());

            mAdapter.setList(mCoverPhotoFileList);
            mAdapter.notifyDataSetChanged();
        }

        // When pictures exist, the shared progress and the seek bar are set from the player's
        // current position. The timeline therefore reopens on the picture being shown, not at the
        // start.
        if (!CollectionUtils.isEmpty(mCoverPhotoFileList)) {
            mCurrentProgress.set((int) mDecorationPlayer.getCurrentPos());
            mSeekBar.seek(DecorationUtil.getSeekBarProgress(mCurrentProgress.get(), mCoverPhotoFileList.size()));
        }

        // Unselects the decoration whenever the fragment stops. The subscription is disposed
        // together with this presenter, and errors are only logged.
        addToAutoDisposes(mFragment.lifecycle().subscribe(fragmentEvent -> {
            if (fragmentEvent == FragmentEvent.STOP) {
                mEditDecorationContainerView.unSelectDecoration();
            }
        }, DebugUtil::logError));

        // Registers for crop results in the delegate's listener map. onUnbind removes it again, so
        // the two calls must stay paired.
        ListenerRegistry.addListenerFromMap(mCropActionListener,
                mEditorHelperContract.getEditorDelegate().getListenersMap(), CropActionListener.class);
    }



    @Override
    public void onCreate() {
        super.onCreate();
        // Registers for the photo-changed events below. The registration lasts until onDestroy,
        // across any number of bind and unbind cycles.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHorizontalPhotosLoadedEvent(HorizontalPhotosChangedEvent event) {
        // Horizontal picture changes only matter in an ATLAS workspace, and vertical ones only in
        // a LONG_PICTURE workspace. The type check happens in notifyItemChanged.
        notifyItemChanged(event.mRelativePath, Workspace.Type.ATLAS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotosLoadedEvent(VerticalPhotosChangedEvent event) {
        notifyItemChanged(event.mRelativePath, Workspace.Type.LONG_PICTURE);
    }

    /**
     * Crop path: replaces the path at pos and redraws that one thumbnail. An empty path or an
     * out-of-range pos leaves the list unchanged.
     */
    private void notifyItemChanged(int pos, String relativePath) {
        if (!TextUtils.isEmpty(relativePath) && pos >= 0 && pos < mCoverPhotoFileList.size()) {
            mCoverPhotoFileList.set(pos, relativePath);
            mAdapter.setList(mCoverPhotoFileList);
            mAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Also removes the crop listener. The EventBus registration stays until onDestroy.
        mEditDecorationContainerView.setClickable(false);
        ListenerRegistry.removeListenerFromMap(mCropActionListener,
                mEditorHelperContract.getEditorDelegate().getListenersMap(), CropActionListener.class);
    }


    public CropActionListener mCropActionListener = new CropActionListener() {
        @Override
        public void cropped() {

        }

        @Override
        public void coverIsCropped() {

        }

        @Override
        public void imageCropped(int pos, String relativePath) {
            notifyItemChanged(pos, relativePath);
        }
    };

    private void updateFilterInfo() {
        // Rebuilt from the current workspace draft. The adapter is then notified on the UI thread
        // so that visible thumbnails redraw with the new filter info.
        mPrettifyInfo = new PrettifyInfo(mWorkspaceDraft);
        Utils.runOnUiThread(() -> mAdapter.notifyDataSetChanged());
    }

    private boolean loadImageList() {
        // Cleared first so that rebinding does not append a second copy of the paths. The player
        // is cast to DecorationPhotosPlayer, so any other player type throws ClassCastException.
        // The method returns true after filling the list.
        mCoverPhotoFileList.clear();
        for (int i = 0; i < mDecorationPlayer.getLength(); i++) {
            EditorPictureData pictureData = ((DecorationPhotosPlayer) mDecorationPlayer).getEditorPicture(i);
            mCoverPhotoFileList.add(pictureData.getMFinalPictureFilePath());
        }
        return true;
    }

    /**
     * Event path: the thumbnail is found by its path, and only the first match is redrawn. The
     * list itself is not modified, and events for a different workspace type or with an empty path
     * are ignored.
     */
    private void notifyItemChanged(String relativePath, Workspace.Type mediaType) {
        if (mWorkspaceDraft.getType() != mediaType || TextUtils.isEmpty(relativePath)) {
            return;
        }
        int pos = mCoverPhotoFileList.indexOf(relativePath);
        if (pos >= 0) {
            mAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mPhotosTimelineView = ViewBindUtils.bindWidget(rootView, R.id.photos_timeline_view);
        this.mTimelineContainer = ViewBindUtils.bindWidget(rootView, R.id.timeline_container_view);
        mThumbList = (RecyclerView) ViewBindUtils.bindWidget(rootView, R.id.thumb_list);
        mSeekBar = (EditCoverSeekBar) ViewBindUtils.bindWidget(rootView, R.id.seekBar);
    }
}
