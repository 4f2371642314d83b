package com.velbeno.patch.log;

import android.content.Context;

import com.tencent.tinker.lib.listener.DefaultPatchListener;

/**
 * The main process's listener: checks a received patch and starts the patch service with it.
 */
public class MainProcessPatchListener extends DefaultPatchListener {
  public MainProcessPatchListener(Context context) {
    super(context);
  }
}
