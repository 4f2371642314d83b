/*
 * Base for one strategy that resizes a texture view. startAdapt runs the subclass's adapt and
 * stores the result, which the chain later reads through isAdapted.
 */
package com.velbeno.gifshow.detail.slideplay.fullscreenadapter;

import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

public abstract class TextureViewSizeAdapter {
    public static final String TAG = "TextureViewSizeAdapter";

    public boolean mIsAdapt;

    public abstract String getAdapterType();

    public abstract boolean adapt(@NonNull ITextureViewAdapterParam ITextureViewAdapterParam);

    public boolean isAdapted() {
        return mIsAdapt;
    }

    /**
     * Overwrites mIsAdapt on every call, so a failed retry clears an earlier success.
     */
    public boolean startAdapt(@NonNull ITextureViewAdapterParam ITextureViewAdapterParam) {
        mIsAdapt = adapt(ITextureViewAdapterParam);
        if (ITextureViewAdapterParam.addDebugLog() && mIsAdapt) {
            Log.e(TAG, getAdapterType() + " " + ITextureViewAdapterParam.toString());
        }
        return mIsAdapt;
    }

    public void onProfileFeedSwipeProgressChanged(float progress) {
    }
}
