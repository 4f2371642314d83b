package com.kwai.framework.model.live;

import java.io.Serializable;

/**
 * The live tip info part of a feed. The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class LiveTipInfo implements Serializable {

  private static final long serialVersionUID = 1L;
}
