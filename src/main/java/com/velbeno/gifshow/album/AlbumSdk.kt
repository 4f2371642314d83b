/*
 * Static entry point for the album. Each call forwards to AlbumSdkInner and fills unset arguments
 * with default-built options, REQUEST_SELECT and AlbumActivity. init() passes the application and
 * configuration straight through, while the other calls take their options per call.
 */
package com.velbeno.gifshow.album

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import com.velbeno.gifshow.album.impl.AlbumSdkInner

object AlbumSdk {

    @JvmStatic
    fun openAlbumActivity(
      source: Activity,
      options: AlbumOptions = AlbumOptions.builder().build(),
      requestCode: Int = REQUEST_SELECT,
      toActivityClass: Class<*> = AlbumActivity::class.java
    ) {
        AlbumSdkInner.openAlbumActivity(source, options, requestCode, toActivityClass)
    }

    @JvmStatic
    fun openAlbumActivity(
      source: Fragment,
      options: AlbumOptions = AlbumOptions.builder().build(),
      requestCode: Int = REQUEST_SELECT,
      toActivityClass: Class<*> = AlbumActivity::class.java
    ) {
        AlbumSdkInner.openAlbumActivity(source, options, requestCode, toActivityClass)
    }

    @JvmStatic
    fun getDataManager(limitOption: AlbumLimitOption = AlbumLimitOption.builder().build()): IDataManager {
        return AlbumSdkInner.createDataManager(limitOption)
    }

    @JvmStatic
    fun createAlbumMainFragment(
      context: Context, options: AlbumOptions = AlbumOptions.builder().build()
    ): IAlbumMainFragment {
        return AlbumSdkInner.createAlbumMainFragment(options)
    }

    /**
     * Default request code for both openAlbumActivity overloads, which callers can read to match
     * results. Only this object can change it.
     */
    var REQUEST_SELECT: Int = 0x10
        private set


    @JvmStatic
    fun init(application: Application, configuration: AlbumConfiguration = AlbumConfiguration.Builder().build()) {
        AlbumSdkInner.init(application, configuration)
    }
}
