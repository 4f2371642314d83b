/*
 * Lets the signed-in user edit their own profile and sends each changed field to
 * EditProfileViewModel right away. onCreate runs initView to wire rows, spinners, pickers and
 * result toasts, then populateFromAuthor to copy ProfileManager's current user into the view
 * model's LiveData, then observeViewModel to render those values. The gender, social, birthday and
 * hlgId observers compare each new value with the stored user and call editProfile only when it
 * differs. They record the outcome in the *Changed flags, which decide whether save results are
 * toasted. The companion functions let the listener classes in app.profile.listeners open this
 * activity's private pickers and permission request.
 */
package com.zensarel.hlg.ui.profile

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.contrarywind.view.WheelView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.zensarel.hlg.R
import app.common.ProfileManager
import app.lifecycle.provider.vita
import app.util.GenderHelper
import app.util.KeyboardUtils as KeyboardHelper
import app.media.picker.PictureSelectorHelper
import app.permission.PermissionHelper
import app.profile.listeners.EditProfileViewModel
import app.profile.listeners.ActionHost
import app.profile.listeners.BirthdayPickListener
import app.profile.listeners.EditRegionObserver
import app.profile.listeners.NickNameClickListener
import app.profile.listeners.PermissionClickListener
import app.profile.listeners.PrivacyInfoClickListener
import app.profile.listeners.ProfileEditHolder
import app.profile.listeners.RegionPickerListener
import app.profile.listeners.SaveClickListener
import app.profile.listeners.SchoolObserver
import app.profile.listeners.SchoolPickClickListener
import app.profile.listeners.SpinnerItemSelectedListener
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import kotlinx.android.synthetic.main.activity_edit_profile.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

//修改资料
@Route(path = "/app/profile/edit")
class EditProfileActivity : FragmentActivity() {

    lateinit var pvCustomTime:TimePickerView
    lateinit var optionsPicker: OptionsPickerView<String>
    /**
     * Created on first use, which is the viewModel.getProvince() call in initView; later uses
     * share the same instance.
     */
    val viewModel by lazy { vita(this).createMultipleProvider(EditProfileViewModel::class.java, this, null).get(EditProfileViewModel::class.java) }

    /**
     * genderChanged and birthdayChanged, like avatarChanged and socialChanged below, are
     * reassigned by their observer on every emission. So each holds whether the latest value
     * differs from the stored user, not whether it ever differed.
     */
    var genderChanged = false
    var birthdayChanged = false
    var schoolChanged = false
    var regionChanged = false
    private var avatarChanged = false
    private var socialChanged = false
    private var socialSelectionInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        // initView runs first so both spinners have their adapters before the observers call
        // setSelection on them.
        initView()
        populateFromAuthor()
        // Values seeded just before are delivered once the activity starts. They equal the stored
        // user's, so the flags end up false and no editProfile call is made for them.
        observeViewModel()
        // Clears any held avatar path. The hlgId observer ignores null, so at start it neither
        // reloads the image nor saves; the stored avatar is loaded in initView instead.
        viewModel.hlgId.value = null
    }

    private fun observeViewModel() {
        viewModel.regionName.observe(this, EditRegionObserver(this))
        viewModel.schoolName.observe(this, SchoolObserver(this))

        viewModel.nickName.observe(this) { nickName ->
            findViewById<AppCompatTextView>(R.id.nickNameLayout).text = nickName
        }

        viewModel.headPath.observe(this) { headPath ->
            findViewById<AppCompatTextView>(R.id.idTextView).text = headPath
        }

        viewModel.gender.observe(this) { gender ->
            findViewById<AppCompatSpinner>(R.id.editGender).setSelection(GenderHelper.getGenderType(this, gender))
            // If there is no current user, the stored side is null, so any non-null gender counts
            // as a change.
            genderChanged = ProfileManager.getCurrentUser().value?.gender != gender
            if (genderChanged) {
                viewModel.editProfile(genderStr = gender)
            }
        }

        viewModel.social.observe(this) { social ->
            findViewById<AppCompatSpinner>(R.id.editSocial).setSelection(GenderHelper.socialIndex(this, social))
            socialChanged = ProfileManager.getCurrentUser().value?.social != social
            if(socialChanged){
                viewModel.editProfile(socialStr = social)
            }
        }

        viewModel.birthday.observe(this) { birth ->
            findViewById<AppCompatTextView>(R.id.editBirth).text = birth
            birthdayChanged = ProfileManager.getCurrentUser().value?.birthday != birth
            if (birthdayChanged) {
                viewModel.editProfile(birthStr = birth)
            }
        }

        viewModel.privateContent.observe(this) { it ->
            contentPrivate.post {
                if (contentPrivate.lineCount > 1) {
                    contentPrivate.gravity = Gravity.START
                    contentPrivateOnClickedLayout.gravity = Gravity.END
                } else {
                    contentPrivate.gravity = Gravity.END
                }
            }
            // An empty introduction shows the placeholder in the secondary colour plus the expand
            // indicator; a non-empty one shows the text itself.
            if (it.isEmpty()) {
                contentExpand.isVisible = true
                contentPrivate.setTextColor(ContextCompat.getColor(this, R.color.hlg_text_secondary))
                contentPrivate.text = getString(R.string.edit_content_place_holder)
            }
            else {
                contentExpand.isVisible = false
                contentPrivate.setTextColor(ContextCompat.getColor(this, R.color.hlg_text_primary))
                contentPrivate.text = it
            }
        }

        viewModel.hlgId.observe(this) { hlgId ->
            if (hlgId != null) {
                Glide.with(this@EditProfileActivity)
                    .load(hlgId)
                    .apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
                    .into(findViewById<AppCompatImageView>(R.id.editHeadImage))
                // The new path is compared with the stored avatar URL. A fresh pick from
                // onActivityResult is a local cutPath, so it normally differs and is saved.
                avatarChanged = ProfileManager.getCurrentUser().value?.avatar?.url != hlgId
                if (avatarChanged) {
                    viewModel.editProfile(headPathStr = hlgId)
                }
            }
        }
    }

    fun initView() {

        findViewById<AppCompatImageView>(R.id.editBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<AppCompatTextView>(R.id.editFinish).run {
            // The finish button stays hidden because every field is saved as soon as it changes.
            isGone=true
        }

        findViewById<LinearLayoutCompat>(R.id.nickNameOnClickedLayout).setOnClickListener(NickNameClickListener)

        findViewById<LinearLayoutCompat>(R.id.idOnClickedLayout).setOnClickListener{
            EditHlgIdActivity.navigate()
        }

        findViewById<AppCompatSpinner>(R.id.editGender)!!.let {
            val adapter = ArrayAdapter.createFromResource(
                this,
                R.array.gender,
                R.layout.spinner_item
            )
            // The closed spinner and its open list use separate item layouts.
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
            it.adapter = adapter
        }

        findViewById<AppCompatSpinner>(R.id.editGender).setBackgroundColor(Color.TRANSPARENT)

        // Gender picks go through SpinnerItemSelectedListener; the social spinner below handles
        // its picks inline.
        findViewById<AppCompatSpinner>(R.id.editGender).onItemSelectedListener = SpinnerItemSelectedListener(this)


        //添加social
        findViewById<AppCompatSpinner>(R.id.editSocial)!!.let {
            val adapter = ArrayAdapter.createFromResource(
                this,
                R.array.social,
                R.layout.spinner_item
            )
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
            it.adapter = adapter
        }

        findViewById<AppCompatSpinner>(R.id.editSocial).setBackgroundColor(Color.TRANSPARENT)

        findViewById<AppCompatSpinner>(R.id.editSocial).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (view as TextView).run {
                    // Every selected item view is restyled end-aligned in the primary colour,
                    // including the first, initial selection.
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    setTextColor(ContextCompat.getColor(this@EditProfileActivity, R.color.hlg_text_primary))
                    // The spinner's first callback reports its initial selection, not a user choice.
                    if (socialSelectionInitialized) {
                        viewModel.social.value = parent?.getItemAtPosition(position).toString()
                    }
                    socialSelectionInitialized = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // 不需要实现此方法
            }
        }


        // The avatar image and its add icon both start the same flow: storage permission, then the
        // picture selector, whose result comes back in onActivityResult.
        listOf<AppCompatImageView>(
            findViewById(R.id.editHeadAdd),
            findViewById(R.id.editHeadImage)
        ).forEach {
            it.setOnClickListener {
                requestStoragePermission(supportFragmentManager, this@EditProfileActivity, {
                    // The Boolean from the grant callback is ignored; a grant always opens the
                    // selector.
                    PictureSelectorHelper.openMultiSelect(1, this, false)
                }, {})
            }
        }

        findViewById<AppCompatTextView>(R.id.editBirth).setOnClickListener(PermissionClickListener(this))

        // The region row opens the province and city picker; the school row opens the school
        // search.
        findViewById<TextView>(R.id.editRegion).setOnClickListener(SaveClickListener(this))
        findViewById<TextView>(R.id.schoolBirth).setOnClickListener(SchoolPickClickListener)
        // Provinces are requested at start so the region picker usually has data by the time it is
        // tapped.
        viewModel.getProvince()

        findViewById<LinearLayoutCompat>(R.id.contentPrivateOnClickedLayout).setOnClickListener(PrivacyInfoClickListener)

        // This message toast only appears once gender, birthday, avatar or social has changed on
        // this screen.
        viewModel.errorMessage.observe(this) { message ->
            if(genderChanged||birthdayChanged||avatarChanged||socialChanged){
                Toast.makeText(this@EditProfileActivity, message, Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.profileSaved.observe(this) {
            if(genderChanged||birthdayChanged||avatarChanged||socialChanged){
                Toast.makeText(this@EditProfileActivity, "设置成功", Toast.LENGTH_SHORT).show()
            }
        }

        // Show the current avatar
        ProfileManager.getCurrentUser().value?.avatar?.url?.let {
            Glide.with(this)
                .load(it)
                .apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
                .into(findViewById<AppCompatImageView>(R.id.editHeadImage))
        }
    }

    /**
     * Copies the stored user into the view model field by field. Most fields are set only when
     * present, so a null field leaves the view model's previous value. Gender and social are
     * always assigned, even as null, and school falls back to "".
     */
    private fun populateFromAuthor() {
        ProfileManager.getCurrentUser().value?.nickName?.let {
            viewModel.nickName.value = it
            // The view is also written directly, so the text shows before the nickName observer
            // gets its first delivery at start.
            findViewById<AppCompatTextView>(R.id.nickNameLayout).text = it
        }

        ProfileManager.getCurrentUser().value?.hlgId?.let {
            viewModel.headPath.value = it
            findViewById<AppCompatTextView>(R.id.idTextView).text = it
        }

        viewModel.gender.value = ProfileManager.getCurrentUser().value?.gender
        viewModel.social.value = ProfileManager.getCurrentUser().value?.social
        ProfileManager.getCurrentUser().value?.birthday?.let {
            viewModel.birthday.value = it
        }
        ProfileManager.getCurrentUser().value?.selfIntroduction?.let {
            viewModel.privateContent.value = it
        }
        ProfileManager.getCurrentUser().value?.locale?.let {
            viewModel.regionName.value = it
        }
        viewModel.schoolName.value = ProfileManager.getCurrentUser().value?.school ?: ""
    }

    private fun showBirthdayPicker() {
        val initTime = Calendar.getInstance()
        val endTime = Calendar.getInstance().apply { set(1859, 0, 1) } // Set the start date
        // Built from today's year, month and day, so the picker's upper bound is the present day.
        val tomorrow = Calendar.getInstance().apply {
            set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DATE))
        }

        val selectedData = viewModel.birthday.value

        if (selectedData != null) {
            // Expects a stored birthday shaped like year-month-day with numeric parts. Calendar
            // months are zero-based, so a month part of 07 becomes index 6. A value that doesn't
            // split into three numbers makes toInt or the index access throw.
            val numbers = selectedData.split("-")
            initTime.set(numbers[0].toInt(), numbers[1].toInt() - 1, numbers[2].toInt())
        } else {
            // With no birthday yet, the wheels open at a fixed default.
            initTime.set(2000, 0, 1)
        }

        // The layout comes from ProfileEditHolder and the picked date goes to
        // BirthdayPickListener. Only year, month and day wheels are shown, within endTime to
        // tomorrow.
        pvCustomTime = TimePickerBuilder(this@EditProfileActivity, BirthdayPickListener(this))
            .setLayoutRes(R.layout.calendar_layout, ProfileEditHolder(this))
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setType(booleanArrayOf(true, true, true, false, false, false)) //年月日时分秒 的显示与否，不设置则默认全部显示
            .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
            .isAlphaGradient(false) // 透明度渐变
            .setOutSideColor(ContextCompat.getColor(this, R.color.hlg_divider)) //设置外部遮罩颜色
            .setCancelColor(ContextCompat.getColor(this, R.color.hlg_divider)) // 设置标题栏取消按钮字体文字颜色
            .setTitleBgColor(-1) // 设置标题栏背景色
            .setBgColor(ContextCompat.getColor(this, R.color.hlg_picker_background)) //滚轮背景颜色
            .setTitleSize(16) //标题文字大小
            .setDividerType(WheelView.DividerType.FILL)
            .setLineSpacingMultiplier(2.8f)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setRangDate(endTime, tomorrow)
            .isCyclic(false)
            .setItemVisibleCount(4)
            .setDate(initTime)
            .build()

        // A new picker is built and assigned on each call, so pvCustomTime is initialized only
        // after the first call.
        pvCustomTime.run {
            show()
        }
    }

    /**
     * Finish hands the wheels' current date to the picker's select listener through returnData,
     * then closes the picker; cancel just closes it. Both use pvCustomTime, so they assume
     * showBirthdayPicker has already built it.
     */
    private fun generateLayoutResListener() = CustomListener { v ->
        val tvSubmit = v.findViewById<TextView>(R.id.tv_finish)
        val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
        tvSubmit.setOnClickListener {
            pvCustomTime.returnData()
            pvCustomTime.dismiss()
        }
        tvCancel.setOnClickListener { pvCustomTime.dismiss() }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picture selector's result is handled; other request codes just reach super.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            // An empty or cancelled selection changes nothing. Otherwise only the first item's
            // cutPath is used.
            if (selectList != null && selectList.isNotEmpty()) {
                val requestOptions = RequestOptions.circleCropTransform()
                // The image is drawn here right away. Setting hlgId below then makes its observer
                // redraw it and call editProfile.
                Glide.with(editHeadImage).load(selectList[0].cutPath).centerInside()
                    .apply(requestOptions)
                    .into(editHeadImage)
                viewModel.hlgId.value=selectList[0].cutPath
            }
        }

    }

    override fun onResume() {
        // The school picked on the school search was saved to the stored profile.
        ProfileManager.getCurrentUser().value?.school?.let {
            // Writes only when the school differs, so SchoolObserver isn't triggered again with
            // the same name.
            if (it != viewModel.schoolName.value) viewModel.schoolName.value = it
        }
        // Re-runs the introduction's alignment pass when the screen comes back, using the
        // currently displayed text.
        contentPrivate.post {
            if (contentPrivate.lineCount > 1) {
                contentPrivate.gravity = Gravity.START
                contentPrivateOnClickedLayout.gravity = Gravity.END
            } else {
                contentPrivate.gravity = Gravity.END
            }
        }
        super.onResume()
    }

    companion object {
        /** Opens the own profile's edit screen from [activity], by the screen's route. */
        fun start(activity: android.app.Activity) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/profile/edit").navigation(activity)
        }

        /** The birthday row's picker. */
        fun showTimePickerFor(activity: EditProfileActivity) = activity.showBirthdayPicker()

        /**
         * The region picker: provinces and, per province, its cities, from the region list the
         * screen loaded at start (loaded again when it has not arrived yet).
         */
        fun showOptionsPickerFor(activity: EditProfileActivity) {
            // Provinces must be loaded before the picker can open.
            val provinces = activity.viewModel.provinceList.value
            if (provinces.isNullOrEmpty()) {
                activity.viewModel.getProvince()
                // When they are missing, the picker isn't shown; a new load is started and the
                // user has to tap again after it arrives.
                return
            }
            // A new picker is built on every open and replaces optionsPicker, so the lateinit
            // field is set only after the first open. The custom layout's actions come from
            // ActionHost and the chosen indexes go to RegionPickerListener.
            activity.optionsPicker = OptionsPickerBuilder(activity, RegionPickerListener(activity))
                .setLayoutRes(R.layout.pickerview_custom_options, ActionHost(activity))
                .setOutSideCancelable(true)
                .build()
            // Two linked levels: cityList's entry at index i lists the cities of province i.
            activity.optionsPicker.setPicker(provinces, activity.viewModel.cityList.value)
            activity.optionsPicker.show()
        }

        /** Asks for the storage permissions for the avatar pick, see requestStoragePermission. */
        fun requestStoragePermission(
            activity: EditProfileActivity,
            fm: FragmentManager,
            context: Context,
            onGranted: (Boolean) -> Unit,
            onRejectForever: () -> Unit
        ) = activity.requestStoragePermission(fm, context, onGranted, onRejectForever)
    }

    private fun requestStoragePermission(
        fm: FragmentManager,
        context: Context,
        onGranted: (Boolean) -> Unit,
        onRejectForever: () -> Unit
    ) {
        // Asks for read and write external storage together, and the grant counts only if both are
        // granted.
        PermissionHelper.requestPermissionsIfNeeded(
            context,
            fm,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            { _, grantResults, transient, _ ->
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    onGranted(transient)
                } else {
                    // Every failed request shows the same toast; onRejectForever is not called in
                    // this path.
                    Toast.makeText(this, context.getString(R.string.need_permission), Toast.LENGTH_SHORT).show()
                }

            }
        )
    }
}
