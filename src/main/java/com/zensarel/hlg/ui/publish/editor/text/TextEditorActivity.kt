/*
 * Edits the text and alignment of one entry in the view model's publish list, found by the routed
 * epoxyId. The observer on publishListLive copies the entry's text and gravity into the input
 * field and the bar. Alignment taps only change the field and alignType until Done is pressed. The
 * text watcher keeps the 1000-character limit by updating the counter and the bar's close state.
 * Done writes text and alignType back through updateInputText and replaceEditModel, then finishes;
 * that write fires the observer again.
 */
package com.zensarel.hlg.ui.publish.editor.text

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.resources.ids.ViewIds.container
import app.resources.ids.ViewIds.inputText
import app.resources.ids.ViewIds.leftNumber
import app.resources.ids.ViewIds.textEditBar
import app.publish.ui.PublishViewModel
import app.common.DisplayUtils as DisplayUtils2
import app.stats.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.model.publish.edit.PublishEditInputTextModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel

@Route(path = "/app/publish/text/editor")
class TextEditorActivity : FragmentActivity() {

    @JvmField
    @Autowired(name = "epoxyId")
    var epoxyId:String = ""

    @JvmField
    @Autowired(name = "enter_route")
    var enterRoute:String = ""

    private val viewModel: PublishViewModel by lazy {
        // Resolve the view model from the provider that matches the owner scope
        val builder = g.c.a.b.a(this).a(g.c.a.e.a(this))
        when (val owner = builder.a()) {
            is g.c.a.e.c -> g.c.a.b.a(owner).a(owner.a(), null)[PublishViewModel::class.java]
            is g.c.a.e.a -> g.c.a.b.a(owner).a(PublishViewModel::class.java, owner.a(), null)[PublishViewModel::class.java]
            is g.c.a.e.b -> g.c.a.b.a(owner).a(null as ViewModelProvider.Factory?)[PublishViewModel::class.java]
        }
    }

    private var alignType:Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before epoxyId and enterRoute are read; until then both stay empty
        // strings.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_text_editor)

        // Fires with the current value once the activity starts and again after replaceEditModel
        // posts a new list; if the entry or its inputTextModel is missing, nothing is shown.
        viewModel.publishListLive.observe(this){
            val editModel = viewModel.findModelById(epoxyId)
            val inputTextModel = editModel?.inputTextModel ?: return@observe

            val inputEditText =  findViewById<AppCompatEditText>(inputText)

            // Comparing first skips setText when the field already matches, so a list update does
            // not reset the cursor or rerun the text watcher needlessly.
            if (inputEditText.text.toString() != inputTextModel.text){
                inputEditText.setText(inputTextModel.text)
                inputEditText.setSelection(inputEditText.text.toString().length)
            }

            // Only 0, 1 and 2 are handled; any other stored value leaves the field's gravity, the
            // bar highlight and alignType unchanged.
            when(inputTextModel.gravity){
                0->{ inputEditText.gravity = Gravity.START
                findViewById<TextEditorBar>(textEditBar).setGravity(0)
                    alignType = 0
                }
                1->{ inputEditText.gravity = Gravity.CENTER_HORIZONTAL
                    alignType = 1
                    findViewById<TextEditorBar>(textEditBar).setGravity(1) }
                2->{ inputEditText.gravity = Gravity.END
                    alignType = 2
                    findViewById<TextEditorBar>(textEditBar).setGravity(2) }
            }
        }



        // The host callback runs before the bar highlights the tapped button itself, and the model
        // is not touched until Done, so leaving without Done drops the alignment change.
        findViewById<TextEditorBar>(textEditBar).setLeftGravityButton {
            val bundle = Bundle()
            bundle.putString(PARAM_CREATION_ID, viewModel.craft?.creationId)
            bundle.putInt("align_type", 0)
            AnalyticsTracker.trackCustom(EVENT_ALIGNMENT_ICON, bundle)

            findViewById<AppCompatEditText>(inputText).gravity = Gravity.START
            alignType = 0
        }
        findViewById<TextEditorBar>(textEditBar).setCenterGravityButton {
            val bundle = Bundle()
            bundle.putString(PARAM_CREATION_ID, viewModel.craft?.creationId)
            bundle.putInt("align_type", 1)
            AnalyticsTracker.trackCustom(EVENT_ALIGNMENT_ICON, bundle)
            findViewById<AppCompatEditText>(inputText).gravity = Gravity.CENTER_HORIZONTAL
            alignType = 1
        }
        findViewById<TextEditorBar>(textEditBar).setRightGravityButton {
            val bundle = Bundle()
            bundle.putString(PARAM_CREATION_ID, viewModel.craft?.creationId)
            bundle.putInt("align_type", 2)
            AnalyticsTracker.trackCustom(EVENT_ALIGNMENT_ICON, bundle)
            findViewById<AppCompatEditText>(inputText).gravity = Gravity.END
            alignType = 2
        }
        // enable is the bar's closeEnabled flag, which the text watcher sets to false once the
        // text is over 1000 characters.
        findViewById<TextEditorBar>(textEditBar).setCloseButton {enable->
            if (enable){
                val bundle = Bundle()
                bundle.putString(PARAM_CREATION_ID, viewModel.craft?.creationId)
                val editText = findViewById<AppCompatEditText>(inputText)
                bundle.putInt("text_num", editText.text.toString().length)
                bundle.putInt("align_type", alignType)
                AnalyticsTracker.trackCustom(EVENT_TEXT_DONE_BUTTON, bundle)
                // The model is written before finish so the list already holds the new text when
                // the previous screen sees it.
                updateInputText(alignType, editText.text.toString())

                // Any view's window token is enough to close the soft keyboard; the first child of
                // the content frame is used.
                val rootView = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
                DisplayUtils2.hideKeyboard(this, rootView?.windowToken)
                finish()

            }else{

                // Reached only while the text is over the limit, so the screen stays open.
                val toast = Toast.makeText(this, R.string.public_text_number_limit, Toast.LENGTH_SHORT)
                toast.show()
            }

        }

        findViewById<AppCompatEditText>(inputText).addTextChangedListener(

            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s1: Editable?) {
                    val editText = findViewById<AppCompatEditText>(inputText)
                    val text = editText.text ?: return
                    val size = text.length
                    // Example: 989 characters hides the counter; 995 shows "5" in white; 1000
                    // shows "0"; 1003 shows the over-limit string with 3 in red and disables
                    // close.
                    when{
                        (990 <= size && 1000 >= size)-> {
                            findViewById<AppCompatTextView>(leftNumber).setTextColor(ContextCompat.getColor(this@TextEditorActivity,
                                                            R.color.public_color_FFFFFFFF))
                            findViewById<AppCompatTextView>(leftNumber).text = (1000 - text.length).toString()
                            findViewById<TextEditorBar>(textEditBar).setCloseEnabled(true)
                        }
                        (text.length < 990)->{
                            findViewById<AppCompatTextView>(leftNumber).setTextColor(Color.TRANSPARENT)
                            findViewById<AppCompatTextView>(leftNumber).text =""
                            findViewById<TextEditorBar>(textEditBar).setCloseEnabled(true)
                        }
                        else -> {
                            findViewById<AppCompatTextView>(leftNumber).setTextColor(ContextCompat.getColor(this@TextEditorActivity, R.color.public_color_FFFE2C55))
                            findViewById<AppCompatTextView>(leftNumber).text = getString(R.string.public_text_number_over, (text.length - 1000).toString())
                            findViewById<TextEditorBar>(textEditBar).setCloseEnabled(false)
                        }
                    }

                }

            }
        )

        findViewById<AppCompatEditText>(inputText).requestFocus()
        // Posting waits until layout has run, so the three heights are measured rather than zero;
        // the field may then grow only into the space left by the counter and the bar.
        findViewById<AppCompatEditText>(inputText).post{
            val inputEditText = findViewById<AppCompatEditText>(inputText)
            inputEditText.maxHeight = findViewById<RelativeLayout>(container).height -
                    findViewById<AppCompatTextView>(leftNumber).height -
                    findViewById<TextEditorBar>(textEditBar).height
        }

    }

    /**
     * Runs on every resume, so returning to this screen reports the page view again.
     */
    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        bundle.putString(PARAM_CREATION_ID, viewModel.craft?.creationId)
        bundle.putString(PARAM_ENTER_ROUTE, enterRoute)
        AnalyticsTracker.trackPage(PAGE_TEXT_EDIT_DETAIL, bundle)

    }


    /**
     * align is stored as the model's gravity, using the same 0, 1, 2 values the observer reads; if
     * the entry is not found, newModel is null and nothing is written.
     */
    private fun updateInputText(align:Int, text: String) {
        val model = viewModel.findModelById(epoxyId)
        val newModel = model?.copy(
            inputTextModel = PublishEditInputTextModel(
                text,
                align
            )
        )
        replaceEditModel(newModel)
    }

    /**
     * A new list is built so the LiveData receives a fresh instance rather than a mutated one; if
     * no entry has the current epoxyId, nothing changes.
     */
    private fun replaceEditModel(replaceModel: PublishEditModel?) {
        replaceModel ?: return
        val editList = mutableListOf<PublishEditModel>()
        viewModel.publishListLive.value?.editModelList?.let { editList.addAll(it) }
        val index = editList.indexOfFirst { it.epoxyId == epoxyId }
        if (index == -1) return
        editList[index] = replaceModel
        // Follows the replacement's id so later lookups by epoxyId still find this entry.
        epoxyId = replaceModel.epoxyId
        val value = viewModel.publishListLive.value
        // The copy sets both animation flags to false alongside the new list.
        viewModel.publishListLive.value = value?.copy(
            editModelList = editList,
            isPlayImageAnim = false,
            isPlayingAnim = false
        )

    }

    companion object {
        private const val PARAM_CREATION_ID = "creation_id"
        private const val PARAM_ENTER_ROUTE = "enter_route"
        private const val EVENT_ALIGNMENT_ICON = "ALIGNMENT_ICON"
        private const val EVENT_TEXT_DONE_BUTTON = "TEXT_DONE_BUTTON"
        private const val PAGE_TEXT_EDIT_DETAIL = "TEXT_EDIT_DETAIL"
    }

}
