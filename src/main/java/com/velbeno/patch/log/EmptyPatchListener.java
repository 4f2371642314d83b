package com.velbeno.patch.log;

import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * Refuses every patch: processes other than the main one apply none.
 */
public class EmptyPatchListener implements PatchListener {
  @Override
  public int onPatchReceived(String path) {
    return ShareConstants.ERROR_PATCH_DISABLE;
  }
}
