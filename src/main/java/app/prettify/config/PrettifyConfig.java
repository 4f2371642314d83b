package app.prettify.config;

import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.EditPrettifyParam;
import com.velbeno.gifshow.record.model.BeautifyConfig;

import java.util.List;

/**
 * Beauty settings contract read through PrettifyHolder. Boxed Boolean results, such as
 * isBeautyLegacy or isBeautyPanelShown, can be null, so check before unboxing.
 */
public interface PrettifyConfig {
    String getConfigKey();

    /** Whether stickers are on; on by default, as PrettifyParamDefaults has it. */
    default boolean isStickerEnabled() {
        return PrettifyParamDefaults.isStickerEnabled(null);
    }

    /** Whether the editor's sticker library lists the vote sticker; off by default. */
    default boolean isVoteStickerEnabled() {
        return false;
    }

    List getWorkspaceConfigs(Workspace.Type type);

    List<String> getConfigsByFlag(boolean flag);

    EditPrettifyParam appendEditPrettifyParam(EditPrettifyParam editPrettifyParam);

    List<String> getEnabledKeys();

    List getWorkspaceEffects(Workspace.Type type);

    String[] getTabNames();

    void convertDefaultBeautyConfigsIfNeeded(List<BeautifyConfig> list);

    Boolean isBeautyLegacy();

    boolean disableApplyStartupBeautyParam();

    boolean isBeautyEnabled();

    List<String> getPresetKeys();

    boolean isBeautyReady();

    EncodeConfigFetcher getEncodeParamFetcher();

    void refreshBeautyConfig();

    int getBeautyVersion();

    List getBeautyItems();

    boolean isBeautyUpdateNeeded();

    Boolean isBeautyPanelShown();

    Boolean isBeautyAutoApply();

    boolean isBeautyDisabled();

    List<String> getBeautyFilterKeys();

    List<String> getBeautyStickers();

    /** The beauty preset the editor's beauty panel starts from; -1 (no beauty) by default. */
    default int getBeautyId() {
        return -1;
    }

    /** Whether the beauty settings are on (the music panel's collection tab shows only then). */
    default boolean isEnabled() {
        return isBeautyEnabled();
    }
}
