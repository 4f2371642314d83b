/*
 * Shows suggestions for the text typed into the activity-wide search model and turns a tapped
 * suggestion into a submitted query. Typed text flows from the shared SearchViewModel into this
 * fragment's own suggestion model. Its results feed an Epoxy controller or, when empty, swap the
 * list for an empty view. Tapping a row writes the suggestion's name to submittedQuery, where any
 * observer of the shared model sees it.
 */
package com.zensarel.hlg.ui.search.suggestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.pager.SearchViewModel
import app.feed.search.suggestion.SuggestionViewModel as SearchSuggestionViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R

/**
 * Registered with ARouter under this path, so it can be created by path rather than by class.
 */
@Route(path = "/app/search/result/suggestion")
class SearchSuggestionFragment : Fragment() {

    private val searchViewModel: SearchViewModel by activityViewModels()

    private val suggestionViewModel: SearchSuggestionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_search_suggestion, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = SearchSuggestionController { searchViewModel.submittedQuery.value = it.name }
        searchViewModel.queryText.observe(viewLifecycleOwner) {
            // A null query is sent on as an empty string.
            suggestionViewModel.requestSuggestion(it.orEmpty())
        }
        requireView().findViewById<EpoxyRecyclerView>(R.id.searchList).setController(controller)

        val linearLayoutManager = LinearLayoutManager(context)
            requireView().findViewById<EpoxyRecyclerView>(R.id.searchList).layoutManager =
            linearLayoutManager
        suggestionViewModel.suggestions.observe(viewLifecycleOwner) {
            // An empty result does not clear the controller, so the previous rows stay built and
            // are only hidden.
            if (it.isEmpty()) {
                requireView().findViewById<ViewGroup>(R.id.searchList).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.emptyView).visibility = View.VISIBLE
            } else {
                controller.list = it
                requireView().findViewById<ViewGroup>(R.id.searchList).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.emptyView).visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
