/*
 * Describes one theme entry: id, name, thumbnail URLs and placeholder color, plus the selection
 * and download-progress state the adapter reads. Setting progress to 0 stamps the start time, and
 * the bar stays hidden for the next 250 ms.
 */
package com.velbeno.gifshow.editor.theme.kuaishan

import android.view.View
import com.velbeno.gifshow.editor.theme.kuaishan.KsThemeConstant.HIDE_TIME_FOR_FIRST_UPDATE
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.gifshow.v3.editor.dordarex.ui.select.DownloadProgressBar
import com.velbeno.utility.Log
import java.io.Serializable

class KsThemeItem(
  val mId: String,
  val mName: String,
  val mImagePath: List<CDNUrl>?,
  val mColor: Int,
) : Serializable {

  var mIsSelected: Boolean = false

  /** 为-1时不显示进度 */
  var mDownProgress: Int = -1
    set(value) {
      // Any value at or below -1 is stored as -1; for example, -5 becomes -1.
      when {
        value <= -1 -> field = -1
        value == 0 -> {
          field = value
          mFirstProgressUpdateTime = System.currentTimeMillis()
        }
        else -> field = value
      }
    }

  var mFirstProgressUpdateTime: Long = 0

  /**
   * True only for progress from 0 to 99 (not 100) once 250 ms have passed since progress was set
   * to 0.
   */
  fun isProgressVisible() =
    mDownProgress != -1 && mDownProgress != 100 &&
      System.currentTimeMillis() - mFirstProgressUpdateTime >= HIDE_TIME_FOR_FIRST_UPDATE

  /**
   * Only at progress 0 does this post a check after the delay. The check reveals the bar only if
   * it is then visible by the rule above and still INVISIBLE.
   */
  fun showProgressBarLaterIfNeed(progressBar: DownloadProgressBar) {
    if (mDownProgress != 0) return

    Log.i(TAG, "showProgressBarLater")
    progressBar.postDelayed({
      if (isProgressVisible() && progressBar.visibility == View.INVISIBLE) {
        progressBar.visibility = View.VISIBLE
        Log.d(TAG, "showProgressBarLater: its time to show")
      }
    }, HIDE_TIME_FOR_FIRST_UPDATE)
  }

  override fun toString() = "KsThemeItem $mId $mIsSelected"
}

private const val TAG = "DordaRexStyleItem"
