/*
 * Assembles the plain-text body of a feedback report. buildSummary writes four bracketed sections,
 * appendDeviceInfo adds hardware and software blocks to any text, and buildReport puts text before
 * a basic-info block with the account, the time and the user id.
 */
package app.feedback.ui

import android.content.Context
import com.zensarel.hlg.base.UserManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object FeedbackTextBuilder {
    /**
     * Each section title comes from a string resource id, and each value passes through
     * valueOrNone, so a null or empty answer still keeps its section.
     */
    fun buildSummary(
        missingEntryArea: String?,
        wrongClientVersion: String?,
        lockImagePath: String?,
        lockInfo: String?,
        context: Context
    ): String = "【${context.getString(2131822392)}】\n${valueOrNone(missingEntryArea)}\n" +
        "\n【${context.getString(2131822398)}】\n${valueOrNone(wrongClientVersion)}\n" +
        "\n【${context.getString(2131822396)}】\n${valueOrNone(lockImagePath)}\n" +
        "\n【${context.getString(2131822394)}】\n${valueOrNone(lockInfo)}\n\n"

    /**
     * Returns the fixed placeholder 暂无 for null or empty input; otherwise returns the input
     * unchanged.
     */
    fun valueOrNone(value: String?): String? = if (value.isNullOrEmpty()) "暂无" else value

    fun appendDeviceInfo(baseText: String): String {
        val deviceInfo = DeviceInfo()
        // Codes 7, 15, 4 and 19 select the manufacturer, release, display and SDK level. A null
        // field prints as the text null.
        val deviceInfoText = "手机品牌：${deviceInfo.getBuildInfo(7)}\n" +
            "Android版本：${deviceInfo.getBuildInfo(15)}\n" +
            "Rom版本：${deviceInfo.getBuildInfo(4)}\n" +
            "Sdk版本：${deviceInfo.getBuildInfo(19)}\n"
        // These lines are constant text and are not read from the running build.
        val swVersionInfo = "GitSha:ffb0f9ccb\n" +
            "GitBranch:HEAD\n" +
            "VERSION_NAME:3.6.3.3060300\n" +
            "VERSION_CODE:3060300\n" +
            "FlutterGitSha:2d9984f\n" +
            "FlutterGitBranch:HEAD\n"
        val assembledText = baseText +
            "\n\n【硬件信息】\n$deviceInfoText" +
            "\n\n【软件版本信息】\n$swVersionInfo"
        return assembledText
    }

    fun buildReport(accountId: String, etTextReplace: String): String {
        // Formats the current time in the default locale as year.month.day_hour:minute:second,
        // using a 24-hour clock.
        val sdf = SimpleDateFormat("yyyy.MM.dd_HH:mm:ss", Locale.getDefault())
        val time: Date = Calendar.getInstance().time
        val happenTime: String = sdf.format(time)
        val userId = UserManager.instance.getUserId()
        return "${etTextReplace}\n\n\n【基本信息】\n" +
            "工号：$accountId\n" +
            "发生时间：${happenTime}\n" +
            "账号信息：$userId\n"
    }
}
