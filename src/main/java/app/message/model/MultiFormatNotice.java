/*
 * Holds a notice text and its formatted segments. The constructor turns a null list into an empty
 * list and null text into "" with an error log, so neither field is null right after construction.
 * Segment stores start and end offsets with its own text; nothing checks them against the notice
 * text.
 */
package app.message.model;

import com.kwai.chat.components.mylogger.MyLog;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class MultiFormatNotice {
    public String text;
    public List<Segment> segments;

    public MultiFormatNotice(@NonNull String text, List<Segment> list) {
        this.segments = list;
        this.text = text;
        if (list == null) {
            this.segments = Collections.emptyList();
        }

        if (text == null) {
            this.text = "";
            MyLog.e("MessageUtils", "multiformatNotice text=null");
        }
    }

    public static class Segment {
        public final String text;
        public final int start;
        public final int end;

        public Segment(int start, int end, String text) {
            this.text = text;
            this.start = start;
            this.end = end;
        }
    }
}
