package com.velbeno.gifshow.entity.feed;

import java.io.Serializable;

/**
 * The karaoke model part of a feed. The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class KaraokeModel implements Serializable {

  private static final long serialVersionUID = 1L;
}
