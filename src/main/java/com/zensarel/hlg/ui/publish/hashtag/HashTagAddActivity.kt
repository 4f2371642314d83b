/*
 * Hosts the hashtag picker screen: one container holds a recommendation fragment and a search
 * fragment, and the search text decides which one is visible. The chosen tag is returned to the
 * caller. Fields come from ARouter injection in onCreate and again in onNewIntent. The view model
 * carries the search text, the current route keyword, the selected tag and tagLiveData. When
 * tagLiveData emits a non-null tag, the tag is serialized with Moshi into the CURRENT_HASH_TAG
 * extra, returned with RESULT_OK, and the screen finishes.
 */
package com.zensarel.hlg.ui.publish.hashtag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import app.json.MoshiHolder as MoshiProvider
import app.publish.hashtag.listeners.HashTagAddViewModel as HashTagSelectionViewModel
import app.stats.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.publish.hashtag.recommend.HashTagAddRecommendFragment
import com.zensarel.hlg.ui.publish.hashtag.search.HashTagAddSearchFragment

@Route(path = "/app/publish/hash_tag_add")
class HashTagAddActivity: FragmentActivity() {

    @Autowired(name = "CURRENT_HASH_TAG")
    @JvmField
    var hashTag: HashTag? = null

    @Autowired(name = "creation_id")
    @JvmField
    var creationId: String? = ""

    @Autowired(name = "work_type")
    @JvmField
    var workType: Int = -1

    private val viewModel: HashTagSelectionViewModel by viewModels()


    // Consumes enter key presses in the search field.
    object EnterKeyListener: View.OnKeyListener {
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning true only for the enter key swallows that key's events before the edit
            // text sees them; every other key passes through.
            return keyCode == KeyEvent.KEYCODE_ENTER
        }
    }

    fun setupFragments(){
        supportFragmentManager.beginTransaction().run {
            // Both fragments share one container and are tagged with the route constants, so
            // findFragmentByTag can locate them from the searchRoute value.
            add(R.id.hashTagSearchContent, HashTagAddRecommendFragment::class.java, null, RecommendHashTagKeyword)
            add(R.id.hashTagSearchContent, HashTagAddSearchFragment::class.java, null, SearchHashTagKeyword)
            commit()
        }
        // Starting on the recommend route makes the observer below hide the search fragment when
        // it first receives the value.
        viewModel.searchRoute.value = RecommendHashTagKeyword
        viewModel.searchRoute.observe(this){ keyword ->
            supportFragmentManager.findFragmentByTag(keyword)?.let {  fragment ->
                supportFragmentManager.beginTransaction().run {
                    // Hides every fragment in the manager except the match, then shows the match.
                    // A keyword with no tagged fragment changes nothing.
                    supportFragmentManager.fragments.forEach {
                        if(fragment != it){
                            hide(it)
                        }
                    }
                    show(fragment)
                    commit()
                }
            }
        }
        findViewById<AppCompatImageView>(R.id.deleteButton).setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides this button and switches back
            // to the recommend route.
            findViewById<AppCompatEditText>(R.id.hashTagSearchEditText).setText("")
        }
    }

    fun setupListeners(){
        // Hands the injected tag to the view model as the current selection, so injection must
        // already have run.
        viewModel.selectedTag = hashTag
        findViewById<AppCompatEditText>(R.id.hashTagSearchEditText).setOnKeyListener(EnterKeyListener)
        findViewById<AppCompatEditText>(R.id.hashTagSearchEditText).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    viewModel.searchText.value = s.toString()
                    // Blank text counts as empty. For example, "  " routes to recommend and hides
                    // delete, while "ab" shows delete and routes to search; searchText still gets
                    // the raw string either way.
                    if(findViewById<AppCompatEditText>(R.id.hashTagSearchEditText).text.isNullOrBlank()){
                        findViewById<AppCompatImageView>(R.id.deleteButton).visibility = View.GONE
                        viewModel.searchRoute.value = RecommendHashTagKeyword
                    }else{
                        findViewById<AppCompatImageView>(R.id.deleteButton).visibility = View.VISIBLE
                        viewModel.searchRoute.value = SearchHashTagKeyword
                    }
                }
            }
        })
        findViewById<AppCompatTextView>(R.id.hashTagCancel).setOnClickListener {
            finish()
        }

        // A null emission is ignored; only a real tag ends the screen.
        viewModel.tagLiveData.observe(this) {
            if (it != null) {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(
                        "CURRENT_HASH_TAG",
                        MoshiProvider.moshi.adapter(HashTag::class.java).toJson(it)
                    )
                })
                finish()
            }

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before setupListeners, which reads hashTag into the view model.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.hash_tag_activity)
        setupListeners()
        setupFragments()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes the injection below read the new intent's extras; the view model's
        // selectedTag is not refreshed here.
        setIntent(intent)
        ARouter.getInstance().inject(this)
    }
    override fun onResume() {
        super.onResume()
        // Reports the page on each resume, using the injected work type and creation id.
        AnalyticsTracker.instance.trackPage("RELEASE_SEARCH_TOPIC", Bundle().apply {
            putInt("work_type", workType)
            putString("creation_id", creationId)
        })
    }

    companion object {
        // Fragment tags; the keyword value selects which of the two fragments is shown.
        const val RecommendHashTagKeyword = "/app/publish/hash_tag_add/recommend"
        const val SearchHashTagKeyword = "/app/publish/hash_tag_add/search"
    }
}
