/*
 * Shows an account-security settings screen where the user links or unlinks a phone number and
 * several social accounts, toggles a sync switch and opens the blacklist. On creation it wires
 * click handlers, registers observers on the AccountViewModel's LiveData fields, and asks the view
 * model for the bind list and sync status. updateBindState turns a BindListResponse into visible
 * "bind" or "bound" rows and fills the nickname text views. The unbind dialogs later read those
 * same text views, so they show whatever the last update wrote. Every confirmation goes through
 * showConfirmDialog, which can block an unbind when only one linked account remains.
 */
package com.zensarel.hlg.ui.setting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.kwai.middleware.login.model.BindListResponse
import com.kwai.middleware.login.model.BindSnsDetail
import com.zensarel.hlg.ui.components.dialog.HlgDialog
import com.velbeno.utility.R

import app.resources.ids.ViewIds
import app.common.ServerConfig as AppInfo
import app.setting.account.AccountSecurityRefreshObserver
import app.setting.account.AccountSecurityStateObserver
import app.setting.account.AccountSecurityToastObserver
import app.setting.account.AccountSecurityUpdateObserver
import app.setting.account.AccountViewModel
import app.setting.account.BindListObserver
import app.setting.account.BlackListClickListener
import app.setting.account.SyncSwitchIntObserver
import app.setting.account.SyncSwitchStateObserver

/**
 * Registered under this ARouter path so other screens can open it by route string instead of by
 * class.
 */
@Route(path = "/app/accountSecurity")
class AccountSecurityActivity : AppCompatActivity() {
    /**
     * Lazily created and scoped to this activity, so it survives configuration changes and shares
     * its LiveData with the observers registered in observeViewModel.
     */
    val viewModel: AccountViewModel by viewModels()

    fun initView() {
        // 隐藏QQ绑定布局
        if (AppInfo.isLiteBuild()) {
            // In lite builds the QQ bind row is removed from layout entirely; GONE also frees its
            // space.
            findViewById<ConstraintLayout>(ViewIds.qqBindLayout).visibility = View.GONE
        }

        // 后退按钮
        findViewById<AppCompatImageView>(ViewIds.back).setOnClickListener { finish() }

        // 绑定手机
        findViewById<LinearLayout>(ViewIds.bindMobile).setOnClickListener { navigateToBindPhone() }
        findViewById<LinearLayout>(ViewIds.bindWechat).setOnClickListener { bindWechat() }
        findViewById<LinearLayout>(ViewIds.bindQQ).setOnClickListener { bindQQ() }
        findViewById<LinearLayout>(ViewIds.bindWeibo).setOnClickListener { bindWeibo() }
        findViewById<LinearLayout>(ViewIds.bindKwai).setOnClickListener { showBindKwaiDialog() }

        // 手机号
        findViewById<LinearLayout>(ViewIds.mobileContent).setOnClickListener { showChangePhoneDialog() }
        /**
         * 微信账号
         */
        findViewById<LinearLayout>(ViewIds.wechatContent).setOnClickListener { showUnbindWechatDialog() }
        /**
         * QQ账号
         */
        findViewById<LinearLayout>(ViewIds.qqContent).setOnClickListener { showUnbindQQDialog() }
        /**
         * 微博账号
         */
        findViewById<LinearLayout>(ViewIds.weiboContent).setOnClickListener { showUnbindWeiboDialog() }

        /**
         * 同步开关
         */
        findViewById<View>(ViewIds.switchContent).setOnClickListener { toggleSync() }

        // 黑名单管理
        findViewById<ConstraintLayout>(ViewIds.manageBlackList).setOnClickListener(BlackListClickListener)
    }

    /**
     * Title and body come from format strings filled with the service name, and the body also uses
     * the nickname currently shown in tvQQ; confirming calls unbindQq unless showConfirmDialog's
     * last-account check stops it.
     */
    fun showUnbindQQDialog() = showConfirmDialog(getString(2131821571, getString(R.string.qq)), getString(2131821691, getString(R.string.qq), findViewById<AppCompatTextView>(ViewIds.tvQQ).text), getString(2131823082)) { viewModel.unbindQq() }

    fun showUnbindWechatDialog() = showConfirmDialog(getString(2131821571, getString(R.string.wechat)), getString(2131821691, getString(R.string.wechat), findViewById<AppCompatTextView>(ViewIds.tvWechat).text), getString(2131823082)) { viewModel.unbindWechat() }

    /**
     * Handles the return from the bind-phone screen, which both navigateToBindPhone and
     * showChangePhoneDialog start with request code 500.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, so only a successful phone bind or change triggers a refresh
        // of both the bind list and the sync status.
        if (requestCode == 500 && resultCode == -1) refreshAccountStatus()
    }

    /**
     * initView must follow setContentView because it looks views up by id; observers are
     * registered before the first fetch is started.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(2131492894)
        initView()
        observeViewModel()
        refreshAccountStatus()
    }

    fun showUnbindWeiboDialog() = showConfirmDialog(getString(2131821571, getString(2131829335)), getString(2131821691, getString(2131829335), findViewById<AppCompatTextView>(ViewIds.tvWeibo).text), getString(2131823082)) { viewModel.unbindSina() }

    /**
     * Called from the whole switch row, so the new state is the inverse of what the switch shows
     * now; e.g. checked becomes false and the view model is asked to turn sync off.
     */
    fun toggleSync() {
        val newSwitchState = !findViewById<Switch>(ViewIds.syncSwitch).isChecked
        viewModel.updateKwaiSyncStatus(newSwitchState)

        // The switch and its label are set right away, without waiting for the view model's reply.
        if (newSwitchState) {
            findViewById<Switch>(ViewIds.syncSwitch).isChecked = true
            findViewById<AppCompatTextView>(ViewIds.tvSyncStatus).text = getString(2131828638)
        } else {
            findViewById<Switch>(ViewIds.syncSwitch).isChecked = false
            findViewById<AppCompatTextView>(ViewIds.tvSyncStatus).text = getString(2131826766)
        }
    }

    // 刷新账号状态
    fun refreshAccountStatus(isRefreshSync: Boolean = true) {
        // Always reloads the bind list; the sync status is reloaded only when isRefreshSync is
        // true, which is the default.
        viewModel.getSnsBindList()
        if (isRefreshSync) {
            viewModel.getKwaiSyncStatus()
        }
    }

    /**
     * A null list counts as not bound, so a response without names shows every social row as
     * unbound.
     */
    fun isSnsBound(snsName: String, bindSnsNameList: List<String>?): Boolean = bindSnsNameList?.let { it.contains(snsName) } ?: false

    /**
     * Passes isUnbind = false, so the last-account check in showConfirmDialog does not apply to
     * this bind prompt.
     */
    fun showBindKwaiDialog() = showConfirmDialog(getString(2131821566), getString(2131827633), getString(2131823060), false) { viewModel.loginKwai(this) }

    /**
     * need_verify is false for a first-time bind; showChangePhoneDialog opens the same route with
     * it set to true.
     */
    fun navigateToBindPhone() = ARouter.getInstance().build("/app/bindPhone").withBoolean("need_verify", false).navigation(this, 500)

    fun bindQQ() {
        viewModel.loginQq(this)
    }

    fun bindWechat() {
        viewModel.loginWechat(this)
    }

    fun bindWeibo() {
        viewModel.loginSina(this)
    }

    fun showChangePhoneDialog() {
        val tvMobile = findViewById<AppCompatTextView>(ViewIds.tvMobile).text
        showConfirmDialog(getString(2131821559), getString(2131821690, tvMobile), getString(2131823018), false) {
            ARouter.getInstance().build("/app/bindPhone").withBoolean("need_verify", true).withString("origin_phone", findViewById<AppCompatTextView>(ViewIds.tvMobile).text.toString()).navigation(this, 500)
        }
    }

    /**
     * Each LiveData field gets its own observer object built with this activity; because they are
     * tied to the activity as lifecycle owner, they stop receiving updates once it is destroyed.
     */
    fun observeViewModel() {
        viewModel.message.observe(this, AccountSecurityToastObserver(this))
        viewModel.snsBound.observe(this, AccountSecurityRefreshObserver(this))
        viewModel.bindList.observe(this, AccountSecurityStateObserver(this))
        viewModel.kwaiBound.observe(this, AccountSecurityUpdateObserver(this))
        viewModel.syncUpdated.observe(this, SyncSwitchStateObserver(this))
        viewModel.unbound.observe(this, SyncSwitchIntObserver(this))
        viewModel.kwaiSyncStatus.observe(this, BindListObserver(this))
    }

    /**
     * True only when the current kwaiSyncStatus value holds exactly one name in mBindSnsNameList;
     * a null value or list gives false.
     */
    fun isLastBindAccount(): Boolean {
        val bindList = viewModel.kwaiSyncStatus.value
        return bindList?.mBindSnsNameList?.size == 1
    }

    /**
     * A one-button notice: the cancel button is hidden and no confirm listener is passed.
     */
    fun showRelateSuccessDialog() {
        HlgDialog(
            context = this,
            title = getString(2131827631),
            subTitle = getString(2131827634),
            confirmButtonText = getString(2131826830),
            confirmTextColor = ContextCompat.getColor(this, 2131099750),
            confirmBackgroundColor = ContextCompat.getColor(this, 2131099793),
            cancelTextColor = ContextCompat.getColor(this, 2131102124),
            cancelBackgroundColor = ContextCompat.getColor(this, 2131102132),
            cancelVisible = false
        ).show()
    }

    /**
     * For the phone and for each of the four services, exactly one of the "bind" row and the
     * "bound" content row is made visible.
     */
    fun updateBindState(bindList: BindListResponse) {
        // 更新手机号绑定状态
        if (bindList.mBindPhone.isNullOrEmpty()) {
            findViewById<LinearLayout>(ViewIds.bindMobile).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.mobileContent).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(ViewIds.bindMobile).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.mobileContent).visibility = View.VISIBLE
            // The !! is safe here because this branch runs only when mBindPhone is neither null
            // nor empty.
            findViewById<AppCompatTextView>(ViewIds.tvMobile).text = formatPhoneNumber(bindList.mBindPhone!!)
        }

        // 更新微信绑定状态
        if (isSnsBound("WECHAT", bindList.mBindSnsNameList)) {
            findViewById<LinearLayout>(ViewIds.bindWechat).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.wechatContent).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(ViewIds.tvWechat).text = getSnsNickname("WECHAT", bindList.mBindSnsDetailList)
        } else {
            findViewById<LinearLayout>(ViewIds.bindWechat).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.wechatContent).visibility = View.GONE
        }

        // 更新QQ绑定状态
        if (isSnsBound("QQ", bindList.mBindSnsNameList)) {
            findViewById<LinearLayout>(ViewIds.bindQQ).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.qqContent).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(ViewIds.tvQQ).text = getSnsNickname("QQ", bindList.mBindSnsDetailList)
        } else {
            findViewById<LinearLayout>(ViewIds.bindQQ).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.qqContent).visibility = View.GONE
        }

        // 更新微博绑定状态
        if (isSnsBound("SINA", bindList.mBindSnsNameList)) {
            findViewById<LinearLayout>(ViewIds.bindWeibo).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.weiboContent).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(ViewIds.tvWeibo).text = getSnsNickname("SINA", bindList.mBindSnsDetailList)
        } else {
            findViewById<LinearLayout>(ViewIds.bindWeibo).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.weiboContent).visibility = View.GONE
        }

        // 更新快手绑定状态
        if (isSnsBound("KUAI_SHOU", bindList.mBindSnsNameList)) {
            // 已绑定快手，隐藏绑定按钮
            findViewById<LinearLayout>(ViewIds.bindKwai).visibility = View.GONE
            // 显示已绑定内容
            findViewById<ConstraintLayout>(ViewIds.kwaiContent).visibility = View.VISIBLE
            // 设置文本
            findViewById<AppCompatTextView>(ViewIds.tvKwai).text = getString(2131822362)
            // Unlike the other services, this row also swaps its label text, and when unbound it
            // shows a fixed string instead of a nickname.
            findViewById<AppCompatTextView>(ViewIds.tvKwaiAccount).text = getSnsNickname("KUAI_SHOU", bindList.mBindSnsDetailList)
        } else {
            // 未绑定快手，显示绑定按钮
            findViewById<LinearLayout>(ViewIds.bindKwai).visibility = View.VISIBLE
            // 隐藏已绑定内容
            findViewById<ConstraintLayout>(ViewIds.kwaiContent).visibility = View.GONE
            // 设置文本
            findViewById<AppCompatTextView>(ViewIds.tvKwai).text = getString(2131820615)
            findViewById<AppCompatTextView>(ViewIds.tvKwaiAccount).text = getString(2131827632)
        }
    }

    /**
     * Only 11-character numbers are split as 3-4-4, e.g. "12345678901" becomes "123 4567 8901";
     * any other length is returned as is.
     */
    fun formatPhoneNumber(phone: String): String = if (phone.length == 11) {
        phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, 11)
    } else {
        phone
    }

    /**
     * Uses the first detail whose mSnsName matches; TextUtils.equals copes with null names, and no
     * match or a null list gives an empty string.
     */
    fun getSnsNickname(snsName: String, bindSnsDetailList: List<BindSnsDetail>?): String = (bindSnsDetailList?.find { TextUtils.equals(snsName, it.mSnsName) }?.mNickName ?: "")

    /**
     * isUnbind defaults to true, so the four unbind dialogs get the last-account guard without
     * passing it.
     */
    fun showConfirmDialog(title: String, subTitle: String, confirmText: String, isUnbind: Boolean = true, confirmListener: () -> Unit = {}) {
        HlgDialog(
            context = this,
            title = title,
            subTitle = subTitle,
            confirmButtonText = confirmText,
            confirmTextColor = ContextCompat.getColor(this, 2131099797),
            confirmBackgroundColor = ContextCompat.getColor(this, 2131102124),
            cancelTextColor = ContextCompat.getColor(this, 2131102124),
            cancelBackgroundColor = ContextCompat.getColor(this, 2131102132),
            confirmListener = {
                if (isUnbind && isLastBindAccount()) {
                    // When the last linked account would be removed, a toast is shown instead of
                    // calling confirmListener.
                    val toast = Toast.makeText(this, getString(2131820939), Toast.LENGTH_SHORT)
                    toast.show()
                } else {
                    confirmListener()
                }
            }
        ).show()
    }

    /**
     * Declared empty.
     */
    companion object
}
