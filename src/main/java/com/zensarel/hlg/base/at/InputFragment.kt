package com.zensarel.hlg.base.at

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import app.json.MoshiHolder
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.api.AtItemModel
import com.zensarel.hlg.api.AtList
import com.zensarel.hlg.model.main.feed.Author

/**
 * The comment input (tag "/app/detail/comment/input"): a text field with the draft, the reply hint
 * and the @ mentions handed in through the arguments "comment", "reply_to", "reply_id" and
 * "friend_at" (AtList JSON). Typing "@" opens the friend picker (/app/at); the picked friend's
 * nickname is inserted and recorded in the mention list. On close the target fragment gets, with
 * request code 5202, the text ("comment"), the mentions ("friend_at"), the reply fields and
 * "need_send" (true when the send button closed it).
 */
class InputFragment : DialogFragment() {
    /** Set once the input is on its way out, so a second close does nothing. */
    var closing = false
    private var needSend = false
    private var resultSent = false
    private lateinit var editText: AppCompatEditText
    private var atList: AtList = AtList(ArrayList())
    private var atPosition = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        editText = AppCompatEditText(context).apply {
            id = R.id.content
            hint = arguments?.getString("reply_to")?.takeIf { it.isNotEmpty() }
            setText(arguments?.getString("comment") ?: "")
        }
        arguments?.getString("friend_at")?.let { json ->
            MoshiHolder.getMoshi().adapter(AtList::class.java).fromJson(json)?.let { atList = it }
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && count == 1 && s[start] == '@') {
                    atPosition = start
                    // The picker is found by its route and answers with the picked author.
                    val postcard = ARouter.getInstance().build("/app/at")
                    LogisticsCenter.completion(postcard)
                    startActivityForResult(Intent(requireContext(), postcard.destination), REQUEST_AT)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        val send = AppCompatTextView(context).apply {
            id = R.id.sendButton
            setText(R.string.send)
            setOnClickListener { setNeedSendAndHide() }
        }
        root.addView(editText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(send, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_AT || resultCode != Activity.RESULT_OK) return
        val author = data?.getStringExtra(KEY_USER_INFO)?.let {
            MoshiHolder.getMoshi().adapter(Author::class.java).fromJson(it)
        } ?: return
        val nickname = author.nickName.ifEmpty { return }
        val text = editText.text ?: return
        // The typed "@" stays; the nickname follows it, and the mention covers "@nickname".
        val at = if (atPosition in 0 until text.length && text[atPosition] == '@') atPosition else text.length
        if (at == text.length) text.append('@')
        text.insert(at + 1, nickname)
        atList.atList.add(AtItemModel(at, at + nickname.length, nickname, author.userId))
        editText.setSelection(at + 1 + nickname.length)
    }

    /** The send button: the text goes back to be sent, and the input closes. */
    fun setNeedSendAndHide() {
        needSend = true
        closeSafelyOf(this)
    }

    override fun onDestroyView() {
        sendResultWith(this, needSend)
        super.onDestroyView()
    }

    companion object {
        private const val REQUEST_AT = 5203
        /** The picker's result extra (AtActivity.KEY_USER_INFO): the picked Author as JSON. */
        private const val KEY_USER_INFO = "userinfo"

        /** Closes the input once; the result goes to the target as it closes. */
        fun closeSafelyOf(fragment: InputFragment) {
            if (fragment.resultSent) return
            fragment.closing = true
            sendResultWith(fragment, fragment.needSend)
            if (fragment.isAdded) fragment.dismissAllowingStateLoss()
        }

        /** Hands the text, mentions and reply fields to the target fragment (once). */
        fun sendResultWith(fragment: InputFragment, needSend: Boolean) {
            if (fragment.resultSent || !fragment::editText.isInitialized) return
            fragment.resultSent = true
            val data = Intent().apply {
                putExtra("comment", fragment.editText.text?.toString() ?: "")
                putExtra("friend_at", MoshiHolder.getMoshi().adapter(AtList::class.java).toJson(fragment.atList))
                putExtra("need_send", needSend)
                putExtra("reply_to", fragment.arguments?.getString("reply_to") ?: "")
                putExtra("reply_id", fragment.arguments?.getString("reply_id") ?: "")
            }
            fragment.targetFragment?.onActivityResult(fragment.targetRequestCode, Activity.RESULT_OK, data)
        }
    }
}
