package app.prettify.config;

import com.velbeno.gifshow.record.model.BeautifyConfig;

import java.util.List;

/**
 * The beauty parameters PrettifyHolder hands to the record beauty list: its default config id,
 * the conversion of the default configs, whether the original config may be used, and whether
 * the camera shows its bottom tabs, whether the post configuration turns body slimming off, and
 * whether it lets the camera's makeup on.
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
}
