/*
 * Binds a normal swap row: an optional divider, a duration label, a square thumbnail, and the
 * selected state taken from the adapter's stored selection. It also sets a click handler that
 * reports the row to the shared listener with type 1.
 */
package com.velbeno.gifshow.magic.ui.magicemoji.swap.presenter;

import android.view.View;
import android.widget.TextView;

import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.tools.KwaiImageViewExt;
import com.velbeno.gifshow.magic.data.swap.models.SwapQMedia;
import com.velbeno.gifshow.magic.ui.magicemoji.swap.SwapAdapter;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.recycler.RecyclerPresenter;
import com.velbeno.gifshow.util.CommonUtil;

import java.util.Locale;

public class SwapItemPresenter extends RecyclerPresenter<QMedia> {

  public SwapAdapter mSwapAdapter;
  public SwapAdapter.OnSwapItemClickListener mOnSwapItemClickListener;

  public SwapItemPresenter(SwapAdapter swapAdapter, SwapAdapter.OnSwapItemClickListener listener) {
    mSwapAdapter = swapAdapter;
    mOnSwapItemClickListener = listener;
  }

  @Override
  public void onBind() {
    super.onBind();

    View swapItemView = findViewById(R.id.magic_swap_item);
    KwaiImageView imageView = (KwaiImageView) findViewById(R.id.magic_swap_item_image);
    TextView timeText = (TextView) findViewById(R.id.magic_swap_item_time_text);
    View divider = findViewById(R.id.magic_swap_divider);
    QMedia qMedia = getModel();
    divider.setVisibility(qMedia instanceof SwapQMedia && ((SwapQMedia) qMedia).mNeedShowDivider ? View.VISIBLE : View.GONE);
    // media types 1 and 2 carry a duration to show
    if (qMedia.type == 1 || qMedia.type == 2) {
      timeText.setVisibility(View.VISIBLE);
      // Duration is treated as milliseconds and split into minutes and zero-padded seconds. For
      // example, 125000 gives 2 and 5, shown as 2:05. Minutes are not capped, so 3725000 shows
      // 62:05.
      timeText.setText(String.format(Locale.US, "%d:%02d", qMedia.duration / 60000, (qMedia.duration / 1000) % 60));
    } else {
      timeText.setVisibility(View.GONE);
    }
    float imageSize = CommonUtil.dimen(R.dimen.magic_swap_picture_image_size);
    // Width and height both come from the same dimension converted through dip2px, so the
    // thumbnail is requested square.
    KwaiImageViewExt.bindThumb(imageView, qMedia, CommonUtil.dip2px(imageSize), CommonUtil.dip2px(imageSize), null);
    swapItemView.setSelected(getViewAdapterPosition() == mSwapAdapter.getSelection());
    // Position and model are read again when the click happens, not captured at bind time.
    swapItemView.setOnClickListener(v -> {
      mOnSwapItemClickListener.onItemClick(getViewAdapterPosition(), getModel(), 1);
    });
  }
}
