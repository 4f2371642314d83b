/*
 * Holds the string key under which accessors expose KtvInfo.
 */
package com.velbeno.gifshow.v3.previewer.ktv;

public final class AccessIds {

  public static final String KTV_INFO = "KTV_INFO";
}
