/*
 * Hosts the music rank list in a swipe-back activity with an immersive status bar in the rank
 * background color. The rank fragment is built once, from the intent's rank id (default -1) and a
 * rank type cut from the previous URL, and then placed in the container. Back presses go to the
 * fragment first. Results with request code 1025 or 1026 are passed back to the caller, which
 * closes this page.
 */
package com.velbeno.gifshow.music.rank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.music.R
import com.velbeno.gifshow.music.widget.swipeback.SwipePage
import com.velbeno.gifshow.recycler.fragment.BaseFragment
import com.velbeno.utility.AppImmersiveUtils
import com.velbeno.utility.IntentUtils

class MusicRankActivity : GifshowActivity() {
    private var mMusicRankFragment: MusicRankFragment? = null

    override fun isCustomImmersiveMode(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        SwipePage(this)

        initFragment()

        AppImmersiveUtils.startImmersiveMode(this, ContextCompat.getColor(this, R.color.music_rank_background), false)
    }

    override fun getUrl(): String? = null

    private fun initFragment() {
        if (mMusicRankFragment == null) {
            val rankId = IntentUtils.getLongExtra(intent, "MUSIC_RANK_KEY_RANK_ID", -1)

            // Example: a previous URL ending in "music_tag/hot" gives "hot". A URL without that
            // marker comes back whole from substringAfter, and a missing extra gives an empty
            // string.
            val rankType = IntentUtils.getStringExtra(intent, "PREV_URL")?.substringAfter("music_tag/") ?: ""

            mMusicRankFragment = MusicRankFragment.newInstance(rankId, rankType)
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.b(R.id.fragment_container, mMusicRankFragment!!)
        fragmentTransaction.b()
        onNewFragmentAttached(BaseFragment())
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only these two request codes with RESULT_OK and non-null data end this page, returning
        // the same data. Any other result leaves it open.
        if ((requestCode == 1025 || requestCode == 1026)
                && resultCode == Activity.RESULT_OK
                && data != null) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onBackPressed() {
        /**
         * 额外处理fragment back
         */
        if (mMusicRankFragment?.onBackPressed() != true) {
            // The activity's default back handling runs only when the fragment does not report
            // that it consumed the press.
            super.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun open(activity: Activity, rankId: Long = -1) {
            val intent = Intent(activity, MusicRankActivity::class.java)
            // Only the rank id is set here, so pages opened this way get the empty rank type.
            intent.putExtra("MUSIC_RANK_KEY_RANK_ID", rankId)
            activity.startActivity(intent)
        }
    }
}
