package com.kuaishou.android.live.model;

import java.io.Serializable;

/**
 * The live stream model part of a feed. The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class LiveStreamModel implements Serializable {

  private static final long serialVersionUID = 1L;
}
