package com.velbeno.gifshow.entity;

import java.io.Serializable;

/**
 * The user owner count part of a feed. The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class UserOwnerCount implements Serializable {

  private static final long serialVersionUID = 1L;
}
