package com.kwai.library.widget.refresh.path;

/** The colour a PathLoadingView spins in: white for dark backgrounds. */
public enum LoadingStyle {
    WHITE(0xFFFFFFFF);

    public final int mColor;

    LoadingStyle(int color) {
        mColor = color;
    }
}
