/*
 * Lets the user edit an ID held in the shared view model's headPath, keeping a character counter
 * and a clear button in step with the text field, and saving through editProfile. Every edit in
 * the field is written to headPath, and the counter, the clear icon and the save check all read it
 * back from there. Saving checks the length against minLength and maxLength only when the value
 * differs from the hlgId stored in ProfileManager; an unchanged value just closes the screen.
 * Cancel and back both restore the value captured at start-up, and finishRequested decides whether
 * results from the view model show toasts and close the screen.
 */
package com.zensarel.hlg.ui.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.lifecycle.VitaScope as OwnerSource
import app.lifecycle.provider.vita
import app.common.ProfileManager
import app.util.KeyboardUtils as KeyboardHelper
import app.common.DisplayUtils
import app.profile.listeners.EditProfileViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog

@Route(path = "/app/profile/edit_hlg_id")
class EditHlgIdActivity : FragmentActivity() {
  // 按所属范围选择对应的 Provider 获取 ViewModel
  val viewModel: EditProfileViewModel by lazy {
    // The owner comes from wrapping this activity in a LifecycleScope, and the when picks the
    // matching provider kind to build or fetch EditProfileViewModel.
    val scoped = vita(this).with(OwnerSource.LifecycleScope(this))
    when (val source = scoped.owner) {
      is OwnerSource.DeferredScope -> vita(source).createSingleProvider(source.lifecycleOwner, null)[EditProfileViewModel::class.java]
      is OwnerSource.LifecycleScope -> vita(source).createMultipleProvider(EditProfileViewModel::class.java, source.lifecycleOwner, null)[EditProfileViewModel::class.java]
      is OwnerSource.GlobalScope -> vita(source).createGlobalProvider(null)[EditProfileViewModel::class.java]
    }
  }
  private var hlgIdChanged = false
  /**
   * Set by cancel and save. The observers ignore errorMessage and profileSaved until it is true,
   * so results that arrive before the user presses either button show no toast and do not close
   * the screen.
   */
  private var finishRequested = false
  private val minLength = 8
  private val maxLength = 20
  /**
   * Captured in initView before the text watcher is attached, so it holds the value the screen
   * opened with.
   */
  private var originalHlgId: String? = ""

  private val loadingDialog: HlgLoadingDialog by lazy {
    HlgLoadingDialog(this, getString(R.string.edit_profile_progress), false)
  }

  companion object {
    fun navigate() {
      ARouter.getInstance().build("/app/profile/edit_hlg_id").navigation()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_edit_hlgid)
    initView()
  }


  override fun onBackPressed() {
    // Writes the opening value back into headPath so that abandoned edits do not stay in the
    // shared view model.
    viewModel.headPath.value = originalHlgId
    super.onBackPressed()
  }

  private fun initView() {
    updateTextNum()
    // 保存初始HlgId
    originalHlgId = viewModel.headPath.value

    findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.editCancel).setOnClickListener {
      finishRequested = true
      showKeyboard()
      hideLoadingDialog()
      // Cancel goes through onBackPressed so that the restore above runs.
      onBackPressed()
    }

    // 设置初始值
    findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.editHlgId).setText(viewModel.headPath.value)
    findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.editHlgId).requestFocus()
    findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.editHlgId).selectionEnd
    // The watcher is not attached yet, so the initial setText does not refresh the icon and it has
    // to be refreshed here.
    updateDeleteIcon()

    // 监听文本变化
    findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.editHlgId).addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      override fun afterTextChanged(s: Editable?) {
        viewModel.headPath.value = s.toString()
        updateDeleteIcon()
        updateTextNum()
      }
    })

    // 删除按钮点击
    findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.deleteIcon).setOnClickListener {
      // Clearing the field fires afterTextChanged, which empties headPath, hides this icon and
      // resets the counter to zero.
      findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.editHlgId).setText("")
    }

    // 保存按钮点击
    findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.editFinish).setOnClickListener {
      finishRequested = true
      showKeyboard()
      // The dialog is shown before validation, so each early return below must dismiss it.
      loadingDialog.show()
      val hlgId = viewModel.headPath.value
      if (hlgId.isNullOrBlank()) {
        Toast.makeText(this, getString(R.string.exit_hlg_id_subtitle), Toast.LENGTH_SHORT).show()
        hideLoadingDialog()
        return@setOnClickListener
      }
      val oldId = ProfileManager.profileData.value?.hlgId
      // Only a changed value is validated and sent. Saving the stored ID unchanged skips the
      // checks and finishes.
      hlgIdChanged = oldId != hlgId
      if (hlgIdChanged) {
        // A 21-character ID gives 20 - 21 = -1, which is rejected. A 20-character ID passes. A
        // 7-character ID then fails the minimum check, and 8 characters pass.
        if (maxLength - hlgId.length < 0) {
          Toast.makeText(this, getString(2131886695, maxLength.toString()), Toast.LENGTH_SHORT).show()
          hideLoadingDialog()
          return@setOnClickListener
        }
        if (hlgId.length < minLength) {
          Toast.makeText(this, getString(2131886696, minLength.toString()), Toast.LENGTH_SHORT).show()
          hideLoadingDialog()
          return@setOnClickListener
        }
        // The loading dialog stays up until one of the observers dismisses it.
        viewModel.editProfile(hlgIdChanged = true, hlgIdStr = hlgId)
      } else {
        hideLoadingDialog()
        finish()
      }
    }

    observeViewModel()
  }

  private fun hideLoadingDialog() {
    if(loadingDialog.isShowing){
      loadingDialog.dismiss()
    }
  }

  private fun showKeyboard() {
    // Hides the keyboard only when KeyboardHelper reports it as active; otherwise it does nothing.
    if(KeyboardHelper.isKeyboardActive(this)){
      DisplayUtils.hideKeyboard(this, findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.editHlgId).windowToken)
    }
  }

  private fun updateDeleteIcon() {
    val text = viewModel.headPath.value
    if (text.isNullOrEmpty()) {
      findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.deleteIcon).visibility = View.GONE
    } else {
      findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.deleteIcon).visibility = View.VISIBLE
    }
  }

  private fun updateTextNum(){
    val text = viewModel.headPath.value
    // The counter reads length/maxLength, with a null value shown as 0.
    if(text != null){
      val length = text.length
      findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.textNum).text = getString(R.string.text_num,length.toString(),maxLength.toString())
      findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.textNum).setTextColor(ContextCompat.getColor(this,R.color.label_143B72))
    }else{
      findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.textNum).text = getString(R.string.text_num,0.toString(),maxLength.toString())
      findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.textNum).setTextColor(ContextCompat.getColor(this,R.color.label_143B72))
    }

  }

  private fun observeViewModel() {
    // 监听修改结果
    viewModel.errorMessage.observe(this) { error ->
      if (finishRequested) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        hideLoadingDialog()
      }
    }
    // The success value itself is not checked; any emission after a save request toasts, dismisses
    // the dialog and closes the screen.
    viewModel.profileSaved.observe(this) { success ->
      if (finishRequested) {
          Toast.makeText(this, getString(R.string.setting_success), Toast.LENGTH_SHORT).show()
          hideLoadingDialog()
          finish()
      }
    }
  }
}
