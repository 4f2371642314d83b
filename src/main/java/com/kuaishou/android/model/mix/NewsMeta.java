package com.kuaishou.android.model.mix;

import java.io.Serializable;

/**
 * The news part of a feed card (live, video, picture or template). The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class NewsMeta implements Serializable {

  private static final long serialVersionUID = 1L;
}
