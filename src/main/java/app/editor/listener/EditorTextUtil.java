/*
 * Shortens an EditText's hint to fit one line. When the measured hint is wider than the content
 * area, it cuts the hint to 12 characters, or to 24 when the hint holds more than four digits, and
 * adds an ellipsis. If that is still too wide it trims further. updateHintSafely wraps this and
 * logs any exception.
 */
package app.editor.listener;

import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

public class EditorTextUtil {

    public static void updateHint(EditText editor) {
        if (editor == null) {
            return;
        }
        CharSequence hint = editor.getHint();
        if (TextUtils.isEmpty(hint)) {
            return;
        }
        TextPaint paint = editor.getPaint();
        String hintStr = hint.toString();
        float originalHintWidth = paint.measureText(hintStr);
        // Padding and one extra pixel are excluded; before the view is measured the width is 0, so
        // any hint counts as too wide.
        float editorContentWidth = editor.getMeasuredWidth() - editor.getPaddingLeft() - editor.getPaddingRight() - 1;
        if (originalHintWidth > editorContentWidth) {
            int count = countDigits(hintStr);
            // A hint with five digits may keep up to 24 characters; one with four or fewer keeps
            // up to 12.
            int countLimit = count > 4 ? 24 : 12;
            String subStr = hintStr.substring(0, Math.min(countLimit, hint.length()));
            if (subStr.length() < hint.length()) {
                subStr = subStr + "...";
            }
            float hintWidth = paint.measureText(subStr);
            if (hintWidth < editorContentWidth) {
                editor.setHint(subStr);
            } else {
                // The retry starts one character shorter and then drops one character per step,
                // stopping at 8 characters even if the result is still wider than the content
                // area.
                subStr = hintStr.substring(0, Math.min(countLimit, hint.length()) - 1);
                hintWidth = paint.measureText(subStr + "...");
                while (editorContentWidth < hintWidth && subStr.length() > 8) {
                    subStr = subStr.substring(0, subStr.length() - 1);
                    hintWidth = paint.measureText(subStr + "...");
                }
                editor.setHint(subStr + "...");
            }
        }
    }

    public static void updateHintSafely(EditText editor) {
        try {
            updateHint(editor);
        } catch (Exception ex) {
            Log.e("EditorTextUtil", "updateHintWithSingleLine: error", ex);
        }
    }

    public static int countDigits(String string) {
        // Counts every character Character.isDigit accepts, so digits from any script count; null
        // or empty gives 0.
        if (TextUtils.isEmpty(string)) {
            return 0;
        }
        int numberCount = 0;
        for (int i = 0; i < string.length(); i++) {
            if (Character.isDigit(string.charAt(i))) {
                numberCount++;
            }
        }
        return numberCount;
    }
}
