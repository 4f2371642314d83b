package com.velbeno.gifshow.locate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's one way to inflate a layout. With a parent only (the adapters' and containers' form)
 * the view gets the parent's layout params and is not attached; with an explicit root it behaves
 * as LayoutInflater does.
 */
public final class KwaiLayoutInflater {

  private KwaiLayoutInflater() {
  }

  public static View inflate(ViewGroup parent, int layoutRes) {
    return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
  }

  public static View inflate(Context context, int layoutRes) {
    return LayoutInflater.from(context).inflate(layoutRes, null);
  }

  public static View inflate(Context context, int layoutRes, ViewGroup root) {
    return LayoutInflater.from(context).inflate(layoutRes, root);
  }

  public static View inflate(Context context, int layoutRes, ViewGroup root, boolean attachToRoot) {
    return LayoutInflater.from(context).inflate(layoutRes, root, attachToRoot);
  }

  public static View inflate(LayoutInflater inflater, int layoutRes, ViewGroup root) {
    return inflater.inflate(layoutRes, root);
  }

  public static View inflate(LayoutInflater inflater, int layoutRes, ViewGroup root,
      boolean attachToRoot) {
    return inflater.inflate(layoutRes, root, attachToRoot);
  }
}
