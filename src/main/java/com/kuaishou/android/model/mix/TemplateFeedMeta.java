package com.kuaishou.android.model.mix;

import java.io.Serializable;

/**
 * The server template a template card is drawn from. The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class TemplateFeedMeta implements Serializable {

  private static final long serialVersionUID = 1L;
}
