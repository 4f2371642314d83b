/*
 * Supplies the upgrade dialog's view. getContentView inflates the layout, reports that it was
 * shown and wires the upgrade and cancel buttons to the module callback. onUpdateView then fills
 * in the image, title and text and changes the buttons for a forced upgrade. The lifecycle hooks
 * do nothing.
 */
package app.upgrade.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import g.N.a.b.stats.UpgradeReporter
import app.resources.ids.ViewIds
import com.bumptech.glide.Glide
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.R
import com.velbeno.upgrade.UpgradeViewProvider
import com.velbeno.upgrade.model.UpgradeResultInfo

class UpgradeViewImpl : UpgradeViewProvider {
    /**
     * Set by getContentView and read by onUpdateView, which throws if it runs first. Each
     * getContentView call replaces it with a fresh inflation.
     */
    private lateinit var upgradeView: View
    
    override fun getContentView(
        fragmentActivity: FragmentActivity,
        layoutInflater: LayoutInflater,
        callback: UpgradeViewProvider.Callback
    ): View {
        UpgradeReporter.reportUpgradeShown(fragmentActivity)
        upgradeView = layoutInflater.inflate(R.layout.fragment_upgrade, null)
        
        upgradeView.findViewById<TextView>(ViewIds.upgradeButton)
            .setOnClickListener(UpgradeButtonClickListener(fragmentActivity, callback, upgradeView))
        
        upgradeView.findViewById<TextView>(ViewIds.cancelUpgradeBottom)
            .setOnClickListener(CancelUpgradeClickListener(fragmentActivity, callback))
        
        return upgradeView
    }
    
    override fun onUpdateView(upgradeResultInfo: UpgradeResultInfo, downloadProgress: Int) {
        // The image loads only for a non-blank URL. Otherwise the layout's own image stays.
        upgradeResultInfo.mUpgradeMediaUrl?.takeIf { it.isNotBlank() }?.let { imageUrl ->
            Glide.with(upgradeView).load(imageUrl).into(upgradeView.findViewById<AppCompatImageView>(ViewIds.upgradeImage))
        }
        
        upgradeView.findViewById<TextView>(ViewIds.upgradeTitle).text = upgradeResultInfo.mUpgradeTitle
        upgradeView.findViewById<TextView>(ViewIds.upgrdeSubtitle).text = upgradeResultInfo.mUpgradeContent
        
        // A forced upgrade hides the cancel button. A non-forced upgrade leaves both buttons as
        // they were inflated.
        if (upgradeResultInfo.mForceUpgrade) {
            upgradeView.findViewById<TextView>(ViewIds.cancelUpgradeBottom).visibility = View.GONE
            
            upgradeView.findViewById<TextView>(ViewIds.upgradeButton).apply {
                text = MainAppLike.app.getString(R.string.upgrade)
                (layoutParams as LinearLayoutCompat.LayoutParams).apply {
                    // These margins are in pixels, and reassigning layoutParams below applies them
                    // to the button.
                    leftMargin = 55
                    rightMargin = 55
                }.also { layoutParams = it }
            }
        }
    }
    
    override fun onDestroyView() {}
    
    override fun onFragmentPause() {}
    
    override fun onFragmentResume() {}
}
