/*
 * Shows a static help page about how the feedback feature is used. onCreate inflates the layout
 * and then calls initView, which wires the back button and calls fillContent to write one fixed
 * multi-paragraph text into the content view. The page is registered under a router path, and
 * navigateToFeedback builds that same path, so other screens open it through the router instead of
 * an explicit intent.
 */
package com.zensarel.hlg.ui.setting.feedback

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.resources.ids.ViewIds as ViewIdResources
import com.zensarel.hlg.R

/**
 * 反馈&bug说明活动类
 */
@Route(path = "/app/feedback_about")
class AboutFeedBackActivity : FragmentActivity() {
    fun initView() {
        findViewById<AppCompatImageView>(ViewIdResources.settingBack)
            .setOnClickListener { onBackPressed() }
        fillContent()
    }

    fun fillContent() {
        val contentView = findViewById<AppCompatTextView>(ViewIdResources.content)
        // The paragraphs are joined with pairs of newlines, so each numbered note shows as its own
        // block.
        contentView.text = "\n1.使用前请正确填写工号（即工号不包含@company.example，且全部为小写），如若首次填写的工号有错，可前往设置->高级测试实验室->配置工号进行修改，并确保该工号有team项目权限；如若没有权限，可kim私信@zhangsan @lisi @wangwu添加相应权限。" +
                "\n\n2.意见反馈存在快捷入口，即每次进入应用以后，可以通过常驻通知进入进行反馈，部分手机如若没有该通知，可前往设置->高级测试实验室->通知权限检查，随后手动开启相关通知权限（目前发现vivo手机默认关闭该权限）；如若不需要或希望关闭本入口，可前往设置->高级测试实验室->关闭一键通知显示即可。" +
                "\n\n3.意见反馈全部内容均需要填写（问题分类&问题概括），除问题描述和附件可以不做填写和选入；图片附件最多选择9张，视频附件最多选择4段，无视频大小限制，特别注意：如若选择视频，提交过程会消耗较长时间，请周知。" +
                "\n\n4.为方便更好的排查问题，提问题过程请尽量附加截图录屏等辅助信息，以方便定位相关问题。" +
                "\n\n5.问题反馈提交过程会附带工号，问题发生时间日期，当前账号，手机品牌，手机安卓版本，手机系统版本，以及软件相关分支和版本信息，无需手动加入。" +
                "\n\n6.目前阶段暂不开放优先级干预相关功能（需要开发或QA使用PC端进行定义）。" +
                "\n\n7.该功能仅对内部有效，外部用户无法使用，且外发版本无该入口；全部员工均可通过外部网络提交问题。"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView runs, because its findViewById lookups search
        // this layout.
        setContentView(R.layout.activity_about_feedback)
        initView()
    }

    companion object {
        fun navigateToFeedback() {
            // The path must match the @Route value above, or the router has no page to open.
            ARouter.getInstance()
                .build("/app/feedback_about")
                .navigation()
        }
    }
}
