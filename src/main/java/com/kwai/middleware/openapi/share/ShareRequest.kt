/*
 * Bundles one share task: an id and type, text, description, a link with optional thumbnail, and
 * an ordered list of ShareMediaData. Callers add media with addMediaData and read it back filtered
 * by file type, or as local image paths and remote image urls, and the whole request is parcelled.
 */
package com.kwai.middleware.openapi.share

import android.os.Parcel
import android.os.Parcelable

/**
 * Passed data model
 */
class ShareRequest : Parcelable {
    @JvmField var shareId: String //Special identity of a share task
    /**
     * No values for shareType are defined here; it is carried and parcelled as a plain int.
     */
    @JvmField var shareType = 0

    @JvmField var text: String = ""
    @JvmField var desc: String = ""
    @JvmField var link: String = ""
    @JvmField var linkThumb: CoverImage? = null

    @JvmField var shareMediaDataList: MutableList<ShareMediaData>

    constructor(shareId: String, shareType: Int) {
        this.shareId = shareId
        this.shareType = shareType
        shareMediaDataList = ArrayList()
    }

    /**
     * ShareMediaData doesn't override equals, so contains compares references: adding the same
     * instance twice keeps one entry, while two separate items with equal fields are both kept.
     */
    fun addMediaData(mediaData: ShareMediaData) {
        if (shareMediaDataList.contains(mediaData)) {
            return
        }
        shareMediaDataList!!.add(mediaData)
    }

    /**
     * Returns a new list on each call, in insertion order, so changing it leaves the request
     * untouched.
     */
    fun getAllImageData(): List<ShareMediaData> {
        val imageDataList: MutableList<ShareMediaData> = ArrayList<ShareMediaData>()
        for (data in shareMediaDataList!!) {
            if (data.fileType == ShareMediaData.TYPE_IMAGE) {
                imageDataList.add(data)
            }
        }
        return imageDataList
    }

    /**
     * Keeps only local images; for a list of local a.jpg, a remote url and local b.jpg it returns
     * the filepaths of a.jpg and b.jpg, in that order.
     */
    fun getAllImagePath(): List<String> {
        val imageDataList: List<ShareMediaData> = getAllImageData()
        val imagePathList: MutableList<String> = ArrayList<String>()
        for (data in imageDataList.filter { it.isLocal }) {
            imagePathList.add(data.filepath)
        }
        return imagePathList
    }

    /**
     * The counterpart for remote images, returning their urls and skipping local ones.
     */
    fun getAllImageUrl(): List<String> {
        val imageDataList: List<ShareMediaData> = getAllImageData()
        val imagePathList: MutableList<String> = ArrayList<String>()
        for (data in imageDataList.filterNot { it.isLocal }) {
            imagePathList.add(data.url)
        }
        return imagePathList
    }

    fun getAllMusicData(): List<ShareMediaData> {
        val musicDataList: MutableList<ShareMediaData> = ArrayList<ShareMediaData>()
        for (data in shareMediaDataList!!) {
            if (data.fileType == ShareMediaData.TYPE_MUSIC) {
                musicDataList.add(data)
            }
        }
        return musicDataList
    }


    fun getAllVideoData(): List<ShareMediaData> {
        val videoDataList: MutableList<ShareMediaData> = ArrayList<ShareMediaData>()
        for (data in shareMediaDataList!!) {
            if (data.fileType == ShareMediaData.TYPE_VIDEO) {
                videoDataList.add(data)
            }
        }
        return videoDataList
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is shareId, shareType, text, desc, link, linkThumb, then the media list; the
     * Parcel constructor reads back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shareId)
        dest.writeInt(shareType)
        dest.writeString(text)
        dest.writeString(desc)
        dest.writeString(link)
        dest.writeParcelable(linkThumb, 0)
        dest.writeTypedList(shareMediaDataList)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ShareRequest> = object : Parcelable.Creator<ShareRequest> {
            override fun createFromParcel(source: Parcel): ShareRequest {
                return ShareRequest(source)
            }

            override fun newArray(size: Int): Array<ShareRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(source: Parcel) {
        // The list must exist before readTypedList, which fills the list it is given rather than
        // returning a new one.
        shareMediaDataList = ArrayList()
        shareId = source.readString() ?: ""
        shareType = source.readInt()
        text = source.readString() ?: ""
        desc = source.readString() ?: ""
        link = source.readString() ?: ""
        linkThumb = source.readParcelable(CoverImage::class.java.classLoader)
        source.readTypedList(shareMediaDataList, ShareMediaData.CREATOR)
    }
}
