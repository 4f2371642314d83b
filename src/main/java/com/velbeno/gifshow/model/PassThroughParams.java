package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The "passThroughParams" of a magic effect or makeup material: what the effect engine needs besides the
 * resource (models to download, native libraries, preview scales, the makeup presets) as the server sends it.
 */
public class PassThroughParams implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The models (by name) the effect needs. */
    @SerializedName("ymodels")
    public List<String> mYModels;

    /** Native libraries the effect loads. */
    @SerializedName("sharedObjects")
    public List<String> mSharedObjects;

    /** The frame modes (preview scales) the effect supports. */
    @SerializedName("previewScales")
    public List<Integer> mPreviewScales;

    @SerializedName("md5Code")
    public String mMd5Code;

    @SerializedName("autoDownload")
    public boolean mAutoDownload;

    @SerializedName("priority")
    public int mPriority;

    @SerializedName("intensity")
    public float mIntensity;

    /** The position in its list; set on the client. */
    public int mPosition;

    @SerializedName("presetPartIds")
    public List<PresetPartId> mPresetPartIds;

    @SerializedName("autoApplyIds")
    public List<AutoApplyId> mAutoApplyIds;

    /** The native libraries the effect loads, never null. */
    public Collection<String> getSharedObjects() {
        return mSharedObjects == null ? new ArrayList<String>() : mSharedObjects;
    }

    /** A part of a makeup suite preset to one material. */
    public static class PresetPartId implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("partId")
        public String mPartId;

        @SerializedName("materialId")
        public String mMaterialId;
    }

    /** A part of a makeup suite that applies its materials by itself. */
    public static class AutoApplyId implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("partId")
        public String mPartId;

        @SerializedName("materialIds")
        public List<String> mMaterialIds;
    }
}
