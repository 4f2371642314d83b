package com.kuaishou.android.model.mix;

import java.io.Serializable;

/**
 * The photo display location info part of a feed. The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class PhotoDisplayLocationInfo implements Serializable {

  private static final long serialVersionUID = 1L;
}
