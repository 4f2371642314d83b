/*
 * Empty marker event. Posting its shared INSTANCE makes each subscribed KwaiWebViewActivity finish
 * on the main thread.
 */
package com.velbeno.gifshow.webview;

public final class KwaiWebViewActivityCloseEvent {

  public static final KwaiWebViewActivityCloseEvent INSTANCE = new KwaiWebViewActivityCloseEvent();
}
