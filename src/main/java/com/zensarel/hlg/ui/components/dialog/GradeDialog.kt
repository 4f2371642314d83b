/*
 * Shows a rating dialog that offers either a tappable star row or, when grading is off, a single
 * receive button, and reports the outcome to a review-status API. onCreate sizes the window, then
 * bindViews fills the views according to showGrade and the login state. A tap on the star row
 * becomes a star count for handleGrade. handleGrade sends low scores to a feedback web page and
 * higher ones to the app market, reports through gradeResp, dismisses, and sets flags on the
 * shared GradeManager instance. gradeResp stores the server's popWindow value in
 * GradeManager.instance.gradeAllowed.
 */
package com.zensarel.hlg.ui.components.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.scheme.H5Activity
import org.jetbrains.anko.dip

import app.api.GradeApi
import app.api.BaseApi
import app.common.GradeManager


/**
 * Star counts at or below feedbackThreshold go to feedback. With the default of 4, a count of 5 or
 * more opens the market.
 */
class GradeDialog(
    context: Context,
    private val title: String? = null,
    private val subTitle: String? = null,
    private val cancelableOnTouchOutside: Boolean = false,
    private val showGrade: Boolean = true,
    private val feedbackThreshold: Int = 4,
) : Dialog(context, R.style.AppDialog) {

    /**
     * Any exception from super.dismiss is swallowed, so the click and touch handlers that call
     * dismiss never see it.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            // do nothing
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_grade)
        setCanceledOnTouchOutside(cancelableOnTouchOutside)
        // The padding below is raw pixels, not dp, and is applied only on the left and top.
        window?.run {
            // 设置宽度
            val lp = attributes
            lp?.gravity = Gravity.CENTER
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            decorView.setPadding(48, 48, 0, 0)
            attributes = lp
        }
        // Must run after setContentView, because every lookup in bindViews uses findViewById on
        // the inflated layout.
        bindViews()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindViews() {

        title?.let {
            findViewById<AppCompatTextView>(R.id.titleView).text = it
        }

        if (showGrade) {
            Glide.with(findViewById<AppCompatImageView>(R.id.dialogIcon))
                .load(R.mipmap.arg)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(findViewById<AppCompatImageView>(R.id.dialogIcon).context.dip(12))))
                .into(findViewById<AppCompatImageView>(R.id.dialogIcon))

            // Without a title, the text falls back to a string formatted with the app name.
            findViewById<AppCompatTextView>(R.id.titleView).text =
                title ?: context.getString(R.string.tb_grade_good, context.getString(R.string.app_name))

            // 显示评分按钮
            findViewById<LinearLayoutCompat>(R.id.gradeButton).visibility = View.VISIBLE
            // 隐藏领取按钮
            findViewById<AppCompatButton>(R.id.receiveButton).visibility = View.GONE
        } else {
            Glide.with(findViewById<AppCompatImageView>(R.id.dialogIcon))
                .load(R.drawable.ic_res_popup_ele_120)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(findViewById<AppCompatImageView>(R.id.dialogIcon).context.dip(12))))
                .into(findViewById<AppCompatImageView>(R.id.dialogIcon))

            findViewById<AppCompatTextView>(R.id.titleView).text = title ?: context.getString(R.string.tb_grade_bad)

            // if not showGrade，hide grade
            findViewById<AppCompatButton>(R.id.receiveButton).visibility = View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.gradeButton).visibility = View.GONE
            // The subtitle view is shown only in this non-grade branch, and only when subTitle is
            // non-null.
            findViewById<AppCompatTextView>(R.id.subTitleView).visibility = if (subTitle == null) View.GONE else View.VISIBLE

            subTitle?.let {
                findViewById<AppCompatTextView>(R.id.subTitleView).text = it
            }
        }

        // Closing with the cancel icon reports condition 0, while a star tap reports the default
        // of 1.
        findViewById<AppCompatImageView>(R.id.cancelGrade).setOnClickListener {
            gradeResp(0)
            dismiss()
        }

        // set gradeButton TouchListener
        findViewById<LinearLayoutCompat>(R.id.gradeButton).setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // 按触点位置换算成星级
                val group = view as ViewGroup
                // The touch x is mapped to an equal-width slot per child. For example, with width
                // 500 and 5 children, x = 250 gives 250 * 5 / 500 = 2.5, truncated to 2, plus 1 =
                // 3 stars.
                handleGrade((event.x * group.childCount / group.width).toInt() + 1)
            }
            // Returning true consumes the whole gesture, so ACTION_UP still reaches this listener
            // after ACTION_DOWN.
            true
        }

        // set receiveButton ClickListener
        if (UserManager.instance.isLogined()) {
            // Both login states only change the label; either click just dismisses.
            findViewById<AppCompatButton>(R.id.receiveButton).text = context.getString(R.string.tb_gift)
            findViewById<AppCompatButton>(R.id.receiveButton).setOnClickListener { dismiss() }
        } else {
            findViewById<AppCompatButton>(R.id.receiveButton).text = context.getString(R.string.tb_login_first)
            findViewById<AppCompatButton>(R.id.receiveButton).setOnClickListener { dismiss() }
        }
    }

    /**
     * Public, so a star count can also be fed in directly, bypassing the touch mapping.
     */
    fun handleGrade(star: Int) {
        GradeManager.instance.reviewEnabled = true
        if (star <= feedbackThreshold) {
            // The toast shows GradeManager's lastRoute before the feedback page opens.
            Toast.makeText(context, GradeManager.instance.lastRoute, Toast.LENGTH_SHORT).show()
            H5Activity.start(
                context,
                H5Activity.createLaunchModel("https://feedback.m.example/feedback/index.html#/?appType=hlg", "")
            )
        } else {
            try {
                val uri = Uri.parse("market://details?id=" + context.packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // NEW_TASK lets the market open even when the dialog's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                // gradeSource is reset only when startActivity did not throw.
                GradeManager.instance.gradeSource = 0
            } catch (e: Exception) {
                // Reached when startActivity throws, as it does when no app handles the market
                // URI.
                Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }
        // Both paths report condition 1 before the dialog closes.
        gradeResp()
        // 关闭弹窗
        this.dismiss()
        GradeManager.instance.gradePending = true
    }

    /** Reports the given condition, as the reset listener submits it. */
    fun submitGrade(condition: Int) = gradeResp(condition)

    /**
     * The success handler updates gradeAllowed only when the response body and its popWindow are
     * both non-null; otherwise the previous value stays.
     */
    private fun gradeResp(condition: Int = 1) {
        BaseApi.requestApi(
            block = {
                GradeApi.createService().changeReviewStatus(
                    UserManager.getUserId(),
                    condition
                )
            },
            context = context,
            success = {
                it.body()?.popWindow?.let { it1 ->
                    GradeManager.instance.gradeAllowed = it1
                }
            }
        )
    }
}
