/*
 * Holds the three values an Android activity result carries (request code, result code and the
 * returned Intent) in public mutable fields, so they travel as one object; toString prints all
 * three for logging.
 */
package com.velbeno.gifshow.v3.editor.music.model;

import android.content.Intent;

/**
 * 简单的一个activity result数据类
 */
public class ActivityResult {

    public int mRequestCode;
    public int mResultCode;
    public Intent mData;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        mRequestCode = requestCode;
        mResultCode = resultCode;
        mData = data;
    }

    @Override
    public String toString() {
        return "ActivityResult{"
                + "mRequestCode=" + mRequestCode
                + ", mResultCode=" + mResultCode
                + ", mData=" + mData
                + '}';
    }
}
