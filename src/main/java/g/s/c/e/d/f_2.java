package g.s.c.e.d;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

/**
 * The edit draft the editor is working on now (a(): null while no edit workspace is open, as when a
 * video is published straight from the album): EditSessionHolder's first draft under a short name.
 */
public final class f_2 {
  private static final f_2 INSTANCE = new f_2();

  private f_2() {
  }

  public static f_2 d() {
    return INSTANCE;
  }

  public WorkspaceDraft a() {
    java.util.List<WorkspaceDraft> drafts = EditSessionHolder.getInstance().getDrafts();
    return drafts.isEmpty() ? null : drafts.get(0);
  }
}
