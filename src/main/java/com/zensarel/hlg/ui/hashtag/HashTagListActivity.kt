/*
 * Shows the list of groups a given user has joined. Route extras supply the user id and gender.
 * The screen wires a SwipeRefreshLayout, an error view with retry and an Epoxy list, and hands
 * each LiveData stream from the view model to its own observer class. onCreate must inject the
 * extras first, then build the views, then register the observers, and only then issue the first
 * request, because each of those steps reads currentUserId.
 */
package com.zensarel.hlg.ui.hashtag

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.hashtag.ui.HashTagHasMoreObserver
import app.hashtag.ui.HashTagListBackClickListener
import app.hashtag.ui.HashTagListDataObserver
import app.hashtag.ui.HashTagListRefreshListener
import app.hashtag.ui.HashTagListScrollListener
import app.hashtag.ui.HashTagListViewModel
import app.hashtag.ui.HashTagRefreshObserver
import app.hashtag.ui.HashTagStateObserver
import app.hashtag.ui.HashTagToastObserver
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.NetWorkErrorView

/**
 * 小组列表页面Activity - 展示用户加入的小组列表
 */
@Route(path = "/app/hashtagList")
class HashTagListActivity : FragmentActivity() {
    @Autowired(name = "current_user_id")
    @JvmField
    var currentUserId: String = ""

    /**
     * Only compared against "男" and "女" when picking the title. Any other value, including the
     * empty default, falls through to the neutral wording.
     */
    @Autowired(name = "gender")
    @JvmField
    var gender: String = ""

    val viewModel by viewModels<HashTagListViewModel>()

    val controller: HashTagListController = HashTagListController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, which reads currentUserId and gender for the title and the
        // controller.
        ARouter.getInstance().inject(this)
        this.setContentView(R.layout.activity_hashtag_list)
        this.initView()
        this.observeViewModel()
        // The first load passes 0 as the first argument, while the retry button passes 1.
        this.viewModel.requestHashTagList(0, this.currentUserId)
    }

    /**
     * 观察ViewModel中的数据变化
     */
    fun observeViewModel() {
        this.viewModel.refreshing.observe(this, HashTagRefreshObserver(this))
        this.viewModel.listState.observe(this, HashTagStateObserver(this))
        this.viewModel.hashTags.observe(this, HashTagListDataObserver(this))
        this.viewModel.errorMessage.observe(this, HashTagToastObserver(this))
        this.viewModel.hasMore.observe(this, HashTagHasMoreObserver(this))
    }

    /**
     * 初始化视图组件
     */
    fun initView() {
        this.findViewById<AppCompatImageView>(R.id.ivBack)
            .setOnClickListener(HashTagListBackClickListener(this))

        // 修改标题文本
        val titleTextView = this.findViewById<AppCompatTextView>(R.id.groupTitle)
        // Viewing your own list shows the my_group string. Otherwise gender "女" gives "她加入的小组",
        // and gender "" gives "ta加入的小组".
        titleTextView.text = if (UserManager.instance.getUserId() == currentUserId) {
            getString(R.string.my_group)
        } else {
            if (gender == "男") {
                "他加入的小组"
            } else if (gender == "女") {
                "她加入的小组"
            } else {
                "ta加入的小组"
            }
        }

        this.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(HashTagListRefreshListener(this))
        val netWorkErrorView = this.findViewById<NetWorkErrorView>(R.id.errorContainer)
        netWorkErrorView.setTryAgain {
            this.viewModel.requestHashTagList(1, this.currentUserId)
        }

        val recyclerView = this.findViewById<EpoxyRecyclerView>(R.id.groupRecycleView)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setOverScrollMode(2)
        // A null animator turns off item change animations when the controller rebuilds its
        // models.
        recyclerView.setItemAnimator(null as RecyclerView.ItemAnimator?)
        recyclerView.setController(this.controller)
        // Assigned after setController. The setter requests a model build, which adds nothing
        // until data is set.
        this.controller.currentUserId = this.currentUserId
        recyclerView.addOnScrollListener(HashTagListScrollListener(layoutManager, this))
    }

    companion object
}
