/*
 * Click handler that starts the fragment's at-friends flow, letting the fragment's optional
 * mOnAtFriendListener veto it.
 */
package app.editor.listener;

import android.view.View;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;

public class AtFriendsClickListener implements View.OnClickListener {
    public final FloatEditorFragment fragment;

    public AtFriendsClickListener(FloatEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no listener set the flow always runs; with one, it runs only when shouldAtFriend
        // returns true.
        if (fragment.mOnAtFriendListener != null) {
            if (fragment.mOnAtFriendListener.shouldAtFriend()) {
                fragment.atFriends();
            }
        } else {
            fragment.atFriends();
        }
    }
}
