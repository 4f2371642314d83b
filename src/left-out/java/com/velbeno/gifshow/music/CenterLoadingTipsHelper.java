/*
 * Replaces the loading display of a refresh-layout list: it always calls d() first. When a
 * floating state is asked for, it adds the loading tips layout only if the original adapter is
 * empty. Otherwise it passes true to the loading view's a().
 */
package com.velbeno.gifshow.music;

import com.velbeno.gifshow.fragment.RefreshLayoutTipsHelper;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.gifshow.tips.TipsType;

import androidx.annotation.NonNull;

public class CenterLoadingTipsHelper extends RefreshLayoutTipsHelper {
    public CenterLoadingTipsHelper(@NonNull RecyclerFragment<?> fragment) {
        super(fragment);
    }

    @Override
    public void showLoading(boolean needShowFloat) {
        mRefreshLayout.d();
        if (needShowFloat) {
            if (isOriginAdapterEmpty()) {
                mRefreshLayout.b(KwaiLayoutInflater.inflate(mRefreshLayout, TipsType.LOADING.mLayoutRes));
            }
        } else {
            mLoadingView.a(true, null);
        }
    }
}
