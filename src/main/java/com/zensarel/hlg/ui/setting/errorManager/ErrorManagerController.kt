/*
 * Turns error records into list rows, one model per record keyed by its errorId, and rebuilds
 * whenever dataList is reassigned. A long press on a row packs that record into a labelled text
 * block and opens feedback. The feedback screen is chosen by whether an account id is stored.
 */
package com.zensarel.hlg.ui.setting.errorManager

import android.content.Context
import app.common.GlobalStore as KvStore
import app.errorlog.data.ErrorData
import app.error.holder.ErrorManagerModel as ErrorItemModel
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.ui.setting.feedback.EditNameActivity
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class ErrorManagerController(private val context: Context):
    EpoxyController() {

    var dataList: List<ErrorData>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * With no stored account id the user goes to EditNameActivity first; otherwise the id is
     * passed straight to FeedBackActivity.
     */
    private fun jumpToFeedback(logType:Int, errorStack:String){
        val id = KvStore.store.getString("AccountId","").toString()
        if (id.isEmpty()){
            EditNameActivity.navigateWithBugLog(false,logType,errorStack)
        }else{
            FeedBackActivity.navigateWithBugLog(id ,logType,errorStack)
        }

    }

    override fun buildModels() {

        // A null list builds no rows, the same as an empty one.
        dataList?.forEach { error ->
            ErrorItemModel().apply {
                setContext(context)
                setErrorData(error)
                id(error.errorId)
                setOnLongClickListener { _ ->
                    var errorStack:String = "TIME:"+error.errorTime+"\n"        //记录时间
                    errorStack += "TIMESTAMP:"+error.errorId+"\n"
                    errorStack += "ERROR_CONTENT:\n"+error.errorContent         //错误记录内容
                    jumpToFeedback(0,errorStack)
                    // Returning true consumes the long press.
                    true
                }
            }.addTo(this)

        }
    }

}
