/*
 * Re-exports the seek bar's styleable attribute array and its index constants from the app's R
 * class, so code can read a seek bar's XML attributes through these names. The int[] is the
 * attribute set that is passed to obtainStyledAttributes. Each int is a position in that array and
 * in the TypedArray it yields. The class holds no state: every field is a constant set when the
 * class loads.
 */
package app.refresh.res;

import com.zensarel.hlg.R;

/** The seek bars' styleable attributes (R.styleable under the holder the widgets read them from). */
public final class VideoDetailViewModel {

  /**
   * The class only holds constants, so the private constructor keeps it from being instantiated.
   */
  private VideoDetailViewModel() {
  }

  /**
   * The index constants below are positions in this array, so they must stay in step with it when
   * attributes are added or removed.
   */
  public static final int[] KwaiSeekBar = R.styleable.KwaiSeekBar;
  /**
   * An index is only meaningful for a TypedArray obtained with the array above; used with any
   * other attribute set, it reads the wrong attribute.
   */
  public static final int KwaiSeekBar_KwaiSeekBarBackground = R.styleable.KwaiSeekBar_KwaiSeekBarBackground;
  public static final int KwaiSeekBar_KwaiSeekBarDefaultIndicator = R.styleable.KwaiSeekBar_KwaiSeekBarDefaultIndicator;
  public static final int KwaiSeekBar_KwaiSeekBarDefaultIndicatorPass = R.styleable.KwaiSeekBar_KwaiSeekBarDefaultIndicatorPass;
  public static final int KwaiSeekBar_KwaiSeekBarDisplayProgressText = R.styleable.KwaiSeekBar_KwaiSeekBarDisplayProgressText;
  public static final int KwaiSeekBar_KwaiSeekBarLimitProgressText100 = R.styleable.KwaiSeekBar_KwaiSeekBarLimitProgressText100;
  public static final int KwaiSeekBar_KwaiSeekBarPaddingBottom = R.styleable.KwaiSeekBar_KwaiSeekBarPaddingBottom;
  public static final int KwaiSeekBar_KwaiSeekBarPaddingLeft = R.styleable.KwaiSeekBar_KwaiSeekBarPaddingLeft;
  public static final int KwaiSeekBar_KwaiSeekBarPaddingRight = R.styleable.KwaiSeekBar_KwaiSeekBarPaddingRight;
  public static final int KwaiSeekBar_KwaiSeekBarPaddingTop = R.styleable.KwaiSeekBar_KwaiSeekBarPaddingTop;
  public static final int KwaiSeekBar_KwaiSeekBarProgress = R.styleable.KwaiSeekBar_KwaiSeekBarProgress;
  public static final int KwaiSeekBar_KwaiSeekBarProgressTextColor = R.styleable.KwaiSeekBar_KwaiSeekBarProgressTextColor;
  public static final int KwaiSeekBar_KwaiSeekBarProgressTextMargin = R.styleable.KwaiSeekBar_KwaiSeekBarProgressTextMargin;
  public static final int KwaiSeekBar_KwaiSeekBarProgressTextSize = R.styleable.KwaiSeekBar_KwaiSeekBarProgressTextSize;
  public static final int KwaiSeekBar_KwaiSeekBarShowProgressText = R.styleable.KwaiSeekBar_KwaiSeekBarShowProgressText;
  public static final int KwaiSeekBar_KwaiSeekBarThumb = R.styleable.KwaiSeekBar_KwaiSeekBarThumb;
}
