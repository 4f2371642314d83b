package com.velbeno.gifshow.camera.record.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.velbeno.gifshow.model.Lyrics;

/**
 * Shows one line of the bound lyrics: the line sung at the position last sought to; nothing
 * without lyrics or before the first line.
 */
public class SingleLineLyricWordView extends AppCompatTextView {

    private Lyrics mLyrics;

    public SingleLineLyricWordView(Context context) {
        super(context);
        setSingleLine();
    }

    public SingleLineLyricWordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    public void bind(@Nullable Lyrics lyrics) {
        mLyrics = lyrics;
        setText("");
    }

    /** Shows the line that starts last at or before positionMs. */
    public void seekTo(int positionMs) {
        String text = "";
        if (mLyrics != null && mLyrics.mLines != null) {
            for (Lyrics.Line line : mLyrics.mLines) {
                if (line.mStart > positionMs) {
                    break;
                }
                text = line.mText == null ? "" : line.mText;
            }
        }
        setText(text);
    }
}
