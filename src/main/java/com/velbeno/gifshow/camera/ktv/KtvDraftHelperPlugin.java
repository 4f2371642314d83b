/*
 * Plugin contract that converts a workspace draft into the KtvInfo used by karaoke recording.
 */
package com.velbeno.gifshow.camera.ktv;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.record.KtvInfo;
import com.velbeno.utility.plugin.Plugin;

public interface KtvDraftHelperPlugin extends Plugin {
    KtvInfo draftToKtvInfo(WorkspaceDraft workspaceDraft);
}
