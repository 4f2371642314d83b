/*
 * Binds one cell of the sticker library grid for a normal sticker. It shows the sticker's icon, or
 * a gray placeholder when the model has no icon URLs, and downloads the sticker's resources when
 * they are not prepared locally. A tap either downloads the sticker or hands it to the listeners.
 * `LibraryNormalStickerPresenterInjector` fills mModel, mPosition and both listener fields, and
 * `setRowConfig` supplies mCols and mSpacing. `doBindView` must run before `onBind` so the views
 * exist. `onUnbind` cancels any download still running for the model.
 */
package com.velbeno.gifshow.v3.editor.sticker.stickerlibrary;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.widget.EvdeLiaDownloadProgressBar;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.adapter.AdvEditStickerAdapter;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.PostBaseResourceDownloadHelper;
import com.velbeno.gifshow.v3.editor.sticker.StickerDownloadHelper;
import com.velbeno.gifshow.v3.editor.sticker.StickersInfoHelper;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import g.u.s.a.j.toast.ToastHelper;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LibraryNormalStickerPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final String TAG = "LibraryNormalStickerPresenter";
    /**
     * 65dp converted to pixels; used as both the width and height of the fallback cover.
     */
    public static final int DEFAULT_COVER_SIZE = CommonUtil.dip2px(65.0F);
    public StickerDetailInfo mModel;
    public EvdeLiaDownloadProgressBar mProgressBar;
    public KwaiImageView mCoverView;
    public View mContainer;
    public int mPosition;
    // 列数
    public int mCols;
    // 间距
    public int mSpacing;
    // 点击贴纸监听者
    public Set<AdvEditStickerAdapter.StickerListener> mStickerListeners;
    // 选择贴纸监听者
    public AdvEditStickerAdapter.StickerSelectListener mStickerSelectListener;

    private void cancelDownload() {
        StickerDownloadHelper.getInstance().cancel(mModel);
    }

    private void downloadSticker() {
        // A download already running for this model is left alone, so repeated binds or taps do
        // not start a second one.
        if (StickerDownloadHelper.getInstance().isRunning(mModel)) {
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        // Starts the bar at 1 so it shows a sliver straight away, before the first progress
        // callback.
        mProgressBar.setProgress(1);
        StickerDownloadHelper.getInstance().download(mModel, new PostBaseResourceDownloadHelper.Listener<StickerDetailInfo>() {
            @Override
            public void onCompleted(@androidx.annotation.NonNull StickerDetailInfo model, String localPath) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(@androidx.annotation.NonNull StickerDetailInfo model, Throwable error) {
                mProgressBar.setVisibility(View.GONE);
                ToastHelper.show(R.string.network_unavailable);
            }

            @Override
            public void onProgress(@androidx.annotation.NonNull StickerDetailInfo model, int current, int total) {
                // Reads progress from the helper rather than from current/total and scales it by
                // 0.9. A helper value of 100 shows as 90.
                int progress = (int) (StickerDownloadHelper.getInstance().getProgress(model) * 0.9f);
                mProgressBar.setProgress(progress);
            }
        });
    }

    /**
     * Sets the cell's right margin once the view has been measured. Only a cell whose 1-based
     * index is a multiple of mCols gets no gap, so mCols must be set non-zero beforehand.
     */
    private void updateItemLayout(final int position) {
        final View container = mContainer;
        final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes before the view has a width are ignored, and the listener stays
                // registered until one has a width.
                if (container.getMeasuredWidth() > 0) {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
                    layoutParams.leftMargin = 0;
                    // With mCols = 4, position 3 gives (3+1)%4 = 0, so there is no margin on that
                    // column; position 2 gives 3%4 = 3, so it gets mSpacing.
                    layoutParams.rightMargin = ((position + 1) % mCols == 0 ? 0 : mSpacing);
                    container.setLayoutParams(layoutParams);
                }
            }
        };
        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * Records the sticker id as used when there is one, then passes the model to every click
     * listener in the injected set.
     */
    private void useSticker() {
        if (!TextUtils.isEmpty(mModel.mStickerId)) {
            StickersInfoHelper.setUsedStickerList(mModel.mStickerId);
        }
        for (AdvEditStickerAdapter.StickerListener listener : mStickerListeners) {
            listener.onAddSticker(mModel);
        }
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mProgressBar = (EvdeLiaDownloadProgressBar) ViewBindUtils.bindWidget(rootView, R.id.download_progress);
        mCoverView = (KwaiImageView) ViewBindUtils.bindWidget(rootView, R.id.sticker_cover);
        ViewBindUtils.bindClickListener(rootView, v -> onClick(), R.id.sticker_item_container);
        mContainer = ViewBindUtils.bindWidget(rootView, R.id.sticker_item_container);
    }

    // 按标签提供注入器
    @Override
    public Object getObjectByTag(String tag) {
        // Only the "injector" tag yields an injector; any other tag returns null.
        if (tag.equals("injector")) {
            return new LibraryNormalStickerPresenterInjector();
        }
        return null;
    }

    // 按标签提供注入器
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(LibraryNormalStickerPresenter.class, new LibraryNormalStickerPresenterInjector());
        } else {
            objectMap.put(LibraryNormalStickerPresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public void onBind() {
        super.onBind();
        // A sticker with no local resources starts downloading as soon as it is bound. Otherwise
        // the model is filled from its local JSON; the result is discarded and errors are only
        // logged.
        if (!StickerDownloadHelper.isStickerResourcePrepared(mModel)) {
            downloadSticker();
        } else { //本地有资源的时候也需要初始化model
            // `addToAutoDisposes` ties the subscription to this presenter's lifetime.
            addToAutoDisposes(StickerDownloadHelper.fillStickerDetailInfoFromJsonObservable(mModel, null).
                    subscribe(Functions.emptyConsumer(), (Consumer<Throwable>) DebugUtil::logError)
            );
        }
        mCoverView.setPlaceHolderImage(R.drawable.shoot_icon_sticker_gray_normal);
        if (!CollectionUtils.isEmpty(mModel.mIconUrls)) {
            mCoverView.bindUrls(mModel.mIconUrls.toArray(new CDNUrl[0]));
        } else {
            mCoverView.bindResId(R.drawable.shoot_icon_sticker_gray_normal, DEFAULT_COVER_SIZE, DEFAULT_COVER_SIZE);
        }
        mCoverView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        // 调整item layout
        updateItemLayout(mPosition);

    }

    /**
     * The select listener is notified on every tap, before any download or use.
     */
    public void onClick() {
        mStickerSelectListener.onSelectSticker(mModel);
        // Downloads only when the model has resource URLs and they are not yet prepared. A model
        // with no resource URLs always takes the JSON path.
        if (!CollectionUtils.isEmpty(mModel.mResourceUrls) && !StickerDownloadHelper.isStickerResourcePrepared(mModel)) {
            mProgressBar.setVisibility(View.VISIBLE);
            downloadSticker();
        } else {
            // Passes mProgressBar so the helper can show progress while filling the model. A valid
            // result is used, and an invalid one triggers a download instead.
            addToAutoDisposes(StickerDownloadHelper.fillStickerDetailInfoFromJsonObservable(mModel, mProgressBar).
                    subscribe((Consumer<StickerDetailInfo>) stickerDetailInfo -> {
                                if (stickerDetailInfo.isValid()) {
                                    useSticker();
                                } else {
                                    downloadSticker();
                                    Log.w(TAG, "onClick sticker invalid need download stickerDetailInfo:" + stickerDetailInfo);
                                }
                            },
                            (Consumer<Throwable>) DebugUtil::logError)
            );

        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        cancelDownload();
    }

    public void setRowConfig(int cols, int spacing) {
        mCols = cols;
        mSpacing = spacing;
    }
}
