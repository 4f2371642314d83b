/*
 * Gson-serialized pair of an asset id and its text bubble detail, written under the JSON keys
 * assetId and textBubbleDetail.
 */
package com.velbeno.gifshow.util;

import com.velbeno.gifshow.v3.editor.model.TextBubbleDetail;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Text Bubble upload info
 *
 */

public class TextBubbleUploadInfo {
    @SerializedName("assetId")
    public final long mAssetId;

    @SerializedName("textBubbleDetail")
    @NonNull
    public final TextBubbleDetail mTextBubbleDetail;

    /**
     * Both fields are final, so an instance cannot change once built.
     */
    public TextBubbleUploadInfo(long assetId, TextBubbleDetail textBubbleDetail) {
        mAssetId = assetId;
        mTextBubbleDetail = textBubbleDetail;
    }
}
