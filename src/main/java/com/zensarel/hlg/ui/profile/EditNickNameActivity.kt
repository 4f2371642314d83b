/*
 * Lets the user edit their nickname in one text field and save it through EditProfileViewModel.
 * Each edit is written into viewModel.nickName, and that value drives the delete icon and the
 * length counter. The finish button validates the value and calls editProfile. The activity then
 * reacts to the view model's errorMessage and profileSaved, but only once a cancel or finish tap
 * has set submitting. Backing out puts back the nickname that was read at startup.
 */
package com.zensarel.hlg.ui.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.ProfileManager
import app.util.KeyboardUtils as KeyboardHelper
import app.profile.listeners.EditProfileViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog

@Route(path = "/app/profile/edit_nickname")
class EditNickNameActivity : FragmentActivity() {

    // 按 Vita 所有者的类型（单一 / 多个 / 全局）取得对应作用域的 ViewModel
    val viewModel: EditProfileViewModel by lazy {
        val vitaBuilder = g.c.a.b.a(this).a(g.c.a.e.a(this))
        // The when is an expression over the runtime type of vitaBuilder.a(). Each of the three
        // branches reads it again, casts it to the matched type and ends in
        // get(EditProfileViewModel::class.java).
        val model: ViewModel = when (vitaBuilder.a()) {
            is g.c.a.e.c -> {
                val singleOwner = vitaBuilder.a() as g.c.a.e.c
                g.c.a.b.a(singleOwner).a(singleOwner.a(), null)
                    .get(EditProfileViewModel::class.java)
            }
            is g.c.a.e.a -> {
                val multipleOwner = vitaBuilder.a() as g.c.a.e.a
                g.c.a.b.a(multipleOwner).a(EditProfileViewModel::class.java, multipleOwner.a(), null)
                    .get(EditProfileViewModel::class.java)
            }
            is g.c.a.e.b -> {
                g.c.a.b.a(vitaBuilder.a() as g.c.a.e.b).a(null as ViewModelProvider.Factory?)
                    .get(EditProfileViewModel::class.java)
            }
        }
        model as EditProfileViewModel
    }
    /**
     * Upper bound on nickname length in chars, used both by the submit check and as the limit
     * shown by updateTextCount.
     */
    private val maxLength = 15


    /**
     * Set only by the finish handler. It is true when the entered name differs from the profile's
     * current nickname, or when no profile is loaded.
     */
    private var nicknameChanged = false

    /**
     * Built on first use, so the isShowing check in dismissLoadingDialog may be the call that
     * creates it.
     */
    private val loadingDialog: HlgLoadingDialog by lazy {
        val msg = getString(R.string.edit_profile_progress)
        HlgLoadingDialog(this, msg, false)
    }

    private fun observeViewModel() {
        // Both observers act only while submitting is true. A value the LiveData already holds
        // when observation starts is ignored, and so is one posted before any tap.
        viewModel.errorMessage.observe(this) { it ->
            if(submitting == true){
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                dismissLoadingDialog()
            }
        }

        // A successful save closes the screen, while an error leaves it open so the name can be
        // corrected.
        viewModel.profileSaved.observe(this) {
            if(submitting == true){
                Toast.makeText(this, R.string.setting_success, Toast.LENGTH_SHORT).show()
                dismissLoadingDialog()
                finish()
            }
        }
    }

    private fun initView() {
        updateTextCount()

        // Captured before the field is filled and before the watcher exists, so it is the value
        // the view model held on entry; onBackPressed restores it.
        originalNickname = viewModel.nickName.value

        findViewById<AppCompatTextView>(R.id.editCancel).setOnClickListener {
            // Marks the screen as submitting, so observer results that arrive after this tap are
            // acted on.
            submitting = true
            hideKeyboard()
            dismissLoadingDialog()
            // Goes through the overridden onBackPressed, which undoes edits already written to the
            // view model.
            onBackPressed()
        }

        val editHlgId = findViewById<AppCompatEditText>(R.id.editHlgId)
        // The field is filled before the TextWatcher is attached, so this does not echo back into
        // viewModel.nickName or call updateTextCount.
        editHlgId.setText(viewModel.nickName.value)

        editHlgId.requestFocus() // 使EditText获取焦点
        editHlgId.setSelection(editHlgId.text?.length ?: 0)

        updateDeleteIcon() // 初始更新删除图标的可见性

        editHlgId.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 这里是文本变化之后的处理
                // 更新 viewModel 中的昵称
                viewModel.nickName.value = s.toString()
                updateDeleteIcon() // 在文本变化后更新删除图标的可见性

                // The counter follows the new length; for example, typing a fourth char turns 3
                // into 4.
                updateTextCount()
            }
        })

        findViewById<AppCompatImageView>(R.id.deleteIcon).setOnClickListener {
            // Clearing the text fires afterTextChanged, which empties viewModel.nickName and hides
            // this icon.
            findViewById<AppCompatEditText>(R.id.editHlgId).setText("")
        }

        findViewById<AppCompatTextView>(R.id.editFinish).setOnClickListener {
            submitting = true
            hideKeyboard()
            // The dialog is shown before validation, so every rejecting branch below has to
            // dismiss it.
            loadingDialog.show()
            // 校验昵称是否为空
            val nicknameText = viewModel.nickName.value
            // Blank covers null, empty and whitespace-only input, so "   " is rejected.
            if(nicknameText.isNullOrBlank()){
                Toast.makeText(this, R.string.exit_nickname_subtitle, Toast.LENGTH_SHORT).show()
                dismissLoadingDialog()
                return@setOnClickListener
            }else{
                // Compares against the cached profile. With no profile loaded, any non-blank name
                // counts as changed.
                if ((ProfileManager.profileData.value != null)) {
                    val author: Author? =
                        ProfileManager.profileData.value
                    nicknameChanged = author?.nickName != nicknameText
                } else {
                    nicknameChanged = true
                }

                if (nicknameChanged) {
                    // Accepts lengths up to maxLength: 15 chars gives 0 and is sent, while 16
                    // gives -1 and is rejected.
                    if (maxLength - nicknameText.length >= 0) {
                        // The dialog stays up here; the profileSaved or errorMessage observer
                        // dismisses it.
                        viewModel.editProfile(nickNameStr = nicknameText)
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.setting_nickname_max_length, maxLength.toString()),
                            Toast.LENGTH_SHORT
                        ).show()
                        dismissLoadingDialog()
                    }
                } else {
                    // The name is unchanged, so nothing is sent and the screen closes directly.
                    dismissLoadingDialog()
                    finish()
                }
            }
        }
        observeViewModel()
    }


    override fun onBackPressed() {
        // afterTextChanged writes every edit into the view model, so leaving without saving puts
        // back the value captured in initView.
        viewModel.nickName.value = originalNickname
        super.onBackPressed()
    }

    /**
     * Declared here but assigned in initView; the empty default is replaced as soon as onCreate
     * runs.
     */
    private var originalNickname: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_edit_nickname)
        initView()
    }

    private fun dismissLoadingDialog() {
        // dismiss is only called on a showing dialog, although this check can itself create the
        // lazy dialog.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Stays false until cancel or finish is tapped and is never reset, so after the first tap
     * every later observer value is handled.
     */
    private var submitting = false
    private fun hideKeyboard(){
        // Hides only when the keyboard is open, using the nickname field as the target view.
        if (KeyboardHelper.isKeyboardActive(this)) {
            KeyboardHelper.hideKeyboardDelayed(this, findViewById<AppCompatEditText>(R.id.editHlgId))
        }
    }

    companion object{
        fun navigateToEditNickname(){
            // This path has to match the @Route on this class.
            ARouter.getInstance().build("/app/profile/edit_nickname").navigation()
        }
    }

    private fun updateDeleteIcon() {
        val currentText = viewModel.nickName.value
        val deleteIcon = findViewById<AppCompatImageView>(R.id.deleteIcon)
        // Null or empty text hides the icon, but a single space still shows it.
        if (currentText.isNullOrEmpty()) {
            deleteIcon.visibility = android.view.View.GONE
        } else {
            deleteIcon.visibility = android.view.View.VISIBLE
        }
    }

    private fun updateTextCount(){
        val nowLen = viewModel.nickName.value?.length ?: 0
        val textNum = findViewById<AppCompatTextView>(R.id.textNum)
        // The format gets the current length and the limit as strings, such as "7" and "15".
        val tipText = getString(R.string.nick_name_count, nowLen.toString(), maxLength.toString())
        textNum.text = tipText
        textNum.setTextColor(ContextCompat.getColor(this, R.color.nickname_count_text))
    }
}
