/*
 * Hosts the feedback form opened through the "/app/feedback" route. onCreate injects the route
 * extras, shows the loading dialog, starts the one-time SDK setup, checks the cached OpenAPI token
 * and then connects views and FeedbackViewModel streams to listener and observer objects that are
 * each given this activity. The token check ends in a token fetch, a token refresh or
 * loadTeamService, which asks the view model for project config. On submit, input is validated,
 * selected media is uploaded first when there is any, and sendFeedBack builds a title, content
 * text and custom field map from the shared internal fields into an AddTaskModel that the view
 * model sends.
 */
package com.zensarel.hlg.ui.setting.feedback

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.kwai.logger.KwaiLog
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.openApi.team.AddTaskModel
import com.zensarel.hlg.model.openApi.team.ApiFieldItemModel
import com.zensarel.hlg.ui.components.detail.QuickScrollStaggeredGridLayoutManager
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import com.velbeno.gifshow.album.util.Util
import com.velbeno.gifshow.models.QMedia
import com.velbeno.gifshow.album.vm.viewdata.ISelectableData
import com.client.app.R
import app.api.ProjectConfigApi
import app.api.RefreshTokenApi
import app.api.TaskApi
import app.api.TaskFieldsApi
import app.api.TokenApi
import app.common.GlobalStore
import app.common.ServerConfig
import app.init.tasks.FilterParamsLoader
import app.init.tasks.HardwareInitializer
import app.feedback.ui.AboutFeedBackClickListener
import app.feedback.ui.ApiTimeResetObserver
import app.feedback.ui.BackClickListener
import app.feedback.ui.ClearTitleClickListener
import app.feedback.ui.ErrorMessageObserver
import app.feedback.ui.FeedBackCategorySelectListener
import app.feedback.ui.FeedBackFieldSelectListener
import app.feedback.ui.FeedBackReasonSelectListener
import app.feedback.ui.FeedBackServerSelectListener
import app.feedback.ui.FeedBackStateObserver
import app.feedback.ui.FeedBackSuccessObserver
import app.feedback.ui.FeedBackTextWatcher
import app.feedback.ui.FeedBackToastObserver
import app.feedback.ui.FeedbackSendObserver
import app.feedback.ui.FeedbackTextBuilder
import app.feedback.ui.FieldObserver
import app.feedback.ui.SubmitResultObserver as FieldsMessageObserver
import app.feedback.ui.ListDeduplicator
import app.feedback.ui.OpenApiTokenObserver
import app.feedback.ui.PriorityObserver
import app.feedback.ui.ProjectCodeMapper
import app.feedback.ui.ProjectNameObserver
import app.feedback.ui.ReplyResultObserver
import app.feedback.ui.ReplyVisibilityObserver
import app.feedback.ui.SectionObserver
import app.feedback.ui.SelectedFilesObserver
import app.feedback.ui.ServerListProvider
import app.feedback.ui.SpinnerDataObserver
import app.feedback.ui.SubmitClickListener
import app.feedback.ui.ToastObserver
import app.feedback.ui.TypeSpinnerObserver
import app.feedback.ui.UploadResultCallback
import app.album.mapping.FeedbackViewModel
import app.util.KeyboardUtils
import app.util.TimeUtils3
import startup.tasks.TaskChain
import kotlinx.android.synthetic.main.activity_feedback.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The path must match the string built in navigateTo and navigateWithBugLog, or those calls will
 * not reach this activity.
 */
@Route(path = "/app/feedback")
class FeedBackActivity : FragmentActivity(){
    
    /**
     * Built when the activity is constructed and bound to the picture list in initPicView;
     * onActivityResult starts from its selectedFiles when merging new album picks.
     */
    internal val imageController = FeedBackImageController(this,this, supportFragmentManager)
    /** 总的错误描述 */
    private var content: String = ""
    private var title: String = ""
    /**反馈类型*/
    internal val defaultType: String = "1"
    /**图片类型*/
    internal val imageType = "image"
    /**视频类型*/
    internal val videoType = "video"
    
    /**
     * Album results are handled only when they come back with this request code and RESULT_OK.
     */
    private val requestCode = 100
    
    /**
     * Lazy, so the dialog is created on first use, after the activity has a context; setLoading is
     * the only code that shows or hides it.
     */
    private val loadingDialog: HlgLoadingDialog by lazy {
        HlgLoadingDialog(this, getString(R.string.feedback_process), false)
    }
    
    /**
     * 活动实例
     */
    private val context: Context?
        get() = this

    /**
     * Scoped to this activity by viewModels(), so every observer registered in initView and every
     * API lambda set below talks to the same instance.
     */
    internal val viewModel: FeedbackViewModel by viewModels()

    /**
     * Passed as the assignee of the created task; nothing in this class assigns it.
     */
    internal var assigneeId = ""

    /**账号 ID*/
    @Autowired(name = "account_id")
    @JvmField
    var accountId: String? = ""

    /**服务id*/
    @Autowired(name = "service_id")
    @JvmField
    var serviceId: Int? = 0

    /**错误内容*/
    @Autowired(name = "bug_content")
    @JvmField
    var bugContent: String? = ""

    /**
     * validateInput treats "0" as no type chosen; the value is also sent as the type in
     * AddTaskModel.
     */
    var selectedFeedbackType = ""

    companion object Navigator {
        /** SDK 是否已初始化 */
        val sdkInitialized = AtomicBoolean(false)

        /**
         * 通用反馈入口
         * @param accountId 账号 ID
         * @param serviceId 服务 ID
         */
        fun navigateTo(accountId: String, serviceId: Int = 0) {
            // The account ID is lowercased with the default locale before it is sent; the extra
            // names must match the keys read by the generated injector.
            ARouter.getInstance().build("/app/feedback")
                .withString("account_id", accountId.lowercase(Locale.getDefault()))
                .withInt("service_id", serviceId)
                .navigation()
        }

        /**
         * 带 Bug 日志的反馈入口
         * @param accountId 账号 ID
         * @param serviceId 服务 ID
         * @param bugLog 错误日志内容
         */
        fun navigateWithBugLog(accountId: String, serviceId: Int, bugLog: String) {
            // Same as navigateTo plus the bug log, which initView copies into the extra
            // description field.
            ARouter.getInstance().build("/app/feedback")
                .withString("account_id", accountId.lowercase(Locale.getDefault()))
                .withInt("service_id", serviceId)
                .withString("bug_content", bugLog)
                .navigation()
        }
    }

    /**
     * Read by loadFields for the fields API and sent as contact information in the task.
     */
    var contactInfo: String = ""

    /**
     * Sent as the only value under versionKey.
     */
    var findStage: String = ""

    /**
     * An empty value or "Default" makes sendFeedBack send the account ID under accountIdKey
     * instead of this section.
     */
    var section: String = ""

    /**
     * API字段
     */
    internal var typeKey: String = ""
    /**
     * Together with typeKey these are the keys and values of the customFields map in sendFeedBack;
     * a key still empty becomes an entry under "", and equal keys overwrite one another in the
     * order they are set there.
     */
    internal var feedbackType: String = ""
    internal var bugCategory: String = ""
    internal var extraValue: String = ""
    internal var extraKey: String = ""
    internal var versionKey: String = ""
    internal var accountKey: String = ""
    internal var attachmentKey: String = ""
    internal var accountIdKey: String = ""
    
    /**
     * submit dereferences this with !!, so it has to stay non-null by the time the send button is
     * used.
     */
    internal var selectedMedia: ArrayList<QMedia>? = arrayListOf()

    internal var stageItems: List<String> = arrayListOf()
    
    internal var sectionNames: List<String> = arrayListOf()
    
    /**
     * Handed to the view model's requestListData in loadTeamService.
     */
    internal var feedbackEnabled: Boolean? = true
    
    /**
     * 图片列表的布局管理器
     * */
    private var layoutManager = QuickScrollStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
    
    /**
     * On a press outside the focused view, hides the soft keyboard and clears focus from the five
     * text fields, then dispatches as usual; other events go to the window first and fall back to
     * onTouchEvent only when the window does not consume them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (KeyboardUtils.isTouchOutside(v, ev)) {
                val imm = context!!.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                editBugTitle.clearFocus()
                editBugContentCondition.clearFocus()
                editBugContentPath.clearFocus()
                editBugContentExtra.clearFocus()
                editBugContentExcept.clearFocus()
            }
            return super.dispatchTouchEvent(ev)
        }
        return if (window.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
    }
    
    /**
     * 初始化视图、点击事件与数据观察
     */
    private fun initView() {
        // 初始化执行器下拉框
        initExecutorSpinner()
        // Registered before initPicView sets the first value; LiveData still delivers that value
        // once the activity is started.
        viewModel.selectedMedia.observe(this@FeedBackActivity, SelectedFilesObserver(this))
        // A bug log passed through navigateWithBugLog lands in the extra description field so the
        // user can edit it before sending.
        if (!bugContent.isNullOrEmpty()) {
            editBugContentExtra.setText(bugContent.toString())
        }
        aboutFeedback.setOnClickListener (AboutFeedBackClickListener)
        settingBack.setOnClickListener(BackClickListener(this))
        accountId?.let {
            editAccountId.text = it.toString()
        }
        // checkApiToken has already started requests before these observers exist; LiveData hands
        // each new observer the latest value when the activity starts, so early results are not
        // lost.
        viewModel.tokenMessage.observe(this, ReplyResultObserver<Any>(this))
        viewModel.refreshMessage.observe(this, ErrorMessageObserver<Any>(this))
        viewModel.tokenModel.observe(this, OpenApiTokenObserver<Any>(this))
        viewModel.configMessage.observe(this, SpinnerDataObserver<Any>(this))
        viewModel.loadStatus.observe(this, ReplyVisibilityObserver<Any>(this))
        viewModel.taskMessage.observe(this, FeedBackToastObserver<Any>(this))
        viewModel.successMessage.observe(this, FeedBackSuccessObserver<Any>(this))
        viewModel.projectDescription.observe(this, ProjectNameObserver<Any>(this))
        viewModel.projectName.observe(this, FeedBackStateObserver<Any>(this))
        viewModel.types.observe(this, TypeSpinnerObserver(this))
        viewModel.sections.observe(this, SectionObserver(this))
        viewModel.priorities.observe(this, PriorityObserver(this))
        viewModel.title.observe(this, ToastObserver(this))
        editBugTitle.addTextChangedListener(FeedBackTextWatcher(this))
        deleteTitle.setOnClickListener(ClearTitleClickListener(this))
        sendFeedback.setOnClickListener(SubmitClickListener(this))
        viewModel.apiFields.observe(this, FieldObserver(this))
        viewModel.fieldsMessage.observe(this, FieldsMessageObserver<Any>(this))
        viewModel.tokenExpired.observe(this, ApiTimeResetObserver<Any>(this))
    }
    
    /**
     * 上传日志
     */
    private fun appendLogInfo() {
        // Uploads the log for the current user ID; the outcome goes to UploadResultCallback, which
        // gets this activity.
        KwaiLog.prepareAndUpload(UserManager.instance.userId, UploadResultCallback(this))
    }
    
    /**
     * 初始化编辑 SDK（只执行一次）
     */
    private fun initEditSdk() {
        // Runs the filter parameter chain on IO with the application, then the hardware chain on
        // Main with this activity; the shared flag is set only after both return, so later
        // instances of this activity skip both chains.
        MainScope().launch {
            if (sdkInitialized.get()) {
                return@launch
            }
            withContext(Dispatchers.IO) {
                val chain = TaskChain.create(this@FeedBackActivity.application)
                chain.addTask(FilterParamsLoader())
                chain.runAll()
            }
            withContext(Dispatchers.Main) {
                val chain = TaskChain.create<FragmentActivity>(this@FeedBackActivity)
                chain.addTask(HardwareInitializer())
                chain.runAll()
            }
            sdkInitialized.set(true)
        }
    }
    
    /**
     * 初始化图片展示视图
     */
    private fun initPicView() {
        // 初始化媒体数据
        viewModel.selectedMedia.value = selectedMedia
        
        // 配置瀑布流布局
        picView.layoutManager = layoutManager
        
        // 设置过度滚动模式
        picView.overScrollMode = View.OVER_SCROLL_NEVER
        
        // 绑定控制器
        picView.setController(imageController)
    }
    
    /**
     * 初始化执行器下拉框
     */
    private fun initExecutorSpinner() {
        // The server choices depend on serviceId, which is filled by route injection before
        // initView runs in onCreate.
        val adapter = ArrayAdapter(
            this,
            R.layout.spinner_item,
            ServerListProvider.getEnvironmentList(serviceId)
        )
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        editExecutor.setBackgroundColor(Color.TRANSPARENT)
        editExecutor.adapter = adapter
        editExecutor.onItemSelectedListener = FeedBackServerSelectListener(this)
    }
    
    /**
     * 加载API字段
     */
    internal fun loadFields() {
        // The call is stored as a lambda for the view model to run, so contactInfo and accountId
        // are read when it runs, not when loadFields is called.
        viewModel.fieldsApi = {
            TaskFieldsApi.instance().getFields(
                contactInfo, accountId
            )
        }
        viewModel.getFields()
    }

    /**
     * Builds the task from the current form and the shared field values and asks the view model to
     * send it; submit calls it either directly or after media upload.
     */
    internal fun sendFeedBack() {
        // toString turns a null accountId into the text "null", which is then passed on here and
        // in the custom fields below.
        val env = ServerListProvider.getAccountEnvironmentList(accountId.toString(),serviceId)
        // Lite/主APP 标题前缀：仅在 serviceId 为 0 或 3 时添加
        val isLiteOrOrigin = serviceId == 0 || serviceId == 3
        // Only services 0 and 3 get a build prefix: with serviceId 3 on a Lite build, a title
        // "Crash" becomes "【Lite】Crash"; with serviceId 1 it stays "Crash".
        title = if (!isLiteOrOrigin) {
            editBugTitle.text.toString()
        } else if (ServerConfig.appInfo.isLiteBuild()) {
            "【Lite】" + editBugTitle.text.toString()
        } else if (ServerConfig.appInfo.isOriginBuild) {
            "【主APP】" + editBugTitle.text.toString()
        } else {
            editBugTitle.text.toString()
        }
        val descriptionC = editBugContentCondition.text.toString()
        val descriptionP = editBugContentPath.text.toString()
        val descriptionE = editBugContentExtra.text.toString()
        val descriptionexcept = editBugContentExcept.text.toString()
        // The four description fields are merged into one summary first, then wrapped into a
        // report carrying the account ID.
        content = FeedbackTextBuilder.buildSummary(descriptionC,descriptionP,descriptionE,descriptionexcept,this)
        content = FeedbackTextBuilder.buildReport(accountId.toString(),content)
        // Services 0 and 3 also upload the log and append device info, 3 additionally tags the
        // text as mobile feedback, 1 and 2 only add that tag, and any other ID only gets device
        // info.
        when (serviceId) {
            0 -> {
                appendLogInfo()
                content = FeedbackTextBuilder.appendDeviceInfo(content)
            }

            1 -> {
                content += "\n来自【安卓】移动端反馈\n"
            }

            2 -> {
                content += "\n来自【安卓】移动端反馈\n"
            }

            3 -> {
                appendLogInfo()
                content = FeedbackTextBuilder.appendDeviceInfo(content)
                content += "\n来自【安卓】移动端反馈\n"
            }

            else -> {
                content = FeedbackTextBuilder.appendDeviceInfo(content)
            }
        }
        // 追加所有视频附件
        val videoKeys = viewModel.videos
        // Each uploaded video key goes on its own line under one heading; two keys add the heading
        // and two lines.
        if (videoKeys.size > 0) {
            content += "\n\n【视频附件】\n"
            for (key in videoKeys) {
                content += key + "\n"
            }
        }
        val customFields = HashMap<String, List<String>>()
        // Example: section "" or "Default" sends the account ID here; section "42" sends "42".
        if (section == "" || section == "Default") {
            customFields[accountIdKey] = listOf(accountId.toString())
        } else {
            customFields[accountIdKey] = listOf(section)
        }
        customFields[attachmentKey] = env
        customFields[versionKey] = listOf(findStage)
        customFields[accountKey] = listOf(accountId.toString())
        customFields[extraKey] = listOf(extraValue)
        customFields[typeKey] = listOf(feedbackType)
        // The lambda reads title, content and the view model images when it runs, after they have
        // been set above.
        viewModel.addTaskApi = {
            TaskApi.instance().createTask(
                AddTaskModel(
                    assigneeId,
                    title,
                    content,
                    selectedFeedbackType,
                    contactInfo,
                    accountId.toString(),
                    customFields,
                    viewModel.images,
                    source = "hlg"
                )
            )
        }
        // Starts the request that runs addTaskApi.
        viewModel.requestFeedbackData()
    }

    /**
     * With media selected, the files are uploaded first and FeedbackSendObserver reacts to the
     * uploaded URLs; the hasObservers check keeps repeated submits from adding a second observer.
     * Without media the task is sent straight away.
     */
    internal fun submit() {
        if(selectedMedia!!.size>0){
            if (!validateInput()) {
                return
            }
            viewModel.mediaList.value = selectedMedia
            viewModel.uploadFile()
            if (!viewModel.uploadedUrls.hasObservers()) {
                viewModel.uploadedUrls.observe(this@FeedBackActivity, FeedbackSendObserver(this))
            }
        }else{
            if (!validateInput()) {
                return
            }
            sendFeedBack()
        }
        sendFeedback.isClickable = true
    }

    /**
     * Chooses between fetching a new token, refreshing the stored one or loading the project
     * config, checking the cases in order so the first match wins.
     */
    internal fun checkApiToken() {
        val savedTime = GlobalStore.instance.store.getLong("GetOpenApiTime",0L)
        val expireSeconds = GlobalStore.instance.store.getLong("OpenApiExpireTime",0L)
        val refreshToken = GlobalStore.instance.store.getString("OpenApiRefreshToken","")
        val openApiToken = GlobalStore.instance.store.getString("OpenApiAccessToken","")
        val lastTestEnvironment = GlobalStore.instance.store.getBoolean("OpenApiLastTestEnv",false)
        // True when the stored environment flag differs from whether the current app ID equals the
        // test app ID, meaning the cached token was issued for the other environment.
        val checkForLastTestEnv = (lastTestEnvironment != (ServerConfig.appInfo.getAppId()=="YOUR_TEST_APP_ID"))
        when {
            checkForLastTestEnv -> {
                //若上次 token 所属环境与本次不一致则重新请求
                viewModel.tokenApi = { TokenApi.instance().getToken() }
                viewModel.getOpenApiToken()
            }

            openApiToken=="" -> {
                viewModel.tokenApi = {
                    TokenApi.instance().getToken()
                }
                viewModel.getOpenApiToken()
            }

            // The stored time defaults to 0, so "0" here means no token time was ever saved.
            savedTime.toString()=="0" -> {
                viewModel.tokenApi = {
                    TokenApi.instance().getToken()
                }
                viewModel.getOpenApiToken()
            }

            // Expired when the seconds elapsed since the save reach the stored lifetime: saved
            // 7200 s ago with a 7200 s lifetime refreshes, saved 100 s ago skips to
            // loadTeamService.
            TimeUtils3.secondsSince(savedTime) >= expireSeconds -> {
                // Without a stored refresh token only a full token request is possible.
                if(refreshToken==""){
                    viewModel.tokenApi = {
                        TokenApi.instance().getToken()
                    }
                    viewModel.getOpenApiToken()
                }else{
                    viewModel.refreshTokenApi = {
                        RefreshTokenApi.instance().refreshToken()
                    }
                    viewModel.refreshOpenApiToken()
                }
            }

            else -> {
                //若token剩余时间够用就不再拉取
                loadTeamService()
            }
        }
    }

    /**
     * The type check runs first, so at most one toast shows; both failure paths hide the loading
     * dialog and make the send button clickable again.
     */
    private fun validateInput():Boolean{
        if (selectedFeedbackType == "0") {
            //未选择反馈类型
            setLoading()
            sendFeedback.isClickable = true
            val toast = Toast.makeText(this, getString(R.string.choose_feedback_type), Toast.LENGTH_SHORT)
            toast.show()
            return false
        } else {
            if (editBugTitle.text.toString() == "") {
                setLoading()
                sendFeedback.isClickable = true
                val toast = Toast.makeText(this, getString(R.string.input_feedback_title), Toast.LENGTH_SHORT)
                toast.show()
                return false
            }
            return true
        }
    }

    /**
     * The project code comes from serviceId; the lambda runs when requestListData triggers it.
     */
    internal fun loadTeamService() {
        viewModel.projectConfigApi = {
            ProjectConfigApi.instance().getProjectConfig(
                ProjectCodeMapper.getProjectCode(serviceId), accountId
            )
        }
        viewModel.requestListData(feedbackEnabled)
    }


    /**
     * Fills the recurrence label and spinner; the listener gets the same items so a spinner
     * position maps back to its item.
     */
    internal fun setRecurrenceOptions(desc: String, items: List<ApiFieldItemModel>?) {
        findViewById<AppCompatTextView>(R.id.feedback_bug_recurrence_probability).text = desc
        val dropdownList = mutableListOf<String>()
        // A null item list leaves the spinner empty.
        items?.forEachIndexed { index, item ->
            dropdownList.add(item.itemName.toString())
        }
        val adapter = ArrayAdapter(this, R.layout.spinner_item, dropdownList)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        editRecurrenceProbability.setBackgroundColor(Color.TRANSPARENT)
        editRecurrenceProbability.adapter = adapter
        editRecurrenceProbability.onItemSelectedListener = FeedBackFieldSelectListener(this,items)
    }

    /**
     * Preselects the last item whose name contains "功能测试", or index 0 when none does: for names
     * [A, 功能测试 X, B] the spinner starts at 1.
     */
    internal fun setFindStageOptions(desc: String, items: List<ApiFieldItemModel>?) {
        findViewById<AppCompatTextView>(R.id.feedback_bug_find_stage_title).text = desc
        var initIndex = 0
        val dropdownList = mutableListOf<String>()
        items?.forEachIndexed { index, item ->
            dropdownList.add(item.itemName.toString())
            if (item.itemName.toString().contains("功能测试")) {
                initIndex = index
            }
        }
        val adapter = ArrayAdapter(this, R.layout.spinner_item, dropdownList)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        editBugFindStage.setBackgroundColor(Color.TRANSPARENT)
        editBugFindStage.adapter = adapter
        // 设置默认选中项
        editBugFindStage.setSelection(initIndex)
        editBugFindStage.onItemSelectedListener = FeedBackCategorySelectListener(this,items)
    }

    /**
     * Shows section names while the listener gets the matching IDs, so both lists must be in the
     * same order.
     */
    internal fun setSectionOptions(sections: List<String>, sectionIds: List<String>) {
        val adapter = ArrayAdapter(this, R.layout.spinner_big_item, sections)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        editSection.setBackgroundColor(Color.TRANSPARENT)
        editSection.adapter = adapter
        editSection.onItemSelectedListener = FeedBackReasonSelectListener(this,sectionIds)
    }
    
    /**
     * 处理相册选择结果，合并已选文件并去重
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(reqCode: Int, resCode: Int, intent: Intent?) {
        // The album returns its picks as a serializable list; a missing or non-list extra makes
        // the safe cast yield null and leaves only the existing files.
        super.onActivityResult(reqCode, resCode, intent)
        if (reqCode == requestCode && resCode == RESULT_OK) {
            val mediaList = intent?.getSerializableExtra("album_data_list") as? List<*>
            // filterQMedias keeps the QMedia entries of the selection.
            val originSelectedMedia = mediaList?.let { ArrayList(Util.filterQMedias(it as List<ISelectableData>)) }

            // 初始化 selectedMedia
            selectedMedia = imageController.selectedFiles
            // 追加本次选中的文件
            originSelectedMedia?.let { selectedMedia?.addAll(it) }
            // 去重
            selectedMedia?.let {
                // Merging previous and new picks can repeat a file; the deduplicated list replaces
                // selectedMedia before it is published.
                selectedMedia = ListDeduplicator.dedupeMedia(it)
            }
            // 更新ViewModel中的媒体列表
            viewModel.selectedMedia.value = selectedMedia

        }
    }
    
    /**
     * 创建方法
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view must be set before the synthetic view properties used in initView and
        // initPicView are touched.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        // 注入路由参数
        ARouter.getInstance().inject(this)
        // 显示加载框
        setLoading(true)
        // 触发异步初始化
        initEditSdk()
        // Reads accountId and serviceId, so it has to follow the ARouter inject above.
        checkApiToken()
        initView()
        initPicView()
    }
    
    /**
     * The default false hides the dialog; true shows it, and if it is already showing it is
     * dismissed and shown again.
     */
    internal fun setLoading(isLoading: Boolean = false) {
        if (isLoading) {
            if (!loadingDialog.isShowing) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
                loadingDialog.show()
            }
        } else if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }
}
