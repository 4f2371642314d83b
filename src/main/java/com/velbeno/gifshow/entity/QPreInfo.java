package com.velbeno.gifshow.entity;

import java.io.Serializable;

/** What the user was looking at before the current page (handed on to the login and profile pages). */
public class QPreInfo implements Serializable {
  private static final long serialVersionUID = 1L;
}
