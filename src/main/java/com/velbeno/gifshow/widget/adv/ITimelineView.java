/*
 * ITimelineView is the contract for a timeline view that shows thumbnails along a time axis, with
 * selectable and resizable time ranges laid over them. The host feeds it a TimelineConfig, a
 * PlayerTimeProvider and a ThumbnailProvider, and pushes range data through updateRangeDataList
 * and the select, unselect and update calls. It hears back through TimelineListener in seconds.
 * Each range has a view (IRangeView) bound to a data object (RangeViewData). The view reports
 * handle drags and clicks through RangeViewListener using an int time value, while
 * TimelineListener uses double seconds.
 */
package com.velbeno.gifshow.widget.adv;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.edit.R;

import common.utility.app.context.AppContextHolder;

import java.util.List;

public interface ITimelineView {

  /**
   * Callbacks from the timeline to the host. The meaning of a true return differs between methods,
   * so check each method's doc before returning.
   */
  interface TimelineListener {
    /**
     * 当时间轴不选中任何Range后
     *
     * @return true 代表不处理
     */
    boolean onOtherAreaClicked();

    boolean onRangeClicked(IRangeView.RangeViewData rangeViewData);

    /**
     * 拖拽Range的前手柄或后手柄回调
     *
     * @return true 代表已处理更新Handler的位置。
     * false代表对于Handler的位置更新需要外面代码处理且保存。
     */
    boolean onHandlerSeekRequire(IRangeView.RangeHandler rangeHandler,
                                 IRangeView.RangeViewData rangeViewData, double second);


    /***
     * 开始拖拽Range的前手柄或后手柄回调
     *
     * @return true 代表不处理
     */
    boolean onHandlerSeekStart(IRangeView.RangeHandler rangeHandler,
                               IRangeView.RangeViewData rangeViewData, double second);


    /**
     * 停止拖拽Range的前手柄或后手柄回调
     *
     * @return true 代表不处理
     */
    boolean onHandlerSeekEnd(IRangeView.RangeHandler rangeHandler,
                             IRangeView.RangeViewData rangeViewData, double second);


    /***
     * 时间轴上其他区域，当前某个RangeView位置上被点击了，用户需要改变播放进度为second.
     * @return true 代表已处理更新播放进度。
     * false代表对于播放进度的更新需要外面代码处理。
     */
    boolean onUserSeekRequired(double second);

  }

  /**
   * Stored in TimelineConfig.mPlayerTimeProvider so the timeline can ask whether the player is
   * playing and where playback is.
   */
  interface PlayerTimeProvider {
    //视频是否正在自动播放
    boolean isVideoPlaying();

    //获得当前视频播放到第几秒
    double getCurrentPlayerPlayTime();
  }

  /***
   *  缩率图提供者的需求Interface.
   */
  interface ThumbnailProvider {

    /**
     *
     * @param seconds 准备要获取的缩略图时间
     * @return BitmapResult只返回Bitmap，不负责渲染到View
     */
    BitmapResult getThumbnailAtTime(double seconds);


    /**
     * Returns a byte[] tag, the same type as BitmapResult.mThumbnailTag.
     */
    byte[] getThumbnailTag();
  }

  /**
   * Holder that pairs a bitmap with a byte tag; neither is copied.
   */
  class BitmapResult {
    public Bitmap mBitmap;
    public byte[] mThumbnailTag;
  }

  /***
   * Timeline的数据属性
   */
  class TimelineConfig implements Cloneable {
    public double mTimelineSeconds;
    public int mPendingPixelForPerSecond;
    public int mTimelineHeight;
    public View mCenterIndicatorView;
    public int mThumbnailOriginWidth;
    public int mThumbnailOriginHeight;
    public byte[] mLastDataSignId;
    public boolean mIsSmallSize = false;
    public boolean mHasInitialized;
    public PlayerTimeProvider mPlayerTimeProvider;
    /**
     * Read from a dimension resource through the app context in the field initializer, so every
     * new instance, including each one made by clone(), does this lookup.
     */
    public int mTimelineLeftOffset = AppContextHolder.get().getAppContext()
      .getResources()
      .getDimensionPixelSize(R.dimen.range_playbtn_width);//距离左边的距离
    //    发起滚动时，距离两边的需要保留出来的空距离，单位s
    public float mScrollBlockSecond;

    /***
     * 图片电影，软字幕背景图等
     * 当存在Transition时，该属性为false
     * 当不存在Transition时，该属性为true
     */
    public boolean mPhotoMovieOrSinglePicWithoutTransition;

    public boolean mSingleFrame;

    /**
     * Copies every field except mIsSmallSize. Arrays, the view and the provider are shared by
     * reference, not duplicated.
     */
    public void copyAttributesFrom(TimelineConfig other) {
      mTimelineSeconds = other.mTimelineSeconds;
      mPhotoMovieOrSinglePicWithoutTransition = other.mPhotoMovieOrSinglePicWithoutTransition;
      mPendingPixelForPerSecond = other.mPendingPixelForPerSecond;
      mTimelineHeight = other.mTimelineHeight;
      mThumbnailOriginWidth = other.mThumbnailOriginWidth;
      mThumbnailOriginHeight = other.mThumbnailOriginHeight;
      mLastDataSignId = other.mLastDataSignId;
      mHasInitialized = other.mHasInitialized;
      mPlayerTimeProvider = other.mPlayerTimeProvider;
      mCenterIndicatorView = other.mCenterIndicatorView;
      mTimelineLeftOffset = other.mTimelineLeftOffset;
      mScrollBlockSecond = other.mScrollBlockSecond;
      mSingleFrame = other.mSingleFrame;
    }

    /**
     * Replaces only the indicator view and the sign id; all other settings stay as they are.
     */
    public void rebindTimelineView(View timelineContainer, byte[] lastDataSignId) {
      mCenterIndicatorView = timelineContainer;
      mLastDataSignId = lastDataSignId;
    }
    /**
     * Builds a fresh config rather than calling super.clone. Unlike copyAttributesFrom, it leaves
     * mCenterIndicatorView, mPlayerTimeProvider and mIsSmallSize at their defaults, and it shares
     * the mLastDataSignId array.
     */
    @Override
    public TimelineConfig clone() {
      TimelineConfig clone = new TimelineConfig();
      clone.mTimelineSeconds = mTimelineSeconds;
      clone.mPendingPixelForPerSecond = mPendingPixelForPerSecond;
      clone.mTimelineHeight = mTimelineHeight;
      clone.mThumbnailOriginWidth = mThumbnailOriginWidth;
      clone.mThumbnailOriginHeight = mThumbnailOriginHeight;
      clone.mLastDataSignId = mLastDataSignId;
      clone.mHasInitialized = mHasInitialized;
      clone.mPhotoMovieOrSinglePicWithoutTransition = mPhotoMovieOrSinglePicWithoutTransition;
      clone.mTimelineLeftOffset = mTimelineLeftOffset;
      clone.mScrollBlockSecond = mScrollBlockSecond;
      clone.mSingleFrame = mSingleFrame;
      return clone;
    }
  }

  List<IRangeView.RangeViewData> getViewModels();

  void updateConfiguration(TimelineConfig configuration);

  void setTimelineListener(TimelineListener l);

  void refreshTimelineThumbnails();

  /**
   * The methods that return ITimelineView return it so that data and selection calls can be
   * chained.
   */
  ITimelineView notifyDataSetChanged();

  <MODEL, T extends IRangeView.RangeViewData<MODEL>>
  ITimelineView updateRangeDataList(List<T> dataList);

  ITimelineView selectRange(IRangeView.RangeViewData selectedRangeModel);

  ITimelineView unSelectRange(IRangeView.RangeViewData selectedRangeModel);

  ITimelineView updateSingleRange(IRangeView.RangeViewData myRangeModel);

  ITimelineView blinkSingleRange(IRangeView.RangeViewData singleRange, int duration);

  /**
   * @param second 滚动到哪个时间
   * @param anim   是否做动画
   */
  void scrollToSecond(double second, boolean anim);


  /***
   *
   * @return 返回当前时间点（相对于Timeline所展示时间范围而言）
   */
  double getCurrentViewTime();

  /***
   *
   * @return 用于界面显示缩率图，返回这样的数组
   * {
   *          new Rect(0,0,300,300),
   *          new Rect(300,0,500,200)
   * }
   */
  Rect[] getLeftRightEdgesOnScreen();

  boolean hasAnyHandlerSeeking();

  int getPixelsForSecond();

  /**
   * One visual range on the timeline. bindData attaches a RangeViewData and updateViewByData lays
   * the view out in the host container; both return the view so they can be chained.
   */
  interface IRangeView<T extends IRangeView.RangeViewData> {

    int getHandlerWidth();

    IRangeView bindData(T data);

    IRangeView updateViewByData(ViewGroup hostTimelineContainer);

    IRangeView setRangeViewListener(RangeViewListener rangeViewListener);

    boolean onUserClicked();

    void stopBlink();

    void blinkRange(int duration);

    T getBindData();

    Rect getTouchableRect();

    /**
     * NONE is also what getOperatedHandler returns when no handle has been set.
     */
    enum RangeHandler {
      LEFT,
      RIGHT,
      NONE
    }

    /**
     * Subclasses supply start and length storage; end is derived from them. MODEL is the business
     * object carried in mExtData.
     */
    abstract class RangeViewData<MODEL> {
      public RangeViewData.RangeStyle mRangeStyle;
      public boolean mIsRangeSelected;
      public boolean mIsSelectable = true;
      public boolean mIsClickable = true;
      public boolean mIsHandlerAutoScroll;
      public List<MultiPartColorView.PartColorInfo> mPartColorInfoList;
      public boolean mIsClickStart = true;
      public int mLayerIndex;
      //仅有Handler滑动时，该值才有意义
      public RangeHandler mOperatedHandler;
      //该业务数据对象是小的时候显示
      public boolean mIsSmallSize = false;
      public boolean mShowLeftRoundCorner = false;
      public boolean mShowRightRoundCorner = false;
      public MODEL mExtData;

      public RangeViewData(MODEL extData) {
        mExtData = extData;
      }

      public MODEL getExtData() {
        return mExtData;
      }

      public void setExtData(MODEL ext) {
        mExtData = ext;
      }

      public abstract double getRangeStart();

      public abstract void setRangeStart(double s);

      public abstract double getRangeTimeLen();

      /**
       * Computed on each call, so for start 2.5 and length 1.5 it returns 4.0, and it follows any
       * change made through the setters.
       */
      public double getRangeEnd() {
        return getRangeStart() + getRangeTimeLen();
      }

      public abstract void setRangeTimeLen(double s);

      public int getLayerIndex() {
        return mLayerIndex;
      }

      public void setLayerIndex(int layerIndex) {
        mLayerIndex = layerIndex;
      }

      public abstract RangeViewData.RangeStyle createDefaultRangeStyle();

      /**
       * Created once, on first request, by the subclass. Setting the style to null makes the next
       * call build a new default.
       */
      public RangeViewData.RangeStyle getRangeStyle() {
        if (mRangeStyle == null) {
          mRangeStyle = createDefaultRangeStyle();
        }
        return mRangeStyle;
      }

      public void setRangeStyle(RangeViewData.RangeStyle rangeStyle) {
        mRangeStyle = rangeStyle;
      }

      public static class RangeStyle implements Cloneable {

        /**
         * Parsed from an ARGB string whose alpha is zero, so the color is fully transparent.
         */
        public static final int COLOR_NONE = Color.parseColor("#00000000");
        public String mName = "";
        public int mNormalColor = COLOR_NONE;
        public int mSelectColor = COLOR_NONE;
        public int mDisableColor = COLOR_NONE;
        public int mBlinkColor = COLOR_NONE;
        public int mFrameOutlineRes = 0;//0代表不需要画边框

        /**
         * mName keeps its empty default unless it is set after construction.
         */
        public RangeStyle(int normalColor, int selectColor, int disableColor, int blinkColor,
                          int frameOutlineRes) {
          mNormalColor = normalColor;
          mSelectColor = selectColor;
          mDisableColor = disableColor;
          mBlinkColor = blinkColor;
          mFrameOutlineRes = frameOutlineRes;

        }

        @Override
        public String toString() {
          return mName;
        }

        /**
         * Copies the four colors and the outline resource but not mName, so the clone's toString
         * returns an empty string.
         */
        @Override
        public RangeViewData.RangeStyle clone() {
          RangeViewData.RangeStyle clone = new RangeViewData.RangeStyle(mNormalColor, mSelectColor, mDisableColor,
            mBlinkColor, mFrameOutlineRes);
          return clone;
        }

      }

      /**
       * The setters return this so that selectable, clickable and selected can be set in one
       * chain.
       */
      public RangeViewData setRangeSelectable(boolean isSelectable) {
        mIsSelectable = isSelectable;
        return this;
      }

      public RangeViewData setRangeClickable(boolean isClickable) {
        mIsClickable = isClickable;
        return this;
      }

      public boolean isRangeSelectable() {
        return mIsSelectable;
      }

      public boolean isRangeClickable() {
        return mIsClickable;
      }

      public RangeViewData setRangeSelected(boolean isSelected) {
        mIsRangeSelected = isSelected;
        return this;
      }

      public boolean isRangeSelected() {
        return mIsRangeSelected;
      }

      public void setHandlerAutoScroll(boolean autoScroll) {
        mIsHandlerAutoScroll = autoScroll;
      }

      /**
       * 仅当Handler那边发生滑动和处理了changeHandler值之后，才有效
       */
      public boolean isHandlerAutoScroll() {
        /**
         * 没有正在操作的Handler时，不需要自动滚动
         */
        if (getOperatedHandler() == RangeHandler.NONE) {
          return false;
        } else {
          //处理Handler触发的auto Scroll
          return mIsHandlerAutoScroll;
        }
      }

      public boolean isClickStart() {
        return mIsClickStart;
      }

      public void setIsClickStart(boolean clickStart) {
        this.mIsClickStart = clickStart;
      }

      public void setOperatedHandler(RangeHandler operatedHandler) {
        mOperatedHandler = operatedHandler;
      }

      /**
       * Maps an unset handle, the initial null, to NONE, so callers never get null.
       */
      @NonNull
      public RangeHandler getOperatedHandler() {
        return mOperatedHandler == null ? RangeHandler.NONE : mOperatedHandler;
      }

    }

    /**
     * Per-range callbacks from a range view. The seek and auto-scroll methods carry an int time
     * value named in milliseconds, instead of the double seconds used by TimelineListener.
     */
    interface RangeViewListener {

      /***
       * 用户在Range上发生了手指滑动
       */
      boolean onHandlerSeekRequire(IRangeView.RangeHandler changeHandler, IRangeView rangeView,
                                   int thumbnailAlignedTimeBaselineMs);

      boolean onHandlerSeekStart(IRangeView.RangeHandler changeHandler, IRangeView rangeView);

      boolean onHandlerSeekEnd(IRangeView.RangeHandler changeHandler, IRangeView rangeView);

      boolean onHandlerAutoScrollRequired(IRangeView.RangeHandler changeHandler, IRangeView rangeView,
                                          int thumbnailAlignedTimeBaselineMs);

      boolean onRangeClicked(IRangeView rangeView);

    }
  }

}
