package com.velbeno.gifshow.util.resource;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.utility.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The dialog an editor panel shows while the resources it needs are fetched: it starts the
 * download of each category that is not there yet, shows how many are left, and closes itself
 * once all of them arrived. Filters that still need downloading are named in the count.
 */
public class ResourceDownloadUseCategoryDialog extends Dialog implements ResourceManager.Callback {
    private static final String TAG = "ResourceDownloadDialog";

    public final Set<BaseCategory> mPendingCategories = new LinkedHashSet<>();
    public final List<FilterConfig> mFilters = new ArrayList<>();
    public final TextView mStatusView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public ResourceDownloadUseCategoryDialog(Context context, List<BaseCategory> categories) {
        this(context, categories, null);
    }

    public ResourceDownloadUseCategoryDialog(Context context, List<BaseCategory> categories,
            List<FilterConfig> filters) {
        super(context);
        for (BaseCategory category : categories) {
            if (!ResourceManager.isResourceFileExist(category)) {
                mPendingCategories.add(category);
            }
        }
        if (filters != null) {
            mFilters.addAll(filters);
        }
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        mStatusView = new TextView(context);
        root.addView(mStatusView);
        setContentView(root);
        updateStatus();
    }

    @Override
    public void show() {
        super.show();
        if (mPendingCategories.isEmpty()) {
            dismiss();
            return;
        }
        ResourceManager.addDownloadCallback(this);
        for (BaseCategory category : new ArrayList<>(mPendingCategories)) {
            Log.i(TAG, "download " + category.getResourceName());
            ResourceManager.download(category, false, false, false);
        }
    }

    @Override
    public void dismiss() {
        ResourceManager.removeDownloadCallback(this);
        super.dismiss();
    }

    @Override
    public void onResourceDownloaded(BaseCategory category) {
        mMainHandler.post(() -> {
            if (!mPendingCategories.remove(category)) {
                return;
            }
            updateStatus();
            if (mPendingCategories.isEmpty() && isShowing()) {
                dismiss();
            }
        });
    }

    private void updateStatus() {
        mStatusView.setText((mPendingCategories.size() + mFilters.size()) + "");
    }
}
