package app.beauty.repo;

import com.velbeno.gifshow.prettify.beauty.repo.BeautyMemoryOptionSetting;
import com.velbeno.gifshow.prettify.beauty.repo.IBeautyConfigRepo;

/** Shared answers of the beauty config repositories. */
public final class BeautyConfigRepoDefaults {

    private BeautyConfigRepoDefaults() {
    }

    /** The repo's default configs follow the startup params while its panel memory is on. */
    public static boolean isMemoryOptionEnabled(IBeautyConfigRepo repo) {
        BeautyMemoryOptionSetting setting = repo.getBeautyMemoryOptionSetting();
        return setting != null && setting.enableBeautyPanelMemorize();
    }
}
