package com.velbeno.common.entity;

/** An event the app sends into a page's script (WebViewFragment.callJs): its type and data. */
public class JsEmitParameter {
  public String mType;
  public Object mData;
}
