package com.kuaishou.android.live.model;

import java.io.Serializable;

/**
 * The voice party meta part of a feed. The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class VoicePartyMeta implements Serializable {

  private static final long serialVersionUID = 1L;
}
