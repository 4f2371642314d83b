/*
 * Abstract binder for a fragment that lists media in a recycler view, with nullable references to
 * a loading view and an empty-state layout with its text and icon. None of these is set here, so
 * callers must null-check them.
 */
package com.velbeno.gifshow.album.viewbinder

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.velbeno.gifshow.album.widget.LoadingView
import com.velbeno.gifshow.base.fragment.IAlbumViewBinder

abstract class AbsAlbumAssetFragmentViewBinder(val fragment: Fragment) : IAlbumViewBinder {
    var mLoadingView: LoadingView? = null
    var mQMediaRecycler: RecyclerView? = null
    var mNoFileLayout: LinearLayout? = null
    var mNoFileTv: TextView? = null
    var mNoFileIcon: ImageView? = null
}
