/*
 * Shows a list of stickers as RecyclerView items and turns a tap into add-sticker callbacks.
 * Binding an item shows a cover and prepares its resource: it starts a download if the resource is
 * missing, or reads the sticker details otherwise. A tap first notifies the select listener, then
 * notifies every add listener once the resource is prepared and valid. A download that finishes
 * only notifies the add listeners if its item is still the one last passed to setSelectSticker.
 * The listener set, the selected sticker and the item size are shared by all rows.
 */
package com.velbeno.gifshow.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.widget.EvdeLiaDownloadProgressBar;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.recycler.widget.BaseRecyclerAdapter;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.PostBaseResourceDownloadHelper;
import com.velbeno.gifshow.v3.editor.sticker.StickerDownloadHelper;
import com.velbeno.gifshow.v3.editor.sticker.StickerUtils;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;
import com.velbeno.gifshow.v3.editor.sticker.widget.EditStickerBaseView;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;

import g.u.s.a.j.toast.ToastHelper;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

import java.util.List;
import java.util.Set;

public class AdvEditStickerAdapter extends BaseRecyclerAdapter<StickerDetailInfo, RecyclerView.ViewHolder> {
    public static final String TAG = "AdvEditStickerAdapter";
    /**
     * Converted from dp to pixels once, when the class loads, and used as the square side of every
     * cover and sticker view.
     */
    public static final int DEFAULT_COVER_SIZE = CommonUtil.dip2px(50.0f);
    /**
     * Only used as the divisor of the sticker view scale, so 50dp / 195dp gives about 0.256 on any
     * screen density.
     */
    public static final int ORIGIN_STICKER_WIDTH = CommonUtil.dip2px(195.0f);
    /**
     * Stays null until setStickerListeners is called, and null means no add notifications are
     * sent.
     */
    public Set<StickerListener> mListeners;
    /**
     * -1 leaves the image view at its layout size; only positive values resize it in
     * onBindViewHolder.
     */
    public int mItemSize = -1;
    /**
     * Compared by reference in onCompleted, so an equal but different object does not count as
     * selected.
     */
    public StickerDetailInfo mSelectSticker;
    public StickerSelectListener mStickerSelectListener;

    public interface StickerListener {
        void onAddSticker(StickerDetailInfo stickerDetailInfo);
    }

    public interface StickerSelectListener {
        void onSelectSticker(StickerDetailInfo stickerDetailInfo);
    }

    public AdvEditStickerAdapter(List<StickerDetailInfo> entities, int itemSize) {
        addAll(entities);
        this.mItemSize = itemSize;
    }

    public void setStickers(List<StickerDetailInfo> stickerDetailInfos) {
        setList(stickerDetailInfos);
    }

    /**
     * Returns early while the helper already runs a download for this item, so rebinding or
     * tapping does not start a second one. Progress then only reaches the bar given to the first
     * call. Progress is set to 1 so the bar shows a sliver before the first callback arrives.
     */
    private void downloadSticker(@NonNull final StickerDetailInfo stickerDetailInfo, final ProgressBar progressBar) {
        if (StickerDownloadHelper.getInstance().isRunning(stickerDetailInfo)) {
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(0);
            progressBar.setProgress(1);
        }
        StickerDownloadHelper.getInstance().download(stickerDetailInfo, new PostBaseResourceDownloadHelper.Listener<StickerDetailInfo>() {
            @Override
            public void onCompleted(@NonNull StickerDetailInfo resource, String resourceFilePath) {
                // The callbacks hold the bar from the call that started the download; visibility 8
                // is GONE.
                ProgressBar progressBar2 = progressBar;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(8);
                }
                // Only add the sticker if it is still the selected one
                if (AdvEditStickerAdapter.this.mSelectSticker != stickerDetailInfo) {
                    return;
                }
                if (AdvEditStickerAdapter.this.mListeners != null) {
                    for (StickerListener listener : AdvEditStickerAdapter.this.mListeners) {
                        listener.onAddSticker(stickerDetailInfo);
                    }
                }
            }

            @Override
            public void onFailed(@NonNull StickerDetailInfo resource, Throwable throwable) {
                // On failure no listener is notified; the user only sees the network toast.
                ToastHelper.show(R.string.network_unavailable);
                ProgressBar progressBar2 = progressBar;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(8);
                }
            }

            @Override
            public void onProgress(@NonNull StickerDetailInfo resource, int bytesRead, int contentLength) {
                ProgressBar progressBar2 = progressBar;
                if (progressBar2 != null) {
                    // Progress comes from the helper's own figure for the resource rather than
                    // from bytesRead and contentLength.
                    progressBar2.setProgress(StickerDownloadHelper.getInstance().getProgress(resource));
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = KwaiLayoutInflater.inflate(parent, R.layout.list_item_adv_editor);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so the placeholder, the hidden bar and the zero side padding are
        // reset on every bind before any item-specific setup.
        final KwaiImageView imageView = (KwaiImageView) holder.itemView.findViewById(R.id.image_view);
        imageView.setPlaceHolderImage(R.drawable.shoot_icon_sticker_gray_normal);
        final EvdeLiaDownloadProgressBar downloadProgressBar = (EvdeLiaDownloadProgressBar) holder.itemView.findViewById(R.id.download_progress);
        downloadProgressBar.setVisibility(8);
        View view = holder.itemView;
        view.setPadding(0, view.getPaddingTop(), 0, holder.itemView.getPaddingBottom());
        final StickerDetailInfo item = getItem(position);
        if (item == null) {
            return;
        }
        // When the resource is already prepared, details are parsed with no progress bar; the
        // result is dropped and errors are only logged.
        if (!StickerDownloadHelper.isStickerResourcePrepared(item)) {
            downloadSticker(item, downloadProgressBar);
        } else {
            StickerDownloadHelper.fillStickerDetailInfoFromJsonObservable(item, null)
                    .subscribe(Functions.emptyConsumer(), (Consumer<Throwable>) DebugUtil::logError);
        }
        final RelativeLayout relativeLayout = (RelativeLayout) holder.itemView.findViewById(R.id.sticker_item_container);
        // Clears sticker views left from an earlier bind of this holder before a new one may be
        // added.
        removeEditStickerBaseView(relativeLayout);
        // Type 1 draws a live sticker view, -1 a fixed vote drawable, and any other type draws the
        // icon URLs or the gray placeholder when there are none.
        int stickerType = item.mStickerType;
        if (stickerType == 1) {
            EditStickerBaseView stickerView = EditStickerBaseView.getStickerView(item.mRelatedClientId, relativeLayout);
            // No view exists for this client id, so show the gray placeholder, drop any earlier
            // click listener and return before the item size is applied.
            if (stickerView == null) {
                imageView.bindResId(R.drawable.shoot_icon_sticker_gray_normal, DEFAULT_COVER_SIZE, DEFAULT_COVER_SIZE);
                imageView.setVisibility(0);
                relativeLayout.setOnClickListener(null);
                return;
            }
            stickerView.setResourceFilePath(StickerUtils.getStickerFilePathFromStickerDetailInfo(item));
            int coverSize = DEFAULT_COVER_SIZE;
            stickerView.setLayoutParams(new RelativeLayout.LayoutParams(coverSize, coverSize));
            // Shrinks the sticker, drawn for a 195dp width, to fit the 50dp cover.
            stickerView.setScale((float) DEFAULT_COVER_SIZE / ORIGIN_STICKER_WIDTH);
            relativeLayout.addView(stickerView);
            // The image view is hidden because the sticker view now draws the cover.
            imageView.setVisibility(8);
        } else if (stickerType == -1) {
            imageView.bindResId(R.drawable.sticker_vote_0, DEFAULT_COVER_SIZE, DEFAULT_COVER_SIZE);
            imageView.setVisibility(0);
        } else {
            if (!CollectionUtils.isEmpty(item.mIconUrls)) {
                imageView.bindUrls(item.mIconUrls.toArray(new CDNUrl[0]));
            } else {
                imageView.bindResId(R.drawable.shoot_icon_sticker_gray_normal, DEFAULT_COVER_SIZE, DEFAULT_COVER_SIZE);
            }
            imageView.setVisibility(0);
        }
        // The select listener fires on every tap, even when the resource still has to be
        // downloaded.
        relativeLayout.setOnClickListener(clickedView -> {
            StickerSelectListener stickerSelectListener = this.mStickerSelectListener;
            if (stickerSelectListener != null) {
                stickerSelectListener.onSelectSticker(item);
            }
            if (!StickerDownloadHelper.isStickerResourcePrepared(item)) {
                downloadSticker(item, downloadProgressBar);
            } else {
                // Unlike the bind path, the progress bar is passed in here, and a valid result
                // triggers the add listeners at once.
                StickerDownloadHelper.fillStickerDetailInfoFromJsonObservable(item, downloadProgressBar)
                        .subscribe((Consumer<StickerDetailInfo>) filledInfo -> {
                    if (filledInfo.isValid()) {
                        Set<StickerListener> set = this.mListeners;
                        if (set != null) {
                            for (StickerListener stickerListener : set) {
                                // Notifies with the item captured at binding, which is the one
                                // that was clicked.
                                stickerListener.onAddSticker(item);
                            }
                        }
                    } else {
                        // An invalid result falls back to downloading, and the add then happens in
                        // onCompleted only if the item is still selected.
                        downloadSticker(item, downloadProgressBar);
                        Log.w(TAG, "container.setOnClickListener sticker invalid need download stickerDetailInfo:" + filledInfo);
                    }
                }, (Consumer<Throwable>) DebugUtil::logError);
            }
        });
        // Only the image view is resized; sticker views keep DEFAULT_COVER_SIZE.
        if (this.mItemSize > 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            int itemSize = this.mItemSize;
            marginLayoutParams.width = itemSize;
            marginLayoutParams.height = itemSize;
            imageView.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id.
        return position;
    }

    /**
     * The set is kept by reference, so later changes to it by the caller are seen on the next
     * notification.
     */
    public void setStickerListeners(Set<StickerListener> listeners) {
        this.mListeners = listeners;
    }

    public void setStickerSelectListener(StickerSelectListener stickerSelectListener) {
        this.mStickerSelectListener = stickerSelectListener;
    }

    /**
     * Only direct children are checked; nested sticker views are not reached.
     */
    private void removeEditStickerBaseView(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof EditStickerBaseView) {
                viewGroup.removeView(view);
            }
        }
    }

    /**
     * Changing the selection before a download ends stops that download from adding its sticker.
     */
    public void setSelectSticker(StickerDetailInfo stickerDetailInfo) {
        this.mSelectSticker = stickerDetailInfo;
    }
}
