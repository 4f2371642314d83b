/*
 * Remembers text that this helper writes to the system clipboard, so later reads can tell whether
 * the clipboard still holds that text. setPrimaryClipText writes the clip and uses a one-shot
 * change listener to store the written text in mCatchText and in shared preferences.
 * isClipboardContentCopiedByUser compares clipboard text against that stored value. The
 * constructor starts asyncInit, which loads the persisted value on a background task, so
 * mCatchText can be null until that task runs or a write happens.
 */
package com.velbeno.plugin.kwaitoken;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import app.thread.TaskExecutor;

public class ClipboardTokenHelper {
  public ClipboardManager mClipboard;
  @NonNull
  public final Context mContext;
  public SharedPreferences mCatchTextPreferences;
  /**
   * Last text written through setPrimaryClipText and confirmed by a clipboard change. It is
   * volatile because asyncInit's background task writes it while other threads read it.
   */
  public volatile String mCatchText;

  public ClipboardTokenHelper(@NonNull Context context) {
    mContext = context;
    mClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
    asyncInit();
  }

  /**
   * Returns empty unless the clip's first MIME type is text/plain. Only the first item is read,
   * and its getText may still be null.
   */
  public CharSequence getPrimaryClipText() {
    if (mClipboard == null) {
      return "";
    }
    ClipData clip = mClipboard.getPrimaryClip();
    if (clip == null || clip.getItemCount() <= 0) {
      return "";
    }
    ClipDescription description = clip.getDescription();
    if (description == null || description.getMimeTypeCount() <= 0 || !ClipDescription.MIMETYPE_TEXT_PLAIN.equals(description.getMimeType(0))) {
      return "";
    }
    ClipData.Item item = clip.getItemAt(0);
    return item != null ? item.getText() : "";
  }

  public boolean isClipboardContentCopiedByUser(CharSequence text) {
    // True only for a non-empty remembered value. String.equals matches only when text is itself a
    // String with the same characters.
    return !TextUtils.isEmpty(mCatchText) && mCatchText.equals(text);
  }

  public boolean setPrimaryClipText(CharSequence text) {
    if (mClipboard == null) {
      return false;
    }
    ClipData clip = ClipData.newPlainText("", text);
    // Taken before the listener is added, so the 1000 ms window counts from this call. A change
    // seen 300 ms later records the text; one seen at 1200 ms does not.
    final long setPrimaryClipTextOldTime = System.currentTimeMillis();
    try {
      // Empty text clears the remembered value and its stored copy without registering any
      // listener.
      if (TextUtils.isEmpty(text)) {
        synchronized (this) { mCatchText = ""; }
        if (mCatchTextPreferences != null) {
          mCatchTextPreferences.edit().putString("catch_text", mCatchText).apply();
        }
      } else {
        final ClipboardManager.OnPrimaryClipChangedListener listener = new ClipboardManager.OnPrimaryClipChangedListener() {
          @Override
          public void onPrimaryClipChanged() {
            long getPrimaryClipTextNewTime = System.currentTimeMillis();
            if (mClipboard != null && mClipboard.hasPrimaryClip()) {
              ClipData clip = mClipboard.getPrimaryClip();
              if (clip != null && clip.getItemCount() > 0) {
                ClipData.Item item = clip.getItemAt(0);
                if (item != null) {
                  CharSequence clipboardText = item.getText();
                  if (TextUtils.equals(text, clipboardText) && getPrimaryClipTextNewTime - setPrimaryClipTextOldTime < 1000 && !TextUtils.isEmpty(text)) {
                    synchronized (ClipboardTokenHelper.this) { mCatchText = text.toString(); }
                    if (mCatchTextPreferences != null) {
                      mCatchTextPreferences.edit().putString("catch_text", mCatchText).apply();
                    }
                  }
                }
              }
            }
            if (mClipboard != null) {
              // The listener removes itself after the first change event, whether or not that
              // event matched.
              mClipboard.removePrimaryClipChangedListener(this);
            }
          }
        };
        // Registered before setPrimaryClip so that the change caused by that call is observed.
        mClipboard.addPrimaryClipChangedListener(listener);
      }
      mClipboard.setPrimaryClip(clip);
    } catch (Exception e) {
      return false;
    }
    return true;
  }

  public void updateClipboardManager() {
    if (mClipboard == null) {
      mClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
    }
  }

  private void asyncInit() {
    TaskExecutor.execute(() -> {
      if (mCatchTextPreferences == null) {
        mCatchTextPreferences = mContext.getSharedPreferences("clipboard_catch_text", Context.MODE_PRIVATE);
      }
      if (mCatchTextPreferences != null) {
        String stored = mCatchTextPreferences.getString("catch_text", "");
        synchronized (this) {
          // Keeps any value set by setPrimaryClipText before this task ran, instead of overwriting
          // it with the stored one.
          if (mCatchText == null) {
            mCatchText = stored;
          }
        }
      }
    });
  }
}
