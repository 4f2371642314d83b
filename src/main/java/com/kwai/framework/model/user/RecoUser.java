package com.kwai.framework.model.user;

import java.io.Serializable;

/**
 * The reco user part of a feed. The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class RecoUser implements Serializable {

  private static final long serialVersionUID = 1L;
}
