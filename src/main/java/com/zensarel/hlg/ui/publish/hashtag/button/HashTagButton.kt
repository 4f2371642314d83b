/*
 * A rounded horizontal chip that shows either the chosen hashtag or an add prompt, and opens the
 * hashtag picker when tapped. A tap finds the host FragmentActivity. It then reuses the
 * HashTagButtonRequestFragment tagged HASH_TAG_REQUEST or adds a new one, and that fragment starts
 * HashTagAddActivity and hands the result back through a callback. The result is assigned to
 * hashTag, which redraws the chip, and is passed to changeCallBack. creationId and changeCallBack
 * must be set before the first tap or delete, or reading them throws.
 */
package com.zensarel.hlg.ui.publish.hashtag.button

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zensarel.hlg.R
import com.zensarel.hlg.model.hashtag.HashTag

class HashTagButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var customOnClickListener: (() -> Unit )? = null

    lateinit var changeCallBack: (HashTag?) -> Unit

    var hashTag:HashTag? = null
        set(value) {
            field = value
            // The setter redraws the chip. A tag shows its name in white with the delete button
            // visible; null restores the add prompt in grey and hides delete.
            if (value != null) {
                findViewById<AppCompatImageView>(R.id.hashTagIcon).setImageResource(R.drawable.ic_hash_tag_white_bg)
                findViewById<AppCompatTextView>(R.id.hashTagName).text = value.hashtagName
                findViewById<AppCompatTextView>(R.id.hashTagName).setTextColor(ContextCompat.getColor(context, R.color.white))
                findViewById<FrameLayout>(R.id.deleteButton).visibility = View.VISIBLE
            } else {
                findViewById<AppCompatImageView>(R.id.hashTagIcon).setImageResource(R.drawable.ic_hash_tag_purple_bg)
                findViewById<AppCompatTextView>(R.id.hashTagName).text = context.getString(R.string.hash_tag_add)
                findViewById<AppCompatTextView>(R.id.hashTagName).setTextColor(ContextCompat.getColor(context, R.color.color999999))
                findViewById<FrameLayout>(R.id.deleteButton).visibility = View.GONE
            }
        }

    private fun configureView() {
        gravity = Gravity.CENTER_VERTICAL
        background = ContextCompat.getDrawable(context, R.drawable.bg_white_round_25)
        orientation = HORIZONTAL
    }

    lateinit var creationId: String

    var workType: Int = -1

    init {
        inflate(context, R.layout.layout_hash_tag_button, this)
        configureView()

        // Running the setter with null puts the chip in its add state; the layout must already be
        // inflated for the setter's findViewById calls.
        hashTag = null
        findViewById<FrameLayout>(R.id.deleteButton).setOnClickListener {
            hashTag = null
            changeCallBack.invoke(null)
        }

        setOnClickListener {
            // customOnClickListener runs before the picker is launched.
            customOnClickListener?.invoke()
            // hashTag, creationId and workType are read at tap time, so later changes apply on the
            // next tap.
            launchHashTagRequest(
                tag = hashTag,
                context = context,
                creationId = creationId,
                workType = workType,
                callback = {
                    hashTag = it
                    changeCallBack.invoke(it)
                })
        }
    }

    private fun launchHashTagRequest(
        tag : HashTag?,
        context: Context,
        creationId: String,
        workType: Int,
        callback: (HashTag?) -> Unit ) {
        // If no FragmentActivity is found, the tap does nothing.
        findActivity(context)?.let {
            val fragment = it.supportFragmentManager.findFragmentByTag("HASH_TAG_REQUEST")
            // An existing fragment is reused: its setters are refreshed and it launches directly,
            // because its onCreateView will not run again.
            if (fragment is HashTagButtonRequestFragment) {
                fragment.run {
                    setSelectedHashTag(tag)
                    setCallback(callback)
                    setCreationId(creationId)
                    setWorkType(workType)
                    startHashTagActivity()
                }
            } else {
                // A new fragment launches from its own onCreateView after this commit, so its
                // setters are applied before the add.
                it.supportFragmentManager.beginTransaction().run {
                    add(HashTagButtonRequestFragment().apply {
                        setSelectedHashTag(tag)
                        setCallback(callback)
                        setCreationId(creationId)
                        setWorkType(workType)
                    }, "HASH_TAG_REQUEST")
                    commit()
                }
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively until a FragmentActivity appears; a context that
     * is neither yields null.
     */
    private fun findActivity(context: Context): FragmentActivity? {
        if (context is FragmentActivity) {
            return context;
        } else if (context is ContextWrapper) {
            return findActivity(context.baseContext);
        }
        return null;
    }
}
