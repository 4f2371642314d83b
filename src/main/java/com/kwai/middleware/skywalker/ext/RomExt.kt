/*
 * Detects the device's ROM family and caches it in sRomName. Each isXxx helper calls checkRom and
 * stores the name on a match. getRomName tries sRomCheckList in order and falls back to UNKNOWN.
 * checkRom reads a mapped system property, or else matches Build.DISPLAY or Build.MANUFACTURER.
 */
package com.kwai.middleware.skywalker.ext

import android.annotation.SuppressLint
import android.os.Build
import com.kwai.middleware.skywalker.ext.Rom.Companion.ROM_EMUI
import com.kwai.middleware.skywalker.ext.Rom.Companion.ROM_FLYME
import com.kwai.middleware.skywalker.ext.Rom.Companion.ROM_MEITU
import com.kwai.middleware.skywalker.ext.Rom.Companion.ROM_MIUI
import com.kwai.middleware.skywalker.ext.Rom.Companion.ROM_ONE_PLUS
import com.kwai.middleware.skywalker.ext.Rom.Companion.ROM_OPPO
import com.kwai.middleware.skywalker.ext.Rom.Companion.ROM_SAMSUNG
import com.kwai.middleware.skywalker.ext.Rom.Companion.ROM_SMARTISAN
import com.kwai.middleware.skywalker.ext.Rom.Companion.ROM_UNKNOWN
import com.kwai.middleware.skywalker.ext.Rom.Companion.ROM_VIVO
import com.kwai.middleware.skywalker.log.DLog

const val KEY_VERSION_MIUI = "ro.miui.ui.version.name"
const val KEY_VERSION_EMUI = "ro.build.version.emui"
const val KEY_VERSION_OPPO = "ro.build.version.opporom"
const val KEY_VERSION_SMARTISAN = "ro.smartisan.version"
const val KEY_VERSION_VIVO = "ro.vivo.os.version"

/**
 * Once this is non-empty, checkRom compares against it and no longer probes the device.
 */
@JvmField
var sRomName = ""
@JvmField
var sRomCheckList =
  arrayOf(ROM_MIUI, ROM_EMUI, ROM_OPPO, ROM_SMARTISAN, ROM_VIVO, ROM_FLYME, ROM_MEITU, ROM_SAMSUNG, ROM_ONE_PLUS).asList()

fun isMiui() = checkRom(ROM_MIUI).also {
  if (it) sRomName = ROM_MIUI
}

fun isEmui() = checkRom(ROM_EMUI).also {
  if (it) sRomName = ROM_EMUI
}

fun isOppo() = checkRom(ROM_OPPO).also {
  if (it) sRomName = ROM_OPPO
}

fun isVivo() = checkRom(ROM_VIVO).also {
  if (it) sRomName = ROM_VIVO
}

fun isSmartisan() = checkRom(ROM_SMARTISAN).also {
  if (it) sRomName = ROM_SMARTISAN
}

fun isFlyme() = checkRom(ROM_FLYME).also {
  if (it) sRomName = ROM_FLYME
}

fun isMeitu() = checkRom(ROM_MEITU).also {
  if (it) sRomName = ROM_MEITU
}

fun isSansung() = checkRom(ROM_SAMSUNG).also {
  if (it) sRomName = ROM_SAMSUNG
}

fun isOnePlus() = checkRom(ROM_ONE_PLUS).also {
  if (it) sRomName = ROM_ONE_PLUS
}

/**
 * With a cached name, the result is a case-insensitive substring test. For example, a cached MIUI
 * makes checkRom(EMUI) false without reading any property.
 */
fun checkRom(@Rom name: String): Boolean {
  if (sRomName.isNotEmpty()) {
    return sRomName.contains(name, true)
  }
  val prop = when (name) {
    ROM_MIUI -> KEY_VERSION_MIUI
    ROM_EMUI -> KEY_VERSION_EMUI
    ROM_OPPO -> KEY_VERSION_OPPO
    ROM_SMARTISAN -> KEY_VERSION_SMARTISAN
    ROM_VIVO -> KEY_VERSION_VIVO
    else -> ""
  }
  // Any non-empty property value is a match. A null from a failed read counts as absent.
  if (prop.isNotEmpty()) {
    return !getRomProp(prop).isNullOrEmpty()
  }
  return when (name) {
    ROM_FLYME -> Build.DISPLAY.contains(name, true)
    ROM_MEITU -> Build.MANUFACTURER.contains(name, true)
    ROM_SAMSUNG, ROM_ONE_PLUS -> Build.MANUFACTURER.contains(name, true)
    else -> false
  }
}

fun getRomName(): String {
  var romName = sRomName
  if (romName.isEmpty()) {
    // The first match sets sRomName, and later entries are then tested against that cached name.
    // So the first matching entry in list order is kept.
    for (checkRom in sRomCheckList) {
      if (checkRom(checkRom)) {
        romName = checkRom
        sRomName = checkRom
      }
    }
  }
  if (romName.isEmpty()) {
    romName = ROM_UNKNOWN
    sRomName = ROM_UNKNOWN
  }
  return romName
}

@SuppressLint("PrivateApi")
fun getRomProp(propertyName: String): String? {
  // Calls the hidden SystemProperties.get by reflection. If that gives null or empty, it runs
  // getprop and returns the first output line, which may be null.
  try {
    val sp = Class.forName("android.os.SystemProperties")
    val getTime = sp.getDeclaredMethod("get", String::class.java)
    val result = getTime.invoke(sp, propertyName) as String?
    if (result.isNullOrEmpty()) {
      Runtime.getRuntime().exec("getprop $propertyName").inputStream.bufferedReader().use {
        return it.readLine()
      }
    } else {
      return result!!
    }
  } catch (e: Throwable) {
    // Any failure is logged and returned as null.
    DLog.e(e)
    return null
  }
}
