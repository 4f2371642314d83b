/*
 * Light holder that pairs a string id with its material detail info and AE effect config. The
 * constructor sets all three, but they stay public and mutable.
 */
package com.velbeno.gifshow.v3.editor.effect.model;

import com.kwai.middleware.resourcemanager.material.cache.model.MaterialDetailInfo;

public class LiteAEEffect {
    public String mId;
    public MaterialDetailInfo mMaterialDetailInfo;
    public AEEffectConfig mAEEffectConfig;

    public LiteAEEffect(String id, MaterialDetailInfo materialDetailInfo, AEEffectConfig aeEffectConfig) {
        mId = id;
        mMaterialDetailInfo = materialDetailInfo;
        mAEEffectConfig = aeEffectConfig;
    }
}
