/*
 * Splits lyric lines that are too wide to draw into extra lines, moving their trailing metadata
 * and start time along with them, and maps a volume value onto a square-root curve.
 */
package com.velbeno.gifshow.music.lyric;

import android.graphics.Paint;

import com.velbeno.gifshow.model.Lyrics;
import com.velbeno.utility.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicClipUtils {

  /**
   * Each new tail line is inserted at i + 1, so the loop measures it next and splits it again if
   * it is still too wide. The index never drops below 1, so a line always keeps at least its first
   * character. If the tail is only whitespace, nothing is split.
   */
  public static void cutOutLines(List<Lyrics.Line> lines, Paint paint, int maxWidth) {
    for (int i = 0; i < lines.size(); i++) {
      Lyrics.Line line = lines.get(i);
      int index = line.mText.length();
      while (index > 1) {
        if ((int) paint.measureText(line.mText, 0, index) <= maxWidth) {
          break;
        }
        index--;
      }
      if (index != line.mText.length()) {
        String addLineText = line.mText.substring(index, line.mText.length()).trim();
        if (!TextUtils.isEmpty(addLineText)) {
          Lyrics.Line addLine = new Lyrics.Line();
          addLine.mText = addLineText;

          addLine.mMeta = new ArrayList<>();
          // Goes from the end down to the cut, prepending each entry so that the moved metadata
          // keeps its order. Entries exist only up to mMeta.size(), so the guard skips positions
          // with none.
          for (int j = line.mText.length() - 1; j >= index; j--) {
            if (line.mMeta.size() > j) {
              addLine.mMeta.add(0, line.mMeta.remove(j));
            }
          }

          if (addLine.mMeta.size() > 0) {
            addLine.mStart = line.mStart + addLine.mMeta.get(0).mStart;
          } else {
            addLine.mStart = line.mStart;
          }

          line.mText = line.mText.substring(0, index);
          lines.add(i + 1, addLine);
        }
      }
    }
  }

  /**
   * Square root lifts small values more than large ones, e.g. 0.25 becomes 0.5.
   */
  public static float transformVolume(float volumeInPercent) {
    return (float) Math.sqrt(volumeInPercent);
  }
}
