/*
 * Holds what is known about one located view: its id, layout and class, the names of its activity
 * and fragment, and mutable details that are filled in afterwards.
 */
package com.velbeno.gifshow.locate

data class LocateViewInfo(

        val viewId: String?,
        val layoutName: String?,
        val viewClass: String,
        val activityName: String?,
        val fragmentName: String?) {

    /**
     * These body properties are not constructor parameters, so the generated equals, hashCode,
     * toString and copy ignore them, and copy leaves them at their defaults.
     */
    var paddingTop: Float = 0f
    var paddingBottom: Float = 0f
    var paddingLeft: Float = 0f
    var paddingRight: Float = 0f

    var gradientShape: Int = 0
    var gradientStrokeWidth: Float = 0f
    var gradientRadiusArray: FloatArray? = null
    var isGradientDrawable = false
    var inflateStack1: String? = null
    var inflateStack2: String? = null
    var inflateStack3: String? = null
    var presenters: List<String>? = null
    var adapterName: String? = null
    var contentType: String? = null
    var gradientRadius: String? = null
    var imageResource: String? = null
    var imageUrl: String? = null
    var textInfo: String? = null
    var imageCornerRadius: String? = null
    var height: String? = null
    var width: String? = null
    var targetLayoutName: String? = null
}
