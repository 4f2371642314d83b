package com.velbeno.gifshow.prettify.makeup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.plugin.prettify.R;

/**
 * One row of a makeup list (suite, part or material): its icon, name, the not-downloaded flag,
 * and, where the item layout has them, a selection indicator and a corner tag.
 */
public class MakeupViewHolder extends RecyclerView.ViewHolder {
    public final KwaiImageView mIcon;
    public final TextView mName;
    public final View mUndownloadFlag;
    public final View mIndicator;
    public final TextView mTagView;

    public MakeupViewHolder(View itemView) {
        super(itemView);
        mIcon = itemView.findViewById(R.id.icon);
        mName = itemView.findViewById(R.id.name);
        mUndownloadFlag = itemView.findViewById(R.id.undownload_flag);
        mIndicator = itemView.findViewById(R.id.indicator);
        mTagView = itemView.findViewById(R.id.tag);
    }
}
