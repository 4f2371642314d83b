/*
 * Shows a single hashtag comment in an inflated layout. onCreate asks ARouter to inject the
 * autowired hashTagComment from the arguments bundle. onViewCreated then copies the comment text
 * into the userComment text view. Injection must run first, because onViewCreated only reads the
 * field. If no comment was injected, the text view keeps whatever the layout gives it.
 */
package com.zensarel.hlg.ui.components.hashtag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.resources.ids.ViewIds
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R

@Route(path = "/app/hashtag/chat_button")
class HashTagChatButtonFragment : Fragment() {
    /**
     * The name must match the argument key the injector reads, so renaming one without the other
     * leaves the field null.
     */
    @Autowired(name = "hash_tag_comment")
    @JvmField
    var hashTagComment: HashTagComment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, which comes before onCreateView and onViewCreated, so the field
        // is filled before the view reads it.
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_hash_tag_chat_button, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hashTagComment?.let {
            view.findViewById<AppCompatTextView>(ViewIds.userComment).apply {
                text = it.comment
            }
        }
    }

    companion object
}
