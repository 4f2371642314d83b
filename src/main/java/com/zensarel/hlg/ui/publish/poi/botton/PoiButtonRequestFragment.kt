/*
 * A UI-less fragment that opens `LocationAddActivity` for a result and hands the picked location
 * to `callback`. The location arrives as JSON in the `CURRENT_LOCATION` extra. The picker starts
 * from `onCreate` the first time the fragment is added, or from `launchLocationPicker` when
 * `PoiButton` reuses an existing instance.
 */
package com.zensarel.hlg.ui.publish.poi.botton

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.json.MoshiHolder as JsonHelper
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.ui.publish.poi.LocationAddActivity

class PoiButtonRequestFragment : Fragment(){

    /**
     * Matched in `onActivityResult`, so results for other requests are ignored.
     */
    val requestCode :Int=1456

    var location: LocationItem? = null
    var workType =-1

    /**
     * This is not restored when the fragment is recreated. That is why `onActivityResult` checks
     * `isInitialized` before invoking it.
     */
    lateinit var callback: ((LocationItem?)->Unit)

    lateinit var creationId:String

    fun launchLocationPicker() {
        val intent = Intent(activity, LocationAddActivity::class.java)

        startActivityForResult(Intent(intent), requestCode)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, foreign request codes and an unset callback all skip delivery
        // entirely.
        if(requestCode==this.requestCode&&resultCode== RESULT_OK&&::callback.isInitialized){
            val json = data?.getStringExtra("CURRENT_LOCATION")
            // A missing or empty extra is reported as no location, meaning null.
            if (json == null || json.isEmpty()){
                callback.invoke(null)
            } else {
                val adapter = JsonHelper.getInstance().adapter(LocationItem::class.java)
                // If the adapter returns null, that null is passed to the callback unchanged.
                val location = adapter.fromJson(json)
                callback.invoke(location)
            }
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launches only on the first add, not when the fragment is restored.
        if (savedInstanceState == null) {
            launchLocationPicker()
        }
    }
}
