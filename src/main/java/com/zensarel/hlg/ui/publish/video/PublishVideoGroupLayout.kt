/*
 * A compound LinearLayout row for picking a topic hashtag. Assigning hashTag updates the inflated
 * views: with a tag it shows the tag's name and a delete icon, and with null it shows the
 * choose-a-topic label, the description and the more icon. Clicks on the row go to
 * HashTagSelectClickListener and clicks on the delete icon go to HashTagClearClickListener, and
 * both listeners receive this layout. showHashTagRequest finds the host FragmentActivity and
 * either reuses or adds a HashTagButtonRequestFragment that carries the current tag, the creation
 * id, the work type and the result callback.
 */
package com.zensarel.hlg.ui.publish.video

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import app.resources.ids.ViewIds
import app.publish.video.HashTagClearClickListener
import app.publish.video.HashTagSelectClickListener
import com.zensarel.hlg.R
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.publish.hashtag.button.HashTagButtonRequestFragment

class PublishVideoGroupLayout: LinearLayout {
    var hashTag: HashTag? = null
        set(value) {
            field = value
            // The setter only changes text and visibility. It never calls changeCallBack.
            value?.also {
                findViewById<AppCompatTextView>(ViewIds.groupTitle).text = it.name
                findViewById<AppCompatTextView>(ViewIds.groupDes).visibility = View.GONE
                findViewById<AppCompatImageView>(ViewIds.groupMore).visibility = View.GONE
                findViewById<AppCompatImageView>(ViewIds.groupDelete).visibility = View.VISIBLE
            } ?: run {
                findViewById<AppCompatTextView>(ViewIds.groupTitle).text = context.getString(R.string.my_await_published_choose_a_topic_label)
                findViewById<AppCompatTextView>(ViewIds.groupDes).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(ViewIds.groupMore).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(ViewIds.groupDelete).visibility = View.GONE
            }
        }

    var workType = -1

    var creationId: String? = null

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var changeCallBack: (HashTag?) -> Unit

    var customOnClickListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        setupViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        // The layout must be inflated before hashTag is set, because the setter looks its views up
        // by id. Setting null puts the row into its empty, choose-a-topic state.
        inflate(context, R.layout.layout_publish_video_group, this)
        hashTag = null
        findViewById<AppCompatImageView>(ViewIds.groupDelete).setOnClickListener(HashTagClearClickListener(this))
        setOnClickListener(HashTagSelectClickListener(this, context))
    }

    fun showHashTagRequest(requestHashTag: HashTag?, activity: Context,creationId: String, workType: Int, callback: (HashTag?) -> Unit) {
        findActivity(activity)?.also { fragmentActivity ->
            val fragment = fragmentActivity.supportFragmentManager.findFragmentByTag("HASH_TAG_REQUEST")
            // A fragment already registered under the tag is reused, so no duplicate is added. It
            // gets the new values and is told to startHashTagActivity right away.
            if (fragment is HashTagButtonRequestFragment) {
                fragment.setSelectedHashTag(requestHashTag)
                fragment.setCallback(callback)
                fragment.setCreationId(creationId)
                fragment.setWorkType(workType)
                fragment.startHashTagActivity()
            } else {
                // A new fragment gets the same values and is added by tag alone, with no container
                // view. commit() is asynchronous, so the fragment is attached later. This branch
                // does not call startHashTagActivity.
                HashTagButtonRequestFragment().also { fragment ->
                    fragment.setSelectedHashTag(requestHashTag)
                    fragment.setCallback(callback)
                    fragment.setCreationId(creationId)
                    fragment.setWorkType(workType)
                    fragmentActivity.supportFragmentManager.apply {
                        beginTransaction().also { ft ->
                            ft.add(fragment, "HASH_TAG_REQUEST")
                            ft.commit()
                        }
                    }
                }
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers through baseContext until it reaches a FragmentActivity. Any
     * other context yields null, and showHashTagRequest then does nothing.
     */
    private fun findActivity(context: Context): FragmentActivity? {
        return when (context) {
            is FragmentActivity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }
}
