/*
 * Base list adapter for channel grid cells. Subclasses choose the cell layout and icon size, and
 * getView fills each cell with the channel's icon and name and sends clicks to one shared
 * listener.
 */
package com.velbeno.gifshow.music.cloudmusic.common.header;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.v3.editor.music.model.Channel;
import com.velbeno.gifshow.music.R;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.ViewUtil;

import app.widget.adapter.DataSourceAdapter;

public abstract class GridHeaderAdapter extends DataSourceAdapter<Channel> {

    public OnChannelClickListener mOnChannelClickListener;

    public abstract int getLayoutId();

    public abstract int getImageSideLengthDip();

    @Override
    public long getItemId(int position) {
        // Positions are used as ids, so an id follows the position rather than the channel when
        // the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        final Channel item = getItem(position);

        // Inflates a new cell only when no recycled view is passed in.
        if (convertView == null) {
            convertView = KwaiLayoutInflater.inflate(context, getLayoutId(), parent, false);
        }

        KwaiImageView imageView = (KwaiImageView) convertView.findViewById(R.id.music_type_icon);
        TextView textView = (TextView) convertView.findViewById(R.id.music_type_name);
        // A null item clears the recycled cell, including its click listener, so nothing from the
        // channel it held before remains.
        if (item == null) {
            imageView.setPlaceHolderImage(null);
            imageView.setImageDrawable(null);
            textView.setText("");
            convertView.setOnClickListener(null);
            return convertView;
        }

        // The side length is in dp; for example, 40 dp becomes 120 px at a density of 3.
        int width = ViewUtil.dip2px(context, getImageSideLengthDip());
        int height = ViewUtil.dip2px(context, getImageSideLengthDip());
        CDNUrl[] urls = item.mIconUrls;
        // CDN urls take priority, and the plain icon string is used only when the array is null or
        // empty.
        if (urls != null && urls.length > 0) {
            imageView.bindUrls(urls, width, height);
        } else {
            imageView.bindUri(SafetyUriCalls.parseUriFromString(item.mIcon), width, height, null);
        }

        // Forces the icon to the requested size, and creates layout params if the view has none
        // yet.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            layoutParams.height = height;
        } else {
            layoutParams = new ViewGroup.LayoutParams(width, height);
        }
        imageView.setLayoutParams(layoutParams);
        imageView.requestLayout();

        textView.setText(item.mName);
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks from existing cells.
        convertView.setOnClickListener(v -> {
            if (mOnChannelClickListener != null) {
                mOnChannelClickListener.onChannelClick(item);
            }
        });

        return convertView;
    }

    public void setOnChannelClickListener(OnChannelClickListener listener) {
        mOnChannelClickListener = listener;
    }

}
