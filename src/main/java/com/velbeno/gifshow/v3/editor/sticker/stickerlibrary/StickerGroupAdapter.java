/*
 * RecyclerView adapter over `StickerDetailInfo` that creates a presenter per view holder according
 * to the item's mStickerType. Type 1 gets a `LibraryWatermarkStickerPresenter`; every other value
 * gets a `LibraryNormalStickerPresenter`. The adapter passes itself as the callback to each
 * `PresenterHolder`, and under the "provider" tag it supplies a `StickerGroupAdapterAccessor`.
 * `setRowConfig` and `setSmallScreen` must be called before holders are created, because their
 * values are read only at creation.
 */
package com.velbeno.gifshow.v3.editor.sticker.stickerlibrary;

import android.view.View;
import android.view.ViewGroup;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.adapter.AdvEditStickerAdapter;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.recycler2.PresenterRecyclerAdapter;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StickerGroupAdapter extends PresenterRecyclerAdapter<StickerDetailInfo> implements BindingCallback {
    /**
     * View-type ids returned by `getItemViewType` and switched on in `doCreateViewHolder`.
     */
    public static final int ITEM_TYPE_WATERMARK = 2;
    public static final int ITEM_TYPE_NORMAL = 1;
    // 列数
    public int mCols;
    // 间距
    public int mSpacing;
    // 是否是小屏
    public boolean mIsSmallScreen = false;
    // 选择贴纸监听者
    public AdvEditStickerAdapter.StickerSelectListener mStickerSelectListener;
    // 点击贴纸监听者
    public Set<AdvEditStickerAdapter.StickerListener> mStickerListeners;
    public PublishSubject<StickerDetailInfo> mItemSelectStickerPublisher;

    /**
     * The listener set is shared by reference with the adapter's owner.
     */
    public StickerGroupAdapter(Set<AdvEditStickerAdapter.StickerListener> stickerListeners) {
        mStickerListeners = stickerListeners;
    }


    public void setSmallScreen(boolean smallScreen) {
        mIsSmallScreen = smallScreen;
    }

    @Override
    public PresenterHolder<StickerDetailInfo> doCreateViewHolder(ViewGroup parent, int viewType) {
        PresenterV2 presenter;
        View view = KwaiLayoutInflater.inflate(parent,
                mIsSmallScreen ? R.layout.list_item_sticker_mul_row_small : R.layout.list_item_sticker_mul_row);
        switch (viewType) {
            case ITEM_TYPE_WATERMARK:
                presenter = new LibraryWatermarkStickerPresenter();
                break;
            default:
                presenter = new LibraryNormalStickerPresenter();
                ((LibraryNormalStickerPresenter) presenter).setRowConfig(mCols, mSpacing);
        }
        return new PresenterHolder<>(view, presenter, this);
    }

    @Override
    public int getItemViewType(int position) {
        // Only mStickerType 1 maps to the watermark view type. For example, 0 or 2 both map to
        // `ITEM_TYPE_NORMAL`.
        int type = getItem(position).mStickerType;
        if (type == 1) {
            return ITEM_TYPE_WATERMARK;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    // 按标签提供访问器
    @Override
    public Object getObjectByTag(String tag) {
        // Only the "provider" tag yields an accessor; any other tag returns null.
        if (tag.equals("provider")) {
            return new StickerGroupAdapterAccessor();
        }
        return null;
    }

    // 按标签提供访问器
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("provider")) {
            objectMap.put(StickerGroupAdapter.class, new StickerGroupAdapterAccessor());
        } else {
            objectMap.put(StickerGroupAdapter.class, null);
        }
        return objectMap;
    }

    public void setRowConfig(int cols, int spacing) {
        mCols = cols;
        mSpacing = spacing;
    }

    public void setStickerSelectListener(AdvEditStickerAdapter.StickerSelectListener stickerSelectListener) {
        mStickerSelectListener = stickerSelectListener;
    }

    public void setItemSelectStickerSubject(PublishSubject<StickerDetailInfo> itemSelectStickerPublisher) {
        mItemSelectStickerPublisher = itemSelectStickerPublisher;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull PresenterHolder<StickerDetailInfo> holder, int position, @androidx.annotation.NonNull List<Object> payloads) {
        // Delegates to the base class; payloads get no special handling here.
        super.onBindViewHolder(holder, position, payloads);
    }
}
