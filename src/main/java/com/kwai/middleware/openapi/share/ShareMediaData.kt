/*
 * Describes one image, music or video item to share, either a local file or a remote url, with an
 * optional duration and cover thumbnail. The companion factories fix isLocal and fileType and fill
 * filepath or url, plus duration for music and video; the object is then passed on as a
 * Parcelable.
 */
package com.kwai.middleware.openapi.share

import android.os.Parcel
import android.os.Parcelable

/**
 * Passed data required to share a media.
 */
class ShareMediaData : Parcelable {

    companion object {

        /** Currently supports "image", "music" and "video" */
        const val TYPE_IMAGE = "image"
        const val TYPE_MUSIC = "music"
        const val TYPE_VIDEO = "video"

        @JvmField val CREATOR: Parcelable.Creator<ShareMediaData> = object : Parcelable.Creator<ShareMediaData> {
            override fun createFromParcel(source: Parcel): ShareMediaData {
                return ShareMediaData(source)
            }

            override fun newArray(size: Int): Array<ShareMediaData?> {
                return arrayOfNulls(size)
            }
        }


        @JvmStatic
        fun createLocalImage(filepath: String): ShareMediaData {
            val mediaData = ShareMediaData(true, TYPE_IMAGE)
            mediaData.filepath = filepath
            return mediaData
        }

        @JvmStatic
        fun createLocalMusic(filepath: String, duration: Int = -1): ShareMediaData {
            val mediaData = ShareMediaData(true, TYPE_MUSIC)
            mediaData.filepath = filepath
            mediaData.duration = duration
            return mediaData
        }

        @JvmStatic
        fun createLocalVideo(filepath: String, duration: Int = -1): ShareMediaData {
            val mediaData = ShareMediaData(true, TYPE_VIDEO)
            mediaData.filepath = filepath
            mediaData.duration = duration
            return mediaData
        }

        @JvmStatic
        fun createRemoteImage(url: String): ShareMediaData {
            val mediaData = ShareMediaData(false, TYPE_IMAGE)
            mediaData.url = url
            return mediaData
        }

        @JvmStatic
        fun createRemoteMusic(url: String, duration: Int = -1): ShareMediaData {
            val mediaData = ShareMediaData(false, TYPE_MUSIC)
            mediaData.url = url
            mediaData.duration = duration
            return mediaData
        }

        @JvmStatic
        fun createRemoteVideo(url: String, duration: Int = -1): ShareMediaData {
            val mediaData = ShareMediaData(false, TYPE_VIDEO)
            mediaData.url = url
            mediaData.duration = duration
            return mediaData
        }
    }

    @JvmField val isLocal: Boolean

    @JvmField val fileType: String /** Currently supports "image", "music" and "video" */

    @JvmField var filepath: String = ""
    /**
     * Stays -1 for images and whenever no duration was given.
     */
    @JvmField var duration: Int = -1

    /** The url points to src resource */
    @JvmField var url: String = ""

    /** The cover thumb */
    @JvmField var coverThumb: CoverImage? = null

    constructor(isLocal: Boolean, fileType: String) {
        this.isLocal = isLocal
        this.fileType = fileType
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order is isLocal as 1 or 0, fileType, filepath, duration, url, then coverThumb;
        // the Parcel constructor reads in exactly this sequence.
        dest.writeInt(if (isLocal) 1 else 0)
        dest.writeString(fileType)
        dest.writeString(filepath)
        dest.writeInt(duration)
        dest.writeString(url)
        // A null coverThumb is written as a null marker and comes back as null.
        dest.writeParcelable(coverThumb, 0)
    }

    /**
     * The first two reads happen as arguments to the primary constructor, so isLocal and fileType
     * are taken before the body reads the rest.
     */
    constructor(source: Parcel) : this(1 == source.readInt(), source.readString() ?: "") {
        filepath = source.readString() ?: ""
        duration = source.readInt()
        url = source.readString() ?: ""
        // CoverImage's class loader lets the Parcel find the CoverImage class when rebuilding the
        // thumbnail.
        coverThumb = source.readParcelable(CoverImage::class.java.classLoader)
    }
}
