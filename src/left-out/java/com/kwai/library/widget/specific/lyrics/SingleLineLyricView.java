/*
 * Shows one lyric line at a time as centered text, switching to the line whose time window
 * contains the playback time given to updateProgress. setLyrics copies each line's text, start and
 * end (start plus duration) into parallel lists and records the span from the first start to the
 * last end. updateProgress blanks the text outside that span; inside it, the method scans the
 * lists, resuming from the current index when time moves forward and from index 0 after a rewind
 * or on re-entry. With stroke enabled, onDraw paints the text twice: first as an outline in the
 * stroke color, then filled in the text color.
 */
package com.kwai.library.widget.specific.lyrics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.CollectionUtils;

import com.zensarel.hlg.R;
import app.ui.lyrics.VideoDetailViewModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SingleLineLyricView
        extends AppCompatTextView {

    public int textColor;
    public int textSize;
    public boolean enableStroke;

    public Paint paint;

    public int strokeColor;
    public int strokeWidth;

    public List<LyricsLine> lines;
    /**
     * texts, starts and ends are parallel lists indexed like lines; entry i of ends is the start
     * plus duration, in the same units as updateProgress's time.
     */
    public List<String> texts = new ArrayList<>();
    public List<Integer> starts = new ArrayList<>();
    public List<Integer> ends = new ArrayList<>();

    public int currentIndex = 0;

    public int startTime;
    public int endTime;

    /**
     * lastTime holds the previous updateProgress time, used to spot a backward jump; active
     * records whether that time was inside the lyric span.
     */
    public long lastTime = 0;
    public boolean active = false;

    public SingleLineLyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
        initPaint();
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, VideoDetailViewModel.SingleLineLyricView);

        textColor = a.getColor(VideoDetailViewModel.SingleLineLyricView_singleLrcColor, 0xFFFFFFFF);
        textSize = a.getDimensionPixelSize(VideoDetailViewModel.SingleLineLyricView_singleLrcTextSize, CommonUtil.dip2px(18));
        enableStroke = a.getBoolean(VideoDetailViewModel.SingleLineLyricView_singleLrcEnableStroke, false);

        a.recycle();
    }

    public final void initPaint() {
        // getPaint returns the TextView's own paint, so the style and stroke changes below affect
        // what super.onDraw draws.
        paint = getPaint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        strokeColor = getResources().getColor(R.color.lyrics_default_stroke_color);
        strokeWidth = CommonUtil.dip2px(1.5f);

        setGravity(Gravity.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The outline is drawn first so that the fill pass covers the stroke's inner half and
        // leaves a border.
        if (enableStroke) {
            setCurrentColor(strokeColor);
            paint.setStrokeMiter(10f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            super.onDraw(canvas);
        }

        // The fill pass must reset style and stroke width, or it would draw a second fat outline
        // over the stroke.
        setCurrentColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setFakeBoldText(false);
        super.onDraw(canvas);
    }

    // Hack TextView's current color
    private void setCurrentColor(int color) {
        try {
            // The color is written through reflection on a private TextView field; on failure the
            // trace is printed and the pass draws in whatever color the field already held.
            Field textColor = TextView.class.getDeclaredField("mCurTextColor");
            textColor.setAccessible(true);
            textColor.set(this, color);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void reset() {
        starts.clear();
        ends.clear();
        texts.clear();
    }

    public void setLyrics(List<LyricsLine> lines) {
        // Null or empty input is ignored, leaving the previous lyrics and state in place.
        if (lines == null || lines.isEmpty()) {
            return;
        }

        reset();

        this.lines = lines;
        for (LyricsLine line : this.lines) {
            texts.add(line.text);
            starts.add(line.start);
            ends.add(line.start + line.duration);
        }

        setText(texts.get(0));

        // Example: lines starting at 1000 for 2000 and at 4000 for 1500 give startTime 1000 and
        // endTime 5500.
        if(starts.size() >= 1) {
            startTime = starts.get(0);
            endTime = ends.get(ends.size() - 1);
        }

        setText("");
        lastTime = 0;
        currentIndex = 0;
        active = false;
    }

    public void updateProgress(long time) {
        if (CollectionUtils.isEmpty(lines)) {
            return;
        }

        // Both span bounds are inclusive; the text is blanked only on the step from inside to
        // outside.
        if (time < startTime || time > endTime) {
            if (active) {
                active = false;
                setText("");
            }
            lastTime = time;
            return;
        }

        int position = 0;
        boolean start = false;

        // The first in-range call, or any backward jump, rescans from index 0, and the start flag
        // lets the current index be shown again.
        if (!active || time < lastTime) {
            position = 0;
            active = true;
            start = true;
        }
        // A forward move resumes at currentIndex; an unchanged time leaves position at 0 without
        // the start flag.
        if (!start && time > lastTime) {
            position = currentIndex;
        }

        int i = position;
        for (; i < lines.size(); i++) {
            if (time >= starts.get(i) && time <= ends.get(i)) {
                // The line already shown is skipped, so the text changes only for a different
                // matching line; if nothing matches, as in a gap between lines, the last text
                // stays.
                if (!start && currentIndex == i) {
                    continue;
                }
                currentIndex = i;

                setText(texts.get(i));

                break;
            }
        }

        lastTime = time;
    }

}
