package com.kuaishou.android.model.mix;

import java.io.Serializable;

/**
 * The photo text location info part of a feed. The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class PhotoTextLocationInfo implements Serializable {

  private static final long serialVersionUID = 1L;
}
