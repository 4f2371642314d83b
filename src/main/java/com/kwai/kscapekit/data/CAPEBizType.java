/*
 * Enumerates six business types, with no fields or values beyond the constant names and their
 * order.
 */
package com.kwai.kscapekit.data;

import androidx.annotation.Keep;

/**
 * cape类型
 */

@Keep
public enum CAPEBizType {
    kveCapeBizLive,
    kveCapeBizUpload,
    kveCapeBizTrancode,
    kveCapeBizAStatTranscode,
    kveCapeBizKwaiProUpload,
    kveCapeBizHlgUpload,
}
