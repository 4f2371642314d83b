package com.velbeno.gifshow.entity;

import java.io.Serializable;

/** An emotion (sticker) handed to an editor with its arguments; no caller reads a field of it. */
public class EmotionInfo implements Serializable {
  public static final long serialVersionUID = 1L;
}
