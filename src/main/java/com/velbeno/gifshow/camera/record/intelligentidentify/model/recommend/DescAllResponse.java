package com.velbeno.gifshow.camera.record.intelligentidentify.model.recommend;

import java.io.Serializable;

/** The body of /rest/n/shoot/recognize/desc/all; no caller reads a field of it. */
public class DescAllResponse implements Serializable {
  public static final long serialVersionUID = 1L;
}
