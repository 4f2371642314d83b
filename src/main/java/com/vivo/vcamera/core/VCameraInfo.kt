/*
 * Wraps one camera's id and CameraCharacteristics, exposing typed reads that throw
 * NullPointerException when a required key is missing. At construction the camera-type key from
 * CameraKeys is read and trimmed into trimmedValue, so creating an instance fails if that key is
 * absent. Mode lists and the VIF type are chosen from a camera type string.
 */
package com.vivo.vcamera.core

import android.hardware.camera2.CameraCharacteristics
import android.util.Size
import app.camera.MeteringRectMapper
import camera.log.CameraLog
import app.vcamera.mode.CameraKeys
import vendor.camera.sdk.util.BreatheItem
import java.util.Arrays

class VCameraInfo constructor(val cameraId: String, val cameraCharacteristics: CameraCharacteristics) {

    val lensFacing: Int
        get() = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) ?: throw NullPointerException()

    val isFrontFacing: Boolean
        get() {
            // Unlike lensFacing, a missing LENS_FACING value yields false instead of throwing.
            val facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
            return facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT
        }

    fun getImageSizes(): Array<Size> {
        // The sensor-mode sizes are read only for the debug log but still throw when absent, and
        // the returned array is built from imageSizesKey.
        val imageSizes = cameraCharacteristics.get(CameraKeys.sensorModeSizesKey) ?: throw NullPointerException()
        CameraLog.debug(TAG, "output Image size: " + Arrays.toString(imageSizes))
        return MeteringRectMapper.toSizes(cameraCharacteristics.get(CameraKeys.imageSizesKey) ?: throw NullPointerException())
    }

    fun <T> getCharacteristic(key: CameraCharacteristics.Key<T>): T {
        return cameraCharacteristics.get(key) ?: throw NullPointerException()
    }

    val trimmedValue: String

    fun getSupportedModes(cameraType: String): ArrayList<String>? {
        CameraLog.info("CameraCharacteristics", "current camera type is $cameraType")
        // Both "Master" and "Wide" give Normal and Video, and any other type is logged and returns
        // null.
        when (cameraType) {
            "Master" -> if (isFrontFacing) {
                return arrayListOf("Normal", "Video")
            } else {
                return arrayListOf("Normal", "Video")
            }
            "Wide" -> return arrayListOf("Normal", "Video")
            else -> CameraLog.debug("CameraCharacteristics", "unKnow camera type $cameraType")
        }
        return null
    }

    enum class VifType(var value: Int) {
        VIF_JPEG_TYPE(0), VIF_YUV_TYPE(1), VIF_RAW_TYPE(2)
    }



    companion object {
        val pcbDetect =
            BreatheItem.getProperty("ro.boot.vivo.hardware.pcb.detect", "None")

        var TAG = "VCameraInfo"
        fun getTag(): String {
            return TAG;
        }

        /**
         * Logs its arguments and returns VIF_JPEG_TYPE for every input.
         */
        fun chooseVifType(modeName: String, cameraType: String, isFacingFront: Boolean): VifType {
            CameraLog.debug(getTag(), "modeName: $modeName isFacingFront: $isFacingFront cameraType: $cameraType")
            return VifType.VIF_JPEG_TYPE
        }
    }

    init {
        // read the camera type bytes and strip leading/trailing chars <= ' '
        val typeKeyBytes = cameraCharacteristics.get(CameraKeys.cameraTypeKey)
        if (typeKeyBytes == null) {
            throw NullPointerException()
        } else {
            val str = String(typeKeyBytes, Charsets.UTF_8)
            var startIndex: Int = 0
            var endIndex: Int = str.length - 1
            var startFlag = false
            // Strips characters with code 32 or below, including NUL, from both ends: startIndex
            // advances to the first visible character, then endIndex moves back. For "  Wide "
            // (length 7), startIndex stops at 2 and endIndex goes from 6 to 5, giving "Wide".
            while (startIndex <= endIndex) {
                val isWhiteSpace = str[if (!startFlag) startIndex else endIndex].toInt() <= 32
                if (!startFlag) {
                    if (!isWhiteSpace) {
                        startFlag = true
                    } else {
                        ++startIndex
                    }
                } else {
                    if (!isWhiteSpace) {
                        break
                    }
                    --endIndex
                }
            }
            // An empty or all-whitespace string leaves startIndex at endIndex + 1, so the result
            // is empty.
            trimmedValue = str.subSequence(startIndex, endIndex + 1).toString()
        }
    }
}
