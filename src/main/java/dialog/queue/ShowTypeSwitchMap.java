/*
 * Filled once when the class loads, the table maps each ShowType ordinal to a case number:
 * SHOW_ANYWAY gives 1, SHOW_OR_ENQUEUE gives 2, and every other constant stays 0.
 */
package dialog.queue;

import com.velbeno.gifshow.widget.popup.KwaiDialogOption;

public final class ShowTypeSwitchMap {

    public static final int[] $SwitchMap$com$velbeno$gifshow$widget$popup$KwaiDialogOption$ShowType =
            new int[KwaiDialogOption.ShowType.values().length];

    static {
        $SwitchMap$com$velbeno$gifshow$widget$popup$KwaiDialogOption$ShowType[KwaiDialogOption.ShowType.SHOW_ANYWAY.ordinal()] = 1;
        $SwitchMap$com$velbeno$gifshow$widget$popup$KwaiDialogOption$ShowType[KwaiDialogOption.ShowType.SHOW_OR_ENQUEUE.ordinal()] = 2;
    }
}
