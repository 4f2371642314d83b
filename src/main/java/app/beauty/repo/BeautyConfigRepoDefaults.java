package app.beauty.repo;

import com.velbeno.gifshow.prettify.beauty.repo.BeautyMemoryOptionSetting;
import com.velbeno.gifshow.prettify.beauty.repo.IBeautyConfigRepo;
import com.velbeno.gifshow.record.model.BeautifyConfig;

import java.util.ArrayList;
import java.util.List;

/** The beauty config repositories' default answers, for a repo that keeps them. */
public final class BeautyConfigRepoDefaults {

    private BeautyConfigRepoDefaults() {
    }

    /** No origin default configs of its own: a fresh, empty list. */
    public static List<BeautifyConfig> getDefaultOptions(IBeautyConfigRepo repo) {
        return new ArrayList<>();
    }

    /** Panel and custom-config memory both off, kept under the "default" preference. */
    public static BeautyMemoryOptionSetting getBeautyMemoryOptionSetting(IBeautyConfigRepo repo) {
        return new BeautyMemoryOptionSetting("default", false, false);
    }

    /** The repo's default configs follow the startup params while its panel memory is on. */
    public static boolean isMemoryOptionEnabled(IBeautyConfigRepo repo) {
        BeautyMemoryOptionSetting setting = repo.getBeautyMemoryOptionSetting();
        return setting != null && setting.enableBeautyPanelMemorize();
    }
}
