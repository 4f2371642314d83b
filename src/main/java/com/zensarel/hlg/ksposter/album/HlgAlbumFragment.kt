/*
 * Hosts the album picker and turns a finished selection into one of three routes: any video goes
 * to SelectedMediasHandler, several photos open HlgPhotoOrVideoDialog, and a single photo goes to
 * the publish page through ARouter. The publish route builds one PublishEditModel per file. It
 * copies the hashtag, location, start index, creation id and draft flag from the host activity
 * intent, filling in defaults where they are missing, and then finishes the activity. Lifecycle
 * overrides keep the record plugin's bottom tab, the status bar spacer and the optional
 * AlbumListener in step with the fragment's visibility.
 */
package com.zensarel.hlg.ksposter.album

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.json.MoshiHolder
import app.hlg.poster.album.HlgAlbumListener
import app.util.PublishUtil
import app.fragment.component.KeyEventConsumableUtil
import app.core.feature.plugin.impl.record.CameraItemUtils
import com.zensarel.hlg.ksposter.record.HlgRecordPluginImpl
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.model.publish.edit.PublishEditImageModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.components.dialog.HlgPhotoOrVideoDialog
import com.velbeno.gifshow.album.home.AlbumFragment
import com.velbeno.gifshow.album.util.Util
import com.velbeno.gifshow.album.vm.AlbumAssetViewModel
import com.velbeno.gifshow.album.vm.viewdata.ISelectableData
import com.velbeno.gifshow.camera.record.album.SelectedMediasHandler
import com.velbeno.gifshow.models.QMedia
import com.velbeno.gifshow.plugin.impl.record.CameraItemFragment
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin
import com.velbeno.gifshow.postwork.PostPlugin
import com.velbeno.utility.VendorUtils
import com.velbeno.utility.ViewUtil
import com.velbeno.utility.plugin.PluginManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale
import java.util.UUID

class HlgAlbumFragment : AlbumFragment(), CameraItemFragment {

    /**
     * Optional visibility callback, read only in onAttach and onHiddenChanged. A listener set
     * after attach first fires on the next unhide.
     */
    private var listener: AlbumListener? = null

    init {
        // Registered at construction, before any lifecycle callback can run.
        setFragmentEventListener(HlgAlbumListener(this))
    }

    interface AlbumListener {
        fun onVisible()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener?.onVisible()
    }

    override fun onBackgroundPercentageChange(percentage: Float) {
        super.onBackgroundPercentageChange(percentage)
        (PluginManager.get(RecordPlugin::class.java) as? HlgRecordPluginImpl)?.also {
            it.updateCameraBottomTabVisibility(this)
            it.changeCameraBottomTabAlpha(this, 1 - percentage)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clearSelf()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            listener?.onVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        PluginManager.get(PostPlugin::class.java).resetEnterFlag()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar spacer is shown only on devices that VendorUtils reports as having holes.
        // Elsewhere the inflated layout is left unchanged.
        if (!VendorUtils.hasHoles(context)) {
            return
        }
        val statusbar_holder =
            view.findViewById<View>(com.velbeno.music.core.R.id.statusbar_holder)
                ?: return
        statusbar_holder.visibility = View.VISIBLE
        val layoutParams = statusbar_holder.layoutParams
        layoutParams.height = ViewUtil.getStatusBarHeight(view.context)
        // Assigning the params back makes the view request a layout with the new status bar
        // height.
        statusbar_holder.layoutParams = layoutParams
    }

    // 将选中的图片组装为发布模型并跳转到发布页
    fun navigateToPublish(selectedData: List<QMedia>){
        // Each media path becomes a file Uri. An empty selection returns here, so nothing is
        // routed.
        val imagePaths = ArrayList<Uri>()
        for (select in selectedData){
            imagePaths.add(Uri.fromFile(File(select.path)))
        }
        if (imagePaths.size == 0) return
        val list: ArrayList<PublishEditModel> = ArrayList(imagePaths.size)
        for (i in imagePaths.indices) {
            // Every entry uses mediaType 1 and an image model holding only its raw Uri, one per
            // selected item, in selection order.
            list.add(PublishEditModel(mediaType = 1, imageModel = PublishEditImageModel(rawUri = imagePaths[i])))
        }
        ARouter.getInstance()
            .build("/app/publish")
            .withObject("model_list", list)
            .apply {
                // Hashtag and location are read as JSON from the pass-through bundle and parsed
                // with the shared Moshi instance. When the bundle or its string is missing, the
                // key is put as null instead.
                val bundle =
                    getActivity()?.intent?.extras?.getBundle("THIRD_PARTY_PASS_THROUGH")
                val hashTagJson = bundle?.getString("model_hash_tag")
                if (bundle == null || hashTagJson == null || withObject(
                        "model_hash_tag",
                        MoshiHolder.moshi.adapter(HashTag::class.java).fromJson(hashTagJson)
                    ) == null
                ) {
                    withObject("model_hash_tag", null)
                }
                val locationJson = bundle?.getString("model_location")
                if (bundle == null || locationJson == null || withObject(
                        "model_location",
                        MoshiHolder.moshi.adapter(LocationItem::class.java).fromJson(locationJson)
                    ) == null
                ) {
                    withObject("model_location", null)
                }
                val bundle2 = getActivity()?.intent?.extras
                // getInt yields 0 for a missing START_INDEX, and missing extras also fall back to
                // 0.
                if (bundle2 == null || withInt("START_INDEX", bundle2.getInt("START_INDEX")) == null) {
                    withInt("START_INDEX", 0)
                }
                val creationId = getActivity()?.intent?.extras?.getString("creation_id")
                if (creationId == null || withString("creation_id", creationId) == null) {
                    // A fresh random UUID is used when the intent carries no creation_id.
                    withString("creation_id", UUID.randomUUID().toString())
                }
                val bundle3 = getActivity()?.intent?.extras
                if (bundle3 == null || withBoolean(
                        "is_draft",
                        bundle3.getBoolean("is_draft")
                    ) == null
                ) {
                    // is_draft ends up false either from getBoolean on a missing key or when there
                    // are no extras at all.
                    withBoolean("is_draft", false)
                }
            }.navigation()
        // The host activity is finished right after navigation starts, so the picker closes behind
        // the publish page.
        activity?.finish()
    }

    /**
     * Replaces any previous listener. Passing null stops the visibility callbacks.
     */
    fun setListener(listener: AlbumListener?){
        this.listener = listener
    }

    override fun checkPermissionGranted(activity: Activity?) {

    }
    override fun disableAnimCameraView(): Boolean {
        return CameraItemUtils.disableAnimCameraView(this)
    }
    override fun isShowTabGroup(): Boolean {
        return true
    }
    override fun needDetachWhenSwitchOff(): Boolean {
        return false
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return KeyEventConsumableUtil.consumeKeyEvent(this, keyCode, event)
    }
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return KeyEventConsumableUtil.consumeKeyEventAlt(this, keyCode, event)
    }

    /**
     * A null selection is ignored. Otherwise the selection is reduced to QMedia items by
     * Util.filterQMedias before routing.
     */
    fun finishMeWithData(selectedData: List<ISelectableData>?) {
        if (selectedData == null) return
        val selectedMedias = Util.filterQMedias(selectedData)
        val mediaList = ArrayList(selectedMedias)
        // MainScope runs doCapeTest in a coroutine on the main dispatcher, and routing does not
        // wait for it.
        MainScope().launch {
            PublishUtil.doCapeTest()
        }
        // One video anywhere in the selection sends the whole list to processSelectedMedias. Only
        // all-photo selections reach the dialog or the publish branches.
        val hasVideo: Boolean = mediaList.find { it.isVideo() } != null
        if (hasVideo) {
            processSelectedMedias(mediaList)
            return
        } else if (mediaList.size > 1) {
            // The dialog label is the summed duration in milliseconds, shown as minutes and
            // zero-padded seconds. For example, 125000 ms gives min 2 and sec 5, shown as 2:05.
            val totalDuration = mediaList.sumOf { it.duration }
            var min: Long = totalDuration / 60000L
            var sec: Long = totalDuration / 1000L % 60L
            val formatString = String.format(Locale.US, "%d:%02d", min,sec)
            val dialog = HlgPhotoOrVideoDialog(
                requireContext(),
                formatString,
                {
                    dispatchPublish(mediaList)
                    activity?.finish()
                },
                {
                    (context as Activity).intent.extras?.getBundle("THIRD_PARTY_PASS_THROUGH")?.putBoolean("model_is_photo_movie", true)
                    dispatchSelectedMedia(mediaList)
                },
            )
            dialog.show()
            return
        } else {
            // One photo, or an empty list after filtering, goes straight to publish. For an empty
            // list navigateToPublish returns early, but the activity is still finished.
            dispatchPublish(mediaList)
            activity?.finish()
        }
        return
    }

    fun processSelectedMedias(selectedMedias: ArrayList<QMedia>) {
        // Throws NullPointerException when the fragment has no activity, before the handler is
        // created.
        val taskId = (activity ?: throw NullPointerException("null cannot be cast to non-null type android.app.Activity"))
        .intent
        .getStringExtra("photo_task_id")
        // The second argument is true when every item is an image. The task id is null when the
        // intent has no photo_task_id.
        SelectedMediasHandler(activity!!).process(
            selectedMedias,
            selectedMedias.all { it.isImage() },
            taskId,
            "",
            ""
        )
    }

    override fun tabBackground(): Drawable? {
        return ColorDrawable(Color.parseColor("#ff19191e"))
    }

    companion object {

        @JvmStatic
        fun HlgAlbumFragment.dispatchSelection(selectedData: List<ISelectableData>?) {
            finishMeWithData(selectedData)
        }


        @JvmStatic
        fun HlgAlbumFragment.dispatchSelectedMedia(selectedMedias: ArrayList<QMedia>) {
            processSelectedMedias(selectedMedias)
        }

        // 相册选择后是直接进入发布页面
        @JvmStatic
        fun HlgAlbumFragment.dispatchPublish(selectedData: List<QMedia>) {
            navigateToPublish(selectedData)
        }
    }
}
