/*
 * Immutable record of one image decode: the format tagged with the active KPG decoder, the time
 * taken and a bitmap size description. Null inputs are replaced so that toString never prints
 * null.
 */
package com.velbeno.gifshow.image.tools;

import com.kwai.sdk.libkpg.KpgUtil;

public class DecodeProfile {
  public static final String FORMAT_KPG_DECODER_SUFFIX_QY265 = "_QY265";
  public static final String FORMAT_KPG_DECODER_SUFFIX_HEVC = "_HEVC";
  public final String mFormat; //png, jpeg, gif and so on
  public final long mConsumeMs; //consume Milliseconds
  public final String mBitmapSize; //Bitmap size descriptor

  public DecodeProfile(String format, Long consumeMs, String bitmapSize) {
    StringBuilder builderFormat = new StringBuilder();
    // The decoder suffix is always appended. For example "png" gives "png_QY265" when Qy265 is
    // actually enabled and "png_HEVC" otherwise, and a null format gives just "_QY265" or "_HEVC".
    mFormat = builderFormat.
            append(format == null ? "" : format).
            append(KpgUtil.isQy265ActuallyEnabled() ? FORMAT_KPG_DECODER_SUFFIX_QY265 : FORMAT_KPG_DECODER_SUFFIX_HEVC).
            toString();
    // A null boxed value becomes -1, so an unknown duration can be told apart from a real 0 ms.
    mConsumeMs = consumeMs == null ? -1L : consumeMs;
    mBitmapSize = bitmapSize == null ? "" : bitmapSize;
  }

  @Override
  public String toString() {
    return String.format("DecodeProfile, format::%s, consumeMs:%d, bitmapSize:%s", mFormat, mConsumeMs, mBitmapSize);
  }
}
