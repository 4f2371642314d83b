/*
 * Shows a profile collection block: a header with a count label and an arrow button, above a
 * horizontal Epoxy list of video cards that can be animated open and shut. The layout is inflated
 * and its four child views are bound during construction. initLayout must be called after that to
 * fill the label, attach the controller and visibility tracker, and run the opening animation. A
 * shared BooleanRef flag and the computed list height are handed to ToggleClickListener on the
 * header. The expand and collapse routines each start two 300 ms animators together: one gets the
 * list's layout params and the height, and the other gets the label's layout params.
 */
package com.zensarel.hlg.ui.main.content.profile.aicollection

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.DetailFeedManager
import app.common.DisplayUtils
import app.feed.action.FeedListViewModel
import app.profile.collection.card.AnimatorVisibilityListener
import app.profile.collection.card.CollapseHeightListener
import app.profile.collection.card.ExpandAnimatorFallbackListener
import app.profile.collection.card.ExpandAnimatorListener
import app.profile.collection.card.HeightAnimatorListener
import app.profile.collection.card.ToggleClickListener
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.dip

class ProfileCollectionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : LinearLayout(
  context,
  attrs,
  defStyle,
) {

  private lateinit var collectionHolder: LinearLayout
  private lateinit var collectionNums: AppCompatTextView
  private lateinit var collectionVideoHolder: EpoxyRecyclerView
  private lateinit var moreButton: AppCompatImageView

  /**
   * The lateinit views are assigned here, during construction, so they are set before any other
   * method can read them.
   */
  init {
    initViews(context)
  }

  private fun initViews(context: Context) {
    // The layout is inflated with this view as its root, so the findViewById calls below search
    // the inflated children.
    inflate(context, 2131493356, this)
    collectionHolder = findViewById(R.id.collectionHolder)
    collectionNums = findViewById(R.id.collectionNums)
    collectionVideoHolder = findViewById(R.id.collectionVideoHolder)
    moreButton = findViewById(R.id.moreButton)
  }

  fun initLayout(
    collectionData: List<Feed>,
    videoCount: Int,
    viewCount: String,
    authorId: String,
    viewLifecycleOwner: LifecycleOwner,
    collectionFeedListViewModel: FeedListViewModel,
  ) {
    // The label joins videoCount and the preformatted viewCount string.
    collectionNums.text = "${videoCount}个视频·${viewCount}播放"
    // The flag starts as true and is passed by reference, so any change ToggleClickListener makes
    // to it lasts between clicks.
    val collapse = Ref.BooleanRef()
    collapse.element = true
    // For example, take a 1080 px wide screen at density 3: 1080 − 72 − 84 − 24 = 900. Integer
    // division by 3 gives 300. Dividing by 3f gives 100. Times 4 gives 400. Adding 42 and 36 gives
    // 478 px. The first division by 3 is integer division, so it truncates.
    val context = collectionVideoHolder.context
    // Card height: three 3:4 cards across the padded screen width, plus vertical spacing
    val rvTopHeight = DisplayUtils.getScreenWidth(context)
      .minus(context.dip(12) * 2)
      .minus(context.dip(14) * 2)
      .minus(context.dip(4) * 2)
      .div(3)
      .div(3f)
      .times(4f)
      .toInt()
      .plus(context.dip(14))
      .plus(context.dip(12))

    collectionHolder.setOnClickListener(ToggleClickListener(
      this,
      collapse,
      rvTopHeight
    )
    )
    // Tapping a card calls DetailFeedManager.updateFeedModel with that feed, the author id and
    // isCollection = true.
    val collectionVideoListController = AICollectionVideoController(
      {
        DetailFeedManager.updateFeedModel(
          collectionFeedListViewModel,
          it,
          authorId = authorId,
          isCollection = true
        )
      },
      viewLifecycleOwner
    )
    val visibilityTracker = EpoxyVisibilityTracker()
    // The list scrolls horizontally and is not reversed.
    collectionVideoHolder.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    // A card counts as partially visible only once at least 99% of it is on screen.
    visibilityTracker.setPartialImpressionThresholdPercentage(99)
    visibilityTracker.attach(collectionVideoHolder)
    collectionVideoHolder.setController(collectionVideoListController)
    // The feedList setter requests the model build, so the cards are built only after the
    // controller is attached here.
    collectionVideoListController.feedList = collectionData
    // The arrow is reset to 0°, and the label and list are hidden. The expand below then starts
    // from a hidden state and rotates the arrow to 180°.
    moreButton.animate().rotation(0f).setDuration(300).start()
    collectionNums.visibility = GONE
    collectionVideoHolder.visibility = GONE
    expandVideoList(rvTopHeight)
  }

  /**
   * Runs the expand steps in reverse: both animators go from 1 to 0 and the arrow returns to 0°.
   * The two animators share a duration and interpolator and start together, so the label and list
   * move in step.
   */
  private fun collapseVideoList(rvTopHeight: Int) {
    val context = collectionVideoHolder.context
    moreButton.animate().rotation(0f).setDuration(300).start()
    val toCollapseParams = this.collectionVideoHolder.layoutParams as LayoutParams
    val toCollapseAnimator = ValueAnimator.ofFloat(1f, 0f)
    toCollapseAnimator.duration = 300
    toCollapseAnimator.interpolator = AccelerateDecelerateInterpolator()
    toCollapseAnimator.addUpdateListener(
      CollapseHeightListener(
        this,
        toCollapseParams,
        rvTopHeight
      )
    )
    toCollapseAnimator.start()

    val toExpandParams = this.collectionNums.layoutParams as LayoutParams
    val toExpandObjectAnimator = ValueAnimator.ofFloat(1f, 0f)
    toExpandObjectAnimator.duration = 300
    toExpandObjectAnimator.interpolator = AccelerateDecelerateInterpolator()
    toExpandObjectAnimator.addUpdateListener(
      ExpandAnimatorListener(
        this,
        toExpandParams,
        context
      )
    )
    toExpandObjectAnimator.start()
  }

  /**
   * Both animators go from 0 to 1 and the arrow turns to 180°. The label's animator also has
   * AnimatorVisibilityListener for its start and end events, alongside its update listener.
   */
  private fun expandVideoList(rvTopHeight: Int) {
    val context = collectionVideoHolder.context
    moreButton.animate().rotation(180f).setDuration(300).start()
    val toExpandParams = this.collectionNums.layoutParams as LayoutParams
    val toExpandObjectAnimator = ValueAnimator.ofFloat(0f, 1f)
    toExpandObjectAnimator.duration = 300
    toExpandObjectAnimator.interpolator = AccelerateDecelerateInterpolator()
    toExpandObjectAnimator.addUpdateListener(
      ExpandAnimatorFallbackListener(
        this,
        toExpandParams,
        context
      )
    )
    toExpandObjectAnimator.addListener(
      AnimatorVisibilityListener(
        this,
        toExpandParams,
        context
      )
    )
    toExpandObjectAnimator.start()

    // The list animator receives rvTopHeight as the height the list's layout params are driven
    // toward.
    val toCollapseParams = this.collectionVideoHolder.layoutParams as LayoutParams
    val toCollapseAnimator = ValueAnimator.ofFloat(0f, 1f)
    toCollapseAnimator.duration = 300
    toCollapseAnimator.interpolator = AccelerateDecelerateInterpolator()
    toCollapseAnimator.addUpdateListener(
      HeightAnimatorListener(this, toCollapseParams, rvTopHeight)
    )
    toCollapseAnimator.start()
  }

}
