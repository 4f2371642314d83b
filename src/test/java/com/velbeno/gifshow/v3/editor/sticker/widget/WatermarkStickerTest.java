package com.velbeno.gifshow.v3.editor.sticker.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.RelativeLayout;
import com.velbeno.gifshow.plugin.impl.map.MapLocation;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Watermark stickers (the code-drawn ones of the sticker library): the library's cell for a
 * sticker finds its view by the sticker's related client id and shows it scaled down in the cell;
 * drawn, it writes the date and time of now (the date with the day of the week, the grey clock
 * digit by digit with its half of the day). An id no code-drawn sticker has gets no view (the cell
 * keeps its grey cover). The library list and its backend (StickersInfoHelper) are not in the
 * build yet.
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkStickerTest {

  /** A canvas that keeps the texts drawn on it, in order. */
  private static class TextCanvas extends Canvas {
    final List<String> texts = new ArrayList<>();

    TextCanvas(Bitmap bitmap) {
      super(bitmap);
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
      texts.add(text);
      super.drawText(text, x, y, paint);
    }
  }

  @Test
  public void libraryCellsShowTodaysDateAndTheClock() {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    RelativeLayout cell = new RelativeLayout(host);
    host.setContentView(cell);
    int cellSize = 130;

    // The date sticker, shown in the cell at a third of its size.
    EditStickerBaseView date =
        EditStickerBaseView.getStickerView(DateWeekDayStickerView.RELATED_CLIENT_ID, cell);
    assertTrue(date instanceof DateWeekDayStickerView);
    date.setLayoutParams(new RelativeLayout.LayoutParams(cellSize, cellSize));
    date.setScale(cellSize / (float) date.getStickerSize());
    cell.addView(date);
    String monthBefore = now("MM", Locale.US);
    String dayBefore = now("dd", Locale.US);
    TextCanvas dateCanvas = canvas(cellSize);
    date.draw(dateCanvas);
    assertEquals(3, dateCanvas.texts.size());
    assertEquals(monthBefore, dateCanvas.texts.get(0));
    assertEquals(dayBefore, dateCanvas.texts.get(1));
    assertEquals(now("EEEE", Locale.getDefault()), dateCanvas.texts.get(2));

    // The grey clock: one box a digit of the 12-hour time, then AM or PM.
    EditStickerBaseView clock =
        EditStickerBaseView.getStickerView(GreyTimeStickerView.RELATED_CLIENT_ID, cell);
    assertTrue(clock instanceof GreyTimeStickerView);
    String time = now("hh:mm", Locale.US).replace(":", "");
    TextCanvas clockCanvas = canvas(clock.getStickerSize());
    clock.draw(clockCanvas);
    String drawn = String.join("", clockCanvas.texts.subList(0, 4));
    // the minute may turn while drawing
    assertTrue(drawn, drawn.equals(time)
        || drawn.equals(now("hh:mm", Locale.US).replace(":", "")));
    assertEquals(now("a", Locale.US).toUpperCase(Locale.US), clockCanvas.texts.get(4));

    // The almanac: today's lunar day stacked in two characters, the lunar year and month under it.
    EditStickerBaseView almanac =
        EditStickerBaseView.getStickerView(ChineseLunarDateStickerView.RELATED_CLIENT_ID, cell);
    assertTrue(almanac instanceof ChineseLunarDateStickerView);
    TextCanvas almanacCanvas = canvas(almanac.getStickerSize());
    almanac.draw(almanacCanvas);
    assertEquals(3, almanacCanvas.texts.size());
    String lunarDay = almanacCanvas.texts.get(0) + almanacCanvas.texts.get(1);
    assertTrue(lunarDay, lunarDay.matches("(初[一二三四五六七八九十]|十[一二三四五六七八九]|二十|廿[一二三四五六七八九]|三十)"));
    assertTrue(almanacCanvas.texts.get(2), almanacCanvas.texts.get(2).matches(".{2}年闰?.{1,2}月"));

    // A picture sticker's id: no view, the cell keeps its cover.
    assertNull(EditStickerBaseView.getStickerView("9999", cell));
  }

  @Test
  public void locationStickerShowsTheCity() {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    LocationStickerView location = new LocationStickerView(host);
    location.mLocation = new MapLocation(30.27, 120.15);
    location.mLocation.mProvince = "浙江省";
    location.mLocation.mCity = "杭州市";
    TextCanvas canvas = canvas(location.getStickerSize());
    location.drawStickerSync(canvas, new TextPaint(Paint.ANTI_ALIAS_FLAG));
    assertEquals(1, canvas.texts.size());
    assertEquals("杭州", canvas.texts.get(0));
  }

  private static TextCanvas canvas(int size) {
    return new TextCanvas(Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888));
  }

  private static String now(String pattern, Locale locale) {
    return new SimpleDateFormat(pattern, locale).format(new Date());
  }
}
