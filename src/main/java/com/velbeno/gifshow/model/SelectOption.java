package com.velbeno.gifshow.model;

import java.io.Serializable;

/** One option of a choice: the name shown and the value it stands for. */
public class SelectOption implements Serializable {
  private static final long serialVersionUID = 1L;

  public String mName;
  public int mValue;
}
