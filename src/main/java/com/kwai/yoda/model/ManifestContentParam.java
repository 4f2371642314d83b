/*
 * Models one entry of a manifest file's content map: alias, status, Content-Type, Content-Encoding
 * and extra headers for a single file, filled by Gson from keys that differ from the field names.
 */
package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * manifest.json fileContentMap item对应 model
 */
public class ManifestContentParam implements Serializable {

    /**
     * Pinned so Java serialization still matches after field changes; changing it makes earlier
     * serialized instances fail to load with InvalidClassException.
     */
    public static final long serialVersionUID = -1577890956897677260L;

    /**
     * file_alias
     */
    @SerializedName("alias")
    public String mAlias;

    /**
     * status
     */
    @SerializedName(value = "Status")
    public int mStatus;

    /**
     * Content-Type
     */
    @SerializedName(value = "Content-Type")
    public String mContentType;

    /**
     * Content-Encoding
     */
    @SerializedName(value = "Content-Encoding")
    public String mContentEncoding;

    /**
     * headers
     */
    @SerializedName("headers")
    public Map<String, String> mHeaderMap;
}
