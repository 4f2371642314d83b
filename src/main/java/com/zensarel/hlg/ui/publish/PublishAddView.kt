/*
 * Full-screen overlay with a menu of add-image, add-text and add-link entries anchored beside
 * another view. showMenu fades the overlay in, positions the menu from the anchor's on-screen
 * rectangle and slides the entries up in staggered order. Tapping an entry fades the overlay out
 * through hideMenu and calls that entry's callback once the fade ends. actionPending blocks
 * further entry taps until showMenu runs again. The three callbacks are lateinit and must be
 * assigned before any entry is tapped.
 */
package com.zensarel.hlg.ui.publish

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.common.DisplayUtils as DisplayUtils2
import com.zensarel.hlg.R
import app.utils.DensityUtils as DensityUtil

class PublishAddView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr){

    lateinit var addImage: () -> Unit
    lateinit var addLink: () -> Unit
    lateinit var addText: () -> Unit

    /**
     * Set on the first entry tap and reset only by showMenu, so each showing yields at most one
     * callback.
     */
    private var actionPending = false

    /**
     * Fades alpha from 1 to 0 over 200 ms; endHook runs from onAnimationEnd only.
     */
    fun hideMenu(endHook: () -> Unit = {}) {
        val alphaUpdate = ValueAnimator.ofFloat(1F, 0F).apply {
            duration = 200
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                alpha = it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    // The menu is made invisible before the overlay is set to GONE, so the next
                    // showMenu starts with a hidden menu until it is repositioned.
                    findViewById<LinearLayout>(R.id.menuContainer).visibility = View.INVISIBLE
                    visibility = View.GONE
                    endHook()
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationRepeat(animation: Animator?) {

                }
            })
        }
        alphaUpdate.start()
    }

    fun showMenu(rootView: View, showImage: Boolean) {
        actionPending = false
        // Alpha is zeroed before the view becomes visible so the overlay does not flash at full
        // opacity before the fade-in.
        alpha = 0F
        visibility = View.VISIBLE
        if (!showImage) {
            findViewById<LinearLayout>(R.id.addImageContainer).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.addImageContainer).visibility = View.VISIBLE
        }
        // Posting waits for layout, so the anchor's rectangle and the menu's width and height are
        // measured values rather than zero.
        rootView.post {
            val r = Rect()
            rootView.getGlobalVisibleRect(r)
            // Puts the menu's right edge at the anchor's horizontal center. Example: anchor left
            // 600, width 100, menu width 300 gives x = 650 - 300 = 350.
            var x = (r.left + (rootView.width / 2)) - findViewById<LinearLayout>(R.id.menuContainer).width
            // Centers the menu's height minus its bottom padding on the anchor's vertical center,
            // shifted up by the status bar height. Example: top 900, status bar 60, menu height
            // 400, padding 40, anchor height 100 gives 900 - 60 - 180 + 50 = 710.
            var y = r.top - DisplayUtils2.getStatusBarHeight(context) - (findViewById<LinearLayout>(R.id.menuContainer).height - findViewById<LinearLayout>(R.id.menuContainer).paddingBottom) / 2 + rootView.height / 2
            // If the menu would pass the overlay's bottom, it is pulled up so only its bottom
            // padding extends beyond it. Example: height 1000, y 710 and menu 400 gives y = 1000 -
            // 400 + 40 = 640.
            if (y + findViewById<LinearLayout>(R.id.menuContainer).height > height) {
                y = height - findViewById<LinearLayout>(R.id.menuContainer).height + findViewById<LinearLayout>(R.id.menuContainer).paddingBottom
            }
            findViewById<LinearLayout>(R.id.menuContainer).apply {
                this.x = x.toFloat()
                this.y = y.toFloat()
                visibility = View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.addImageContainer).apply {
                // Each entry starts 20 dp lower and slides back to zero over 250 ms.
                translationY = DensityUtil.dpToPx(context, 20).toFloat()
            }
            ValueAnimator.ofFloat(DensityUtil.dpToPx(context, 20).toFloat(), 0F).apply {
                duration = 250
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    findViewById<LinearLayout>(R.id.addImageContainer).translationY = it.animatedValue as Float
                }
            }.start()

            findViewById<LinearLayout>(R.id.addTextContainer).apply {
                translationY = DensityUtil.dpToPx(context, 20).toFloat()
            }
            ValueAnimator.ofFloat(DensityUtil.dpToPx(context, 20).toFloat(), 0F).apply {
                duration = 250
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    findViewById<LinearLayout>(R.id.addTextContainer).translationY = it.animatedValue as Float
                }
                // Stagger: with the image entry shown, image, text and link start at 0, 20 and 40
                // ms. Without it, text starts at 0 and link at 20 ms, so the first visible entry
                // always moves immediately.
                if (showImage) {
                    startDelay = 20
                }
            }.start()

            findViewById<LinearLayout>(R.id.addLinkContainer).apply {
                translationY = DensityUtil.dpToPx(context, 20).toFloat()
            }
            ValueAnimator.ofFloat(DensityUtil.dpToPx(context, 20).toFloat(), 0F).apply {
                duration = 250
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    findViewById<LinearLayout>(R.id.addLinkContainer).translationY = it.animatedValue as Float
                }
                startDelay = if (showImage) {
                    40
                } else {
                    20
                }
            }.start()

            // The overlay fades in over 200 ms while the entries slide.
            ValueAnimator.ofFloat(0F, 1F).apply {
                duration = 200
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    alpha = it.animatedValue as Float
                }
            }.start()
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.item_publish_add, this)

        findViewById<LinearLayout>(R.id.addImageContainer).setOnClickListener {
            // Ignores taps after one entry has been chosen, including during the fade-out.
            if (actionPending) return@setOnClickListener
            actionPending = true
            hideMenu {
                addImage()
            }
        }

        findViewById<LinearLayout>(R.id.addTextContainer).setOnClickListener {
            if (actionPending) return@setOnClickListener
            actionPending = true
            hideMenu {
                addText()
            }
        }

        findViewById<LinearLayout>(R.id.addLinkContainer).setOnClickListener {
            if (actionPending) return@setOnClickListener
            actionPending = true
            hideMenu {
                addLink()
            }
        }

        // A background tap hides the overlay without a callback and leaves actionPending unset.
        findViewById<FrameLayout>(R.id.clickBg).setOnClickListener {
            hideMenu {

            }
        }
    }

    companion object
}
