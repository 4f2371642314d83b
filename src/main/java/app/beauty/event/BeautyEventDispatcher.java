package app.beauty.event;

import com.velbeno.gifshow.prettify.beauty.BeautyFilterItem;
import com.velbeno.gifshow.prettify.beauty.interfaces.IBeautyEventListener;
import com.velbeno.gifshow.record.model.BeautifyConfig;

/**
 * The beauty panel listener's default behaviour, which a listener keeps by calling it with itself as
 * the source (as IFilterEventListener's empty default bodies do for the filter panel): a listener
 * that does not handle a panel event does nothing with it.
 */
public final class BeautyEventDispatcher {

    private BeautyEventDispatcher() {
    }

    public static void onBeautyOpened(IBeautyEventListener source) {
    }

    public static void onBeautifyConfigApplied(IBeautyEventListener source, BeautifyConfig config) {
    }

    public static void onBeautyItemSelected(IBeautyEventListener source, BeautifyConfig config, BeautyFilterItem item) {
    }

    public static void onBeautyItemChanged(IBeautyEventListener source, BeautifyConfig config, BeautyFilterItem item) {
    }

    public static void onBeautifyConfigSaved(IBeautyEventListener source, BeautifyConfig config) {
    }

    public static void onBeautifyConfigReset(IBeautyEventListener source, BeautifyConfig config) {
    }

    public static void onBeautifyConfigChanged(IBeautyEventListener source, BeautifyConfig config) {
    }
}
