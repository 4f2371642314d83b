package app.prettify.config;

import com.velbeno.gifshow.record.model.BeautifyConfig;

import java.util.List;

/**
 * The beauty parameters PrettifyHolder hands to the record beauty list: its default config id,
 * the conversion of the default configs, and whether the original config may be used.
 */
public interface DownloadNotifierArg {
    int getDefaultConfigId();

    void convertDefaultBeautyConfigsIfNeeded(List<BeautifyConfig> configs);

    boolean isOriginConfigEnabled();
}
