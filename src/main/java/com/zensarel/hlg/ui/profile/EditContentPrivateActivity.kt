/*
 * Edits the private content text held in the shared EditProfileViewModel. initView loads the
 * stored text into the field, writes every edit back to the view model, and keeps a
 * remaining-characters counter in step. Cancel, Finish and the save-result observers are handed to
 * listener classes built with this activity. A back press compares the edited text with the saved
 * profile's selfIntroduction. If they differ, it hides the keyboard and asks for confirmation, and
 * confirming puts back the text captured at start before closing.
 */
package com.zensarel.hlg.ui.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import app.common.ProfileManager
import app.lifecycle.provider.vita
import app.util.KeyboardUtils as KeyboardHelper
import app.profile.listeners.EditProfileViewModel
import app.profile.listeners.EditContentPrivateCancelListener
import app.profile.listeners.EditContentPrivateErrorObserver
import app.profile.listeners.EditContentPrivateSubmitListener
import app.profile.listeners.EditContentPrivateSuccessObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.dialog.HlgDialog
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import androidx.core.content.ContextCompat

@Route(path = "/app/profile/edit_content_private")
class EditContentPrivateActivity : FragmentActivity() {
    /**
     * Holds the view model's text as it was before any edit. Confirming the exit dialog writes it
     * back, so discarding changes leaves the shared view model as it found it.
     */
    private var initialContent: String? = ""
    /**
     * Character limit for the counter. The counter shows only within 10 characters of this limit
     * or past it.
     */
    val maxNum = 1000
    var contentChanged = false
    var finishPending = false

    companion object {
        fun navigate() {
            ARouter.getInstance().build("/app/profile/edit_content_private").navigation()
        }
    }

    /**
     * Created lazily on first access. That first access happens in initView's call to
     * updateTextNum, after setContentView.
     */
    val viewModel by lazy { vita(this).createMultipleProvider(EditProfileViewModel::class.java, this, null).get(EditProfileViewModel::class.java) }

    /**
     * Built only on first access. Even dismissLoadingDialog creates it, just to check whether it
     * is showing.
     */
    val loadingDialog by lazy {
        HlgLoadingDialog(this, getString(R.string.edit_profile_progress), false)
    }

    private fun showExitDialog() {
        val title = getString(R.string.exit_dialog_title)
        val subtitle = getString(R.string.exit_dialog_subtitle)
        val leftText = ContextCompat.getColor(this, R.color.white)
        val centerBtnText = ContextCompat.getColor(this,R.color.color_pink)
        val centerBg = ContextCompat.getColor(this,R.color.color_gray_800)
        val rightBtnText = ContextCompat.getColor(this,R.color.color_gray_500)

        // Passing 0 as the cancel background colour gives a fully transparent colour int.
        HlgDialog(
            this, title, subtitle, confirmBackgroundColor = centerBg,
            confirmTextColor = centerBtnText, cancelBackgroundColor = 0, cancelTextColor = rightBtnText,
            confirmListener = {
                viewModel.privateContent.value = initialContent
                finish()
            },
            cancelListener = {
                findViewById<AppCompatEditText>(R.id.editContent).requestFocus()
            }).show()
    }

    private fun initView() {
        // Runs before the field is filled. setText below happens before the watcher is attached,
        // so it would not refresh the counter by itself.
        updateTextNum()
        // Captured before the watcher is attached, so it still holds the value from before any
        // edits.
        initialContent = viewModel.privateContent.value

        findViewById<AppCompatTextView>(R.id.editCancel).setOnClickListener(EditContentPrivateCancelListener(this))
        findViewById<AppCompatEditText>(R.id.editContent).setText(viewModel.privateContent.value)
        findViewById<AppCompatEditText>(R.id.editContent).requestFocus()

        findViewById<AppCompatEditText>(R.id.editContent).selectionEnd

        // Attached after setText, so filling in the initial text does not write back to the view
        // model.
        findViewById<AppCompatEditText>(R.id.editContent).addTextChangedListener (object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Stores the full text on every change. The counter and the back-press comparison
                // read this value rather than the field.
                viewModel.privateContent.value = s.toString()
                updateTextNum()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        findViewById<AppCompatTextView>(R.id.editFinish).setOnClickListener(EditContentPrivateSubmitListener(this))
        observeViewModel()
    }

    override fun onBackPressed() {
        // Compares with the saved profile, not with initialContent. A null selfIntroduction
        // against an empty string counts as changed. Two nulls count as unchanged, so back closes
        // normally.
        contentChanged = ProfileManager.profileData.value?.selfIntroduction != viewModel.privateContent.value
        if (contentChanged){
            // Hides the keyboard first so it does not cover the dialog.
            if (KeyboardHelper.isKeyboardActive(this)){
                KeyboardHelper.hideKeyboardDelayed(this, findViewById<AppCompatEditText>(R.id.editContent))
            }
            showExitDialog()
        }else{
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_content_private)
        initView()
    }

    /**
     * Dismisses only when the dialog is showing, so callers need not check its state first.
     */
    fun dismissLoadingDialog() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    fun hideKeyboard() {
        if (KeyboardHelper.isKeyboardActive(this)) {
            KeyboardHelper.hideKeyboardDelayed(this, findViewById<AppCompatEditText>(R.id.editContent))
        }
    }

    private fun updateTextNum() {
        // With no value in the view model, the counter is hidden and nothing else runs.
        val content: String = viewModel.privateContent.value ?: run {
            findViewById<AppCompatTextView>(R.id.textNum).visibility = View.GONE
            return
        }
        val postTitleLength = content.length ?: 0
        if (postTitleLength <= 0) {
            findViewById<AppCompatTextView>(R.id.textNum).visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.textNum).visibility = View.VISIBLE
            // Worked numbers: length 995 gives 5, shown in gray. Length 500 gives 500, which is
            // over 10, so the counter is hidden. Length 1003 gives -3, which shows the over-limit
            // text with 3 in pink.
            val num = maxNum - postTitleLength
            if (num >= 0) {
                if (num <= 10) {
                    findViewById<AppCompatTextView>(R.id.textNum).text = num.toString()
                    findViewById<AppCompatTextView>(R.id.textNum).setTextColor(ContextCompat.getColor(this, R.color.color_gray_500))
                }else{
                    findViewById<AppCompatTextView>(R.id.textNum).visibility = View.GONE
                }
            } else {
                findViewById<AppCompatTextView>(R.id.textNum).text = getString(R.string.input_over, (postTitleLength - maxNum).toString())
                findViewById<AppCompatTextView>(R.id.textNum).setTextColor(ContextCompat.getColor(this, R.color.color_pink))
            }
        }
    }

    private fun observeViewModel() {
        // Ignored until the user taps Finish or Cancel. On error the screen stays open for further
        // editing; a confirmed save closes it.
        viewModel.errorMessage.observe(this, EditContentPrivateErrorObserver(this))
        // Both observers are tied to this activity's lifecycle through LiveData.observe, so they
        // stop receiving updates once it is destroyed.
        viewModel.profileSaved.observe(this, EditContentPrivateSuccessObserver(this))
    }
}
