/*
 * Opens the comment input dialog behind a login prompt. showCommentInput packs the comment text,
 * reply name, reply id and selected At list into arguments, then shows InputFragment targeted at
 * the given fragment with request code 5202. showMiddleInput makes sure a headless
 * InputMiddleFragment exists, so a caller gets the result as an Intent through a callback instead
 * of being a target Fragment.
 */
package app.at.wrapper

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.json.MoshiHolder
import com.zensarel.hlg.api.AtList
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.base.at.InputFragment
import com.zensarel.hlg.base.at.InputMiddleFragment

object AtInputLauncher {

    fun showCommentInput(
        fragment: Fragment,
        parentFragmentManager: FragmentManager,
        comment: String?,
        replyName: String?,
        replyCommentId: String?,
        selectedFriends: AtList?
    ) {
        // The dialog is built only when the login callback reports true.
        UserManager.showLoginFragment(parentFragmentManager) {
            if (it) {
                InputFragment().apply {
                    setTargetFragment(fragment, 5202)
                    val bundle = Bundle()
                    bundle.putString("comment", comment)
                    bundle.putString("reply_to", replyName)
                    bundle.putString("reply_id", replyCommentId)
                    // The selected friends travel as Moshi JSON under "friend_at", so the dialog
                    // must parse them back with the same AtList adapter.
                    bundle.putString("friend_at", MoshiHolder.moshi.adapter(AtList::class.java).toJson(selectedFriends))
                    arguments = bundle
                    show(
                        parentFragmentManager,
                        "/app/detail/comment/input"
                    )
                }
            }
        }
    }

    fun showMiddleInput(
        parentFragmentManager: FragmentManager,
        comment: String?,
        replyName: String?,
        replyCommentId: String?,
        selectedFriends: AtList?,
        callback: (Intent) -> Unit
    ) {
        UserManager.showLoginFragment(parentFragmentManager) {
            if (it) {
                // An existing InputMiddleFragment tagged "input_middle" is reused, and a new one
                // is added only when it is absent.
                var frag = parentFragmentManager.findFragmentByTag("input_middle")
                if (frag !is InputMiddleFragment) {
                    frag = InputMiddleFragment()
                    parentFragmentManager.beginTransaction().run {
                        add(frag, "input_middle")
                        commit()
                    }
                }
                // The listener is overwritten on every call, so only the most recent callback
                // receives the Intent.
                frag.resultListener = callback
                // The nested call shows the login prompt a second time before opening the dialog.
                showCommentInput(
                    frag,
                    parentFragmentManager,
                    comment,
                    replyName,
                    replyCommentId,
                    selectedFriends
                )
            }
        }
    }
}
