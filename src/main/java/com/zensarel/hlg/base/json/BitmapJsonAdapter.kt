/*
 * Lets Moshi store a Bitmap as a Base64 string of its PNG bytes and rebuild it from that string.
 */
package com.zensarel.hlg.base.json

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.io.ByteArrayOutputStream

class BitmapJsonAdapter {
    @FromJson
    fun eventFromJson(bitmapString: String?): Bitmap? {
        if (bitmapString.isNullOrEmpty()) {
            return null
        }
        val data = android.util.Base64.decode(bitmapString, android.util.Base64.DEFAULT)
        // decodeByteArray returns null if the bytes are not a valid image.
        return BitmapFactory.decodeByteArray(data, 0, data.size)
    }

    @ToJson
    fun eventToJson(bitmapPicture: Bitmap): String {
        // A recycled bitmap is written as "", which eventFromJson maps back to null.
        if (bitmapPicture.isRecycled) {
            return ""
        }
        return ByteArrayOutputStream().use { baos ->
            bitmapPicture.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val appicon = baos.toByteArray()// 转为byte数组
            android.util.Base64.encodeToString(appicon, android.util.Base64.DEFAULT);
        }

    }
}
