/*
 * Radar value carrying one size figure for a hybrid load.
 */
package com.kwai.yoda.logger;

import java.io.Serializable;

public class HybridLoadValue implements Serializable, RadarData.Value {
  public static final long serialVersionUID = 913240917365649791L;
  public long size;
}
