/*
 * Enumerates six model types, each name ending in a resolution and a frame rate of 30 fps.
 */
package com.kwai.kscapekit.data;

import androidx.annotation.Keep;

/**
 * cape模型类型
 */
@Keep
public enum CAPEModelType {
    kveKuaishouVideo720p30fps,
    kveKuaishouVideo1080p30fps,
    kveKwaiproVideo720p30fps,
    kveKwaiproVideo576p30fps,
    kveHlgVideo720p30fps,
    kveHlgVideo1080p30fps,
}
