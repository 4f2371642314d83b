package com.velbeno.gifshow.plugin.impl.edit.model;

import java.io.Serializable;

/**
 * What the editor reopens a published work with (EditPlugin.gotoReEdit). Only the type is read by
 * the classes in the build.
 */
public class ReEditParams implements Serializable {
  private static final long serialVersionUID = 1L;
}
