package com.velbeno.gifshow.v3.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.adapter.BitmapFilterRendererManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.previewer.models.PrettifyInfo;
import com.velbeno.gifshow.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of picture thumbnails under the photo panels' cover bar: one square cell per picture
 * path of the set, the picture decoded down to the cell's size. The provider (the panel's filter
 * info and renderer) is kept; the cells show the pictures unfiltered.
 */
public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.ThumbnailViewHolder> {

    /** What the owning panel tells the strip about its filter. */
    public interface ThumbnailInfoProvider {
        PrettifyInfo getFilterInfo();

        BitmapFilterRendererManager getFilterRenderManager();
    }

    private final ThumbnailInfoProvider mInfoProvider;
    private final List<String> mList = new ArrayList<>();

    public ThumbnailsAdapter(ThumbnailInfoProvider infoProvider) {
        mInfoProvider = infoProvider;
    }

    public void setList(List<String> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    /** The panel goes: the strip lets go of its pictures. */
    public void destroyDetachedPresenter() {
        mList.clear();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = CommonUtil.dimen(R.dimen.cover_editor_thumbnail_width_v3);
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new ThumbnailViewHolder(imageView, size);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbnailViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(decode(mList.get(position), holder.mSize));
    }

    private static Bitmap decode(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (size > 0 && options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        final int mSize;

        ThumbnailViewHolder(ImageView itemView, int size) {
            super(itemView);
            mSize = size;
        }
    }
}
