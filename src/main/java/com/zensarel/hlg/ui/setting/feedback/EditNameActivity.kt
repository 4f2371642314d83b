/*
 * Lets the user view and edit the account id kept in the shared key-value store under "AccountId".
 * On creation the router injects the IS_EDIT, TEAM_PROJECT_ID and BUG_CONTENT extras, then
 * initView loads the stored id into the edit box, keeps it as originalName and attaches the
 * listeners. Every text change writes the lowercased text straight back to the store, so the store
 * holds the latest edit before any button is pressed. The cancel and finish buttons hand the
 * activity to listener classes, and the two navigate functions open this page with or without a
 * bug log.
 */
package com.zensarel.hlg.ui.setting.feedback

import app.feedback.ui.EditNameConfirmListener
import app.feedback.ui.EditNameSaveListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.resources.ids.ViewIds as ViewIdResources
import app.common.GlobalStore as KvStore
import com.zensarel.hlg.R
import java.util.Locale

/**
 * 用户名处理类
 */
@Route(path = "/app/profile/edit_name")
class EditNameActivity : FragmentActivity() {
    // 动态属性变量
    @Autowired(name = "IS_EDIT")
    @JvmField
    var isEdit: Boolean? = true

    /**
     * When the extra is missing, the injector keeps this default of 0 because it passes the
     * field's value as the fallback.
     */
    @Autowired(name = "TEAM_PROJECT_ID")
    @JvmField
    var teamProjectId: Int? = 0

    /**
     * Captured once in initView, before the watcher is attached; later edits change the store but
     * never this field.
     */
    private var originalName: String = ""  // 保存最初的工号

    // Bug报告 动态属性
    @JvmField
    @Autowired(name = "BUG_CONTENT")
    var bugContent: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first so initView can find its views, and injection runs before
        // initView so the fields already hold the intent's values.
        setContentView(R.layout.activity_edit_name)
        // 开始进行依赖注入
        ARouter.getInstance().inject(this)
        // 初始化视图
        initView()
    }

    fun initView() {
        originalName = KvStore.getStore().getString("AccountId", "").toString()
        // 取消按钮
        // 取消：恢复初始工号并退出页面
        findViewById<AppCompatTextView>(ViewIdResources.editCancel)
            .setOnClickListener(EditNameSaveListener(this))
        // The text watcher is attached only after this setText, so loading the stored id neither
        // writes it back nor lowercases it.
        findViewById<AppCompatEditText>(ViewIdResources.editName).setText(originalName)
        findViewById<AppCompatEditText>(ViewIdResources.editName).requestFocus()
        findViewById<AppCompatEditText>(ViewIdResources.editName).selectionEnd
        // 刷新是否含有删除按钮
        updateDeleteIcon()
        // 监听工号变化
        findViewById<AppCompatEditText>(ViewIdResources.editName)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Example: typing "AB12" stores "ab12" while the box still shows "AB12"; the clear
                // icon is then recomputed from the stored value, not from the view.
                override fun afterTextChanged(s: Editable?) {
                    // 修改工号
                    KvStore.getStore().putString("AccountId", s.toString().lowercase(Locale.getDefault()))
                    // 刷新是否含有删除按钮
                    updateDeleteIcon()
                }
            })
        // 删除内容按钮
        findViewById<AppCompatImageView>(ViewIdResources.deleteIcon).setOnClickListener {
            // Clearing the box fires afterTextChanged, which stores an empty id and hides this
            // icon.
            findViewById<AppCompatEditText>(ViewIdResources.editName).setText("")
        }
        // 完成按钮
        // Reads storage rather than the field, so the value is the lowercased one. In edit mode
        // the page only closes; otherwise the id is passed on to the feedback page.
        findViewById<AppCompatTextView>(ViewIdResources.editFinish).setOnClickListener(EditNameConfirmListener(this))
    }

    /**
     * 刷新是否含有删除按钮
     */
    private fun updateDeleteIcon() {
        // Checks the stored id, which follows the box once the watcher is attached; GONE also
        // removes the icon's layout space, unlike INVISIBLE.
        if (KvStore.getStore().getString("AccountId", "").toString().isEmpty()) {
            findViewById<AppCompatImageView>(ViewIdResources.deleteIcon).visibility = View.GONE
        } else {
            findViewById<AppCompatImageView>(ViewIdResources.deleteIcon).visibility = View.VISIBLE
        }
    }

    companion object {
        /** The id stored when the page opened, which cancelling puts back (EditNameSaveListener). */
        fun getAccountId(activity: EditNameActivity): String = activity.originalName

        /**
         * 外部跳转函数（无Bug信息）
         */
        fun navigate(isEdit: Boolean, teamProjectId: Int = 0) {
            // No BUG_CONTENT extra is added, so the injector sets bugContent to null on the opened
            // page.
            ARouter.getInstance()
                .build("/app/profile/edit_name")
                .withBoolean("IS_EDIT", isEdit)
                .withInt("TEAM_PROJECT_ID", teamProjectId)
                .navigation()
        }

        /**
         * 外部跳转函数（有Bug信息）
         */
        fun navigateWithBugLog(isEdit: Boolean, teamProjectId: Int, bugLog: String) {
            // Uses the same route and keys as navigate, plus the bug log, which the injector
            // copies into bugContent.
            ARouter.getInstance()
                .build("/app/profile/edit_name")
                .withBoolean("IS_EDIT", isEdit)
                .withInt("TEAM_PROJECT_ID", teamProjectId)
                .withString("BUG_CONTENT", bugLog)
                .navigation()
        }
    }
}
