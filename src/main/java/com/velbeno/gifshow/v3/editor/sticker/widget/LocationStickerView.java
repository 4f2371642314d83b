/*
 * Draws a location sticker from the province and city that StickersInfoHelper supplies at
 * construction. If a name from a fixed list matches the location and a PNG with that name exists
 * in the sticker resource folder's location/ subfolder, the sticker is that picture. Otherwise it
 * draws a location icon from app resources beside the place name, shrunk and ellipsized to fit.
 * Both bitmaps are held in static weak references shared by all instances. drawSticker starts
 * loading whatever is missing and returns, relying on postInvalidate for the redraw;
 * drawStickerSync loads inline and draws in one pass.
 */
package com.velbeno.gifshow.v3.editor.sticker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.plugin.impl.map.MapLocation;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.ResourceManager;
import com.velbeno.gifshow.v3.editor.sticker.StickersInfoHelper;
import com.velbeno.utility.io.FileUtils;

import app.thread.TaskExecutor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LocationStickerView extends EditStickerBaseView {

  public static final String RELATED_CLIENT_ID = "8";
  /**
   * One trailing CITY_TEXT and then one trailing PROVINCE_TEXT are stripped from the displayed
   * name.
   */
  public static final String CITY_TEXT = "市";
  public static final String PROVINCE_TEXT = "省";

  public static WeakReference<Bitmap> sBitmapReference;
  public static WeakReference<Bitmap> sIconReference;

  /**
   * Captured once in init, so later changes to the helper's location are not seen by this view.
   */
  public MapLocation mLocation;
  public String mPictureName;

  public LocationStickerView(Context context) {
    super(context);
    init();
  }

  public LocationStickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public LocationStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public LocationStickerView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  /**
   * mLocation must be assigned before getPictureName runs, because that method reads it through
   * isAvailable.
   */
  private void init() {
    mLocation = StickersInfoHelper.getInstance().getLocation();
    mPictureName = getPictureName();
  }

  /**
   * Order matters: getPictureName returns the first entry found in either field. A new list is
   * built on every call.
   */
  private List<String> getAllLocationResources() {
    List<String> list = new ArrayList<>();
    list.add("上海");
    list.add("吉林");
    list.add("安徽");
    list.add("广西");
    list.add("河北");
    list.add("湖北");
    list.add("福建");
    list.add("重庆");
    list.add("内蒙古");
    list.add("云南");
    list.add("四川");
    list.add("山东");
    list.add("新疆");
    list.add("河南");
    list.add("湖南");
    list.add("西藏");
    list.add("陕西");
    list.add("黑龙江");
    list.add("北京");
    list.add("天津");
    list.add("山西");
    list.add("江苏");
    list.add("浙江");
    list.add("澳门");
    list.add("贵州");
    list.add("青海");
    list.add("台湾");
    list.add("宁夏");
    list.add("广东");
    list.add("江西");
    list.add("海南");
    list.add("甘肃");
    list.add("辽宁");
    list.add("香港");
    return list;
  }

  /**
   * Returns null when the location is unavailable or nothing matches. contains is a substring
   * test, so a province made of a list entry plus the PROVINCE_TEXT suffix matches that entry.
   */
  private String getPictureName() {
    if (!isAvailable()) {
      return null;
    }

    String province = mLocation.mProvince;
    String city = mLocation.mCity;
    if (TextUtils.isEmpty(province)) {
      province = "";
    }
    if (TextUtils.isEmpty(city)) {
      city = "";
    }

    List<String> locationResources = getAllLocationResources();
    for (String city_str : locationResources) {
      if (province.contains(city_str) || city.contains(city_str)) {
        return city_str;
      }
    }

    return null;
  }

  /**
   * Chooses between the picture branch and the icon-and-text branch in both draw paths.
   */
  private boolean isPicExist() {
    File file = getResourcePictureFile();
    return file != null && file.exists();
  }

  @Override public void updateResource(WeakReference<Bitmap> bitmapWeakReference, boolean postInvalidate) {
    sBitmapReference = bitmapWeakReference;
    if (postInvalidate) {
      postInvalidate();
    }
  }

  @Override public void drawSticker(Canvas canvas, TextPaint paint) {
    if (!isAvailable()) {
      return;
    }
    canvas.save();

    // In the picture branch, a missing bitmap triggers loading with postInvalidate and nothing is
    // drawn this pass.
    if (isPicExist()) {
      if (sBitmapReference != null && BitmapUtil.isValid(sBitmapReference.get())) {
        Bitmap bitmap = sBitmapReference.get();
        if (BitmapUtil.isValid(bitmap)) {
          canvas.drawBitmap(bitmap, 0, 0, paint);
        }
      } else {
        File file = getResourcePictureFile();
        if (!FileUtils.isValidFile(file)) {
          canvas.restore();
          return;
        }
        initResourceBitmap(file, true);
        canvas.restore();
        return;
      }
    } else {
      if (sIconReference != null && BitmapUtil.isValid(sIconReference.get())) {
        drawLocationText(canvas, paint);
      } else {
        // The icon is decoded on TaskExecutor, and its postInvalidate brings a later draw into
        // drawLocationText.
        TaskExecutor.execute(() -> initIconResource(true));
        canvas.restore();
        return;
      }
    }
    canvas.restore();
  }

  @Override public void drawStickerSync(Canvas canvas, TextPaint paint) {
    if (!isAvailable()) {
      return;
    }
    if (isPicExist()) {
      if (sBitmapReference == null || !BitmapUtil.isValid(sBitmapReference.get())) {
        File file = getResourcePictureFile();
        if (!FileUtils.isValidFile(file)) {
          return;
        }
        initResourceBitmap(file, false);
      }
      Bitmap bitmap = sBitmapReference.get();
      if (BitmapUtil.isValid(bitmap)) {
        canvas.drawBitmap(bitmap, 0, 0, paint);
      }
    } else {
      // Here the icon is decoded on the calling thread so the text can be drawn at once.
      if (sIconReference == null || !BitmapUtil.isValid(sIconReference.get())) {
        initIconResource(false);
      }
      drawLocationText(canvas, paint);
    }
  }

  public static File getResourceFolder() {
    return ResourceManager.getResourceFile(Category.STICKER, "");
  }

  /**
   * Null when no list entry matched, which makes isPicExist false and selects the text branch.
   */
  @Override public File getResourcePictureFile() {
    if (TextUtils.isEmpty(mPictureName)) {
      return null;
    }
    return new File(getResourceFolder(), "location/" + mPictureName + ".png");
  }

  private void initIconResource(boolean postInvalidate) {
    Bitmap icon = BitmapFactory.decodeResource(CommonUtil.res(), R.drawable.ic_location);
    sIconReference = new WeakReference<>(icon);
    if (postInvalidate) {
      postInvalidate();
    }
  }

  /**
   * 画标题
   */
  private void drawLocationText(Canvas canvas, TextPaint paint) {
    Bitmap bitmap = sIconReference.get();
    int space = CommonUtil.dip2px(0.5f);

    // Prefers the city and falls back to the province.
    String city = !TextUtils.isEmpty(mLocation.mCity) ? mLocation.mCity : mLocation.mProvince;

    if (city.endsWith(CITY_TEXT)) {
      city = city.substring(0, city.length() - 1);
    }
    if (city.endsWith(PROVINCE_TEXT)) {
      city = city.substring(0, city.length() - 1);
    }

    String displayText = city;
    // displayText, cut to at most this many characters, is used only to choose the font size. The
    // full name is what gets ellipsized and drawn.
    int number_of_text = CommonUtil.res().getInteger(R.integer.dynamic_sticker_min_char_length);
    if (city.length() > number_of_text) {
      displayText = city.substring(0, number_of_text);
    }

    // Uses the icon bitmap's own width, although the icon is later drawn as a textHeight square.
    int availableWidth = getStickerSize() - bitmap.getWidth() - space;
    // Tries 40dp down to 20dp in 1dp steps and keeps the first size that fits. If none fits, the
    // paint is left at 20dp from the last iteration.
    for (int fontSize = 40; fontSize > 19; fontSize--) {
      paint.setTextSize(CommonUtil.dip2px(fontSize));
      float textWidth = Layout.getDesiredWidth(displayText, paint);
      if (textWidth <= availableWidth) {
        break;
      }
    }
    String ellipsize = "";
    // Trims one character at a time until the name plus "..." fits. The ellipsis appears only once
    // trimming starts, and if no prefix fits the result is "..." alone.
    while (city.length() > 0 && Layout.getDesiredWidth(city + ellipsize, paint) > availableWidth) {
      city = city.substring(0, city.length() - 1);
      ellipsize = "...";
    }
    city = city + ellipsize;

    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
    int textWidth = (int) Layout.getDesiredWidth(city, paint);
    // The full top-to-bottom line box, which also sets the icon's square size.
    int textHeight = (int) (Math.abs(fontMetrics.bottom) + Math.abs(fontMetrics.top));

    // Centers icon, space and text together horizontally. With size 300, textHeight 50, space 1
    // and textWidth 149, the margin is 50, the icon spans 50 to 100, and the text starts at 101.
    int iconMarginStart = (getStickerSize() - textHeight - space - textWidth) / 2;
    int iconTop = (getStickerSize() - textHeight) / 2;
    int iconRight = iconMarginStart + textHeight;
    int iconBottom = (getStickerSize() + textHeight) / 2;
    Rect rect = new Rect(iconMarginStart, iconTop, iconRight, iconBottom);
    canvas.drawBitmap(bitmap, null, rect, null);

    int textOffset = iconRight + space;
    // The midpoint of the text span: 101 + 149 / 2 = 175 in the example above.
    int textPositionX = textOffset + textWidth / 2;
    //文字精确居中调整
    int textFixed = CommonUtil.dip2px(7.0f * textHeight / 120);
    // (size − top − bottom) / 2 puts the middle of the top-to-bottom box at size / 2. textFixed
    // then moves it down in proportion to the text height; for a 120px height it adds dip2px(7).
    int textPositionY = (int) (getStickerSize() - fontMetrics.top - fontMetrics.bottom) / 2 + textFixed;
    canvas.drawText(city, textPositionX, textPositionY, paint);
  }

  /**
   * Both province and city must be non-empty; every draw path returns at once otherwise.
   */
  public boolean isAvailable() {
    return mLocation != null && !TextUtils.isEmpty(mLocation.mProvince) && !TextUtils.isEmpty(mLocation.mCity);
  }
}
