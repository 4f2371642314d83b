/*
 * Binds one user card in an Epoxy list: avatar, gender icon, fan count, a verification or id line,
 * the nickname with matched characters highlighted, and a follow button. Taps on the card or the
 * name go to UserCardClickListener. Exposure events are gated by the followStates map, keyed by
 * user id. The card reports and marks the user true when it becomes visible, and drops the mark
 * when it leaves. A lifecycle observer flips the mark to false on pause and reports again on
 * resume. bind attaches that observer once per holder, and unbind detaches it.
 */
package app.search.user

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.analytics.EventReporter
import app.relation.GenderUtils.getGenderIcon as genderIcon
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyHolder as BaseViewHolder
import app.utils.DensityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.components.FollowButton
import com.velbeno.utility.R

abstract class UserCardItem : EpoxyModelWithHolder<UserCardItem.UserCardHolder>() {
    var author: Author? = null
    var tabName: String? = null
        @JvmName("updateTabName") set
    var position: Int? = null
        @JvmName("updatePosition") set
    var query: String? = null
        @JvmName("updateQuery") set
    var lifecycleOwner: LifecycleOwner? = null
        @JvmName("updateLifecycleOwner") set
    /**
     * Map of user id to state: true means the exposure was reported while the card is on screen,
     * false means the page paused while it was shown, and no entry means not reported. If the map
     * is null, each visible event reports again.
     */
    var followStates: HashMap<String, Boolean>? = null
    class UserCardHolder : BaseViewHolder() {
        lateinit var userLayout:FrameLayout
        lateinit var headImage:AppCompatImageView
        lateinit var verImage:AppCompatImageView
        lateinit var userName:AppCompatTextView
        lateinit var fans:AppCompatTextView
        lateinit var personalId:AppCompatTextView
        lateinit var follow:FollowButton

        /**
         * Kept so unbind removes the observer from the same lifecycle it was added to.
         */
        var owner:LifecycleOwner? = null
        var observer: LifecycleObserver? = null

        override fun bindView(itemView: View) {
            userLayout = itemView.findViewById(R.id.userLayout)
            headImage = itemView.findViewById(R.id.headImage)
            verImage = itemView.findViewById(R.id.verImage)
            userName = itemView.findViewById(R.id.userName)
            fans = itemView.findViewById(R.id.fans)
            personalId = itemView.findViewById(R.id.personalId)
            follow = itemView.findViewById(R.id.follow)
        }
    }
    private fun reportExposure(){
        EventReporter.reportAdvancedEvent("USER_CARD", "2129590", Bundle().apply {
            putString("tab_name", tabName)
            putString("user_id", author?.userId)
            position?.let { putInt("pos", it + 1) }
            query?.let { putString("query", it) }
        })
    }
    override fun unbind(holder: UserCardHolder) {
        // Both fields are cleared so the next bind, possibly with another owner, creates and
        // attaches a fresh observer.
        holder.observer?.also { holder.owner?.lifecycle?.removeObserver(it) }
        holder.observer = null
        holder.owner = null
    }
    @SuppressLint("SetTextI18n")
    override fun bind(holder: UserCardHolder) {
        // If this is null, the observer below is still created but never attached, and no pause or
        // resume handling happens.
        holder.owner = lifecycleOwner
        val requestOptions = RequestOptions.circleCropTransform()
        // The avatar is circle-cropped; for animated WebP, the optional transform center-crops and
        // then circle-crops every frame.
        Glide.with(holder.headImage)
            .load(author?.avatar?.url)
            .centerInside()
            .apply(requestOptions)
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(
                    MultiTransformation(
                        CenterCrop(),
                        CircleCrop()
                    )
                )
            )
            .into(holder.headImage)
            // With no gender, or no icon for it, the chain yields null and the elvis branch clears
            // the drawables, so a reused view loses the previous card's icon.
            author?.gender?.let { gender->
                genderIcon(gender, holder.userName.context)?.also { res->
                    holder.userName.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(holder.userName.context,res),null )
                    holder.userName.compoundDrawablePadding = DensityUtils.dip(holder.userName.context, 4)
                }
            } ?: holder.userName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // The layout and the name each get a new listener holding this model, so taps read its
            // current author, tab and position.
            listOf(holder.userLayout,holder.userName).forEach { view ->
                view.setOnClickListener(
                    UserCardClickListener(this)
                )
            }
            holder.fans.text = "${holder.fans.context.getString(R.string.fans_num)} ${author?.fans}"
            // Only status 1 shows the certificate name with the badge; any other status shows the
            // id line and hides the badge.
            if (author?.certificate?.status == 1){
                holder.personalId.text = author?.certificate?.name
                holder.verImage.visibility = View.VISIBLE
            }else{
                holder.personalId.text = "${holder.fans.context.getString(R.string.user_id)} ${author?.hlgId}"
                holder.verImage.visibility = View.GONE
            }
            // The plain name is set first and then replaced by the highlighted copy when match
            // ranges exist.
            holder.userName.text = author?.nickName
        // Highlight the matched parts of the nickname
        author?.nameIndex?.takeIf { it.isNotEmpty() }?.also { _author->
            SpannableString(author?.nickName).apply {
                // Each range's first and last are inclusive indices, so the span end is last + 1;
                // for example, 2..4 colors the characters 2, 3 and 4 through setSpan(2, 5).
                _author.forEach {
                    this.setSpan(ForegroundColorSpan(ContextCompat
                        .getColor(holder.userName.context,R.color.hlg_textcolor_red))
                        ,it.first,it.last+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                holder.userName.text = this
            }
        }
        author?.userId?.also { holder.follow.bind(followId = it, tabName = tabName, page = position, recInfo = null) }
        // Only one observer per holder; a later bind before unbind reuses it, and the observer
        // reads this model's current fields.
        if (holder.observer == null) {
            // Re-report the exposure when the page comes back after a pause
            holder.observer = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onPause() {
                    // Only a user already reported is marked paused; users with no entry stay
                    // unreported.
                    if (followStates?.get(author?.userId) == true) {
                        author?.userId?.also {
                            followStates?.put(it, false)
                        }
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    // A paused user is marked shown again and the exposure is reported a second
                    // time.
                    if (followStates?.get(author?.userId) == false) {
                        author?.userId?.also {
                            followStates?.put(it, true)
                        }
                        reportExposure()
                    }
                }
            }
            holder.owner?.lifecycle?.addObserver(holder.observer!!)
        }
    }

    // 2: report the exposure once and mark the user as shown; 3: clear the mark
    override fun onVisibilityStateChanged(type: Int, holder: UserCardHolder) {
        when(type) {
            2 ->{
                author?.also {
                    // Reports when the entry is missing or false, so a card already marked true
                    // does not report twice.
                    if ((followStates?.get(it.userId) != true)) {
                        followStates?.put(it.userId, true)
                        reportExposure()
                    }
                }
            }
            3 ->{
                val isFollowed = followStates?.get(author?.userId)
                // A false (paused) entry is kept on leaving, so the resume handler still
                // re-reports it.
                if (isFollowed != false){
                    followStates?.remove(author?.userId)
                }
            }
        }
    }
}
