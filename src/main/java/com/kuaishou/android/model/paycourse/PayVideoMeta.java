package com.kuaishou.android.model.paycourse;

import java.io.Serializable;

/**
 * The pay video meta part of a feed. The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class PayVideoMeta implements Serializable {

  private static final long serialVersionUID = 1L;
}
