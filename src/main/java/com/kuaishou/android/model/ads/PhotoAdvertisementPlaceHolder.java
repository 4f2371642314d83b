package com.kuaishou.android.model.ads;

import java.io.Serializable;

/**
 * The photo advertisement place holder part of a feed. The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class PhotoAdvertisementPlaceHolder implements Serializable {

  private static final long serialVersionUID = 1L;
}
