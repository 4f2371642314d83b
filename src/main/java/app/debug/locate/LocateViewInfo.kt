/*
 * Holds the description of one located view: four identity values set by the constructor, plus
 * many mutable, mostly string-formatted properties filled in afterward. equals, hashCode and
 * toString look only at the identity values. Two infos with the same id, class, activity and
 * fragment therefore compare equal even when their measured fields differ. Changing those mutable
 * fields also never alters an instance's hash.
 */
package app.debug.locate

class LocateViewInfo : Any {
    val viewId: String?
    val viewClass: String
    val activityName: String?
    val fragmentName: String?

    var width: String? = null
    var height: String? = null
    var idTag: String? = null
    var adapter: String? = null
    var widgetType: String? = null
    var imageResource: String? = null
    var imageUri: String? = null
    var cornerRadius: String? = null
    var text: String? = null
    var extras: List<String>? = null
    var viewTag: String? = null
    var layoutTag: String? = null
    var styleTag: String? = null

    /**
     * Padding, margin and position values default to empty strings rather than null, unlike the
     * nullable fields above.
     */
    var paddingLeft: String = ""
    var paddingTop: String = ""
    var paddingRight: String = ""
    var paddingBottom: String = ""

    var marginTop: String = ""
    var marginLeft: String = ""
    var marginBottom: String = ""
    var marginRight: String = ""

    var positionLeft: String = ""
    var positionRight: String = ""
    var positionTop: String = ""
    var positionBottom: String = ""

    var bgResName: String = ""
    var roundedBackground: Boolean = false
    var roundLabel: String? = null
    var cornerRadii: FloatArray? = null
    var themeName: String? = ""

    constructor(viewId: String?, viewClass: String, activityName: String?, fragmentName: String?) {
        this.viewId = viewId
        this.viewClass = viewClass
        this.activityName = activityName
        this.fragmentName = fragmentName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocateViewInfo) return false
        return this.viewId == other.viewId &&
            this.viewClass == other.viewClass &&
            this.activityName == other.activityName &&
            this.fragmentName == other.fragmentName
    }

    override fun hashCode(): Int {
        // Mixes the four identity values with multiplier 31, and a null counts as 0. For example,
        // with viewId, activityName and fragmentName all null and a viewClass hash of h, the
        // result is 961·h in wrapping Int arithmetic.
        val v1 = (((viewId?.hashCode() ?: 0) * 31) + viewClass.hashCode()) * 31
        val v2 = (v1 + (activityName?.hashCode() ?: 0)) * 31
        return v2 + (fragmentName?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "LocateViewInfo(viewId=$viewId, viewClass=$viewClass, activityName=$activityName, fragmentName=$fragmentName)"
    }
}
