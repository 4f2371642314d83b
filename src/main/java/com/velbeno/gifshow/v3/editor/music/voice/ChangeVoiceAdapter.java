/*
 * Shows the voice-change effects as a RecyclerView list, one row per entry of
 * ChangeVoiceEffect.CHANGE_VOICE_LIST. Row highlighting and click handling are delegated to a
 * ChangeVoiceCallback set with setCallback. The adapter asks the callback whether an SDK id is
 * selected, and it reports clicks back to the callback.
 */
package com.velbeno.gifshow.v3.editor.music.voice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.album.widget.SizeAdjustableTextView;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;

import java.util.ArrayList;
import java.util.List;

public class ChangeVoiceAdapter extends RecyclerView.Adapter<ChangeVoiceAdapter.VoiceHolder> {

  public List<ChangeVoiceEffect> mDatas;
  public Context mContext;
  public ChangeVoiceCallback mChangeListener;

  public class VoiceHolder extends RecyclerView.ViewHolder {
    public KwaiImageView mImageView;
    public SizeAdjustableTextView mTextView;
    public ImageView mIndicator;

    public VoiceHolder(View view) {
      super(view);
      mImageView = (KwaiImageView) view.findViewById(R.id.preview);
      mTextView = (SizeAdjustableTextView) view.findViewById(R.id.name);
      mIndicator = (ImageView) view.findViewById(R.id.indicator);
    }
  }

  public ChangeVoiceAdapter(Context context) {
    mContext = context;
    // The effects are copied in the map's insertion order: 0, 8, 3, 4, 5, 13, 1, 10. Position 0 is
    // therefore the default "none" effect.
    mDatas = new ArrayList<>(ChangeVoiceEffect.CHANGE_VOICE_LIST.values());
  }

  @Override
  public int getItemCount() {
    return mDatas.size();
  }

  public void setCallback(ChangeVoiceCallback callback) {
    mChangeListener = callback;
  }

  /**
   * isSelected receives an effect's mSdkId. clickListener receives the effect object for the row
   * that was tapped.
   */
  public interface ChangeVoiceCallback {
    boolean isSelected(int value);

    void clickListener(ChangeVoiceEffect changeVoiceEffect);
  }

  @Override
  public void onBindViewHolder(VoiceHolder holder, int position) {
    final ChangeVoiceEffect info = mDatas.get(position);
    holder.mImageView.setImageResource(info.mIconRes);
    holder.mTextView.setText(info.mNameRes);
    // Selection state is applied only when a callback is set. Without one, the icon, label and
    // indicator are left as they are.
    if (mChangeListener != null) {
      boolean selected = mChangeListener.isSelected(info.mSdkId);
      holder.mImageView.setSelected(selected);
      holder.mTextView.setSelected(selected);
      // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not change
      // with selection.
      holder.mIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
    holder.itemView.setOnClickListener(new DuplicatedClickFilter() {
      @Override
      public void doClick(View v) {
        if (mChangeListener != null) {
          mChangeListener.clickListener(info);
          // Rebinding every row asks isSelected again for each row, so the old selection's
          // highlight is cleared and the new one is shown.
          notifyDataSetChanged();
        }
      }
    });
  }

  @Override
  public VoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = KwaiLayoutInflater.inflate(mContext, R.layout.voice_edit_effect_item_layout, parent, false);
    return new VoiceHolder(view);
  }
}
