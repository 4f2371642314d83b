/*
 * Samples a colour from the picker's bitmap on touch: a raw point inside the picker's visible
 * rectangle has its height scaled to a bitmap row, and that row's centre-column pixel goes to the
 * listener. The bitmap is taken from the drawable once and cached on the picker.
 */
package ui.widget.touch;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.kwai.library.widget.deprecated.ColorPickerView;

public class ColorPickerTouchListener implements View.OnTouchListener {

    public final ColorPickerView colorPicker;

    public ColorPickerTouchListener(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (ColorPickerView.getColorListener(this.colorPicker) != null) {
            float x = event.getRawX();
            float y = event.getRawY();
            Rect location = new Rect();
            this.colorPicker.getGlobalVisibleRect(location);
            if (x >= ((float) location.left) && x <= ((float) location.right) && y >= ((float) location.top) && y <= ((float) location.bottom)) {
                if (ColorPickerView.getBitmap(this.colorPicker) == null) {
                    ColorPickerView.setBitmap(this.colorPicker, ((BitmapDrawable) this.colorPicker.getDrawable()).getBitmap());
                }
                // Map the touch height onto a row of the bitmap and sample its centre column
                int fail = (int) ((((float) ColorPickerView.getBitmap(this.colorPicker).getHeight()) * (y - ((float) location.top))) / ((float) location.height()));
                // For example, with a bitmap height of 200, a rectangle height of 400 and a touch
                // 100 px below the top, the row is 50; a touch on the bottom edge gives 200, which
                // is clamped to 199.
                ColorPickerView.getColorListener(this.colorPicker).onColorPicked(ColorPickerView.getBitmap(this.colorPicker).getPixel(ColorPickerView.getBitmap(this.colorPicker).getWidth() / 2, Math.min(ColorPickerView.getBitmap(this.colorPicker).getHeight() - 1, fail)));
            }
        }
        // Returns true even with no listener or an outside touch.
        return true;
    }
}
