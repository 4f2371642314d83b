package g.s.c.e.d;

import com.kuaishou.android.post.session.EditSessionPlugin;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.model.CameraSceneInfo;
import com.velbeno.gifshow.model.MultiplePhotosProject;
import com.velbeno.utility.plugin.PluginManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The post flow's edit session holder: the edit session (SDK session, player and loaded workspace)
 * is made through EditSessionPlugin the first time it is asked for and kept for the flow, with the
 * drafts the flow works on (the camera hands its draft over here before the editor opens) and
 * values the flow's pages pass on by key.
 */
public final class EditSessionHolder {
    private static final EditSessionHolder INSTANCE = new EditSessionHolder();

    private VideoDetailViewModel mEditSession;
    private final List<WorkspaceDraft> mDrafts = new ArrayList<>();
    private final Map<String, Object> mValues = new HashMap<>();
    private CameraSceneInfo mSceneInfo;

    private EditSessionHolder() {
    }

    public static EditSessionHolder getInstance() {
        return INSTANCE;
    }

    /** The session, made bound to this holder on first use; null while no plugin implements it. */
    public synchronized VideoDetailViewModel getEditSession() {
        if (mEditSession == null) {
            mEditSession = PluginManager.get(EditSessionPlugin.class).newInstance(this);
        }
        return mEditSession;
    }

    /** Whether the flow goes through an edit session: its plugin is in the build. */
    public static boolean isEnabled() {
        return PluginManager.get(EditSessionPlugin.class).isAvailable();
    }

    /** Whether a session is on: it holds a draft. */
    public static boolean isActive() {
        return !INSTANCE.getDrafts().isEmpty();
    }

    public static EditSessionHolder current() {
        return INSTANCE;
    }

    /** The camera scene the session's recording was made in, kept until clear(). */
    public synchronized CameraSceneInfo sceneInfo() {
        if (mSceneInfo == null) {
            mSceneInfo = new CameraSceneInfo();
        }
        return mSceneInfo;
    }

    public synchronized List<WorkspaceDraft> getDrafts() {
        return mDrafts;
    }

    public synchronized void addDraft(WorkspaceDraft draft) {
        mDrafts.add(draft);
    }

    /** The session's first draft of one of the types; null when it holds none. */
    public synchronized WorkspaceDraft getDraft(Workspace.Type... types) {
        for (WorkspaceDraft draft : mDrafts) {
            if (Arrays.asList(types).contains(draft.getType())) {
                return draft;
            }
        }
        return null;
    }

    /** Makes the draft the session's only one. */
    public synchronized void setDraft(WorkspaceDraft draft) {
        mDrafts.clear();
        mDrafts.add(draft);
    }

    /** Drops the session's drafts, values and camera scene. */
    public synchronized void clear() {
        mDrafts.clear();
        mValues.clear();
        mSceneInfo = null;
    }

    /** The cropped pictures' project the album hands the editor, kept under "photo_project" until clear(). */
    public synchronized void setPhotoProject(MultiplePhotosProject project) {
        mValues.put("photo_project", project);
    }

    public synchronized Object get(String key) {
        return mValues.get(key);
    }
}
