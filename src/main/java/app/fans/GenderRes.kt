/*
 * Maps a gender string to a drawable resource: "M", "F" or matching localized strings pick one of
 * three icons, and anything else returns null.
 */
package app.fans

import android.content.Context

fun String.getGenderRes(context: Context): Int? {
    return if (this == context.getString(2131823039)
        || this == context.getString(2131823075)
        || this == "M"
    ) {
        2131232043
    } else if (
        this == "F" ||
        this == context.getString(2131823028) ||
        this == context.getString(2131823074)
        ) {
        2131231982
    } else if (this == context.getString(2131823073)) {
        2131231919
    } else {
        null
    }
}
