/*
 * Tries the registered size adapters in insertion order and keeps the first one that succeeds.
 */
package com.velbeno.gifshow.detail.slideplay.fullscreenadapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TextureViewSizeAdapterChain {
    public List<TextureViewSizeAdapter> mAdapters = new ArrayList<>();

    public void addAdapter(TextureViewSizeAdapter adapter) {
        mAdapters.add(adapter);
    }

    /**
     * If no adapter reports adapted, the progress is dropped.
     */
    public void profileFeedSwipeProgressChanged(float progress) {
        //只在第一个已adapt的adapter上调用
        for (TextureViewSizeAdapter adapter : mAdapters) {
            if (adapter.isAdapted()) {
                adapter.onProfileFeedSwipeProgressChanged(progress);
                break;
            }
        }
    }

    /**
     * Stops at the first success, so later adapters are not tried and keep their previous
     * mIsAdapt. Returns null when every adapter declines.
     */
    public TextureViewSizeAdapter startAdapt(@NonNull ITextureViewAdapterParam param) {
        for (TextureViewSizeAdapter adapter : mAdapters) {
            if (adapter.startAdapt(param)) {
                return adapter;
            }
        }
        return null;
    }
}
