/*
 * Lets the user pick the video playback engine, either the system MediaPlayer (type 0) or
 * ExoPlayer (type 1). onCreate shows the engine of the factory currently in effect. initView then
 * checks the radio button that matches the saved type from PlayerTypeManager, falling back to its
 * default type. The change listeners are attached only after that initial selection. Checking a
 * button saves the type, mirrors it on the pair of buttons, shows a toast and closes the screen.
 * navigateToEditPlayer opens the screen through ARouter using the same path as the @Route
 * annotation.
 */
package com.zensarel.hlg.ui.setting.player

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import app.resources.ids.ViewIds as ViewIdResources
import app.player.settings.PlayerTypeManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory
import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory
import com.luck.picture.lib.widget.videoView.Utils
import com.zensarel.hlg.R

/**
 *     desc   : 编辑player界面
 */

@Route(path = "/app/profile/edit_player")
open class EditPlayerActivity : FragmentActivity() {
    companion object {
        fun navigateToEditPlayer() {
            ARouter.getInstance()
                .build("/app/profile/edit_player")
                .navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_player)
        ARouter.getInstance().inject(this)

        showCurrentEngine()
        initView()
    }

    /**
     * 设置播放引擎
     */
    private fun selectEngine(from:Int) {
        // Keeps the two radio buttons mutually exclusive by setting both explicitly. Any value
        // other than 0 or 1 defers to PlayerTypeManager's default type; if that default is also
        // neither 0 nor 1, no button changes.
        when (from) {
            0 -> {
                findViewById<AppCompatRadioButton>(ViewIdResources.SystemMediaPlayer).isChecked = true
                findViewById<AppCompatRadioButton>(ViewIdResources.ExoPlayer).isChecked = false

            }

            1 -> {
                findViewById<AppCompatRadioButton>(ViewIdResources.SystemMediaPlayer).isChecked = false
                findViewById<AppCompatRadioButton>(ViewIdResources.ExoPlayer).isChecked = true
            }
            else -> {
                when( PlayerTypeManager.getDefaultType()){
                    0->{
                        findViewById<AppCompatRadioButton>(ViewIdResources.SystemMediaPlayer).isChecked = true
                        findViewById<AppCompatRadioButton>(ViewIdResources.ExoPlayer).isChecked = false
                    }
                    1->{
                        findViewById<AppCompatRadioButton>(ViewIdResources.SystemMediaPlayer).isChecked = false
                        findViewById<AppCompatRadioButton>(ViewIdResources.ExoPlayer).isChecked = true
                    }
                }

            }
        }

    }


    /**
     * 当前选择的播放引擎
     */
    private fun currentEngineName(): String {
        // Names the factory the player utilities currently hold, not the saved choice, so the
        // label and the checked button can differ; any other factory type shows as unknown.
        return when (Utils.getCurrentPlayerFactory()) {
            is AndroidMediaPlayerFactory -> "MediaPlayer"
            is ExoMediaPlayerFactory -> "ExoPlayer"

            else -> "unknown"
        }
    }

    private fun showCurrentEngine() {
        findViewById<AppCompatTextView>(ViewIdResources.playerEngine).text = currentEngineName()
    }

    /**
     * 初始化view并设置事件
     */
    private fun initView() {
        // 1. Initialize current engine selection
        when (PlayerTypeManager.getPlayerType()) {
            // This runs before the listeners below are attached, so checking a button here neither
            // saves the type nor closes the screen.
            0 -> selectEngine(0)
            1 -> selectEngine(1)
            else -> {
                when( PlayerTypeManager.getDefaultType()){
                    0-> selectEngine(0)
                    1->selectEngine(1)
                }

            }
        }

        // 2. Listen for user selections
        findViewById<AppCompatRadioButton>(ViewIdResources.SystemMediaPlayer)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // selectEngine unchecks the other button, whose listener then fires with
                    // isChecked false and does nothing.
                    PlayerTypeManager.setPlayerType(0)
                    selectEngine(0)
                    Toast.makeText(this, getString(R.string.engineSetting_success), Toast.LENGTH_SHORT).show()
                    finish()
                }
            }

        findViewById<AppCompatRadioButton>(ViewIdResources.ExoPlayer)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    PlayerTypeManager.setPlayerType(1)
                    selectEngine(1)
                    Toast.makeText(this, getString(R.string.engineSetting_success), Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        findViewById<AppCompatTextView>(ViewIdResources.editCancel)
            .setOnClickListener {
                finish()
            }
    }
}
