/*
 * Declares a memberless annotation that is kept only in source.
 */
package com.kwai.video.ksvodplayerkit.downloader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResourceType {
}
