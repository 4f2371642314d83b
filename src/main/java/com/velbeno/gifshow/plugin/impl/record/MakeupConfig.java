package com.velbeno.gifshow.plugin.impl.record;

import com.velbeno.gifshow.model.MagicEmoji;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The makeup in use while recording: the suite, and per face part the material and its intensity.
 * It goes into the record status, the draft (RecordMakeup) and the logs.
 */
public class MakeupConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mSuiteId;
    /** 1-based place of the suite in the list. */
    public String mSuiteIndex;
    public boolean mIsMaleFit;
    public boolean mIsAnyAdjusted;
    public List<SubConfig> mSubConfigs = new ArrayList<>();

    /** One face part's makeup. */
    public static class SubConfig implements Serializable {
        private static final long serialVersionUID = 1L;

        public String mPartId;
        /** 1-based place of the part in the list. */
        public String mPartIndex;
        public String mMaterialId;
        /** 1-based place of the material in its part. */
        public String mMaterialIndex;
        public float mIntensity;
        public MagicEmoji.EvdeLia mMaterial;
    }
}
