package com.zensarel.hlg.ui.tagsearch.brand

import android.widget.Toast
import androidx.lifecycle.Observer

/** A failed brand request shows the fixed network-error text (the message itself is not shown). */
class ToastMessageObserver(private val fragment: TagSearchResultBrandFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.activity?.let { Toast.makeText(it, 2131823051, Toast.LENGTH_SHORT).show() }
    }
}
