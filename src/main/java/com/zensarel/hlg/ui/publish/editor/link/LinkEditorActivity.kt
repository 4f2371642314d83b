/*
 * Screen for entering a URL that creates, edits or deletes a link card in the shared publish list.
 * The route extras injected in onCreate set the mode: an empty epoxyId inserts a new card beside
 * cardIndex according to direction, and any other value edits the matching card. Typed text is
 * first sent to getLinkDetail, both for the preview page and for saving. The returned model goes
 * into a copy of the view model's editModelList, and that copy is then republished through
 * publishListLive. The result intent carries either the saved card's epoxyId or the deleteIndex of
 * a removed card. Input stays on one line, and on each resume the clipboard text is offered as a
 * one-tap fill.
 */
package com.zensarel.hlg.ui.publish.editor.link

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.publish.ui.PublishViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.model.publish.edit.PublishEditLinkModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import com.zensarel.hlg.ui.scheme.H5Activity
import app.api.PublishApi
import app.api.BaseApi
import app.common.ClipboardUtil
import app.stats.AnalyticsTracker
import kotlinx.android.synthetic.main.activity_link_editor.*

@Route(path = "/app/publish/link/editor")
class LinkEditorActivity : FragmentActivity() {
    //哪个位置插入，0 前面 1 后面
    @JvmField
    @Autowired(required = false)
    var direction: Int = -1
    // Position of the reference card in editModelList. saveLink inserts at this index when
    // direction is 0 and at the next index when it is 1. For example, cardIndex 2 with direction 1
    // inserts at 3.
    @JvmField
    @Autowired(required = false)
    var cardIndex: Int = -1
    // An empty or null value means a new card is created, and any other value names the card to
    // edit or delete. updateEditModel may replace it with the updated card's id.
    @JvmField
    @Autowired(required = false)
    var epoxyId: String? = ""
    private val loadingDialog by lazy { HlgLoadingDialog(this, getString(R.string.hlg_loading), false) }
    // Kept so that each onResume can remove the previous newline watcher before adding a new one;
    // otherwise one watcher would pile up per resume.
    private var newlineWatcher: TextWatcher? = null
    // Built on first read, which happens in initEditBar during onCreate because the default
    // epoxyId "" is non-null.
    private val viewModel by lazy {
        val vitaBuilder = g.c.a.b.a(this).a(g.c.a.e.a(this))
        val model: ViewModel = when (val owner = vitaBuilder.a()) {
            is g.c.a.e.c -> g.c.a.b.a(owner).a(owner.a(), null)[PublishViewModel::class.java]
            is g.c.a.e.a -> g.c.a.b.a(owner).a(PublishViewModel::class.java, owner.a(), null)[PublishViewModel::class.java]
            is g.c.a.e.b -> g.c.a.b.a(owner).a(null as ViewModelProvider.Factory?)[PublishViewModel::class.java]
        }
        // The chosen branch result is cast back to PublishViewModel, the class every branch
        // indexes the provider with.
        model as PublishViewModel
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills direction, cardIndex and epoxyId from the route extras. This must run before
        // initEditBar, which reads epoxyId.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_link_editor)
        initTopButton()
        initEditBar()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackPage("LINK_EDIT_DETAIL", Bundle().apply { putString("creation_id", viewModel.craft?.creationId) })
        // Runs on every resume, so the clipboard offer always reflects the clipboard's current
        // contents.
        initInputView()
    }

    private fun initTopButton() {
        cancelButton.setOnClickListener {
            AnalyticsTracker.trackCustom("LINK_CANCEL_BUTTON", Bundle().apply { putString("creation_id", viewModel.craft?.creationId) })
            finish()
        }
        // Preview resolves the typed text through getLinkDetail and opens the returned url in an
        // in-app web page. Failure and crash show the same toast, and finally always closes the
        // loading dialog.
        previewButton.setOnClickListener {
            AnalyticsTracker.trackCustom("LINK_PREVIEW_BUTTON", Bundle().apply { putString("creation_id", viewModel.craft?.creationId) })
            loadingDialog.show()
            BaseApi.requestApi(block = {
                PublishApi.getInstance()
                    .getLinkDetail(inputText.text.toString())
            }, context = this, success = { response ->
                response.body()?.let {
                    // If the body is null, nothing opens and no toast appears.
                    H5Activity.launch(this, H5Activity.buildLaunchModel(it.url, ""))
                }
            }, failure = {
                Toast.makeText(this, getString(R.string.publish_link_deal_fail), Toast.LENGTH_SHORT).show()
            }, crash = {
                Toast.makeText(this, getString(R.string.publish_link_deal_fail), Toast.LENGTH_SHORT).show()
            }, finally = {
                loadingDialog.dismiss()
            })
        }
        inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Preview stays enabled for any non-empty text, including whitespace only; the
                // alpha gives a dimmed look when it is disabled.
                previewButton.isEnabled = inputText.text.isNullOrEmpty().not()
                previewButton.alpha = if (previewButton.isEnabled) 0.9f else 0.75f
            }
        })
        inputText.setOnClickListener {
            AnalyticsTracker.trackCustom("LINK_EDIT_BUTTON", Bundle().apply { putString("creation_id", viewModel.craft?.creationId) })
        }
    }

    private fun initInputView() {
        inputText.requestFocus()
        // Removes the watcher from the previous resume before installing a fresh one.
        newlineWatcher?.let { inputText.removeTextChangedListener(it) }
        newlineWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Strips line breaks, for example from pasted multi-line text. The setText call
                // fires afterTextChanged again, but that second pass finds no '\n', so the
                // recursion stops after one round.
                if (inputText.text.toString().contains('\n')) {
                    inputText.setText(inputText.text.toString().replace("\n", ""))
                }
            }
        }.also { inputText.addTextChangedListener(it) }
        // Enter is consumed here, so the keyboard cannot insert a newline; the watcher above
        // catches newlines that arrive by other routes.
        inputText.setOnKeyListener(EnterKeyListener)
        // Deferred to the view's queue so the clipboard is read after the focus request above.
        inputText.post {
            val clipboardContent = ClipboardUtil.getPrimaryClipText(this)
            // The clipboard box appears only when the text has a non-whitespace character;
            // otherwise the support hint shows instead.
            if (clipboardContent.isNotEmpty() && clipboardContent.isNotBlank()) {
                clipBoardText.text = clipboardContent
                clipBoardContainer.visibility = View.VISIBLE
                supportText.visibility = View.GONE
            } else {
                clipBoardContainer.visibility = View.GONE
                supportText.visibility = View.VISIBLE
            }
            clipBoardContainer.setOnClickListener {
                AnalyticsTracker.trackCustom("LINK_CUT_BUTTON", Bundle().apply { putString("creation_id", viewModel.craft?.creationId) })
                // Fills in the clipboard text captured when the post ran, not any later clipboard
                // change. The cursor then moves to the end and the box hides.
                inputText.setText(clipboardContent)
                inputText.setSelection(inputText.text?.length ?: 0)
                clipBoardContainer.visibility = View.GONE
                supportText.visibility = View.VISIBLE
            }
        }
    }


    private fun initEditBar() {
        inputText.setHorizontallyScrolling(true)
        // Registered before the prefill setText below, so that prefill also updates the done and
        // delete state.
        inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                editBar.setCloseEnabled(inputText.text.isNullOrEmpty().not())
                // A whitespace-only input such as "  " hides the clear button but still leaves
                // done enabled, because the two checks use blank and empty respectively.
                deleteButton.visibility = if (inputText.text.isNullOrBlank()) View.GONE else View.VISIBLE
            }

        })
        deleteButton.setOnClickListener {
            inputText.text?.clear()
        }
        // Only a true argument runs the save path. It resolves the link, stores it through
        // saveLink, returns the card's epoxyId as a result extra and finishes; a null body leaves
        // the screen open.
        editBar.setCloseButton { isCancel ->
            if (isCancel) {
                AnalyticsTracker.trackCustom("LINK_DONE_BUTTON", Bundle().apply { putString("creation_id", viewModel.craft?.creationId) })
                loadingDialog.show()
                BaseApi.requestApi(block = { PublishApi.getInstance().getLinkDetail(inputText.text.toString()) }, context = this, success = {
                    it.body()?.let { model ->
                        val lastEpoxyId = saveLink(model)
                        val resultIntent = Intent()
                        resultIntent.putExtra("epoxyId", lastEpoxyId)
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                }, failure = {
                    Toast.makeText(this, getString(R.string.publish_link_deal_fail), Toast.LENGTH_SHORT).show()
                }, crash = {
                    Toast.makeText(this, getString(R.string.publish_link_deal_fail), Toast.LENGTH_SHORT).show()
                }, finally = {
                    loadingDialog.dismiss()
                })
            }
        }
        editBar.setDeleteVisible(!epoxyId.isNullOrEmpty())
        // This branch also runs for the default empty id; the elvis fallback applies only when
        // epoxyId is null. The prefill setText triggers the watchers, which then recompute the
        // preview and done state from the text.
        epoxyId?.let {
            editBar.setCloseEnabled(viewModel.findModelById(it)?.linkModel?.url.isNullOrEmpty().not())
            inputText.setText(viewModel.findModelById(it)?.linkModel?.url)
        } ?: editBar.setCloseEnabled(false)
        editBar.setDeleteButton {
            AnalyticsTracker.trackCustom("LINK_DELETE_BUTTON", Bundle().apply { putString("creation_id", viewModel.craft?.creationId) })
            val resultIntent = Intent()
            // deleteIndex is the removed card's former position, or -1 when nothing was removed.
            resultIntent.putExtra("deleteIndex", deleteEditModel())
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    //从数据源删除当前卡片，返回其原位置，没有则返回 -1
    private fun deleteEditModel(): Int {
        return if (epoxyId.isNullOrEmpty()) {
            -1
        } else {
            val findList = mutableListOf<PublishEditModel>()
            // Works on a copy so the list held in publishListLive is not mutated in place.
            // Assigning the new value is what notifies observers.
            viewModel.publishListLive.value?.editModelList?.let {
                findList.addAll(it)
            }
            val findEditModel: PublishEditModel? = findList.find {
                it.epoxyId == epoxyId
            }
            val index = findList.indexOf(findEditModel)
            if (index != -1) {
                val findModel = viewModel.findModelById(epoxyId!!)
                // Removes the object returned by findModelById, while the index came from the
                // equality search above.
                findList.remove(findModel)
                viewModel.publishListLive.value = viewModel.publishListLive.value?.copy(false, false, findList)
            }
            return index
        }
    }

    //存储链接卡片并更新列表数据，返回卡片的 epoxyId
    private fun saveLink(linkModel: PublishEditLinkModel): String? {
        if (epoxyId.isNullOrEmpty()) {
            val findList = mutableListOf<PublishEditModel>()
            viewModel.publishListLive.value?.editModelList?.let {
                findList.addAll(it)
            }
            // A new card is built with only its mediaType and link model set, and its epoxyId is
            // returned to the caller.
            val currentEditModel = PublishEditModel(mediaType = 4, linkModel = linkModel)
            // A direction other than 0 or 1, such as the default -1, inserts nothing, yet the list
            // is still republished and an id is returned. An index outside 0..size makes add throw
            // IndexOutOfBoundsException; for example, direction 0 with cardIndex -1.
            when (direction) {
                0 -> findList.add(cardIndex, currentEditModel)
                1 -> findList.add(cardIndex + 1, currentEditModel)
            }
            viewModel.publishListLive.value = viewModel.publishListLive.value?.copy(false, false, findList)
            return currentEditModel.epoxyId
        } else {
            val currentEditModel = viewModel.findModelById(epoxyId!!)
            // Copies the existing card with the new link. If no card matches, updateEditModel
            // receives null and does nothing.
            updateEditModel(currentEditModel?.copy(linkModel = linkModel))
            // Returns epoxyId after updateEditModel has run, so it reflects any id the update
            // assigned.
            return epoxyId!!
        }
    }

    private fun updateEditModel(publishEditModel: PublishEditModel?) {
        // A null input leaves both the list and epoxyId unchanged.
        if (publishEditModel == null) {
            return
        }
        val findList = mutableListOf<PublishEditModel>()
        viewModel.publishListLive.value?.editModelList?.let {
            findList.addAll(it)
        }
        val findEditModel: PublishEditModel? = findList.find {
            it.epoxyId == epoxyId
        }
        val index = findList.indexOf(findEditModel)
        if (index != -1) {
            findList[index] = publishEditModel
            // Points epoxyId at the replacement card so later lookups in this screen find it.
            epoxyId = publishEditModel.epoxyId
            viewModel.publishListLive.value = viewModel.publishListLive.value?.copy(false, false, findList)
        }
    }

    companion object
}
