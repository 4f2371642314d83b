package com.zensarel.hlg.ui.publish.video

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity

import com.zensarel.hlg.R
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.ui.publish.poi.botton.PoiButtonRequestFragment

/**
 * Publish Video Poi Selection Layout
 * 
 * Provides a unified interface for:
 * - Displaying currently selected point of interest
 * - Requesting/clearing location selection
 */
class PublishVideoPoiLayout : LinearLayout {
    // Constructor overloads
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // State
    var customOnClickListener: (() -> Unit)? = null
    lateinit var changeCallBack: (LocationItem?) -> Unit
    var creationId: String? = null
    var workType: Int = -1
    var location: LocationItem? = null
        set(value) {
            // The backing field is stored first. Only the views change after that: a non-null
            // location hides the description and arrow and shows the delete icon, and null
            // restores the placeholder.
            field = value
            if (value != null) {
                // Display selected location
                findViewById<AppCompatTextView>(R.id.poiTitle).text = value.content
                findViewById<AppCompatTextView>(R.id.poiDes).visibility = GONE
                findViewById<AppCompatImageView>(R.id.poiMore).visibility = GONE
                findViewById<AppCompatImageView>(R.id.poiDelete).visibility = VISIBLE
            } else {
                // Show default "Select Location" placeholder
                findViewById<AppCompatTextView>(R.id.poiTitle).text = context.getString(R.string.select_location)
                findViewById<AppCompatTextView>(R.id.poiDes).visibility = VISIBLE
                findViewById<AppCompatImageView>(R.id.poiMore).visibility = VISIBLE
                findViewById<AppCompatImageView>(R.id.poiDelete).visibility = GONE
            }
        }

    init {
        initView(context)
    }

    /**
     * Initialize layout and setup click listeners
     */
    private fun initView(context: Context) {
        // The layout must be inflated before the location setter runs, because the setter looks up
        // the child views and would fail if they did not exist yet.
        inflate(context, R.layout.layout_publish_video_poi, this)
        // Reset location on initialization
        location = null
        
        // Clear location when delete icon is clicked
        findViewById<AppCompatImageView>(R.id.poiDelete).setOnClickListener { location = null }
        
        // Launch location picker when layout is clicked
        setOnClickListener {
            // When customOnClickListener is set, it replaces the picker flow entirely.
            val listener = customOnClickListener
            if (listener != null) {
                listener()
            } else {
                // changeCallBack is lateinit, so a click before it is assigned, with no custom
                // listener, throws UninitializedPropertyAccessException.
                showLocationRequest(location, context, creationId, workType, changeCallBack)
            }
        }
    }

    /**
     * Trigger location selection flow
     */
    fun showLocationRequest(curLocation:LocationItem?,context: Context, creationId:String?, workType:Int, callback: (LocationItem?) -> Unit) {
        // If no FragmentActivity sits behind the context, the click does nothing.
        val activity = findActivity(context)
        if (activity != null) {
            // Try to find existing fragment or create new one
            val existingFragment = activity.supportFragmentManager.findFragmentByTag("LOCATION_REQUEST")
            // The headless fragment is reused by tag so repeated clicks never add a second one.
            // Every argument is overwritten so it reflects the current state.
            if (existingFragment is PoiButtonRequestFragment) {
              // Reuse the existing fragment and relaunch the picker
                    existingFragment.location = curLocation
                    existingFragment.callback = callback
                    existingFragment.creationId = creationId.orEmpty()
                    existingFragment.workType = workType
                    existingFragment.launchLocationPicker()
            } else {
                // Create and display location request fragment
                val fragment = PoiButtonRequestFragment().apply {
                    location = curLocation
                    this.callback = callback
                    this.creationId = creationId.orEmpty()
                    this.workType = workType
                }
                activity.supportFragmentManager.beginTransaction().apply {
                    // The fragment is added without a container. This tag must match the lookup
                    // above.
                    add(fragment, "LOCATION_REQUEST")
                    commit()
                }
            }
        }
    }

    /**
     * Find the FragmentActivity behind the given context
     */
    fun findActivity(context: Context): FragmentActivity? {
        // This walks the ContextWrapper chain one base context at a time. A plain Application
        // context ends in null.
        return when (context) {
            is FragmentActivity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }
}
