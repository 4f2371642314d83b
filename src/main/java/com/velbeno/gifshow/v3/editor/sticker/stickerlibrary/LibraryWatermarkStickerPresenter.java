/*
 * Binds one cell of the sticker library grid for a watermark sticker. When
 * `EditStickerBaseView.getStickerView` returns a view for the model's mRelatedClientId, that view
 * is scaled down and placed in the container in place of the static cover. Otherwise a gray
 * placeholder cover is shown. A tap first fills the model from its JSON. Only after that emits
 * does it notify the select listener, record the sticker as used, and notify every click listener.
 * `LibraryWatermarkStickerPresenterInjector` fills the model and listener fields. There is no
 * download path here, and the progress bar is kept hidden on bind.
 */
package com.velbeno.gifshow.v3.editor.sticker.stickerlibrary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velbeno.gifshow.widget.EvdeLiaDownloadProgressBar;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.adapter.AdvEditStickerAdapter;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.editor.sticker.StickerDownloadHelper;
import com.velbeno.gifshow.v3.editor.sticker.StickerUtils;
import com.velbeno.gifshow.v3.editor.sticker.StickersInfoHelper;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;
import com.velbeno.gifshow.v3.editor.sticker.widget.EditStickerBaseView;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LibraryWatermarkStickerPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public StickerDetailInfo mModel;
    public KwaiImageView mCoverView;
    public EvdeLiaDownloadProgressBar mProgressBar;
    public RelativeLayout mContainerView;
    // 点击贴纸监听者
    public Set<AdvEditStickerAdapter.StickerListener> mStickerListeners;
    // 选择贴纸监听者
    public AdvEditStickerAdapter.StickerSelectListener mStickerSelectListener;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mCoverView = (KwaiImageView) ViewBindUtils.bindWidget(rootView, R.id.sticker_cover);
        mProgressBar = (EvdeLiaDownloadProgressBar) ViewBindUtils.bindWidget(rootView, R.id.download_progress);
        mContainerView = (RelativeLayout) ViewBindUtils.bindWidget(rootView, R.id.sticker_item_container);
        ViewBindUtils.bindClickListener(rootView, v -> onClick(), R.id.sticker_item_container);
    }

    // 按标签提供注入器
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new LibraryWatermarkStickerPresenterInjector();
        }
        return null;
    }


    // 按标签提供注入器
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(LibraryWatermarkStickerPresenter.class, new LibraryWatermarkStickerPresenterInjector());
        } else {
            objectMap.put(LibraryWatermarkStickerPresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public void onBind() {
        super.onBind();
        mProgressBar.setVisibility(View.GONE);
        // Fills the model from its JSON in the background. The result is ignored and errors are
        // only logged.
        addToAutoDisposes(StickerDownloadHelper.fillStickerDetailInfoFromJsonObservable(mModel, null).
                subscribe(Functions.emptyConsumer(), (Consumer<Throwable>) DebugUtil::logError));
        // The fallback cover is shown when no sticker view exists; it is hidden when a
        // sticker view is added.
        EditStickerBaseView stickerView = EditStickerBaseView.getStickerView(mModel.mRelatedClientId, mContainerView);
        if (stickerView == null) {
            // Drops any sticker view left in the container by an earlier bind of this recycled
            // cell before showing the placeholder.
            removeEditStickerBaseView(mContainerView);
            mCoverView.setVisibility(View.VISIBLE);
            mCoverView.bindResId(R.drawable.shoot_icon_sticker_gray_normal, DEFAULT_COVER_SIZE, DEFAULT_COVER_SIZE);
        } else {
            // Points the sticker view at the model's resource file before it is sized and added.
            stickerView.setResourceFilePath(StickerUtils.getStickerFilePathFromStickerDetailInfo(mModel));

            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(DEFAULT_COVER_SIZE, DEFAULT_COVER_SIZE);
            stickerView.setLayoutParams(layoutParam);
            // Shrinks the sticker from its 195dp reference width to the 65dp cell. 65/195 gives a
            // scale of about 0.33.
            stickerView.setScale(DEFAULT_COVER_SIZE / (float) ORIGIN_STICKER_WIDTH);
            //先清除容器下的所有EditStickerBase类的View
            removeEditStickerBaseView(mContainerView);

            mContainerView.addView(stickerView);
            mCoverView.setVisibility(View.GONE);
        }
    }


    public void onClick() {
        // Passes a null progress bar, so no progress is shown while the model is filled. Listeners
        // are notified only once the observable emits.
        addToAutoDisposes(StickerDownloadHelper.fillStickerDetailInfoFromJsonObservable(mModel, null).
                subscribe((Consumer<StickerDetailInfo>) stickerDetailInfo -> {
                            mStickerSelectListener.onSelectSticker(mModel);
                            if (!com.velbeno.utility.TextUtils.isEmpty(mModel.mStickerId)) {
                                StickersInfoHelper.setUsedStickerList(mModel.mStickerId);
                            }
                            for (AdvEditStickerAdapter.StickerListener listener : mStickerListeners) {
                                listener.onAddSticker(mModel);
                            }
                        }
                        , (Consumer<Throwable>) DebugUtil::logError));
    }

    /**
     * Scans parentView's children by index and removes those that are `EditStickerBaseView`
     * instances. Other children stay in place.
     */
    private void removeEditStickerBaseView(ViewGroup parentView) {
        for (int i = 0; i < parentView.getChildCount(); i++) {
            View childView = parentView.getChildAt(i);
            if (childView instanceof EditStickerBaseView) {
                parentView.removeView(childView);
            }
        }
    }

    /**
     * 195dp in pixels, the reference sticker width that `onBind` divides into `DEFAULT_COVER_SIZE`
     * to get the scale.
     */
    public static final int ORIGIN_STICKER_WIDTH = CommonUtil.dip2px(195);
    public static final int DEFAULT_COVER_SIZE = CommonUtil.dip2px(65);
}
