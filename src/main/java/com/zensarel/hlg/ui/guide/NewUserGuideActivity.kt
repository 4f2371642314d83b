/*
 * Runs a new-user guide screen with name, gender, date and photo views, handing most click, text
 * and LiveData work to listener and observer classes that reach back into the activity through the
 * companion's accessors. onCreate wires every view and observer to NewUserViewModel, which holds
 * the entered values. A global layout listener hides the next button while the visible window is
 * shrunk and posts a runnable otherwise. The photo flow is a chain: an album result (request 188)
 * launches ImageCropActivity with request 169, whose result is shown in the photo view and stored
 * as the head path.
 */
package com.zensarel.hlg.ui.guide

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.contrarywind.view.WheelView
import com.zensarel.hlg.base.UserManager
import com.velbeno.gifshow.album.util.Util
import com.velbeno.gifshow.imagecrop.ImageCropActivity
import com.velbeno.gifshow.models.QMedia
import com.velbeno.music.core.R

import androidx.fragment.app.FragmentManager

import app.resources.ids.ViewIds
import app.common.VideoFiles
import app.permission.PermissionHelper
import app.guide.BirthdayDisplayObserver
import app.guide.FemaleGenderClickListener
import app.guide.GuideButtonStateObserver
import app.guide.GuideDateListener
import app.guide.GuideFinishClickListener
import app.guide.GuideHolder
import app.guide.GuideNameWatcher
import app.guide.GuideNavigationClickListener
import app.guide.GuidePageOneClickListener
import app.guide.GuidePageTwoClickListener
import app.guide.GuidePhotoObserver
import app.guide.MaleGenderClickListener
import app.guide.NameFocusChangeListener
import app.guide.NewUserViewModel
import app.guide.NickNameObserver
import app.guide.OpenBirthdayPickerClickListener
import app.guide.PermissionResultHandler
import app.guide.ShowNextButtonRunnable
import app.guide.ThirdPartyLoginObserver
import app.util.BuildUtils

import java.io.File
import java.util.ArrayList
import java.util.Calendar

@Route(path = "/app/guide/newUserGuide")
class NewUserGuideActivity : AppCompatActivity(), ViewTreeObserver.OnGlobalLayoutListener {
    companion object Launcher {
        fun navigate() {
            ARouter.getInstance().build("/app/guide/newUserGuide").navigation()
        }

        // What the listeners split out of this class (app.guide) reach of it.
        fun viewModel(activity: NewUserGuideActivity): NewUserViewModel = activity.viewModel

        fun getViewModelFrom(activity: NewUserGuideActivity): NewUserViewModel = activity.viewModel

        /**
         * pvCustomTime is lateinit, so reading it before showTimePicker has run once throws
         * UninitializedPropertyAccessException.
         */
        fun pvCustomTime(activity: NewUserGuideActivity): TimePickerView = activity.pvCustomTime

        fun callShowTimePicker(activity: NewUserGuideActivity) = activity.showTimePicker()

        fun showSoftInputFor(activity: NewUserGuideActivity, token: IBinder?) = activity.showSoftInput(token)

        fun requestStoragePermissionFor(
                activity: NewUserGuideActivity,
                contextProvider: FragmentManager,
                context: Context,
                callback: (Boolean) -> Unit,
                onNoPermission: () -> Unit
        ) = activity.requestStoragePermission(contextProvider, context, callback, onNoPermission)
    }

    /**
     * viewModels returns a lazy delegate scoped to this activity, so the view model is created on
     * the first read of viewModel, in onCreate, and is kept across configuration changes.
     */
    private val viewModelDelegate = viewModels<NewUserViewModel>()
    private lateinit var pvCustomTime: TimePickerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492922)

        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
        // The SNS type is stored before observe is called, so the observer is handed this value as
        // soon as it becomes active.
        viewModel.getEmailData().value = UserManager.getSnsType()
        viewModel.getEmailData().observe(this, ThirdPartyLoginObserver<String>(this))
        findViewById<AppCompatImageView>(ViewIds.informationGuideBack).setOnClickListener(GuidePageTwoClickListener(this))
        findViewById<TextView>(ViewIds.informationGuideJump).setOnClickListener(GuidePageOneClickListener(this))
        findViewById<AppCompatImageView>(ViewIds.guideIvMale).setOnClickListener(MaleGenderClickListener(this))
        findViewById<AppCompatImageView>(ViewIds.guideIvFemale).setOnClickListener(FemaleGenderClickListener(this))

        // Each of the six year, month and day labels gets its own GuideFinishClickListener
        // instance.
        listOf(
            findViewById<AppCompatTextView>(ViewIds.guideTvYear),
            findViewById<AppCompatTextView>(ViewIds.guideTvYearDesc),
            findViewById<AppCompatTextView>(ViewIds.guideTvMonth),
            findViewById<AppCompatTextView>(ViewIds.guideTvMonthDesc),
            findViewById<AppCompatTextView>(ViewIds.guideTvDay),
            findViewById<AppCompatTextView>(ViewIds.guideTvDayDesc)
        ).forEach { it.setOnClickListener(GuideFinishClickListener(this)) }

        // 昵称输入监听
        ((findViewById<AppCompatEditText>(ViewIds.guideEtName)).apply { addTextChangedListener(GuideNameWatcher(this@NewUserGuideActivity)) }).setOnFocusChangeListener(NameFocusChangeListener(this@NewUserGuideActivity))

        viewModel.getCityData().observe(this, BirthdayDisplayObserver<String>(activity = this@NewUserGuideActivity))

        viewModel.getBirthdayData().observe(this@NewUserGuideActivity, GuideButtonStateObserver(activity = this))

        viewModel.getNicknameData().observe(this, NickNameObserver(this))

        // 头像选择
        viewModel.getHeadPathData().observe(this, GuidePhotoObserver(this))

        findViewById<AppCompatButton>(ViewIds.informationGuideButton).setOnClickListener(GuideNavigationClickListener(this@NewUserGuideActivity))

        // 头像选择
        findViewById<AppCompatImageView>(ViewIds.guideIvPhoto).setOnClickListener(OpenBirthdayPickerClickListener(activity = this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in onCreate, so later layout passes no longer call into this
        // destroyed activity.
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        // The visible frame excludes whatever covers the window, such as the soft keyboard, so its
        // height drops while one is shown.
        val visibleFrame = Rect().apply(window.decorView::getWindowVisibleDisplayFrame)
        val keyboardHeight = visibleFrame.bottom - visibleFrame.top
        val screenHeight = window.decorView.height
        when {
            (keyboardHeight.toDouble() / screenHeight) < 0.8 -> {
                findViewById<AppCompatButton>(ViewIds.informationGuideButton).visibility = View.GONE
            }

            else -> findViewById<AppCompatButton>(ViewIds.informationGuideButton).post(ShowNextButtonRunnable(this))
        }
        // 正确判断软键盘的显示
    }

    /**
     * Only a focused EditText can count as touched outside; null or any other view gives false.
     * Edges count as outside. Example: an EditText at (40, 300) sized 200x80 spans to (240, 380);
     * a tap at (100, 350) gives false and one at (100, 500) gives true.
     */
    private fun isTouchOutsideEditText(view: View?, event: MotionEvent): Boolean {
        if (view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val right = left + view.width
            val bottom = top + view.height

            return event.x <= left || event.x >= right || event.y <= top || event.y >= bottom
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so one gesture hides the keyboard at most once. The event
        // is always passed on to super, so the touched view still receives it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocusView = currentFocus
            if (isTouchOutsideEditText(currentFocusView, ev)) {
                hideSoftInput(currentFocusView?.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private val viewModel: NewUserViewModel get() = viewModelDelegate.value

    /**
     * A null token, as when nothing has focus, leaves the keyboard as it is.
     */
    private fun hideSoftInput(token: IBinder?) {
        token?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Reached from the listeners through showSoftInputFor. A null token does nothing. Otherwise
     * the input method is toggled instead of being shown for a particular view.
     */
    private fun showSoftInput(token: IBinder?) {
        token?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun requestStoragePermission(
            contextProvider: FragmentManager,
            context: Context,
            callback: (Boolean) -> Unit,
            onNoPermission: () -> Unit
    ) {
        // Read and write storage are requested together. The caller's callback is wrapped in
        // PermissionResultHandler, and onNoPermission goes straight to PermissionHelper.
        PermissionHelper
                .requestPermissionsIfNeeded(
                        context,
                        contextProvider,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        PermissionResultHandler(this, callback, context),
                        onNoPermission)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The 188 branch launches the crop page with request 169, so a picked photo passes through
        // both branches in turn.
        when (requestCode) {
            // 169 为裁剪页面的返回码
            169 -> {
                // A null intent or null action skips the branch, leaving the photo view and head
                // path unchanged.
                data?.run {
                    // 裁剪后的图片 uri 放在 action 中
                    val uriActivity = getAction()
                    uriActivity?.let {
                        val options = RequestOptions.circleCropTransform()
                        val headPath = VideoFiles.getFilePathFromUri(this@NewUserGuideActivity, Uri.parse(uriActivity))
                        Glide.with(findViewById<AppCompatImageView>(ViewIds.guideIvPhoto)).load(headPath).centerCrop().apply(options).into(findViewById<AppCompatImageView>(ViewIds.guideIvPhoto))
                        // Storing the path lets the GuidePhotoObserver registered in onCreate
                        // react to the new avatar.
                        viewModel.getHeadPathData().value = headPath
                    }
                }
            }
            // The album list is read from the "album_data_list" extra only when the result is
            // RESULT_OK.
            188 -> {
                if (resultCode == RESULT_OK) {
                    //取得图片
                    val photos = data?.getSerializableExtra("album_data_list") as? List<QMedia>
                    // Util.filterQMedias narrows the list, and only its first entry is used as the
                    // avatar source.
                    val picList = photos?.let { ArrayList(Util.filterQMedias(it)) }
                    val headPath = picList?.firstOrNull()?.let { media ->
                        if (BuildUtils.isAndroidQOrLater()) {
                            Uri.parse(media.path)
                        } else {
                            Uri.fromFile(File(media.path))
                        }
                    }
                    // The crop page gets the chosen URI as its data, plus string extras asking for
                    // cropping, JPEG output (the enum's name) and a circular crop.
                    val intent = Intent(this, ImageCropActivity::class.java)
                    intent.data = headPath
                    val bundle = Bundle()
                    bundle.putString("crop", "true")
                    bundle.putString(
                            "outputFormat",
                            Bitmap.CompressFormat.JPEG.toString())
                    bundle.putString("circleCrop", "true")
                    intent.putExtras(bundle)
                    startActivityForResult(intent, 169)
                }
            }
        }
    }

    /**
     * Called by the listeners through callShowTimePicker. Each call builds a new picker and
     * replaces the previous one in pvCustomTime.
     */
    private fun showTimePicker() {
        //时间选择器
        val startDate = Calendar.getInstance()
        // Calendar.set(2000, 0, 1) makes this January 1, 2000, which setDate uses as the picker's
        // initial selection.
        startDate[2000, 0] = 1
        val endDate = Calendar.getInstance()
        // January 1, 1859 becomes the earliest selectable date through setRangDate.
        endDate[1859, 0] = 1
        val selectedDate = Calendar.getInstance()
        // Setting the calendar to its own year, month and day leaves it on today, so the
        // selectable range runs from 1859-01-01 up to today.
        selectedDate[selectedDate[Calendar.YEAR], selectedDate[Calendar.MONTH]] =
                selectedDate[Calendar.DAY_OF_MONTH]

        //时间选择器
        pvCustomTime =
                TimePickerBuilder(this, GuideDateListener(this))
                        .setLayoutRes(
                                R.layout.pickerview_custom_time, GuideHolder(this))
                        .isCenterLabel(false)
                        .setType(booleanArrayOf(true, true, true, false, false, false))
                        .setOutSideCancelable(true)
                        .isAlphaGradient(false)
                        .setOutSideColor(ContextCompat.getColor(this, 2131099750))
                        .setCancelColor(ContextCompat.getColor(this, 2131099750))
                        .setTitleBgColor(-1)
                        .setBgColor(ContextCompat.getColor(this, 2131102125))
                        .setTitleSize(16)
                        .setDividerType(WheelView.DividerType.FILL)
                        .setLineSpacingMultiplier(2.8f)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCyclic(false)
                        .setItemVisibleCount(4)
                        .setRangDate(endDate, selectedDate)
                        .setDate(startDate)
                        .build()
        // The built picker shows only the year, month and day wheels and can be dismissed by
        // tapping outside; the chosen date goes to GuideDateListener.
        pvCustomTime.show()
    }
}
