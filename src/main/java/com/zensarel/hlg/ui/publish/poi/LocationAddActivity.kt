/*
 * A location search screen that hosts a recommendation fragment and a search-result fragment in
 * one container, with the view model's `route` deciding which one is shown. Text edits are handed
 * to `SearchTextWatcher`, and search loading is debounced with a `Handler` that posts
 * `DataLoadRunnable` 100 ms after the last reset. The activity also starts device location updates
 * and observes them for the whole time it lives. `setupSearchViews` must run before
 * `resetDebounceTimer` or `onDestroy`, because it creates the handler and the runnable.
 */
package com.zensarel.hlg.ui.publish.poi

import android.os.Bundle
import android.os.Handler
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import app.resources.ids.ViewIds
import app.location.LocationHelper
import app.publish.poi.location.ClearSearchClickListener
import app.publish.poi.location.CloseClickListener
import app.publish.poi.location.DataLoadRunnable
import app.publish.poi.location.FragmentSwitchObserver
import app.publish.poi.location.LocationAddViewModel
import app.publish.poi.location.LocationSelectedObserver
import app.publish.poi.location.LocationUpdateObserver
import app.publish.poi.location.NonEmptyInputObserver
import app.publish.poi.location.NonEmptyQueryObserver
import app.publish.poi.location.SearchTextWatcher
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.publish.poi.recommend.LocationAddRecommendFragment
import com.zensarel.hlg.ui.publish.poi.result.LocationSearchResultFragment

class LocationAddActivity : FragmentActivity() {
    /** The view with this id, as the synthetic view accessors of its helpers look it up. */
    fun `_$_findCachedViewById`(id: Int): android.view.View? = findViewById(id)

    /**
     * Created lazily on first access, and kept across configuration changes for this activity.
     */
    val viewModel: LocationAddViewModel by viewModels()
    /**
     * Both values are assigned in `setupSearchViews`. Using them earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var handle: Handler
    lateinit var runnable: Runnable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            ARouter.getInstance().inject(this)

            setContentView(R.layout.mt_post_add_location) // 加载布局
            findViewById<AppCompatEditText>(ViewIds.hashTagSearchEditText).apply {
                hint = getString(R.string.location_search_hint)
            }

            // This order matters: the handler and runnable exist before the fragments and
            // observers are set up.
            setupSearchViews()
            initFragments()
            observeViewModel()
            LocationHelper.startLocationUpdates(this)
            // Bound to this activity's lifecycle, so the observer is removed automatically on
            // destroy.
            LocationHelper.getLocationLiveData().observe(this , LocationUpdateObserver(this))

    }

    override fun onDestroy() {
        // Removes any pending search so it does not run after the activity is gone.
        handle.removeCallbacks(runnable)
        super.onDestroy()
    }

    // Restarts the 100 ms delay before the search runnable fires
    fun resetDebounceTimer() {
        // For example, two resets 60 ms apart remove the first post, so the runnable fires 100 ms
        // after the second reset.
        handle.removeCallbacks(runnable)
        handle.postDelayed(runnable, 100)
    }
    fun observeViewModel() {
        viewModel.keyword.observe(this ,  NonEmptyInputObserver(this))
        viewModel.query.observe(this ,  NonEmptyQueryObserver(this))

    }
      fun setupSearchViews() {
          findViewById<AppCompatEditText>(ViewIds.hashTagSearchEditText).apply {
              addTextChangedListener(SearchTextWatcher(this@LocationAddActivity))
          }
        findViewById<AppCompatTextView>(ViewIds.hashTagCancel).apply{
            setOnClickListener( CloseClickListener(this@LocationAddActivity))
        }
          // The no-argument `Handler` binds to the calling thread's looper. Here that is the main
          // thread, so the runnable runs there too.
          handle = Handler()
          runnable =DataLoadRunnable(this)

        viewModel.selectedLocation.observe(this, LocationSelectedObserver(this))

    }


    fun initFragments() {
        supportFragmentManager.beginTransaction().apply {
            // Both fragments are added at once. Their tags equal the route strings that
            // `viewModel.route` carries.
            add(R.id.fragment_container, LocationAddRecommendFragment::class.java, null, "/app/publish/location_add/recommend")
            add(R.id.fragment_container, LocationSearchResultFragment::class.java, null, "/app/publish/location_add/result")
            commit()
        }
        // Set before observing. `observe` then delivers this value once the activity is active, so
        // the first switch targets the recommendation route.
        viewModel.route.value="/app/publish/location_add/recommend"
        viewModel.route.observe(this ,FragmentSwitchObserver(this))

        findViewById<AppCompatImageView>(ViewIds.deleteButton).setOnClickListener(ClearSearchClickListener(this))
    }

    companion object

}
