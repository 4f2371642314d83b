/*
 * Handles the result of the contact picker used for mentions. It unwraps the selected contacts,
 * records their users as latest contacts through the social plugin, and inserts their at-ids into
 * the fragment's editor at the cursor. It reads the fragment's mInputAt flag to decide whether to
 * drop the character before the cursor, and clears that flag on every callback.
 */
package app.editor.listener;

import com.velbeno.gifshow.entity.helper.UserExt;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.plugin.SocialCorePlugin;
import com.velbeno.gifshow.users.ContactTargetItem;
import com.velbeno.page.router.ActivityCallback;
import com.velbeno.utility.plugin.PluginManager;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.parceler.Parcels;

public class AtFriendsResultCallback implements ActivityCallback {

    public final FloatEditorFragment fragment;
    public AtFriendsResultCallback(FloatEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityCallback(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The selection arrives as a Parcels-wrapped set under the RESULTDATA extra; a missing
            // or empty set leaves the editor unchanged.
            Set<ContactTargetItem> selected = (Set<ContactTargetItem>) Parcels.unwrap(data.getParcelableExtra("RESULTDATA"));
            if (selected != null && selected.size() > 0) {
                List<User> users = new ArrayList<>();
                for (ContactTargetItem item : selected) {
                    // Null items and items without a user are skipped, so users can be shorter
                    // than the selected set.
                    if (item != null && item.mUser != null) {
                        users.add(item.mUser);
                    }
                }
                PluginManager.get(SocialCorePlugin.class)
                        .setLatestContactForAtUserShare(Iterables.toArray(users, User.class));
                String[] atNames = new String[users.size()];
                for (int i = 0; i < users.size(); i++) {
                    atNames[i] = UserExt.getAtIdWithAt(users.get(i));
                }
                // The position check keeps delete from getting a start of -1 when the cursor is at
                // index 0.
                if (fragment.mInputAt && fragment.mEditor.getSelectionStart() > 0) {
                    fragment.mEditor.getText().delete(fragment.mEditor.getSelectionStart() - 1, fragment.mEditor.getSelectionStart());
                }
                // Ids are space-joined and padded on both sides, so two ids A and B are inserted
                // as " A B ".
                fragment.mEditor.insert(" " + TextUtils.join(" ", atNames) + " ");
            }
        }
        // Also runs for a cancelled, failed or empty result, so the next picker result starts from
        // a cleared flag.
        fragment.mInputAt = false;
    }
}
