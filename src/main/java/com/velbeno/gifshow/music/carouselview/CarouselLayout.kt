/*
 * Shows a ring of five pages over a feed list and moves it one step at a time on a horizontal
 * swipe, an auto-play call or a position request. dispatchTouchEvent decides whether the parent
 * may take vertical gestures. onInterceptTouchEvent claims horizontal drags, and onTouchEvent
 * picks a direction on release. scroll2Right and scroll2Left rotate each page's slot in stateMap,
 * animate every page through doAnimator and wrap mCurrentItem within dataSize. The animatoring
 * flag blocks further moves until the animation ends. Move distances are measured in the first
 * onLayout, so scrolling needs a completed layout pass first.
 */
package com.velbeno.gifshow.music.carouselview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.kwai.framework.model.feed.BaseFeed
import com.velbeno.gifshow.locate.KwaiLayoutInflater
import com.velbeno.utility.ViewUtil
import com.velbeno.widget.music.R

/**
 * Carousel of five pages, each page's position is kept in the state map:
 *
 * PAGE_LEFT2 = [0]
 *
 * PAGE_LEFT = [1]
 *
 * PAGE_MIDDLE = [2]
 *
 * PAGE_RIGHT = [3]
 *
 * PAGE_RIGHT2 = [4]
 */

open class CarouselLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0
) :
  RelativeLayout(context, attrs) {
  /**
   * Layout resource that initWidget inflates into this view; it must contain views with every id
   * looked up there.
   */
  fun getLayout(): Int {
    return R.layout.carousel_layout
  }

  /**
   * Only the size of this list is used here, to wrap mCurrentItem.
   */
  private var mData: List<BaseFeed>? = null

  /**
   * Pages move between slots, so these names only give the slot each page has at inflation;
   * stateMap holds the current one.
   */
  lateinit var pageLeft2: ViewGroup
  lateinit var pageLeft: ViewGroup
  lateinit var pageMiddle: ViewGroup
  lateinit var pageRight: ViewGroup
  lateinit var pageRight2: ViewGroup

  /**
   * The placeholders only get a size and scale in initWidget; the scroll code never moves them.
   */
  lateinit var pageRight2Placeholder: View
  lateinit var pageLeft2Placeholder: View

  /**
   * Index into the data of the item shown in the middle slot; it wraps at both ends.
   */
  private var mCurrentItem: Int = 0
  // True while a page switch animation is running
  var animatoring = false

  //要移动的值
  private var pageMoveLengthShort: Float? = null
  /**
   * The short length is the outer-to-inner gap and the long length is the inner-to-middle gap.
   * Both stay null until the first layout, and the !! in the scroll methods would throw before
   * then.
   */
  var pageMoveLengthLong: Float? = null
  /**
   * Maps each page view to its current slot, one of the PAGE_* constants; every scroll shifts each
   * value by one around the ring.
   */
  private val stateMap = HashMap<ViewGroup, Int>()

  /**
   * mTouchDownX/Y are local coordinates taken on ACTION_DOWN in onInterceptTouchEvent;
   * mStartRawX/Y are screen coordinates used only for the vertical-gesture check.
   */
  private var mTouchDownX: Int = 0
  private var mTouchDownY: Int = 0
  private var mJudged: Boolean = false
  private var mStartRawX: Float? = null
  private var mStartRawY: Float? = null
  private var mOnPageSelectListener: OnPageSelectListener? = null

  /**
   * Duration in milliseconds for every page animation; the animateSpeed attribute can override it.
   */
  private var mDuration = 400L

  private var hasInit = false
  private var mShowMusicInfo = false
  private var mShowBottomText = false
  private var mShowPlayCountText = false

  /**
   * Zero while no data has been set.
   */
  private val dataSize: Int
    get() = mData?.size?.let { it } ?: let { 0 }

  /**
   *  Inflates the pages and applies their initial size, scale and visibility.
   */
  private fun initWidget() {
    // Inflates with attachToRoot true, so the pages become descendants of this view.
    KwaiLayoutInflater.inflate(context, getLayout(), this, true)
    pageMiddle = findViewById(R.id.mid)
    pageLeft = findViewById(R.id.left1)
    pageLeft2 = findViewById(R.id.left2)
    pageRight = findViewById(R.id.right1)
    pageRight2 = findViewById(R.id.right2)
    pageRight2Placeholder = findViewById(R.id.right2_place_holder)
    pageLeft2Placeholder = findViewById(R.id.left2_place_holder)

    // With bottom text, every page and placeholder is set to 168dp high. Otherwise only the
    // placeholders change, to 140dp, and the pages keep the heights from the layout.
    if (mShowBottomText) {
      pageMiddle?.layoutParams?.run { height = ViewUtil.dip2px(context, 168.0f) }
      pageLeft?.layoutParams?.run { height = ViewUtil.dip2px(context, 168.0f) }
      pageLeft2?.layoutParams?.run { height = ViewUtil.dip2px(context, 168.0f) }
      pageRight?.layoutParams?.run { height = ViewUtil.dip2px(context, 168.0f) }
      pageRight2?.layoutParams?.run { height = ViewUtil.dip2px(context, 168.0f) }
      pageLeft2Placeholder?.layoutParams?.run { height = ViewUtil.dip2px(context, 168.0f) }
      pageRight2Placeholder?.layoutParams?.run {  height = ViewUtil.dip2px(context, 168.0f) }
    } else {
      pageLeft2Placeholder?.layoutParams?.run { height = ViewUtil.dip2px(context, 140.0f) }
      pageRight2Placeholder?.layoutParams?.run {  height = ViewUtil.dip2px(context, 140.0f) }
    }


    // With scaleInterval 0.1, the inner pages start at 0.9 and the outer pages and placeholders at
    // 0.8, the same scales the scroll methods animate towards.
    scaleView(pageLeft, 1 - scaleInterval)
    scaleView(pageRight, 1 - scaleInterval)
    scaleView(pageLeft2, 1 - scaleInterval * 2)
    scaleView(pageRight2, 1 - scaleInterval * 2)
    scaleView(pageLeft2Placeholder, 1 - scaleInterval * 2)
    scaleView(pageRight2Placeholder, 1 - scaleInterval * 2)

    // The outer pages start hidden and fully transparent; a scroll fades one in as it becomes an
    // inner neighbour.
    pageLeft2.alpha = 0.0f
    pageRight2.alpha = 0.0f

    pageLeft2.visibility = View.INVISIBLE
    pageRight2.visibility = View.INVISIBLE
  }

  private fun resetCurrentItem() {
    mCurrentItem = 0
  }

  constructor(context: Context) : this(context, null)

  /**
   * Init blocks run in declaration order after the fields above them. The attributes are read
   * before initView, so initWidget already sees mShowBottomText.
   */
  init {
    if (attrs != null) {
      val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CarouselLayout)
      mShowMusicInfo = typeArray.getBoolean(R.styleable.CarouselLayout_showMusicInfo, false)
      mShowBottomText = typeArray.getBoolean(R.styleable.CarouselLayout_showBottomText, false)
      mShowPlayCountText = typeArray.getBoolean(R.styleable.CarouselLayout_showPlayCount, false)
      mDuration = typeArray.getInt(R.styleable.CarouselLayout_animateSpeed, 400).toLong()
      typeArray.recycle()
    }
    initView()
  }

  fun initView() {
    initWidget()
    initState()
  }

  /**
   * Must run after initWidget, because the map keys are the inflated page views.
   */
  fun initState() {
    stateMap[pageLeft2] = PAGE_LEFT2
    stateMap[pageLeft] = PAGE_LEFT
    stateMap[pageMiddle] = PAGE_MIDDLE
    stateMap[pageRight] = PAGE_RIGHT
    stateMap[pageRight2] = PAGE_RIGHT2
  }

  override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
    when (event?.action) {
      MotionEvent.ACTION_DOWN -> {
        mStartRawX = event.rawX
        mStartRawY = event.rawY
        // Each gesture is judged afresh. The parent is kept from intercepting until the move is
        // shown to be vertical.
        mJudged = false
        parent.requestDisallowInterceptTouchEvent(true)
      }
      MotionEvent.ACTION_MOVE -> {
        val rawX = event.rawX
        val rawY = event.rawY
        // The judgement happens only once. After vertical travel first passes 30px, later moves do
        // not change the parent's permission even if the gesture turns horizontal.
        if (!mJudged) {
          val startRawX = mStartRawX
          val startRawY = mStartRawY
          if (startRawX != null && startRawY != null) {
            val dx = Math.abs(rawX - startRawX)
            val dy = Math.abs(rawY - startRawY)
            // Once the gesture is clearly vertical, let the parent handle it
            if (dy > 30) {
              mJudged = true
              if (dy > dx) {
                parent.requestDisallowInterceptTouchEvent(false)
              }
            }
          }
        }
      }
    }
    return super.dispatchTouchEvent(event)
  }

  /**
   * Claims the gesture once horizontal travel reaches the touch slop and exceeds vertical travel;
   * after that, onTouchEvent receives the rest of the events.
   */
  override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
    when (event?.action) {
      MotionEvent.ACTION_DOWN -> {
        // Saved for onTouchEvent, which measures the swipe from this point on ACTION_UP.
        mTouchDownX = event.x.toInt()
        mTouchDownY = event.y.toInt()
      }
      MotionEvent.ACTION_MOVE -> {
        val dx = Math.abs(mTouchDownX - event.x)

        if (dx >= ViewConfiguration.get(context).scaledTouchSlop) {
          if (Math.abs(mTouchDownX - event.x) > Math.abs(mTouchDownY - event.y)) {
            return true
          }
        }
      }
      MotionEvent.ACTION_UP -> {
      }
    }
    return false

  }

  override fun onLayout(
    changed: Boolean,
    leftIn: Int,
    topin: Int,
    rightIn: Int,
    bottomIn: Int
  ) {
    super.onLayout(changed, leftIn, topin, rightIn, bottomIn)
    // Measured once from the positions after the first layout, before any page has moved; later
    // layouts do not update them.
    if (!hasInit) {
      pageMoveLengthShort = pageLeft.x - pageLeft2.x
      pageMoveLengthLong = pageMiddle.x - pageLeft.x
      hasInit = true
    }
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    when (event?.action) {
      MotionEvent.ACTION_DOWN -> {
        // Returning true on down keeps this view in the event stream, so ACTION_UP arrives here
        // when no child takes the touch.
        return true
      }

      MotionEvent.ACTION_MOVE -> {
      }
      MotionEvent.ACTION_UP -> {
        // Only the distance at release counts; pages do not follow the finger during moves.
        val dx = Math.abs(event.x.toInt() - mTouchDownX)
        if (dx > ViewConfiguration.get(context).scaledTouchSlop) {
          // A swipe that ends while an animation is still running is dropped.
          if (animatoring) {
            return super.onTouchEvent(event)
          }
          animatoring = true

          val animator = AnimatorSet()
          var callbackView: View? = null
          var isLeft = true
          // A rightward swipe slides the pages right and brings the previous item to the middle.
          // For example, down at x=100 and up at x=40 gives a negative difference, so scroll2Left
          // runs.
          if (event.x.toInt() - mTouchDownX > 0) {
            callbackView = scroll2Right(animator)
            isLeft = false
          } else {
            callbackView = scroll2Left(animator)
          }

          // The listener gets the new index as the animation starts, not when it ends.
          mOnPageSelectListener?.onPageSelected(mCurrentItem, isLeft, false)
          animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // The page that faded into an outer slot is hidden once the animation ends.
            override fun onAnimationEnd(animation: Animator) {
              animatoring = false
              callbackView?.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
            }
          })

        }
      }
      MotionEvent.ACTION_CANCEL -> {
      }
    }
    return super.onTouchEvent(event)
  }

  /**
   * Advances to the next item and reports isAuto = true. It does nothing while animatoring
   * is set.
   */
  fun autoPlayItem() {
    if (animatoring) {
      return
    }
    val animator = AnimatorSet()
    animatoring = true
    // A left scroll advances to the next item, wrapping from the last item to 0.
    val callbackView: View? = scroll2Left(animator)

    mOnPageSelectListener?.onPageSelected(mCurrentItem, true, true)

    animator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator) {

      }

      override fun onAnimationEnd(animation: Animator) {
        animatoring = false
        callbackView?.visibility = View.INVISIBLE
      }

      override fun onAnimationCancel(animation: Animator) {

      }

      override fun onAnimationStart(animation: Animator) {
      }
    })
  }

  fun scroll2Position(position: Int) {
    if (animatoring) {
      return
    }
    animatoring = true

    val animator = AnimatorSet()
    var callbackView: View? = null
    // A right step is chosen only when position is the item just before the current one, including
    // across the wrap. With dataSize 5, current 0 and position 4, 4+1-5=0 gives right. Any other
    // position gives one step left.
    val toRight = (position + 1) == mCurrentItem || (position + 1 - dataSize) == mCurrentItem

    if (toRight) {
      callbackView = scroll2Right(animator)
    } else {
      callbackView = scroll2Left(animator)
    }

    // The isAuto argument takes its default of false here.
    mOnPageSelectListener?.onPageSelected(mCurrentItem, !toRight)
    animator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator) {
      }

      override fun onAnimationEnd(animation: Animator) {
        animatoring = false
        callbackView?.visibility = View.INVISIBLE
      }

      override fun onAnimationCancel(animation: Animator) {
      }

      override fun onAnimationStart(animation: Animator) {
      }
    })
  }

  private fun scroll2Right(animator: AnimatorSet): View? {
    var invisibleItem: View? = null
    // Wraps backwards. At 0 with five items, the new index is 4.
    if (mCurrentItem == 0) {
      mCurrentItem = dataSize - 1
    } else {
      mCurrentItem -= 1
    }
    for (item in stateMap) {
      when (item.value) {
        PAGE_RIGHT2 -> {
          // The outer-right page jumps, without animation, by the full span of the four gaps and
          // lands where the outer-left page sat. For example, short 50 and long 100 move it 300px
          // left. This page is transparent and hidden, so the jump is not seen.
          item.key.setX(item.key.getX() - (pageMoveLengthLong!! + pageMoveLengthShort!!) * 2)
        }
        PAGE_LEFT2 -> {
          doAnimator(
            animator,
            item.key,
            pageMoveLengthShort!!,
            isLeft = false,
            targetScale = 0.9f,
            alpha = ObjectAnimator.ofFloat(item.key, "alpha", item.key.alpha, 1.0f)
          )
          // Made visible so its fade-in to full alpha shows.
          item.key.visibility = View.VISIBLE

        }
        PAGE_LEFT -> {
          val leftAnimator = AnimatorSet()
          // Draws the page entering the middle slot above its neighbours while it grows to full
          // scale.
          item.key.bringToFront()
          doAnimator(
            leftAnimator,
            item.key,
            pageMoveLengthLong!!,
            isLeft = false,
            targetScale = 1.0f
          )

        }
        PAGE_MIDDLE -> {
          val midAnimator = AnimatorSet()
          doAnimator(
            midAnimator,
            item.key,
            pageMoveLengthLong!!,
            isLeft = false,
            targetScale = 0.9f
          )

        }
        PAGE_RIGHT -> {
          val rightAnimator = AnimatorSet()
          doAnimator(
            rightAnimator,
            item.key,
            pageMoveLengthShort!!,
            isLeft = false,
            targetScale = 0.8f,
            alpha = ObjectAnimator.ofFloat(item.key, "alpha", 1.0f, 0.0f)
          )
          // Returned so the caller can hide it when the animation ends.
          invisibleItem = item.key
        }
      }
      // Each new slot comes from the value read before the update, so iteration order does not
      // matter. Replacing the value for an existing key is not a structural change to a HashMap,
      // so the loop keeps iterating.
      if (item.value == PAGE_RIGHT2) {
        stateMap[item.key] = PAGE_LEFT2
      } else {
        stateMap[item.key] = item.value + 1
      }
    }
    return invisibleItem

  }

  private fun scroll2Left(animator: AnimatorSet): View? {
    // Wraps forwards. At the last index, the next item is 0.
    if (mCurrentItem == dataSize - 1) {
      mCurrentItem = 0
    } else {
      mCurrentItem += 1
    }
    var invisibleItem: View? = null
    for (item in stateMap) {
      when (item.value) {
        PAGE_LEFT -> {
          doAnimator(
            animator,
            item.key,
            pageMoveLengthShort!!,
            true,
            0.8f,
            alpha = ObjectAnimator.ofFloat(item.key, "alpha", 1.0f, 0.0f)
          )
          invisibleItem = item.key

        }
        PAGE_MIDDLE -> {
          doAnimator(animator, item.key, pageMoveLengthLong!!, true, 0.9f)

        }
        PAGE_RIGHT -> {
          item.key.bringToFront()
          doAnimator(animator, item.key, pageMoveLengthLong!!, true, 1.0f)
        }
        PAGE_RIGHT2 -> {
          doAnimator(
            animator,
            item.key,
            pageMoveLengthShort!!,
            true,
            0.9f,
            alpha = ObjectAnimator.ofFloat(item.key, "alpha", item.key.alpha, 1.0f)
          )
          item.key.visibility = View.VISIBLE
        }

        PAGE_LEFT2 -> {
          // The mirror of the jump in scroll2Right: the outer-left page moves the full span
          // rightwards to the outer-right slot.
          item.key.setX(item.key.getX() + (pageMoveLengthLong!! + pageMoveLengthShort!!) * 2)
        }
      }

      if (item.value == PAGE_LEFT2) {
        stateMap[item.key] = PAGE_RIGHT2
      } else {
        stateMap[item.key] = item.value - 1
      }
    }
    return invisibleItem

  }

  /**
   * Plays an x move by xLevel together with the scale change and the optional alpha, and starts
   * them at once for mDuration. Moving left subtracts xLevel and moving right adds it. Start
   * values are read from the view now, so each move continues from where the page currently is.
   */
  private fun doAnimator(
    animator: AnimatorSet,
    viewGroup: View,
    xLevel: Float,
    isLeft: Boolean,
    targetScale: Float,
    alpha: ObjectAnimator? = null
  ) {
    if (isLeft) {
      val scaleX =
        ObjectAnimator.ofFloat(viewGroup, "scaleX", viewGroup.scaleX, targetScale)
      val scaleY =
        ObjectAnimator.ofFloat(viewGroup, "scaleY", viewGroup.scaleY, targetScale)
      val animationLeft =
        ObjectAnimator.ofFloat(viewGroup, "x", viewGroup.x, viewGroup.x - xLevel)
      if (alpha != null) {
        animator.play(animationLeft).with(scaleX).with(scaleY).with(alpha)
      } else {
        animator.play(animationLeft).with(scaleX).with(scaleY)
      }
      animator.setDuration(mDuration)
      animator.start()
    } else {
      val scaleXForward =
        ObjectAnimator.ofFloat(viewGroup, "scaleX", viewGroup.scaleX, targetScale)
      val scaleYForward =
        ObjectAnimator.ofFloat(viewGroup, "scaleY", viewGroup.scaleY, targetScale)
      val animationRight =
        ObjectAnimator.ofFloat(viewGroup, "x", viewGroup.x, viewGroup.x + xLevel)
      if (alpha != null) {
        animator.play(animationRight).with(scaleXForward).with(scaleYForward)
          .with(alpha)
      } else {
        animator.play(animationRight).with(scaleXForward).with(scaleYForward)
      }
      animator.setDuration(mDuration)
      animator.start()
    }
  }

  fun setData(data: List<BaseFeed>) {
    // List inequality compares contents, so setting an equal list keeps the current index.
    if (data != mData) {
      mData = data
      resetCurrentItem()
    }
  }

  fun setOnPageSelectListener(onPageSelectListener: OnPageSelectListener) {
    mOnPageSelectListener = onPageSelectListener
  }

  private fun scaleView(
    view: View?,
    scale: Float
  ) {
    view?.also { it.scaleX = scale }
    view?.also { it.scaleY = scale }
  }

  /**
   * Scale step between neighbouring slots.
   */
  private val scaleInterval: Float
    get() = 0.1f

  companion object {
    const val PAGE_LEFT2 = 0
    const val PAGE_LEFT = 1
    const val PAGE_MIDDLE = 2
    const val PAGE_RIGHT = 3
    const val PAGE_RIGHT2 = 4
  }

  fun getCarouselRootView(): View {
    // Child 0 is the first view added by the inflation in initWidget.
    return getChildAt(0)
  }

  fun getCurrentItem(): Int {
    return mCurrentItem
  }

  /**
   * Returns the live map, so callers see later rotations.
   */
  fun getViewPositionMap(): Map<ViewGroup, Int> {
    return stateMap
  }

  fun isMusicInfoVisible(): Boolean {
    return mShowMusicInfo
  }

  fun isBottomTextVisible() : Boolean{
   return mShowBottomText
  }

  fun isPlayCountTextVisible() : Boolean {
    return mShowPlayCountText
  }
  interface OnPageSelectListener {
    /**
     * position is the already-updated mCurrentItem; isLeft is true when the pages moved left.
     */
    fun onPageSelected(position: Int, isLeft: Boolean, isAuto: Boolean? = false)
  }
}
