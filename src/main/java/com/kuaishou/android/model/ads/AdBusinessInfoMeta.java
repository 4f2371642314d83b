package com.kuaishou.android.model.ads;

import java.io.Serializable;

/**
 * The ad business info meta part of a feed. The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class AdBusinessInfoMeta implements Serializable {

  private static final long serialVersionUID = 1L;
}
