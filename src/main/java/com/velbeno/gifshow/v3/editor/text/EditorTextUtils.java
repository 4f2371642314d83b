package com.velbeno.gifshow.v3.editor.text;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import com.kuaishou.edit.draft.Workspace;
import com.velbeno.utility.Log;

import java.lang.reflect.Field;
import java.util.Calendar;

/** Helpers of the editor's text stickers: the edit box's cursor, today's date, subtitles. */
public final class EditorTextUtils {

  private static final String TAG = "EditorTextUtils";

  private EditorTextUtils() {}

  /**
   * Gives the edit box its own cursor. From Android 10 the platform takes a drawable; before, the
   * editor's hidden cursor drawables are replaced, and a failure keeps the default cursor.
   */
  public static void setEditTextCursorDrawable(EditText editText, Drawable drawable) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      editText.setTextCursorDrawable(drawable);
      return;
    }
    try {
      Field editorField = TextView.class.getDeclaredField("mEditor");
      editorField.setAccessible(true);
      Object editor = editorField.get(editText);
      Field drawableField = editor.getClass().getDeclaredField("mCursorDrawable");
      drawableField.setAccessible(true);
      drawableField.set(editor, new Drawable[] {drawable, drawable});
    } catch (Exception e) {
      Log.w(TAG, "setEditTextCursorDrawable failed", e);
    }
  }

  /** Day of the month today, 1 to 31. */
  public static int getDay() {
    return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
  }

  /** Month today, 1 to 12. */
  public static int getMonth() {
    return Calendar.getInstance().get(Calendar.MONTH) + 1;
  }

  public static int getYear() {
    return Calendar.getInstance().get(Calendar.YEAR);
  }

  /** Subtitles are recognised from the sound of the workspace's own video. */
  public static boolean isEnableAudioRecognition(Workspace.Type type) {
    return type == Workspace.Type.VIDEO || type == Workspace.Type.LONG_VIDEO;
  }
}
