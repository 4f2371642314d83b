/*
 * Runs a search screen where the text field decides which result fragment fills the container. The
 * activity-scoped SearchViewModel holds the state: navigationPath holds an ARouter path, queryText
 * mirrors the field, and submittedQuery carries a finished search. observeRoute swaps the fragment
 * whenever navigationPath changes. setupSearchInput writes to navigationPath as text is typed,
 * cleared or submitted. observeRoute runs first and seeds the recommend path, which the text
 * watcher relies on to move to suggestions on the first edit.
 */
package com.zensarel.hlg.ui.search

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import app.common.SearchHistoryManager
import app.util.KeyboardUtils as KeyboardHelper
import app.search.SearchHistoryViewModel
import app.search.pager.SearchViewModel
import app.search.pager.SearchFocusListener
import kotlinx.android.synthetic.main.activity_search.*

@Route(path = "/app/search")
class SearchActivity : FragmentActivity() {

    // Obtained through viewModels, so it is scoped to this activity and survives configuration
    // changes.
    val searchViewModel by viewModels<SearchViewModel>()
    private val historyViewModel by viewModels<SearchHistoryViewModel>()

    private fun observeRoute() {
        // Set before observing; LiveData delivers this value once the activity starts, so the
        // recommend page is the first one shown.
        searchViewModel.navigationPath.value = "/app/search/result/recommend"

        searchViewModel.navigationPath.observe(this, Observer { route ->
            route?.apply {
                val transaction = supportFragmentManager.beginTransaction()
                // A new fragment is built for every path change, and it replaces whatever the
                // container held.
                val fragment =
                    ARouter.getInstance().build(this).navigation() as Fragment
                transaction.replace(R.id.container, fragment)
                transaction.commit()
            }
        })
    }

    private fun setupSearchInput() {

        val searchDrawable: Drawable =
            ContextCompat.getDrawable(this, R.drawable.ic_search_black_24dp)!!
        // setCompoundDrawablesRelative draws drawables with their current bounds, so they need
        // bounds or they render at zero size.
        searchDrawable.setBounds(
            0,
            0,
            searchDrawable.minimumWidth,
            searchDrawable.minimumHeight
        )
        val clearDrawable: Drawable =
            ContextCompat.getDrawable(this, R.drawable.ic_close_black_24dp)!!
        clearDrawable.setBounds(
            0,
            0,
            clearDrawable.minimumWidth,
            clearDrawable.minimumHeight
        )


        // A submitted keyword refills the field with the cursor at its end and drops focus. It
        // then stores the keyword in history and routes to the result page. setText fires the text
        // watcher first, which leaves a non-recommend path alone because the text is not empty.
        searchViewModel.submittedQuery.observe(this, Observer { keyword ->
            searchEditText.setText(keyword)
            searchEditText.setSelection(keyword!!.length)
            searchEditText.clearFocus()

            historyViewModel.keyword.value = keyword
            searchViewModel.navigationPath.value = "/app/search/result"
            SearchHistoryManager.addSearchKeyword(keyword)

            KeyboardHelper.hideKeyboardDelayed(this, searchEditText)
        })
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Mirrors the text into queryText and shows the clear icon only when there is text. On
            // the recommend page any edit switches to suggestions. From suggestion or result, only
            // an empty field goes back to recommend. For example, typing "a" on recommend leads to
            // suggestion, and deleting it leads back to recommend.
            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    searchViewModel.queryText.value = s.toString()
                    if (s.toString().isNotEmpty()) {
                        searchEditText.setCompoundDrawablesRelative(
                            searchDrawable,
                            null,
                            clearDrawable,
                            null
                        )
                    } else {
                        searchEditText.setCompoundDrawablesRelative(searchDrawable, null, null, null)
                    }

                    if (searchViewModel.navigationPath.value != "/app/search/result/recommend") {
                        if (searchViewModel.queryText.value.isNullOrEmpty()) {
                            searchViewModel.navigationPath.value =
                                "/app/search/result/recommend"
                        }
                    } else {
                        searchViewModel.navigationPath.value =
                            "/app/search/result/suggestion"

                    }
                }
            }
        })
        searchEditText.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // The relative array is ordered start, top, end, bottom, so index 2 is the
                // trailing clear icon.
                val drawableRight = 2
                // A tap on the trailing drawable clears the input
                searchEditText.compoundDrawablesRelative[drawableRight]?.apply {
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Treats a tap as a hit on the icon when it lands inside the icon's width
                        // at the right edge. With width 600, right padding 16 and an icon 48 wide,
                        // any x above 536 clears the field.
                        if (event.x > searchEditText.width - searchEditText.paddingRight - intrinsicWidth) {
                            searchEditText.setText("")
                            searchEditText.setCompoundDrawablesRelative(
                                searchDrawable,
                                null,
                                null,
                                null
                            )
                        }
                    }
                }
                // Activity.onTouchEvent returns false by default, so the EditText still gets the
                // touch for cursor and focus handling.
                return super@SearchActivity.onTouchEvent(event)
            }

        })

        searchEditText.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // An empty or null query is ignored, but the search action is still consumed.
                    // Otherwise submittedQuery is set, and its observer refills the field and
                    // changes the route.
                    searchViewModel.queryText.value?.apply {
                        if (isEmpty()) return@apply
                        KeyboardHelper.hideKeyboardDelayed(this@SearchActivity, searchEditText)
                        SearchHistoryManager.addSearchKeyword(this)
                        searchViewModel.submittedQuery.value = searchViewModel.queryText.value
                    }
                    true
                }
                else -> false
            }

        })

        // Back in the field with a query in it (after a search cleared the focus), the
        // suggestions for that query come back.
        searchEditText.onFocusChangeListener = SearchFocusListener(this)
        // Focuses the field as soon as the screen opens.
        searchEditText.requestFocus()

        searchCancel.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        observeRoute()
        setupSearchInput()
    }

    companion object
}
