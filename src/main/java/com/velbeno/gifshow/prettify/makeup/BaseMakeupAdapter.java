package com.velbeno.gifshow.prettify.makeup;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.fragment.component.OnItemSelectListener;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.prettify.MakeupPlugin;
import com.velbeno.gifshow.prettify.MakeupKey;
import com.velbeno.gifshow.prettify.base.options.MakeupOption;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The makeup panel's lists (suites, parts, materials): the items, the row layout the option
 * names, and what every row does alike (its image, its corner tag, its download).
 */
public abstract class BaseMakeupAdapter<T> extends RecyclerView.Adapter<MakeupViewHolder> {
    public final MakeupOption mMakeupOption;
    public final MakeupKey mMakeupKey;
    public final OnItemSelectListener<T> mMakeupSelectListener;
    private List<T> mList = new ArrayList<>();

    public BaseMakeupAdapter(MakeupOption makeupOption, OnItemSelectListener<T> makeupSelectListener) {
        mMakeupOption = makeupOption;
        mMakeupKey = makeupOption.getMakeupKey();
        mMakeupSelectListener = makeupSelectListener;
    }

    /** The row layout, from the makeup option. */
    public abstract int getLayoutRes();

    @NonNull
    @Override
    public MakeupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MakeupViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /** The item at the position; null outside the list (-1 for no selection included). */
    public T getItem(int position) {
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The item's position in the list; -1 when it is not in it. */
    public int getItemPosition(T item) {
        return mList.indexOf(item);
    }

    public void loadImage(KwaiImageView view, CDNUrl[] urls) {
        view.bindUrls(urls);
    }

    /** Shows the item's corner tag in its colour (the second colour while selected); hides an empty one. */
    public void loadTag(TextView tagView, String text, String color, String secondColor, boolean selected) {
        if (tagView == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            tagView.setVisibility(View.GONE);
            return;
        }
        tagView.setVisibility(View.VISIBLE);
        tagView.setText(text);
        String background = selected && !TextUtils.isEmpty(secondColor) ? secondColor : color;
        if (!TextUtils.isEmpty(background)) {
            try {
                tagView.setBackgroundColor(Color.parseColor(background));
            } catch (IllegalArgumentException e) {
                // A colour the server sends in another form keeps the layout's background.
            }
        }
    }

    /**
     * Downloads a suite (isSuite) or a material and the resources it needs, hiding the row's
     * not-downloaded flag meanwhile; set also fetches the item's own files. The listener hears the
     * end on the main thread; a failure shows the flag again.
     */
    public void downloadMakeup(MakeupViewHolder holder, MagicEmoji.EvdeLia item, boolean set,
            boolean isSuite, List<BaseCategory> categories, MakeupPlugin.DownloadListener listener) {
        holder.mUndownloadFlag.setVisibility(View.GONE);
        MakeupPlugin.DownloadListener rowListener = new MakeupPlugin.DownloadListener() {
            @Override
            public void onProgress(float progress) {
                listener.onProgress(progress);
            }

            @Override
            public void onError() {
                Utils.runOnUiThread(() -> {
                    holder.mUndownloadFlag.setVisibility(View.VISIBLE);
                    listener.onError();
                });
            }

            @Override
            public void onComplete() {
                Utils.runOnUiThread(listener::onComplete);
            }
        };
        if (isSuite) {
            MakeupDownloadHelper.downloadMakeupSuite(item, set, categories, rowListener);
        } else {
            MakeupDownloadHelper.downloadMakeupMaterial(item, set, categories, rowListener);
        }
    }
}
