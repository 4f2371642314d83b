/*
 * Catches any exception from the normal renderer detach. It then uses reflection to clear the
 * superclass's renderer reference and its attached flag, so the view still ends up marked as
 * detached. Failures of that reflective cleanup are only printed.
 */
package com.kuaishou.flutter.pagestack.fix;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterTextureView;

import java.lang.reflect.Field;

public class FixFlutterTextureView extends FlutterTextureView {

    public FixFlutterTextureView(@NonNull Context context) {
        super(context);
    }

    public FixFlutterTextureView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void detachFromRenderer() {
        try {
            super.detachFromRenderer();
        } catch (Exception e) {
            try {
                // These names must match private fields of the FlutterTextureView in use; if one
                // is missing, the exception is caught below and the fields keep their old values.
                Field sf = FlutterTextureView.class.getDeclaredField("flutterRenderer");
                sf.setAccessible(true);
                sf.set(this, null);

                sf = FlutterTextureView.class.getDeclaredField("isAttachedToFlutterRenderer");
                sf.setAccessible(true);
                sf.set(this, false);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
