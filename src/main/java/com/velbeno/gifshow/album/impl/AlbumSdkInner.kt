/*
 * Holds the application and configuration given to init and serves as the single access point for
 * album features. The get methods and createDataManager read one of two lateinit fields, so init
 * must run first, or the read throws UninitializedPropertyAccessException. Most getters hand back
 * one piece of the stored configuration. The other methods build objects: the main fragment from
 * options, a data manager bound to the application, and intents that start the album screen for a
 * result.
 */
package com.velbeno.gifshow.album.impl

import android.app.Activity
import android.app.Application
import android.content.Intent

import androidx.fragment.app.Fragment

import com.velbeno.gifshow.album.AlbumActivity
import com.velbeno.gifshow.album.AlbumConfiguration
import com.velbeno.gifshow.album.AlbumLimitOption
import com.velbeno.gifshow.album.AlbumOptions
import com.velbeno.gifshow.album.CrashHandler
import com.velbeno.gifshow.album.ExtraConfig
import com.velbeno.gifshow.album.IAlbumExperimentConfig
import com.velbeno.gifshow.album.IAlbumLogger
import com.velbeno.gifshow.album.IAlbumMainFragment
import com.velbeno.gifshow.album.ICameraConfig
import com.velbeno.gifshow.album.IDataManager
import com.velbeno.gifshow.album.IPreference
import com.velbeno.gifshow.album.IPreviewItem
import com.velbeno.gifshow.album.ISchedulers
import com.velbeno.gifshow.album.ImageLoader
import com.velbeno.gifshow.album.VideoPlayer
import com.velbeno.gifshow.album.home.AlbumFragment
import com.velbeno.gifshow.album.util.CameraType

import app.album.init.AlbumSdkInitializer

object AlbumSdkInner {
    private lateinit var mApplication: Application
    private lateinit var mConfiguration: AlbumConfiguration

    /**
     * Both fields are assigned before AlbumSdkInitializer.init runs, and calling init again
     * replaces them.
     */
    internal fun init(application: Application, configuration: AlbumConfiguration) {
        mConfiguration = configuration
        mApplication = application

        AlbumSdkInitializer.init(application)
    }

    fun isInit(): Boolean {
        // Checks only mApplication. init assigns mConfiguration before it, so true also means the
        // configuration is set.
        return ::mApplication.isInitialized
    }

    fun createAlbumMainFragment(options: AlbumOptions): IAlbumMainFragment {
        // The fragment gets the options both as its argument Bundle and through direct calls that
        // add the banner and tab extensions. extraParam is copied onto the fragment's own option
        // holder.
        val fragment = AlbumFragment()
        fragment.arguments = options.toBundle()
        fragment.addTopBannerExtension(options.customOption.topBanner)
        fragment.addBottomBannerExtension(options.customOption.bottomBanner)
        fragment.addMainTab(options.customOption.mainTabFragments)
        fragment.addSubTab(options.customOption.subTabFragments)
        fragment.albumOptionHolder.customOption.extraParam = options.customOption.extraParam
        return fragment
    }

    fun createDataManager(limitOption: AlbumLimitOption): IDataManager {
        return DataManagerImpl(mApplication, limitOption)
    }

    fun getSchedulers(): ISchedulers {
        return mConfiguration.schedulers
    }

    fun getAppContext(): Application {
        return mApplication
    }

    /**
     * The result comes back to this activity's onActivityResult under requestCode. toActivityClass
     * lets a caller start a different screen with the same options Bundle.
     */
    fun openAlbumActivity(activity: Activity, options: AlbumOptions, requestCode: Int, toActivityClass: Class<*> = AlbumActivity::class.java) {
        val intent = Intent(activity, toActivityClass)
        intent.putExtras(options.toBundle())
        activity.startActivityForResult(intent, requestCode)
    }

    fun openAlbumActivity(
        fragment: Fragment,
        options: AlbumOptions,
        requestCode: Int,
        toActivityClass: Class<*> = AlbumActivity::class.java
    ) {
        // Uses the fragment's context to build the Intent, but the result is delivered to the
        // fragment itself.
        val intent = Intent(fragment.context, toActivityClass)
        intent.putExtras(options.toBundle())
        fragment.startActivityForResult(intent, requestCode)
    }

    fun getImageLoader(): ImageLoader {
        return mConfiguration.imageLoader
    }

    fun getPreviewItem(): IPreviewItem {
        return mConfiguration.previewItem
    }

    fun getPreference(): IPreference {
        return mConfiguration.preference
    }

    fun getLogger(): IAlbumLogger {
        return mConfiguration.logger
    }

    fun getExtraConfig(): ExtraConfig {
        return mConfiguration.extraConfig
    }

    fun getExperimentConfig(): IAlbumExperimentConfig {
        return mConfiguration.experimentConfig
    }

    fun getCrashHandler(): CrashHandler {
        return mConfiguration.crashHandler
    }

    fun getCameraConfig(): ICameraConfig {
        return mConfiguration.cameraConfig
    }

    fun getExternalCameraIntent(activity: Activity, type: CameraType, authority: String?): Intent? {
        var cameraIntent: Intent? = null
        val cameraConfig = mConfiguration.cameraConfig
        // Returns null when the camera config reports it is not available now, or when
        // getCameraIntent returns no intent.
        if (cameraConfig.availableNow()) {
            cameraIntent = cameraConfig.getCameraIntent(activity, type, authority)
        }
        return cameraIntent
    }

    fun getExternalPlayer(): VideoPlayer {
        return mConfiguration.videoPlayer
    }
}
