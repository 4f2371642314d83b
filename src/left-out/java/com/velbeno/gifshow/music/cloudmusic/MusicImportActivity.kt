/*
 * Imports a local music file sent in by another app, as a chain that runs once, on the first
 * resume. The chain accepts only one fixed calling package, asks for storage write permission,
 * makes sure the user is logged in, builds a LOCAL Music from the intent extras, clips it with
 * ClipMusicRunner and opens the camera with the clipped result. Any failed step calls onCheckFail,
 * which finishes the activity. Two flags steer onResume: one stops the chain from starting again,
 * and one sends the user to the home follow tab after the camera was opened.
 */
package com.velbeno.gifshow.music.cloudmusic

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import app.homepage.plugin.HomePagePluginProvider
import com.kuaishou.android.model.music.Music
import com.kuaishou.android.model.music.MusicType
import common.utility.app.context.AppContextHolder
import com.kwai.framework.model.user.QCurrentUser
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.homepage.HomeTab
import com.velbeno.gifshow.model.MusicSource
import com.velbeno.gifshow.music.util.ClipMusicRunner
import com.velbeno.gifshow.music.utils.MusicHelper
import com.velbeno.gifshow.plugin.LoginPlugin
import com.velbeno.gifshow.plugin.impl.record.CameraPageParam
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin
import com.velbeno.gifshow.util.PermissionUtils
import com.velbeno.page.router.ActivityCallback
import com.velbeno.utility.AsyncTask
import com.velbeno.utility.plugin.PluginManager

class MusicImportActivity : GifshowActivity() {

    /**
     * Cleared on the first resume, so later resumes (after the permission dialog or the login
     * screen closes) do not start the chain again.
     */
    private var mIsFirstResume: Boolean = true
    /**
     * Set only in onClipFinished, after the camera activity has been started.
     */
    private var mIsEditLaunched: Boolean = false

    fun onCheckFail() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the camera means the import is done, so the user goes to the home page
        // follow tab and this activity closes.
        if (mIsEditLaunched) {
            HomePagePluginProvider.getHomePagePlugin().startActivity(AppContextHolder.get().appContext, HomeTab.FOLLOW)
            finish()
            return
        }
        if (!mIsFirstResume) {
            return
        }
        mIsFirstResume = false
        // callingPackage is null unless the activity was started for a result, and null never
        // matches, so such launches finish at once.
        if (isFrom66Ringtone()) {
            checkPermission()
        } else {
            onCheckFail()
        }
    }

    private fun isFrom66Ringtone() = (callingPackage == "com.muyuan.android.ringtone")

    override fun getUrl(): String {
        return "ks://music_import"
    }

    @SuppressLint("CheckResult")
    private fun checkPermission() {//存储权限
        // A granted result goes on to the login check and a denied one finishes; an error from the
        // stream is only printed and does not call onCheckFail.
        PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe({
            if (it.granted) checkLogin() else onCheckFail()
        }, Throwable::printStackTrace)
    }

    private fun checkLogin() {//登录检查
        if (!QCurrentUser.ME.isLogined) {
            (PluginManager.get(LoginPlugin::class.java)).buildLoginLauncher(this, getUrl(), getUrl(), 0, "", null, null, null, object : ActivityCallback{
                override fun onActivityCallback(requestCode: Int, resultCode: Int, data: Intent?) {
                    if (QCurrentUser.ME.isLogined) {
                        checkData(intent)
                    } else {
                        onCheckFail()
                    }
                }
            }).launch()
        } else {
            checkData(intent)
        }
    }

    private fun checkData(intent: Intent) {
        var path = intent.getStringExtra("path")
        var cover_url = intent.getStringExtra("cover_url")
        var title = intent.getStringExtra("title")
        var artist = intent.getStringExtra("artist")
        // Both path and title must be present, while artist and cover_url may be null; path serves
        // as both the URL and the local path.
        val music = if (path != null && title != null) {
            Music().apply {
                mId = ""
                mType = MusicType.LOCAL
                mName = title
                mArtist = artist
                mUrl = path
                mPath = path
                mAvatarUrl = cover_url
            }
        } else {
            null
        }
        if (music != null) {
            confirm(music)
        } else {
            onCheckFail()
        }
    }

    private fun confirm(music: Music) {
        // The runner clips from the start time given by MusicHelper and runs on the shared thread
        // pool, and its callbacks lead to the next steps.
        object : ClipMusicRunner(this, music, MusicSource.LOCAL, -1L, MusicHelper.getMusicStartTime(music), false, false) {
            override fun onClipFinished(intent: Intent) {
                // The runner's intent keeps its clip extras but gets the camera activity's
                // component from RecordPlugin.
                intent.setComponent(PluginManager.get(RecordPlugin::class.java).buildCameraActivityIntent(CameraPageParam.Builder(this@MusicImportActivity, 0).build()).getComponent())
                // The "tag" extra is passed on only when the launching intent has one.
                var tag = this@MusicImportActivity.intent.getStringExtra("tag")
                if (tag != null) {
                    intent.putExtra("tag", tag)
                }
                startActivity(intent)
                // The flag is set after startActivity, so the next onResume (the user coming back)
                // takes the home page branch.
                mIsEditLaunched = true
            }

            /**
             * A cancelled clip ends the import just as an error does.
             */
            override fun onCancelled() {
                super.onCancelled()
                onCheckFail()
            }

            override fun onError() {
                super.onError()
                onCheckFail()
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
}
