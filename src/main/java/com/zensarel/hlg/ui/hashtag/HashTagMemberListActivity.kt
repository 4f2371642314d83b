/*
 * Shows the members of one group, identified by the hashtag_id route extra, as an Epoxy list with
 * pull-to-refresh, a retry view and a scroll listener. The view model's refreshing, feedState,
 * fanList, errorMessage and endReached streams each go to their own observer class. A page event
 * is reported once per creation. The id must be injected before initView and before the first
 * requestMemberList call reads it.
 */
package com.zensarel.hlg.ui.hashtag

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.EventReporter
import app.hashtag.ui.ErrorToastObserver
import app.hashtag.ui.HashTagMemberBackClickListener
import app.hashtag.ui.HashTagMemberListViewModel
import app.hashtag.ui.HashTagMemberRefreshListener
import app.hashtag.ui.HashTagMemberScrollListener
import app.hashtag.ui.HashTagRefreshingObserver
import app.hashtag.ui.MemberDataObserver
import app.hashtag.ui.HasMoreObserver2 as MemberHasMoreObserver
import app.hashtag.ui.MemberListStateObserver
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView

/**
 * 小组成员列表页面Activity - 展示小组成员列表
 */
@Route(path = "/app/hashtag_member")
class HashTagMemberListActivity : FragmentActivity() {

    /**
     * Injected by ARouter from the "hashtag_id" extra. It stays empty if the extra is missing, and
     * that empty id is still sent with the first request.
     */
    @Autowired(name = "hashtag_id")
    @JvmField
    var hashtagId: String = ""

    val viewModel by viewModels<HashTagMemberListViewModel>()
    val controller: HashTagMemberListController = HashTagMemberListController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        this.setContentView(R.layout.activity_hashtag_member)
        this.initView()
        this.observeViewModel()
        // The initial load passes 0 and the retry handler passes 1 as the first argument.
        this.viewModel.requestMemberList(0, hashtagId)
        // Sent after the first request is issued, on every onCreate, including when the activity
        // is recreated.
        EventReporter.reportPageEvent("GROUP_MEMBER", "2499649")
    }

    /**
     * 观察ViewModel中的数据变化
     */
    fun observeViewModel() {
        this.viewModel.refreshing.observe(this, HashTagRefreshingObserver(this))
        this.viewModel.feedState.observe(this, MemberListStateObserver(this))
        this.viewModel.fanList.observe(this, MemberDataObserver(this))
        this.viewModel.errorMessage.observe(this, ErrorToastObserver(this))
        // endReached feeds the observer imported under the alias MemberHasMoreObserver.
        this.viewModel.endReached.observe(this, MemberHasMoreObserver(this))
    }

    /**
     * 初始化视图组件
     */
    fun initView() {
        this.findViewById<AppCompatImageView>(R.id.ivBack)
            .setOnClickListener(HashTagMemberBackClickListener(this))

        this.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(HashTagMemberRefreshListener(this))
        val netWorkErrorView = this.findViewById<NetWorkErrorView>(R.id.errorContainer)
        netWorkErrorView.setTryAgain {
            this.viewModel.requestMemberList(1, this.hashtagId)
        }

        val recyclerView = this.findViewById<EpoxyRecyclerView>(R.id.memberRecycleView)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setOverScrollMode(2)
        // A null animator disables item animations when the controller rebuilds.
        recyclerView.setItemAnimator(null as RecyclerView.ItemAnimator?)
        recyclerView.setController(this.controller)

        // Receives the same LinearLayoutManager that was set on the list above.
        recyclerView.addOnScrollListener(HashTagMemberScrollListener(layoutManager, this))
    }

    companion object
}
