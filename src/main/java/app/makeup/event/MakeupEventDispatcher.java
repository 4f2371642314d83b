package app.makeup.event;

import android.view.View;

import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.prettify.makeup.interfaces.IMakeupEventListener;

/**
 * The makeup panel listener's default behaviour, which a listener keeps by calling it with itself
 * as the source (as IMakeupEventListener's empty default bodies do): a listener that does not
 * handle a panel event does nothing with it.
 */
public final class MakeupEventDispatcher {

    private MakeupEventDispatcher() {
    }

    public static void onMakeupSuiteClicked(IMakeupEventListener source, View view, int position,
            MagicEmoji.EvdeLia suite) {
    }
}
