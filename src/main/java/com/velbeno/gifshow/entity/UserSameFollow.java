package com.velbeno.gifshow.entity;

import java.io.Serializable;

/**
 * The user same follow part of a feed. The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class UserSameFollow implements Serializable {

  private static final long serialVersionUID = 1L;
}
