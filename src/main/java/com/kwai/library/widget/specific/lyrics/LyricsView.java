package com.kwai.library.widget.specific.lyrics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The lyrics area of the camera's lyric container (R.id.lrc_view); its callers only bind and hand it on.
 */
public class LyricsView
        extends View {

    public LyricsView(Context context) {
        super(context);
    }

    public LyricsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
