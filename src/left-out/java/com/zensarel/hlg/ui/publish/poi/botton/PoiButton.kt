/*
 * A horizontal compound view that shows either a chosen location or an add-location prompt, and
 * starts a location-picking flow through a headless fragment. Assigning `location` restyles the
 * icon, text, text colour and delete button to match. Clicks on the whole view go to
 * `PoiButtonPickListener`, and clicks on the delete button go to `PoiButtonClearListener`.
 * `openLocationRequest` unwraps the context to its `FragmentActivity`. It then either refreshes
 * the `PoiButtonRequestFragment` already under `LOCATION_REQUEST_TAG` or adds a new one carrying
 * the location, callback, `creationId` and `workType`.
 */
package com.zensarel.hlg.ui.publish.poi.botton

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
import app.resources.ids.Styleable
import app.resources.ids.ViewIds
import com.shared.core.common.DisplayUtils
import app.publish.poi.button.listener.PoiButtonClearListener
import app.publish.poi.button.listener.PoiButtonPickListener
import com.zensarel.hlg.R
import com.zensarel.hlg.model.poi.LocationItem
import com.velbeno.utility.ViewUtil.dip2px

class PoiButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Set in init from the first styled attribute; it only picks which margin is taken off the
     * label's maximum width.
     */
    var video:Boolean=false
    var location: LocationItem? = null
        set(location) {
            // Every assignment, null included, rewrites all four views. The inflated layout must
            // already be attached, or the lookups find nothing and the calls throw.
            field = location
            if (location != null) {
                findViewById<AppCompatImageView>(ViewIds.locationIcon).setImageResource( R.drawable.post_icon_address_w)
                findViewById<AppCompatTextView>(ViewIds.locationText).text=location.content
                findViewById<AppCompatTextView>(ViewIds.locationText).setTextColor(ContextCompat.getColor(context, R.color.ColorLightOnSurface))
                findViewById<FrameLayout>(ViewIds.deleteButton).visibility= View.VISIBLE
            } else {
                findViewById<AppCompatImageView>(ViewIds.locationIcon).setImageResource(R.drawable.post_icon_location_n)
                findViewById<AppCompatTextView>(ViewIds.locationText).text=context.getString(R.string.add_location_text)
                findViewById<AppCompatTextView>(ViewIds.locationText).setTextColor(ContextCompat.getColor(context, R.color.ColorLightOutline))
                findViewById<FrameLayout>(ViewIds.deleteButton).visibility= View.GONE
            }

        }
    var customOnClickListener: (() -> Unit)? = null
    var workType =-1
    /**
     * Neither lateinit value is assigned in this class, so reading one before outside code sets it
     * throws.
     */
    lateinit var creationId:String
    lateinit var changeCallBack: (LocationItem?) -> Unit
    init {
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs, Styleable.PoiButton, 0, 0
        )
        // Index 0 is the first attribute in `Styleable.PoiButton`, and it defaults to false when
        // absent. The array is recycled right after this single read.
        video= styledAttributes.getBoolean(0,false)
        styledAttributes.recycle()

        // Inflating into `this` adds the layout as children. It must come before the setter call
        // and every `findViewById` below.
        View.inflate(context, R.layout.layout_poi_button, this)
        initLayout()
        // The property initializer does not run the setter, so this explicit assignment is what
        // shows the empty state and hides the delete button.
        this.location = null
        findViewById<FrameLayout>(ViewIds.deleteButton).setOnClickListener(PoiButtonClearListener(this))
        if(video){
            // For example, a 1080 px screen where 70 dp is 210 px gives a max width of 540 - 210 =
            // 330 px. The 90 dp branch would give 540 - 270 = 270 px.
            findViewById<AppCompatTextView>(ViewIds.locationText).maxWidth=DisplayUtils.getScreenWidth(context)/2-dip2px(context,70f).toInt()
        }else{
            findViewById<AppCompatTextView>(ViewIds.locationText).maxWidth=DisplayUtils.getScreenWidth(context)/2-dip2px(context,90f).toInt()
        }

        setOnClickListener(PoiButtonPickListener(this,context))

    }

    fun initLayout(){
        gravity = Gravity.CENTER_VERTICAL
        background=ContextCompat.getDrawable(context,R.drawable.poi_button_background)
        orientation= HORIZONTAL
    }
    /**
     * The parameters shadow the properties of the same names, so the values go only to the
     * fragment. If no `FragmentActivity` is found, nothing happens.
     */
    fun openLocationRequest(
        location: LocationItem?,
        context: Context,
        creationId: String,
        workType: Int,
        changeCallBack: (LocationItem?) -> Unit
    ) {
        val fragmentActivity = findActivity(context)

        fragmentActivity?.let {
            val requestFragment =   it.supportFragmentManager.findFragmentByTag(LOCATION_REQUEST_TAG)
            // A fragment that is reused gets fresh values and is launched directly, because its
            // `onCreate` will not run again.
            if (requestFragment is PoiButtonRequestFragment) {
                with(requestFragment){
                    this.location=location
                    this.callback=changeCallBack
                    this.creationId=creationId
                    this.workType=workType
                    launchLocationPicker()
                }
            }else{
                val fragment =   PoiButtonRequestFragment().also {
                    with(it){
                        this.location=location
                        this.callback=changeCallBack
                        this.creationId=creationId
                        this.workType=workType
                    }

                }
                // Added without a container, so the fragment has no UI. The commit is
                // asynchronous, and the new fragment launches the picker from its own `onCreate`.
                it.supportFragmentManager.beginTransaction()
                    .add(fragment,LOCATION_REQUEST_TAG)
                    .commit()
            }
        }
    }

    // Unwraps context wrappers until the hosting FragmentActivity is found
    fun findActivity(context: Context?): FragmentActivity? {
        // This check must come first, because an activity is itself a `ContextWrapper`. For an
        // application context, the base is not a wrapper, so the result is null.
        if (context is FragmentActivity) {
            return context
        } else if (context is ContextWrapper) {
            val baseContext = context.baseContext
            return findActivity(baseContext)
        }
        return null
    }

    companion object {
        /**
         * The same tag is used for the lookup and for the add, so repeated requests in one
         * activity reuse a single fragment.
         */
        const val LOCATION_REQUEST_TAG = "LOCATION_REQUEST"
    }
}
