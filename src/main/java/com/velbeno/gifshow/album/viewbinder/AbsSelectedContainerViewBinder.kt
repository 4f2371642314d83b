/*
 * Base class holding view references for the selected-media container. Subclasses assign these
 * fields; the pick layout and its recycler must be set before any read, and the other views may
 * stay null.
 */
package com.velbeno.gifshow.album.viewbinder

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.velbeno.gifshow.album.widget.AlbumSelectRecyclerView
import com.velbeno.gifshow.base.fragment.IAlbumViewBinder

abstract class AbsSelectedContainerViewBinder(val fragment: Fragment) : IAlbumViewBinder {
  
  /**
   * Reading either lateinit field before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var mPickLayout: View
  lateinit var mPickRecyclerView: AlbumSelectRecyclerView
  var mCustomTitleArea: FrameLayout? = null
  var rightHeightContainer: View? = null
  var mClockIcon: ImageView? = null
  var mTitleTvWrapper: View? = null
  var mSelectedDuration: TextView? = null
  var mSelectedDes: TextView? = null
  var mNextStep: Button? = null
}
