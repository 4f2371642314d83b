/*
 * Lives in the host activity's fragment manager to launch HashTagAddActivity for a result and
 * relay the returned hashtag to a callback. HashTagButton fills the selected tag, callback,
 * creation id and work type through the setters before the first launch. The tag travels out and
 * back as Moshi JSON in the CURRENT_HASH_TAG extra.
 */
package com.zensarel.hlg.ui.publish.hashtag.button

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.json.MoshiHolder as MoshiProvider
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.publish.hashtag.HashTagAddActivity

class HashTagButtonRequestFragment: Fragment() {
    private lateinit var callback: (HashTag?) -> Unit
    /**
     * Results carrying any other request code are ignored in onActivityResult.
     */
    private val requestCode = 12345

    /**
     * startHashTagActivity throws if setCreationId has not been called first.
     */
    private lateinit var creationId: String

    private var workType = -1

    fun setCreationId(creationId: String){
        this.creationId = creationId
    }
    fun setWorkType(workType: Int){
        this.workType = workType
    }
    private var selectedHashTag: HashTag? = null

    fun setSelectedHashTag(selectedHashTag: HashTag?){
        this.selectedHashTag = selectedHashTag
    }

    fun setCallback(callback: (HashTag?) -> Unit){
        this.callback = callback
    }

    fun startHashTagActivity(){
        val intent = Intent(activity, HashTagAddActivity::class.java).apply {
            putExtra("CURRENT_HASH_TAG",
                MoshiProvider.moshi.adapter(HashTag::class.java).toJson(selectedHashTag)
            )
            putExtra("creation_id", creationId)
            putExtra("work_type", workType)
            // This is the fragment's own startActivityForResult, so the result returns to this
            // fragment's onActivityResult.
            startActivityForResult(this, requestCode)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are dropped silently, and so are results arriving while the callback
        // is unset, as in a fragment the system recreated.
        if(requestCode == this.requestCode && resultCode == Activity.RESULT_OK && ::callback.isInitialized){
            val result = data?.getStringExtra("CURRENT_HASH_TAG")
            // A missing or empty extra is reported as no tag. Otherwise the JSON is parsed, and a
            // parse that yields null also reaches the callback as null.
            if(result.isNullOrEmpty()){
                callback.invoke(null)
            }else{
                MoshiProvider.moshi.adapter(HashTag::class.java).let {
                    callback.invoke(it.fromJson(result))
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first launch happens when the fragment is first given a view, after its setters were
        // applied before the add. A fragment restored with saved state does not launch again.
        if (savedInstanceState == null) {
            startHashTagActivity()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
