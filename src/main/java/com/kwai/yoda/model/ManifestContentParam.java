package com.kwai.yoda.model;

import g.o.e.a.c_2;

import java.io.Serializable;
import java.util.Map;

/**
 * manifest.json fileContentMap item对应 model
 */
public class ManifestContentParam implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize. The
     * annotation keys keep the manifest's own mixed-case spelling.
     */
    public static final long serialVersionUID = -1577890956897677260L;

    /**
     * file_alias
     */
    @c_2("alias")
    public String mAlias;

    /**
     * status
     */
    @c_2(value = "Status")
    public int mStatus;

    /**
     * Content-Type
     */
    @c_2(value = "Content-Type")
    public String mContentType;

    /**
     * Content-Encoding
     */
    @c_2(value = "Content-Encoding")
    public String mContentEncoding;

    /**
     * headers
     */
    @c_2("headers")
    public Map<String, String> mHeaderMap;
}
