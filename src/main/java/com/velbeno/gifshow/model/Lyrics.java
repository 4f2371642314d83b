package com.velbeno.gifshow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The lyrics of a piece of music, carried with the music a recording is made to. */
public class Lyrics implements Serializable {

    /** The lines in time order. */
    public List<Line> mLines = new ArrayList<>();

    /** One line: its text, where it starts in the music and how long it lasts, in milliseconds. */
    public static class Line implements Serializable {
        public int mStart;
        public int mDuration;
        public String mText;
    }
}
