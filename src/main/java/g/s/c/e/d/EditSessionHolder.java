package g.s.c.e.d;

import com.kuaishou.android.post.session.EditSessionPlugin;
import com.velbeno.utility.plugin.PluginManager;

/**
 * The post flow's edit session holder: the edit session (SDK session, player and loaded workspace)
 * is made through EditSessionPlugin the first time it is asked for and kept for the flow.
 */
public final class EditSessionHolder {
    private static final EditSessionHolder INSTANCE = new EditSessionHolder();

    private VideoDetailViewModel mEditSession;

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
}
