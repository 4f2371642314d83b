/*
 * Packages one DraftUtils.saveDraft call as a Callable so the save can be run later or on another
 * thread. The four arguments are captured when the task is built.
 */
package app.draft;

import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import java.util.List;
import java.util.concurrent.Callable;

public final class DraftSaveTask implements Callable {
  private final List assets;
  
  private final AssetDraft assetDraft;
  
  private final WorkspaceDraft workspaceDraft;
  
  private final List outputs;
  
  /**
   * The lists are stored by reference, not copied, so later changes by the caller are seen when
   * the task runs.
   */
  public DraftSaveTask(List assets, AssetDraft assetDraft, WorkspaceDraft workspaceDraft, List outputs) {
    this.assets = assets;
    this.assetDraft = assetDraft;
    this.workspaceDraft = workspaceDraft;
    this.outputs = outputs;
  }
  
  @Override
  public final Object call() {
    List assets = this.assets;
    AssetDraft assetDraft = this.assetDraft;
    WorkspaceDraft workspaceDraft = this.workspaceDraft;
    List outputs = this.outputs;
    DraftUtils.saveDraft(assets, assetDraft, workspaceDraft, outputs);
    // Returns the same outputs list handed to saveDraft, so the caller receives whatever saveDraft
    // put into it.
    return outputs;
  }
}
