package com.velbeno.utility;

import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/**
 * Null-safe string helpers the app uses instead of android.text.TextUtils.
 */
public class TextUtils {

  public static boolean isEmpty(CharSequence str) {
    return str == null || str.length() == 0;
  }

  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  public static boolean equals(CharSequence a, CharSequence b) {
    return android.text.TextUtils.equals(a, b);
  }

  /** The string itself, or "" for null. */
  public static String emptyIfNull(String str) {
    return str == null ? "" : str;
  }

  /** The string itself, or "" for null, for values that go into logs and requests. */
  public static String sanityCheckNull(String str) {
    return emptyIfNull(str);
  }

  public static String valueOf(long value) {
    return String.valueOf(value);
  }

  /** The text of the view, "" when it has none. */
  public static CharSequence safeGetText(TextView view) {
    CharSequence text = view == null ? null : view.getText();
    return text == null ? "" : text;
  }

  /** Milliseconds as m:ss. */
  public static String timeSpreadFormat(long millis) {
    long seconds = millis / 1000;
    return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
  }

  /** The colour a "#rrggbb" or "#aarrggbb" string names, or defaultColor when it names none. */
  public static int string2color(String color, int defaultColor) {
    try {
      return Color.parseColor(color);
    } catch (Exception e) {
      return defaultColor;
    }
  }

  /** The text with each occurrence of keyword (any case) in the given colour. */
  public static CharSequence matcherSearchTitle(int color, String text, String keyword) {
    SpannableString spannable = new SpannableString(emptyIfNull(text));
    if (isEmpty(text) || isEmpty(keyword)) {
      return spannable;
    }
    String lowerText = text.toLowerCase(Locale.US);
    String lowerKeyword = keyword.toLowerCase(Locale.US);
    for (int start = lowerText.indexOf(lowerKeyword); start >= 0;
         start = lowerText.indexOf(lowerKeyword, start + lowerKeyword.length())) {
      spannable.setSpan(new ForegroundColorSpan(color), start, start + lowerKeyword.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannable;
  }

  /** The extension after the last dot of a file name, without the dot; "" when there is none. */
  public static String getExtension(String fileName) {
    if (isEmpty(fileName)) {
      return "";
    }
    int dot = fileName.lastIndexOf('.');
    int slash = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
    return dot > slash ? fileName.substring(dot + 1) : "";
  }

  /** The file type (extension) of a path. */
  public static String fileTypeByPath(String path) {
    return getExtension(path);
  }

  /** The file type (extension) of the path of a url, its query left aside. */
  public static String fileTypeByUrl(String url) {
    if (isEmpty(url)) {
      return "";
    }
    return getExtension(Uri.parse(url).getPath());
  }

  public static String getMimeType(String fileName) {
    String type = MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(getExtension(fileName).toLowerCase(Locale.US));
    return type == null ? "*/*" : type;
  }

  /** The url with each entry of params appended as a query parameter. */
  public static String appendUrlParams(String url, Map<String, String> params) {
    if (isEmpty(url) || params == null || params.isEmpty()) {
      return url;
    }
    Uri.Builder builder = Uri.parse(url).buildUpon();
    for (Map.Entry<String, String> entry : params.entrySet()) {
      builder.appendQueryParameter(entry.getKey(), entry.getValue());
    }
    return builder.build().toString();
  }
}
