/*
 * Default key-event handlers that return false for every key code and event, reporting each one as
 * not consumed.
 */
package app.fragment.component;

import android.view.KeyEvent;

import com.velbeno.gifshow.fragment.component.KeyEventConsumable;

public final class KeyEventConsumableUtil {
    public static boolean consumeKeyEvent(KeyEventConsumable _this, int i, KeyEvent keyEvent) {
        return false;
    }

    public static boolean consumeKeyEventAlt(KeyEventConsumable _this, int i, KeyEvent keyEvent) {
        return false;
    }
}
