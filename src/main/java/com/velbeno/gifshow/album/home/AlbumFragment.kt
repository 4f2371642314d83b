/*
 * The album's main screen: its options are read from the fragment arguments on first use, the grid
 * is filled page by page from a media repository, and the selection lives in the shared view
 * model, not in this fragment. A tap toggles an item in or out of the selection under the limit
 * option: single-pick mode reports the pick at once, and otherwise the maximum count is enforced.
 * The next button passes a copy of the selection either to the listener's next step or, when the
 * activity option asks for returned data, to the screen's result. Back presses clear a non-empty
 * selection before they reach the host.
 */
package com.velbeno.gifshow.album.home

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.fragment.FragmentLifecycleListener
import com.trello.rxlifecycle3.components.support.RxFragment
import com.velbeno.gifshow.album.IAlbumMainFragment
import com.velbeno.gifshow.album.IBannerExtension
import com.velbeno.gifshow.album.IBottomExtension
import com.velbeno.gifshow.album.IMainEventListener
import com.velbeno.gifshow.album.IMainTabExtension
import com.velbeno.gifshow.album.R
import com.velbeno.gifshow.album.impl.AlbumSdkInner
import com.velbeno.gifshow.album.imageloader.CompatImageView
import com.velbeno.gifshow.album.imageloader.ImageParams
import com.velbeno.gifshow.album.repo.QMediaRepoFactory
import com.velbeno.gifshow.album.repo.QMediaRepository
import com.velbeno.gifshow.album.selected.interact.IAlbumSelectController
import com.velbeno.gifshow.album.vm.AlbumAssetViewModel
import com.velbeno.gifshow.album.vm.AlbumViewModelFactory
import com.velbeno.gifshow.album.vm.viewdata.AlbumOptionHolder
import com.velbeno.gifshow.album.vm.viewdata.ISelectableData
import com.velbeno.gifshow.base.livedata.stateful.State
import com.velbeno.gifshow.base.livedata.stateful.StatefulListHolder
import com.velbeno.gifshow.models.QMedia
import com.velbeno.utility.Log
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * The album's main screen: a grid of the phone's pictures and videos (newest first, as the limit
 * option allows), picked by tapping, and a next button that hands the picked media to the
 * [IMainEventListener] (or, when the screen returns data, finishes its activity with them).
 */
open class AlbumFragment : RxFragment(), IAlbumMainFragment {

    companion object {
        private const val TAG = "AlbumFragment"
    }

    /**
     * Kept here as well as in the option holder, so a listener set before the holder is built
     * still reaches it.
     */
    private var mainEventListener: IMainEventListener? = null

    // Built from the arguments on first use; a listener set before then (a subclass may set it in
    // its constructor, ahead of the arguments) is handed over when it is built.
    private val optionHolder = lazy { AlbumOptionHolder.fromBundle(arguments).also { it.listener = mainEventListener } }
    val albumOptionHolder: AlbumOptionHolder by optionHolder

    private var topBanner: IBannerExtension? = null
    private var bottomBanner: IBottomExtension? = null
    private val mainTabs = ArrayList<IMainTabExtension>()
    private val subTabs = ArrayList<IMainTabExtension>()
    private var lifecycleListener: FragmentLifecycleListener? = null
    private var previewFinishListener: IAlbumMainFragment.PreviewPageFinishListener? = null

    /**
     * Built on the first load with the limit option and reused by every later load, including
     * after the view is recreated.
     */
    private var repo: QMediaRepository? = null
    /**
     * Disposed before each reload and in onDestroyView, so only one load feeds the grid at a time.
     */
    private var loadDisposable: Disposable? = null
    /**
     * The grid's backing list; adapter positions index into it, and it grows as pages arrive.
     */
    private val medias = ArrayList<QMedia>()
    /** The album's view model (shared with its asset tabs); its select controller holds the selection. */
    val viewModel: AlbumAssetViewModel by lazy {
        ViewModelProvider(this, AlbumViewModelFactory(albumOptionHolder)).get(AlbumAssetViewModel::class.java)
    }

    /** The selection, in pick order; its listeners hear of each change. */
    val selectController: IAlbumSelectController? get() = viewModel

    /** This album opens no preview page (the select controller's showPreview only logs), so never. */
    val isPreviewPageShowing: Boolean get() = false

    /**
     * Read from the view model on every access, so it always reflects the current selection in
     * pick order.
     */
    private val selected: List<ISelectableData> get() = viewModel.getSelectedMedias()
    private var nextButton: TextView? = null
    private val adapter = MediaAdapter()

    fun addTopBannerExtension(banner: IBannerExtension?) {
        topBanner = banner
    }

    fun addBottomBannerExtension(banner: IBottomExtension?) {
        bottomBanner = banner
    }

    fun addMainTab(tabs: List<IMainTabExtension>) {
        mainTabs.addAll(tabs)
    }

    fun addSubTab(tabs: List<IMainTabExtension>) {
        subTabs.addAll(tabs)
    }

    override fun getFragment(): Fragment = this

    override fun setFragmentEventListener(listener: IMainEventListener?) {
        mainEventListener = listener
        // Reading albumOptionHolder before it is built would build it from the arguments too
        // early; when it is not built yet, the lazy initializer picks up mainEventListener
        // instead.
        if (optionHolder.isInitialized()) {
            albumOptionHolder.listener = listener
        }
    }

    override fun setFragmentEventListener(listener: FragmentLifecycleListener?) {
        lifecycleListener = listener
        listener?.bindLifecycle(lifecycle())
    }

    override fun setPreviewFinishListener(listener: IAlbumMainFragment.PreviewPageFinishListener?) {
        previewFinishListener = listener
    }

    /**
     * Told how far the album's background is shown (0 hidden .. 1 fully shown) while it slides in.
     */
    open fun onBackgroundPercentageChange(percentage: Float) {
        // Clamped, so a value such as 1.3 becomes fully opaque and -0.2 becomes fully transparent.
        view?.alpha = percentage.coerceIn(0f, 1f)
    }

    override fun onBackPressed(): Boolean {
        // The first back press with items picked only clears them and consumes the event; the next
        // press returns false and the host handles it.
        if (selected.isNotEmpty()) {
            viewModel.clearSelectMedias()
            adapter.notifyDataSetChanged()
            updateNextButton()
            return true
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.BLACK)

        val list = RecyclerView(context)
        list.id = View.generateViewId()
        // A column option of 0 or less falls back to 4 columns; the cell size in
        // onCreateViewHolder uses the same rule.
        val columns = albumOptionHolder.uiOption.listColumnCount.takeIf { it > 0 } ?: 4
        list.layoutManager = GridLayoutManager(context, columns)
        list.adapter = adapter
        // Height 0 with weight 1 lets the list fill all the space above the next button.
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        val next = TextView(context)
        next.gravity = Gravity.CENTER
        next.setTextColor(Color.WHITE)
        next.setOnClickListener { onClickNext() }
        nextButton = next
        root.addView(next, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Sets the button's text and enabled state before any selection is restored or any media
        // loads.
        updateNextButton()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A preset selection from the options is applied again each time the view is created,
        // before loading starts.
        albumOptionHolder.fragmentOption.selectedList?.let {
            viewModel.setSelectedList(it)
        }
        loadMedia()
    }

    private fun loadMedia() {
        val repository = repo ?: QMediaRepoFactory.createRepo(
            AlbumSdkInner.getAppContext(), albumOptionHolder.limitOption
        ).also { repo = it }
        // The old subscription is dropped and the list cleared, so a recreated view does not show
        // items twice.
        loadDisposable?.dispose()
        medias.clear()
        loadDisposable = repository.loadMediaList(albumOptionHolder.loadType)
            .subscribe({ holder ->
                if (holder is StatefulListHolder) {
                    if (holder.currentState == State.SUCCESS) {
                        lifecycleListener?.onFragmentLoadFinish()
                        albumOptionHolder.listener?.onFirstDataRenderFinish()
                    }
                } else {
                    val start = medias.size
                    medias.addAll(holder.list)
                    adapter.notifyItemRangeInserted(start, holder.list.size)
                }
            }, { e ->
                Log.e(TAG, "load media failed", e)
            })
    }

    private fun toggle(media: QMedia) {
        // A true result means the item was already picked, so this tap unpicks it.
        if (viewModel.removeSelectItem(media)) {
            albumOptionHolder.listener?.onSelectionChanged(selected.isNotEmpty())
        } else {
            val limit = albumOptionHolder.limitOption
            // In single-pick mode the pick is reported at once and replaces the whole selection,
            // with no limit check.
            if (limit.singleSelect || limit.maxCount == 1) {
                albumOptionHolder.listener?.onPickResult(media, albumOptionHolder.fragmentOption.taskId)
                viewModel.setSelectedList(listOf(media))
            } else if (selected.size >= limit.maxCount) {
                limit.maxCountAlert?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                return
            } else {
                // If the view model refuses the item, the listener is not told and the grid is not
                // refreshed.
                if (!viewModel.addSelectItem(media)) return
                albumOptionHolder.listener?.onSelectionChanged(true)
            }
        }
        // Every item is redrawn because removing one pick shifts the pick numbers of the items
        // after it.
        adapter.notifyDataSetChanged()
        updateNextButton()
    }

    private fun updateNextButton() {
        val text = albumOptionHolder.uiOption.nextStepButtonText ?: getString(R.string.ksalbum_next)
        // With 3 items picked the button reads, for example, "Next(3)"; with none it shows the
        // plain text and is disabled.
        nextButton?.text = if (selected.isEmpty()) text else "$text(${selected.size})"
        nextButton?.isEnabled = selected.isNotEmpty()
    }

    private fun onClickNext() {
        if (selected.isEmpty()) {
            Toast.makeText(context, albumOptionHolder.uiOption.nextStepButtonEmptyToast
                ?: getString(R.string.album_no_selected_tip), Toast.LENGTH_SHORT).show()
            return
        }
        // A copy, so later changes to the selection do not alter the list handed out.
        val list = ArrayList(selected)
        val listener = albumOptionHolder.listener
        val activityOption = albumOptionHolder.activityOption
        if (activityOption.returnData) {
            if (listener != null) {
                listener.onSelectedDataAsResult(list, activity)
            } else {
                // With no listener, the interface's default method is called on an empty object,
                // which finishes through AlbumResultHelper.
                object : IMainEventListener {}.onSelectedDataAsResult(list, activity)
            }
        } else {
            // onlyImageSelected is true when no picked item is a video; activityId is sent as ""
            // when the fragment is not added or has no id.
            listener?.onClickNextStep(
                list, list.none { it.isVideo() }, albumOptionHolder.fragmentOption.taskId,
                activityOption.tag, activityOption.activityId.takeIf { isAdded } ?: ""
            )
        }
    }

    override fun onDestroyView() {
        // Stops emissions from reaching a destroyed view; nextButton is nulled so updateNextButton
        // skips it until a new view exists.
        loadDisposable?.dispose()
        loadDisposable = null
        nextButton = null
        super.onDestroyView()
    }

    private inner class MediaHolder(val frame: FrameLayout, val image: CompatImageView, val mark: TextView) :
        RecyclerView.ViewHolder(frame)

    private inner class MediaAdapter : RecyclerView.Adapter<MediaHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaHolder {
            val context = parent.context
            // Cell height is screen width divided by the column count, so 1080 px across 4 columns
            // gives 270 px cells.
            val size = parent.resources.displayMetrics.widthPixels /
                (albumOptionHolder.uiOption.listColumnCount.takeIf { it > 0 } ?: 4)
            val frame = FrameLayout(context)
            frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            val image = CompatImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            frame.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val mark = TextView(context)
            mark.setTextColor(Color.WHITE)
            frame.addView(mark, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
            return MediaHolder(frame, image, mark)
        }

        override fun onBindViewHolder(holder: MediaHolder, position: Int) {
            val media = medias[position]
            // The mark shows the item's 1-based pick order, for example "2" for the second pick,
            // and is blank when the item is not picked.
            val index = selected.indexOf(media)
            holder.mark.text = if (index >= 0) (index + 1).toString() else ""
            holder.itemView.setOnClickListener { toggle(media) }
            // An existing thumbnail is preferred; otherwise the media file itself is loaded.
            val file = media.mThumbnailFile?.takeIf { it.exists() } ?: File(media.path)
            try {
                // Requests a square image the size of the cell's height.
                AlbumSdkInner.getImageLoader().loadImage(
                    holder.image, Uri.fromFile(file),
                    ImageParams.Builder().width(holder.frame.layoutParams.height).height(holder.frame.layoutParams.height).build(),
                    null, null
                )
            } catch (e: RuntimeException) {
                // A loader failure on one item is logged, so binding the rest of the grid goes on.
                Log.e(TAG, "load thumbnail failed ${media.path}", e)
            }
        }

        override fun getItemCount(): Int = medias.size
    }
}
