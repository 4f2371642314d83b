/*
 * Shows the locally stored error log records in a list and lets the user delete all of them.
 * onCreate wires the buttons, then loads every record on the IO dispatcher and hands them to the
 * controller on the main thread. Setting the controller's dataList triggers a model rebuild, which
 * is how the list refreshes. Deleting also runs on IO, and its callback clears the controller's
 * list so the screen empties.
 */
package com.zensarel.hlg.ui.setting.errorManager

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.ids.ViewIds as ViewIdResources
import app.errorlog.data.ErrorDataManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/app/error/error_manager")

class ErrorManagerActivity : FragmentActivity() {
    companion object{
        fun navigate(){
            val errorManagerActivity = "/app/error/error_manager"
            ARouter.getInstance().build(errorManagerActivity).navigation()
        }
    }
    /**
     * Built with this activity as its context and held by it; both the load and the delete paths
     * update it through dataList.
     */
    val controller = ErrorManagerController(this)

    private fun clearDb(){
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO){
                // The success toast and the list reset happen only once deleteAll invokes its
                // callback.
                ErrorDataManager.deleteAll {
                    Toast.makeText(this@ErrorManagerActivity, getString(R.string.info_delete_success), Toast.LENGTH_SHORT).show()
                    // An empty list, rather than null, still goes through the setter, so
                    // requestModelBuild runs and the rows disappear.
                    controller.dataList = mutableListOf()
                }
            }
        }
    }
    fun initRecycleView(){
        // The query runs off the main thread, and view setup waits until the data is back.
        CoroutineScope(Dispatchers.IO).launch {
            val data = ErrorDataManager.queryAll()
            withContext(Dispatchers.Main){
                findViewById<EpoxyRecyclerView>(ViewIdResources.error_view).layoutManager =
                    LinearLayoutManager(this@ErrorManagerActivity)
                findViewById<EpoxyRecyclerView>(ViewIdResources.error_view).overScrollMode =
                    android.view.View.OVER_SCROLL_NEVER
                // Data is assigned before the controller is attached, so the first build already
                // contains the records.
                controller.dataList = data
                findViewById<EpoxyRecyclerView>(ViewIdResources.error_view).setController(controller)
            }
        }
    }
    fun initView(){

        findViewById<AppCompatImageView>(ViewIdResources.settingBack).setOnClickListener {
            this@ErrorManagerActivity.onBackPressed()
        }
        findViewById<AppCompatButton>(ViewIdResources.deleteAll).setOnClickListener {
            clearDb()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error_manager)
        initView()
        initRecycleView()
    }
}
