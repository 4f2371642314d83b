/*
 * Shows editor tool items as a row or a column of icon-and-label cells, with one inflated layout
 * per orientation. onBindViewHolder fills each cell through EditorItemHelper, sizes it from the
 * item count and mMaxWidth, and attaches a fresh ItemClicker. The clickers share mSelectedIndex
 * and mLastClickTime with the adapter. A second click within one second is dropped unless the
 * selected item is the enhance filter. doFinishEditor puts the selection back to its "none" value.
 */
package com.velbeno.gifshow.v3.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.DraftGetUtils;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.recycler.widget.BaseRecyclerAdapter;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.EditorManager.EditorItemModel;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.item.EditorItemHelper;
import com.velbeno.gifshow.v3.widget.progress.StateLiveDataProgressView;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtil;

import global.ui.support.adapter.listener.item.Companion;
import global.ui.support.adapter.listener.item.ItemShowListener;

public class EditorItemAdapter extends BaseRecyclerAdapter<EditorItemModel, EditorItemAdapter.ItemViewHolder> {
    public static final String TAG = "EditorItemAdapter";
    public EditorItemHelper mEditorItemHelper;
    public EditorDelegate mEditorDelegate;
    public int mMaxWidth;
    public boolean mItemWidthFixed;
    public int mMinimalItemWidth;
    public int mOrientation;
    /**
     * -100 means no item is selected; doFinishEditor restores this value.
     */
    public int mSelectedIndex = -100;
    public Companion<ItemViewHolder> mOnItemClickListener;
    public ItemShowListener<ItemViewHolder> mOnItemShowListener;
    /**
     * This single timestamp is shared by every ItemClicker, so the one-second gap applies across
     * different items, not per item.
     */
    public long mLastClickTime;

    public EditorItemAdapter(int maxWidth, boolean itemWidthFixed, int minimalItemWidth, int orientation, EditorDelegate editorDelegate) {
        mMaxWidth = maxWidth;
        mItemWidthFixed = itemWidthFixed;
        mMinimalItemWidth = minimalItemWidth;
        mOrientation = orientation;
        mEditorDelegate = editorDelegate;
        mEditorItemHelper = new EditorItemHelper(editorDelegate);
    }

    private void updateItemSize(Context context, View container) {
        if (mOrientation == LinearLayout.HORIZONTAL) {
            updateItemSizeHorizontal(context, container);
        } else {
            updateItemSizeVertical(context, container);
        }
    }

    /**
     * Example with mMaxWidth 1080 and mMinimalItemWidth 180: 5 items need 900, which fits, so
     * fixed gives 180 each and unfixed gives 1080/5 = 216 each. With 7 items they need 1260, which
     * is too wide, so fixed gives 1080/7 = 154 and unfixed keeps 180.
     */
    private void updateItemSizeHorizontal(Context context, View container) {
        // Zero means "unset". It becomes 60dp in pixels here because the constructor has no
        // Context. The result is stored in the field, so later binds reuse it.
        if (mMinimalItemWidth == 0) {
            mMinimalItemWidth = ViewUtil.dip2px(context, 60);
        }

        int itemCount = getItemCount();
        int widthSum = mMinimalItemWidth * itemCount;

        if (widthSum > mMaxWidth) {
            if (mItemWidthFixed) {
                container.setLayoutParams(new ViewGroup.LayoutParams(mMaxWidth / itemCount, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                container.setLayoutParams(new ViewGroup.LayoutParams(mMinimalItemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            if (mItemWidthFixed) {
                container.setLayoutParams(new ViewGroup.LayoutParams(mMinimalItemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                container.setLayoutParams(new ViewGroup.LayoutParams(mMaxWidth / itemCount, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * The minimal width and mMaxWidth are used as the extent along the column. Only a fitting,
     * unfixed list gets an explicit height (mMaxWidth / itemCount); every other case wraps its
     * content.
     */
    private void updateItemSizeVertical(Context context, View container) {
        if (mMinimalItemWidth == 0) {
            mMinimalItemWidth = ViewUtil.dip2px(context, 60);
        }

        int itemCount = getItemCount();
        int widthSum = mMinimalItemWidth * itemCount;

        if (widthSum > mMaxWidth) {
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            if (mItemWidthFixed) {
                container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mMaxWidth / itemCount));
            }
        }
    }

    public void doFinishEditor() {
        // Any later onClick then calls getItem(-100) for its enhance-filter checks.
        mSelectedIndex = -100;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setOnItemClickListener(Companion<ItemViewHolder> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemShowListener(ItemShowListener<ItemViewHolder> onItemShowListener) {
        mOnItemShowListener = onItemShowListener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        EditorItemModel itemModel = getItem(position);

        // This runs before the helper getters below, which all take the same item model.
        mEditorItemHelper.onBindView(itemModel);

        //EnhanceLoading state
        if (holder.iconLoadingView != null)
            holder.iconLoadingView.setProgressBarState(mEditorItemHelper.getEditorDelegate().getPreviewFragment(), mEditorItemHelper.getIconLoadingData(itemModel));
        if (holder.iconLoadingStateBgView != null)
            holder.iconLoadingStateBgView.setImageDrawable(mEditorItemHelper.getLoadingStateIconBg(itemModel));
        if (holder.iconLoadSuccessStateView != null)
            holder.iconLoadSuccessStateView.setImageDrawable(mEditorItemHelper.getLoadSuccessStateIconBg(itemModel));

        holder.textView.setText(context.getText(mEditorItemHelper.getTextId(itemModel)));

        // In a row, sticker, text and crop switch to their small icons, and filter and prettify
        // switch to their plain icons. In a column, filter and prettify switch to their top icons.
        // All other ids pass through unchanged.
        int iconId = mEditorItemHelper.getDefaultIconId(itemModel);
        if (mOrientation == LinearLayout.HORIZONTAL) {
            if (iconId == R.drawable.edit_btn_sticker) {
                iconId = R.drawable.edit_btn_sticker_small;
            }
            else if (iconId == R.drawable.edit_btn_text) {
                iconId = R.drawable.edit_btn_text_small;
            }
            else if (iconId == R.drawable.edit_btn_crop) {
                iconId = R.drawable.edit_btn_crop_small;
            }
            else if (iconId == R.drawable.photo_filter_v3_top) {
                iconId = R.drawable.photo_filter_v3;
            }
            else if (iconId == R.drawable.photo_prettify_v3_top) {
                iconId = R.drawable.photo_prettify_v3;
            }
        }
        else {
            if (iconId == R.drawable.photo_filter_v3) {
                iconId = R.drawable.photo_filter_v3_top;
            }
            else if (iconId == R.drawable.photo_prettify_v3) {
                iconId = R.drawable.photo_prettify_v3_top;
            }
        }
        // The icon is hidden first, so a recycled holder does not show a stale icon when iconId is
        // not positive.
        holder.iconView.setVisibility(View.INVISIBLE);
        if (iconId > 0) {
            Drawable drawable = context.getResources().getDrawable(iconId);
            holder.iconView.setImageDrawable(drawable);
            holder.iconView.setVisibility(View.VISIBLE);
        }

        updateItemSize(context, holder.itemView);
        // Without a delegate every item counts as enabled. The result drives the activated state
        // of the cell, its label and its icon.
        boolean enableEditor = true;
        if (mEditorDelegate != null) {
            enableEditor = mEditorDelegate.isEditorEnable(itemModel);
        }
        holder.itemView.setActivated(enableEditor);
        holder.textView.setActivated(enableEditor);
        holder.iconView.setActivated(enableEditor);

        // Each bind makes a new listener that captures this position and holder.
        holder.itemView.setOnClickListener(new ItemClicker(position, holder));

        if (itemModel == EditorItemModel.MODEL_ENHANCE_FILTER) {
            holder.textView.setTextColor(CommonUtil.color(R.color.white_button_normal_color));
        }

        if (this.mOnItemShowListener != null) {
            this.mOnItemShowListener.onItemShow(holder.itemView, position, holder);
        }
        if (holder.newIndicator != null) {
            holder.newIndicator.setVisibility(mEditorItemHelper.showNewIndicator(itemModel) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (mOrientation == LinearLayout.HORIZONTAL) {
            view = KwaiLayoutInflater.inflate(parent, R.layout.edit_bottom_action_item);
        } else {
            view = KwaiLayoutInflater.inflate(parent, R.layout.edit_bottom_action_item_vertical);
        }
        return new ItemViewHolder(view);
    }

    private class ItemClicker implements View.OnClickListener {
        public static final long CLICK_INTERVAL = 1000;
        public int position;
        public ItemViewHolder holder;

        public ItemClicker(int position, ItemViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public final void onClick(View v) {
            // Clicks are refused when the draft is not KUAISHAN and has no assets. The exception
            // is only logged, for its stack trace; it is not thrown.
            if (mEditorDelegate.getWorkspaceDraft().getType() != Workspace.Type.KUAISHAN &&
                    DraftGetUtils.getAssetDraft(mEditorDelegate.getWorkspaceDraft()).isEmpty()) {
                Log.e(TAG, "onClick: ", new IllegalArgumentException("WorkspaceDraft is empty"));
                return;
            }
            // Example: a last click at 4500 ms and this one at 5000 ms gives a gap of 500, which
            // is within 1000. The click then goes through only if the selected item is the enhance
            // filter. At 6000 ms the gap is 1500, so the click proceeds and becomes the new
            // timestamp.
            if (((RecyclerView) v.getParent()).isEnabled()) {
                if (SystemClock.elapsedRealtime() - mLastClickTime <= CLICK_INTERVAL) {
                    if (getItem(mSelectedIndex) == EditorItemModel.MODEL_ENHANCE_FILTER) {
                        if (((RecyclerView) v.getParent()).isEnabled()) {
                            mLastClickTime = SystemClock.elapsedRealtime();
                            doClick(v);
                        }
                    }
                } else {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    doClick(v);
                }
            } else if (getItem(mSelectedIndex) == EditorItemModel.MODEL_ENHANCE_FILTER) {
                if (((RecyclerView) v.getParent()).isEnabled()) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    doClick(v);
                }
            }
        }

        /**
         * The selection is stored before the listener runs, so getSelectedIndex already returns
         * this position inside the callback.
         */
        public void doClick(View v) {
            mSelectedIndex = position;
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position, holder);
            }
        }
    }

    /**
     * Views are looked up once, when the holder is created. newIndicator may be null, and the
     * loading background and success views are searched only inside the enhance layout.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView iconView;
        public ImageView newIndicator;

//      v3 loading
        public StateLiveDataProgressView iconLoadingView;
        public ImageView iconLoadingStateBgView;
        public ImageView iconLoadSuccessStateView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text);
            iconView = (ImageView) itemView.findViewById(R.id.icon);
            newIndicator = (ImageView) itemView.findViewById(R.id.indicator_new);

            iconLoadingView = itemView.findViewById(R.id.icon_enhance_layout);
            if (iconLoadingView != null) {
                iconLoadingStateBgView = iconLoadingView.findViewById(R.id.state_progress_loading_view_icon_bg);
                iconLoadSuccessStateView = iconLoadingView.findViewById(R.id.state_progress_success_view_icon);
            }
        }
    }
}
