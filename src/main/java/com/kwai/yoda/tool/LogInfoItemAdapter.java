/*
 * Binds a list of LogInfoItem to rows inflated from layout_logcat_item, each showing the item's
 * text in its color. The adapter keeps the caller's list by reference and does not copy it, so
 * calling setData again with the same list only forces a full rebind.
 */
package com.kwai.yoda.tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.yoda.bridge.R;

import java.util.List;

public class LogInfoItemAdapter extends RecyclerView.Adapter<LogInfoItemAdapter.ItemViewHolder> {

  public Context mContext;
  public List<LogInfoItem> mDataList;

  public LogInfoItemAdapter(Context context) {
    mContext = context;
  }

  @Override
  public int getItemCount() {
    // Reports zero rows until setData is first called.
    return mDataList != null ? mDataList.size() : 0;
  }

  public void setData(List<LogInfoItem> dataList) {
    mDataList = dataList;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
    // Positions past the end are skipped, and a null entry leaves the recycled row showing its old
    // text and color.
    if (mDataList.size() > position) {
      if (mDataList.get(position) == null) {
        return;
      }
      LogInfoItem logInfoItem = mDataList.get(position);
      holder.mInfoTv.setText(logInfoItem.getInfo());
      holder.mInfoTv.setTextColor(logInfoItem.getTextColor());
    }
  }

  @NonNull
  @Override
  public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    return new ItemViewHolder(LayoutInflater.from(mContext)
            .inflate(R.layout.layout_logcat_item, parent, false));
  }

  class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView mInfoTv;

    public ItemViewHolder(View itemView) {
      super(itemView);
      mInfoTv = itemView.findViewById(R.id.log_info);
    }
  }
}
