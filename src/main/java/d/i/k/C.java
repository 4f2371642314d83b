package d.i.k;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * ViewCompat under the code's short names: H isAttachedToWindow, I isLaidOut, O stopNestedScroll,
 * z getTranslationX, A getTranslationY, c setTranslationX.
 */
public class C extends ViewCompat {

    protected C() {
    }

    public static boolean H(View view) {
        return ViewCompat.isAttachedToWindow(view);
    }

    public static boolean I(View view) {
        return ViewCompat.isLaidOut(view);
    }

    public static void O(View view) {
        ViewCompat.stopNestedScroll(view);
    }

    public static float z(View view) {
        return ViewCompat.getTranslationX(view);
    }

    public static float A(View view) {
        return ViewCompat.getTranslationY(view);
    }

    public static void c(View view, float translationX) {
        ViewCompat.setTranslationX(view, translationX);
    }
}
