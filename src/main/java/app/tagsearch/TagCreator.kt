/*
 * Checks and submits a tag created by the user. measureLength counts characters in the basic CJK
 * range as 2 and all others as 1. createTag rejects names longer than 28 units with a toast.
 * Otherwise it sends the name with the current user id. On success it closes the activity with the
 * returned sticker and records it in search history; on any failure it shows a toast.
 */
package app.tagsearch

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.api.BaseApi
import app.api.TagApi
import app.common.TagSearchHistoryManager
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.tagsearch.CreateTagReqBody
import com.zensarel.hlg.model.tagsearch.UgcTagResp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 标签创建工具类
 */
class TagCreator {
    
    /**
     * 计算标签长度（1个中文字符 =2，其他字符 =1）
     */
    fun measureLength(query: String): Int {
        // Each UTF-16 unit is tested on its own, so "ab汉" gives 1 + 1 + 2 = 4. A character outside
        // the basic plane uses two units and counts as 2.
        val chinesePattern = Regex("[\u4e00-\u9fa5]")
        var length = 0
        for (i in query.indices) {
            val temp = query[i].toString()
            if (chinesePattern.matches(temp)) {
                length += 2
            } else {
                length += 1
            }
        }
        return length
    }
    
    /**
     * 创建自定义标签
     * @param context 上下文
     * @param activity 活动实例
     * @param content 标签名称
     */
    fun createTag(context: Context, activity: Activity, content: String) {
        // 验证标签长度
        if (measureLength(content) > 28) {
            // The limit of 28 allows 14 Chinese characters or 28 other characters. Returning here
            // means no request is sent.
            Toast.makeText(context, context.getString(R.string.tag_name_limit_error), Toast.LENGTH_SHORT).show()
            return
        }
        
        // 请求创建标签
        MainScope().launch {
            BaseApi.requestApi<UgcTagResp>(
                block = {
                    TagApi.createApi().addDiyTag(CreateTagReqBody(content, UserManager.getUserId()))
                },
                context = context,
                success = { response ->
                    val resp = response.body()
                    if (resp?.code != 0) {
                            // This branch also runs when the body is null, because a null code is
                            // not equal to 0.
                            Toast.makeText(context, R.string.tag_create_fail, Toast.LENGTH_SHORT).show()
                        } else {
                            // 创建成功
                            TagSearchRouter.finishWithSticker(activity, resp?.data)
                            // The activity is finished first, and then the sticker is added to
                            // search history.
                            TagSearchHistoryManager.addTagSticker(resp?.data)
                        }
                    },
                failure = {
                    Toast.makeText(context, R.string.tag_create_fail, Toast.LENGTH_SHORT).show()
                }
            )
        }
    }
    
}
