/*
 * Binds the ratio entries into the panel list and filters taps on them. An entry is marked
 * selected when its mode equals BubbleAnimationHelper's current frame mode, and is enabled
 * according to the magic effect captured at construction. Tapping a disabled entry shows a toast,
 * tapping the selected one does nothing, and any other tap goes to the click listener.
 */
package com.velbeno.gifshow.camera.record.frame;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.recycler.widget.BaseRecyclerAdapter;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.ui.strings.BubbleAnimationHelper;
import app.resources.view.binding.CaptureListener;
import g.u.s.a.j.toast.ToastHelper;

public class FramePanelListAdapter
    extends BaseRecyclerAdapter<FrameModeInfo, FramePanelListAdapter.FramePanelListItemViewHolder> {
  public static final String TAG = "FramePanelListAdapter";

  public ItemOnClickListener mItemOnClickListener;

  /**
   * The magic effect active when the panel was built; null means no effect, so every ratio is
   * enabled.
   */
  public MagicEmoji.EvdeLia mSelectEvdeLia;

  public FramePanelListAdapter(MagicEmoji.EvdeLia evdeLia) {
    mSelectEvdeLia = evdeLia;
  }

  public interface ItemOnClickListener {
    void onItemClick(FrameModeInfo item);
  }

  public void setItemClickListener(ItemOnClickListener listener) {
    mItemOnClickListener = listener;
  }

  @Override
  public void onBindViewHolder(FramePanelListItemViewHolder holder, int position) {
    final FrameModeInfo item = getItem(position);

    if (item == null) {
      return;
    }

    holder.mItemText.setSelected(item.mFrameMode == BubbleAnimationHelper.getFrameMode());
    holder.mItemText.setText(item.mText);
    holder.mItemText.setCompoundDrawablesWithIntrinsicBounds(0, item.mIconRes, 0, 0);

    if (mSelectEvdeLia != null) {
      // An effect that lists preview scales enables exactly the modes in that list; e.g. scales
      // {1, 3} enable 9:16 and 1:1 only.
      if (mSelectEvdeLia.mPassThroughParams != null
          && !CollectionUtils.isEmpty(mSelectEvdeLia.mPassThroughParams.mPreviewScales)) {
        holder.mItemText.setEnabled(
            mSelectEvdeLia.mPassThroughParams.mPreviewScales.contains(item.mFrameMode));
      } else {
        // 魔法表情未指定预览比例时，只有9:16可以选中
        holder.mItemText.setEnabled(item.mFrameMode == 1);
      }
    } else {
      holder.mItemText.setEnabled(true);
    }

    holder.mItemView.setOnClickListener(
        view -> {
          Log.d(TAG, "onClick");

          // The enabled state set during binding decides whether a tap shows the unsupported-ratio
          // toast or goes further.
          if (!holder.mItemText.isEnabled()) {
            Log.d(TAG, "frame is invalid, show toast");
            ToastHelper.show(
                CommonUtil.string(R.string.magic_not_support_resolution_toast), (Drawable) null);
            return;
          }

          // Picking the ratio already in use is ignored, so no switch is started for it.
          if (item.mFrameMode == BubbleAnimationHelper.getFrameMode()) {
            Log.d(TAG, "has select this frame");
            return;
          }

          if (mItemOnClickListener != null) {
            mItemOnClickListener.onItemClick(item);
          }
        });
  }

  @Override
  public FramePanelListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView =
        KwaiLayoutInflater.inflate(
            parent.getContext(), R.layout.switch_frame_mode_panel_layout_item, parent, false);
    return new FramePanelListItemViewHolder(itemView);
  }

  public class FramePanelListItemViewHolder extends RecyclerView.ViewHolder implements CaptureListener {
    public View mItemView;
    public TextView mItemText;

    public FramePanelListItemViewHolder(View itemView) {
      super(itemView);
      doBindView(itemView);
    }

    public void doBindView(View view) {
      mItemView = ViewBindUtils.bindWidget(view, R.id.frame_panel_list_item);
      mItemText = ViewBindUtils.bindWidget(view, R.id.frame_panel_list_item_text);
    }
  }
}
