/*
 * Builds a debug settings screen whose switches and rows read and write app-wide flags and open
 * test pages. onCreate logs a "SETTING" event, inflates the layout, then runs initView and
 * showBuildInfo, which both look views up by id and so need the layout in place. initView first
 * copies each flag into its switch and only afterwards attaches the change listeners. It then
 * wires rows to other screens, a test web page, a notification permission request and
 * NotificationService. The nested listeners are shared singletons, and openFeedbackStatic lets
 * code outside the class reach the private openFeedbackPage.
 */
package com.zensarel.hlg.ui.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.resources.ids.ViewIds as ViewIdResources
import app.setting.lab.LabNotificationConfig
import app.setting.account.ConfigManagerClickListener
import app.setting.account.LabOptionOneClickListener
import app.setting.account.LabOptionThreeClickListener
import app.setting.account.LabOptionTwoClickListener
import app.setting.account.LabOptionZeroClickListener
import app.setting.player.PlayerDebugConfig as DebugSettings
import app.setting.player.TestEnvPlayerConfig as TestEnvPlayerSettings
import app.review.toggle.ReviewSettings
import app.search.config.SearchDiscoveryConfig
import app.common.ServerConfig as AppEnvironment
import app.common.GlobalStore as KvStore
import app.init.tasks.NotificationChannelInit as NotificationInitTask
import app.stats.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import app.im.manager.IMManager
import com.zensarel.hlg.ui.scheme.H5Activity
import com.zensarel.hlg.ui.setting.errorManager.ErrorManagerActivity
import com.zensarel.hlg.ui.setting.feedback.EditNameActivity
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity
import com.zensarel.hlg.ui.setting.notification.service.NotificationService
import com.zensarel.hlg.ui.setting.player.EditPlayerActivity

@Route(path = "/app/lab_setting")
class LabActivity : FragmentActivity() {

    fun initView() {
        // The watcher-time row is hidden here, so the listener attached to it further down gets no
        // taps while it stays GONE.
        findViewById<ConstraintLayout>(ViewIdResources.editWatcherTimeLayout).visibility = View.GONE
        findViewById<AppCompatImageView>(ViewIdResources.settingBack).setOnClickListener { onBackPressed() }

        // Initial states are set before any change listener exists, so these assignments do not
        // fire the handlers; moving the listener setup above them would make opening the screen
        // rewrite the settings, show toasts and, for the server switch, log the user out.
        findViewById<Switch>(ViewIdResources.searchSwitch).isChecked = SearchDiscoveryConfig.isSearchDiscoveryEnabled()

        // The switch shows the inverse of isOnlineServerDisabled: false there means checked here.
        findViewById<Switch>(ViewIdResources.onlineServer).isChecked = !AppEnvironment.isOnlineServerDisabled()

        findViewById<Switch>(ViewIdResources.debugPlayer).isChecked = DebugSettings.isPlayerDebugInfoEnabled()

        findViewById<Switch>(ViewIdResources.reviewSwitch).isChecked = ReviewSettings.isReviewEnabled()

        findViewById<Switch>(ViewIdResources.testEnvSwitch).isChecked = TestEnvPlayerSettings.isTestEnvPlayerEnabled()

        //通知
        findViewById<Switch>(ViewIdResources.debugNotifacation).isChecked = LabNotificationConfig.isLabNotificationEnabled()

        // Opens a fixed test page in H5Activity, titled with the yoda_test string.
        findViewById<ConstraintLayout>(ViewIdResources.yodaTestLayout).setOnClickListener {
            val title= getString(R.string.yoda_test)
            val testIfUrl = "http://h5-demo.test.example/demo.html"
            H5Activity.launch(this, H5Activity.buildLaunchModel(testIfUrl, title))
        }

        findViewById<Switch>(ViewIdResources.searchSwitch).setOnCheckedChangeListener { _, isChecked ->
            SearchDiscoveryConfig.setSearchDiscovery(isChecked)
            Toast.makeText(this, getString(R.string.search_change_restart), Toast.LENGTH_LONG).show()
        }
        findViewById<ConstraintLayout>(ViewIdResources.feedbackAndroid).setOnClickListener(LabOptionZeroClickListener(this))
        findViewById<ConstraintLayout>(ViewIdResources.feedbackIos).setOnClickListener(LabOptionOneClickListener(this))
        findViewById<ConstraintLayout>(ViewIdResources.feedbackWeb).setOnClickListener(LabOptionTwoClickListener(this))
        findViewById<ConstraintLayout>(R.id.feedbackServer).setOnClickListener(LabOptionThreeClickListener(this))
        findViewById<ConstraintLayout>(R.id.configManager).setOnClickListener(ConfigManagerClickListener)
        // Each nested listener is one shared instance with no fields, so reusing it across
        // activity instances keeps no reference to any activity.
        findViewById<ConstraintLayout>(ViewIdResources.editPassport).setOnClickListener(EditPassportClickListener.getInstance())
        // Both directions switch the server set and log out a logged-in user before the toast, so
        // no session survives a change of environment.
        findViewById<Switch>(ViewIdResources.onlineServer).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //点击切换正式服
                AppEnvironment.useOnlineServers()
                if (UserManager.isLoggedIn()) {
                    UserManager.logout(this)
                }
                Toast.makeText(this, getString(R.string.formal_server_open), Toast.LENGTH_LONG).show()
            } else {
                AppEnvironment.useTestServers()
                if (UserManager.isLoggedIn()) {
                    UserManager.logout(this)
                }
                Toast.makeText(this, getString(R.string.formal_server_close), Toast.LENGTH_LONG).show()
            }

        }
        findViewById<ConstraintLayout>(ViewIdResources.editWatcherTimeLayout).setOnClickListener(EditWatcherTimeClickListener.getInstance())
        findViewById<ConstraintLayout>(ViewIdResources.playerEngineChanger).setOnClickListener(PlayerEngineClickListener.getInstance())

        // The player debug and review switches each save their flag at once and show the same
        // engineSetting_success toast.
        findViewById<Switch>(ViewIdResources.debugPlayer).setOnCheckedChangeListener { _, bl ->
            DebugSettings.setPlayerDebugInfoEnabled(bl)
            Toast.makeText(this, getString(R.string.engineSetting_success), Toast.LENGTH_SHORT).show()
        }
        findViewById<Switch>(ViewIdResources.testEnvSwitch).setOnCheckedChangeListener { _, isChecked ->
            TestEnvPlayerSettings.setTestEnvPlayerEnabled(isChecked)
            Toast.makeText(this, getString(R.string.test_env_switch_toast), Toast.LENGTH_LONG).show()
        }

        findViewById<Switch>(ViewIdResources.reviewSwitch).setOnCheckedChangeListener { _, bl ->
            ReviewSettings.setReviewEnabled(bl)
            Toast.makeText(this, getString(R.string.engineSetting_success), Toast.LENGTH_SHORT).show()
        }
        // The flag is saved immediately, but starting or stopping NotificationService is posted
        // 1000 ms later on this thread's looper. A quick off-then-on toggle queues both runnables
        // with the same delay, so they run in the order they were posted.
        findViewById<Switch>(ViewIdResources.debugNotifacation).setOnCheckedChangeListener { _, isChecked ->
            LabNotificationConfig.setLabNotificationEnabled(isChecked)
            if (isChecked) {
                Toast.makeText(this, getString(R.string.debug_notification_open), Toast.LENGTH_SHORT).show()
                val serviceIntent = Intent(
                    this@LabActivity,
                    NotificationService::class.java
                )

                Handler().postDelayed({
                    try {
                        // On API 26 and above startForegroundService is used, and the platform
                        // then expects the service to call startForeground promptly; older
                        // versions use a plain startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            this@LabActivity.startForegroundService(serviceIntent)
                        } else this@LabActivity.startService(serviceIntent)
                    } catch (e: Exception) {
                        // A failed service start is ignored.
                    }
                }, 1000L)
            } else {
                Toast.makeText(this, getString(R.string.debug_notification_close), Toast.LENGTH_SHORT).show()
                // Stopping uses the same 1000 ms delay as starting, so a stop cannot overtake a
                // start that was posted earlier.
                Handler().postDelayed({
                    val intent = Intent(this@LabActivity, NotificationService::class.java)
                    this@LabActivity.stopService(intent)
                }, 1000L)

            }
        }

        findViewById<ConstraintLayout>(ViewIdResources.errorWatcher).setOnClickListener(ErrorWatcherClickListener.getInstance())

        // Asks for notification permission through NotificationInitTask, passing this activity and
        // true.
        findViewById<ConstraintLayout>(ViewIdResources.notificationChecker).setOnClickListener {
            NotificationInitTask.requestNotificationPermission(this, true)
        }



        findViewById<ConstraintLayout>(ViewIdResources.deleteIM).setOnClickListener {
            IMManager.loadConversations()
            Toast.makeText(this, getString(R.string.delete_im_all_conversation), Toast.LENGTH_LONG).show()
        }

    }

    /**
     * With no stored "AccountId" (the default is ""), it goes to EditNameActivity with false and
     * the type; otherwise it goes straight to FeedBackActivity with the id and the type.
     */
    private fun openFeedbackPage(type: Int) {
        val userId = KvStore.store.getString("AccountId","").toString()
        if (userId.isEmpty()) {
            EditNameActivity.navigate(false,type)
        } else {
            FeedBackActivity.navigateTo(userId, type)
        }
    }

    /**
     * All four values are literals; the lint suppression covers setting concatenated text
     * directly. VERSION_NAME must match the string that AboutActivity shows.
     */
    @SuppressLint("SetTextI18n")
    fun showBuildInfo() {
        val gitShaText = findViewById<TextView>(ViewIdResources.gitShaText)
        gitShaText.text = "GitSha:d5665d68"

        val gitBranchText = findViewById<TextView>(ViewIdResources.gitBranchText)
        gitBranchText.text = "GitBranch:HEAD"

        val versionCodeText = findViewById<TextView>(ViewIdResources.versionCodeText)
        versionCodeText.text = "VERSION_CODE:1060000"

        val versionNameText = findViewById<TextView>(ViewIdResources.versionNameText)
        versionNameText.text = "VERSION_NAME:1.6.0.1060000"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event is tracked on every creation, including recreation of the activity.
        AnalyticsTracker.trackEvent("SETTING")
        setContentView(R.layout.activity_lab)
        initView()
        showBuildInfo()
    }

    /**
     * The private constructor together with the companion's eager instance makes this a singleton,
     * created when the companion is first used; the other nested listeners follow the same
     * pattern.
     */
    private class EditPassportClickListener private constructor(): View.OnClickListener {

        override fun onClick(view: View?) {
            // Passes only true, unlike openFeedbackPage, which calls navigate with false and a
            // type.
            EditNameActivity.navigate(true)
        }

        companion object {
            private val instance: EditPassportClickListener = EditPassportClickListener()

            internal fun getInstance(): EditPassportClickListener {
                return instance
            }
        }
    }

    private class EditWatcherTimeClickListener private constructor(): View.OnClickListener {

        override fun onClick(view: View?) {
            // No action; the row is hidden in initView.
        }

        companion object {
            private val instance: EditWatcherTimeClickListener = EditWatcherTimeClickListener()

            internal fun getInstance(): EditWatcherTimeClickListener {
                return instance
            }
        }
    }

    private class PlayerEngineClickListener private constructor(): View.OnClickListener {

        override fun onClick(view: View?) {
            // Opens the player engine editor; it does not depend on which view was tapped.
            EditPlayerActivity.navigateToEditPlayer()
        }

        companion object {
            private val instance: PlayerEngineClickListener = PlayerEngineClickListener()

            internal fun getInstance(): PlayerEngineClickListener {
                return instance
            }
        }
    }

    private class ErrorWatcherClickListener private constructor(): View.OnClickListener {

        override fun onClick(view: View?) {
            // Opens the error manager screen; the tapped view is ignored.
            ErrorManagerActivity.navigate()
        }

        companion object {
            private val instance: ErrorWatcherClickListener = ErrorWatcherClickListener()

            internal fun getInstance(): ErrorWatcherClickListener {
                return instance
            }
        }
    }

    companion object {
        /** Opens the feedback form of [type] from [activity], as its lab rows do. */
        fun openFeedbackStatic(activity: LabActivity, type: Int) {
            // The companion can call the private method because it sits inside the class body, and
            // this is the only call to openFeedbackPage in the class.
            activity.openFeedbackPage(type)
        }
    }
}
