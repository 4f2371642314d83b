package com.kuaishou.android.live.model;

import java.io.Serializable;

/**
 * The qlive play config part of a feed. The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class QLivePlayConfig implements Serializable {

  private static final long serialVersionUID = 1L;
}
