package app.prettify.config;

import com.velbeno.gifshow.RecordPrettifyParam;
import com.velbeno.gifshow.record.model.BeautifyConfig;

import java.util.List;

/**
 * The beauty parameters PrettifyHolder hands to the record beauty list: its default config id,
 * the conversion of the default configs, whether the original config may be used, whether
 * the camera shows its bottom tabs, whether the post configuration turns body slimming off,
 * whether it lets the camera's makeup on, whether the camera's prettify panel must wait for its
 * resources to download, and the caller's changes to the record prettify panel (its tabs and items).
 */
public interface DownloadNotifierArg {
    int getDefaultConfigId();

    void convertDefaultBeautyConfigsIfNeeded(List<BeautifyConfig> configs);

    boolean isOriginConfigEnabled();

    boolean showRecordBottomTab();

    boolean isBodySlimmingDisabled();

    default boolean isMakeupEnabled() {
        return PrettifyParamDefaults.isMakeupEnabled(this);
    }

    boolean isNeedDownloadResource();

    /**
     * The caller's large icons for the duet layout picker, in the order up, down, left, right,
     * picture in picture; null (or fewer than five) keeps the built-in ones.
     */
    default int[] getIcons() {
        return null;
    }

    /** Fills the given param with the caller's panel changes and returns it. */
    RecordPrettifyParam appendRecordPrettifyParam(RecordPrettifyParam param);
}
