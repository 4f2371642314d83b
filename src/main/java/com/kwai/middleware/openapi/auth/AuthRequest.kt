/*
 * Carries a state code and an optional scope, empty by default, across Android Parcels, writing
 * and reading the two strings in the same order.
 */
package com.kwai.middleware.openapi.auth

import android.os.Parcel
import android.os.Parcelable

class AuthRequest(@JvmField var stateCode: String, @JvmField var scope: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(stateCode)
            writeString(scope)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<AuthRequest> {
        /**
         * Reads stateCode then scope, matching writeToParcel; a null string in the parcel throws
         * at the !! assertion.
         */
        override fun createFromParcel(source: Parcel) = AuthRequest(source.readString()!!, source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<AuthRequest>(size)
    }

}
