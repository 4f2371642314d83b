package com.kwai.middleware.sharekit.model;

import java.io.Serializable;

/**
 * {@link ShareMessage#mediaMetaData()}
 *
 * Cast safety checked by
 * {@link ShareMusic#get(ShareMessage)} etc
 *
 */
public interface ShareMediaData extends Serializable {
}
