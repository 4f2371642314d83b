/*
 * Describes a cover picture that is either a local file at filepath or a remote url, with isLocal
 * fixed at construction. createLocal and createRemote set only the field matching that flag, and
 * the object is passed between components as a Parcelable.
 */
package com.kwai.middleware.openapi.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Parcel
import android.os.Parcelable

import java.io.ByteArrayOutputStream

/**
 * Describes a cover picture.
 */
class CoverImage : Parcelable {
    @JvmField var filepath: String = ""
    @JvmField var url: String = ""

    @JvmField val isLocal: Boolean

    constructor(isLocal: Boolean) {
        this.isLocal = isLocal
    }

    /**
     * Returns null for a remote image or when the file can't be decoded; otherwise it re-encodes
     * the whole bitmap as JPEG at quality 100, so the result is not the file's original bytes.
     */
    fun toByteArray(): ByteArray? {
        if (!isLocal) {
            return null
        }
        val bitmap = BitmapFactory.decodeFile(filepath) ?: return null
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        return bos.toByteArray()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order here must match the Parcel constructor: isLocal as an int, then filepath, then
        // url.
        dest.writeInt(if (isLocal) 1 else 0)
        dest.writeString(filepath)
        dest.writeString(url)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<CoverImage> = object : Parcelable.Creator<CoverImage> {
            override fun createFromParcel(source: Parcel): CoverImage {
                return CoverImage(source)
            }

            override fun newArray(size: Int): Array<CoverImage?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun createLocal(filepath: String): CoverImage {
            val coverImage = CoverImage(true)
            coverImage.filepath = filepath
            return coverImage
        }

        @JvmStatic
        fun createRemote(url: String): CoverImage {
            val coverImage = CoverImage(false)
            coverImage.url = url
            return coverImage
        }
    }

    constructor(source: Parcel) : this(1 == source.readInt()) {
        filepath = source.readString() ?: ""
        url = source.readString() ?: ""
    }
}
