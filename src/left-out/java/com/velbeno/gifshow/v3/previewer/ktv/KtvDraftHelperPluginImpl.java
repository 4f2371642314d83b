/*
 * Implements KtvDraftHelperPlugin by passing draft-to-KtvInfo conversion to KtvInfoDraftHelper,
 * and reports that it is available with no conditions.
 */
package com.velbeno.gifshow.v3.previewer.ktv;

import com.velbeno.gifshow.camera.ktv.KtvDraftHelperPlugin;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.record.KtvInfo;

public class KtvDraftHelperPluginImpl implements KtvDraftHelperPlugin {
  @Override
  public KtvInfo draftToKtvInfo(WorkspaceDraft draft) {
    return KtvInfoDraftHelper.draftToKtvInfo(draft);
  }

  @Override
  public boolean isAvailable() {
    return true;
  }
}
