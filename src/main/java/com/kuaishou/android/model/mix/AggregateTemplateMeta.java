package com.kuaishou.android.model.mix;

import java.io.Serializable;

/**
 * The server template an aggregate card (several items in one card) is drawn from. The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class AggregateTemplateMeta implements Serializable {

  private static final long serialVersionUID = 1L;
}
