package com.kuaishou.android.model.mix;

import java.io.Serializable;

/**
 * The gzone meta part of a feed. The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class GzoneMeta implements Serializable {

  private static final long serialVersionUID = 1L;
}
