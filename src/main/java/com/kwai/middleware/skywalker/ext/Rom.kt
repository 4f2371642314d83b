/*
 * Source-retained string annotation that limits a parameter to the ROM names in its companion, as
 * on checkRom's argument. ROM_UNKNOWN stands for a device that matches none of them.
 */
package com.kwai.middleware.skywalker.ext

import androidx.annotation.StringDef

@StringDef(
  Rom.ROM_UNKNOWN,
  Rom.ROM_VIVO,
  Rom.ROM_SMARTISAN,
  Rom.ROM_SAMSUNG,
  Rom.ROM_OPPO,
  Rom.ROM_ONE_PLUS,
  Rom.ROM_MIUI,
  Rom.ROM_MEITU,
  Rom.ROM_FLYME,
  Rom.ROM_EMUI
)
@Retention(AnnotationRetention.SOURCE)
annotation class Rom {
  companion object {
    const val ROM_EMUI = "EMUI"
    const val ROM_FLYME = "FLYME"
    const val ROM_MEITU = "MEITU"
    const val ROM_MIUI = "MIUI"
    const val ROM_ONE_PLUS = "ONEPLUS"
    const val ROM_OPPO = "OPPO"
    const val ROM_SAMSUNG = "SAMSUNG"
    const val ROM_SMARTISAN = "SMARTISAN"
    const val ROM_VIVO = "VIVO"
    const val ROM_UNKNOWN = "UNKNOWN"
  }
}
