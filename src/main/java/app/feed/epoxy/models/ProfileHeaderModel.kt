/*
 * Binds a profile header row in an Epoxy list. The holder looks up and caches its views once in
 * bindView, and each bind fills them from the model's author and banner. Owner-only or guest
 * controls are chosen by comparing the author's userId with the logged-in user's id. Two store
 * subscribers kept on the holder re-read charge and follow state from the shared app store
 * whenever those slices change, then refresh the charge counts and the chat icon. bind subscribes
 * them and unbind unsubscribes them, so the two calls must stay paired on every recycle.
 */
package app.feed.epoxy.models

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.analytics.EventReporter
import app.common.DisplayUtils
import app.common.ServerConfig
import app.follow.model.FollowStatus
import app.publish.state.AppState
import app.publish.state.ChargeState
import app.publish.state.FollowState
import app.redux.AppStoreHolder
import app.resources.ids.R
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.model.main.feed.BannerConfigDto
import com.zensarel.hlg.ui.components.FollowButton
import com.zensarel.hlg.ui.components.detail.ExpandableTextView
import com.zensarel.hlg.ui.components.discovery.HlgFlowLayout
import com.zensarel.hlg.ui.components.profile.GenderTextView
import com.zensarel.hlg.ui.profile.EditProfileActivity
import com.zensarel.hlg.ui.profile.EditProfileActivity as ProfileEditActivity
import com.zensarel.hlg.ui.relation.LikedActivity as ProfileLikeActivity
import com.zensarel.hlg.ui.relation.RelationActivity as FollowAndFansActivity
import com.zensarel.hlg.ui.setting.SettingActivity as SettingsActivity
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip
import org.rekotlin.StoreSubscriber

abstract class ProfileHeaderModel :
    EpoxyModelWithHolder<ProfileHeaderModel.ProfileHeaderHolder>() {

    /**
     * The JvmName annotation only renames the generated JVM setter, and Kotlin callers still
     * assign author as a normal property. Almost every view in bind is derived from this value:
     * with null, counts fall back to "0" and id comparisons see a null userId.
     */
    @set:JvmName("setAuthor7")
    var author: Author? = null

    /**
     * Read only when the author is the logged-in user, and only when its nextSchema is non-empty,
     * to show the invite banner.
     */
    var banner: BannerConfigDto? = null

    var sourceTag: String? = null

    /**
     * Invoked when the avatar is tapped; with null, the tap does nothing.
     */
    var onAction: (() -> Unit)? = null

    /**
     * Only exactly true enables the owner-only new-charge count and the pulse, so null behaves
     * like false.
     */
    var showActions: Boolean? = true

    /**
     * Holds the cached views plus per-holder state that outlives a single bind: the animator, the
     * two store subscribers and copies of the model's author and showActions that the subscribers
     * read.
     */
    class ProfileHeaderHolder : EpoxyHolder() {
        lateinit var head: AppCompatImageView
        lateinit var name: AppCompatTextView
        lateinit var follow: AppCompatTextView
        lateinit var followNum: AppCompatTextView
        lateinit var fans: AppCompatTextView
        lateinit var fansNum: AppCompatTextView
        lateinit var ws: AppCompatTextView
        lateinit var wsNum: AppCompatTextView
        lateinit var content: ExpandableTextView
        lateinit var editProfile: AppCompatButton
        lateinit var message: FrameLayout
        lateinit var toFollow: FollowButton
        lateinit var flowLayout: HlgFlowLayout
        lateinit var profileTag: ConstraintLayout
        lateinit var profileTagImage: AppCompatImageView
        lateinit var profileTagText: AppCompatTextView
        lateinit var profileRechargeImage: AppCompatImageView
        lateinit var profileEnter: AppCompatImageView
        lateinit var profileAddImage: AppCompatImageView
        lateinit var inviteImage: AppCompatImageView
        lateinit var settingProfile: AppCompatImageView
        lateinit var chatImage: AppCompatImageView
        /**
         * Created once per holder in bindView() and reused across binds. Bind and unbind cancel it and
         * strip its listeners rather than replacing it.
         */
        var animator: ValueAnimator? = null
        /**
         * Created in bindView and reused. bind subscribes it to chargeState changes and unbind
         * removes it, so it must not be replaced while subscribed.
         */
        lateinit var subscriber: StoreSubscriber<ChargeState>
        lateinit var followSubscriber: StoreSubscriber<FollowState>
        /**
         * Set from the model on every bind; both subscriber lambdas look up store entries by this
         * author's userId.
         */
        var author: Author? = null
        /**
         * Copied from the model on every bind so the charge subscriber applies the same gate.
         */
        var showActions: Boolean? = true
        lateinit var profileGuestWs: AppCompatTextView
        lateinit var profileGuestWsNum: AppCompatTextView
        lateinit var profileLikeNum: AppCompatTextView
        lateinit var profileLike: AppCompatTextView

        /**
         * Pulses alpha from 1.0 down to 0.5 over 800 ms, then reverses, repeating forever, so one
         * full fade-out and fade-in takes 1600 ms. It is only built here; bind starts it and
         * attaches the listener that writes the alpha.
         */
        fun createAnimator() {
            animator = ValueAnimator.ofFloat(1.0f, 0.5f).apply {
                duration = 800
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
            }
        }

        /**
         * Runs once per holder. Every lateinit view and both subscribers are assigned here, so
         * bind and unbind rely on this having run first.
         */
        override fun bindView(itemView: View) {
            profileGuestWs = itemView.findViewById(R.id.profileGuestWs)
            profileGuestWsNum = itemView.findViewById(R.id.profileGuestWsNum)
            head = itemView.findViewById(R.id.profileHeadImage)
            name = itemView.findViewById(R.id.profileName)
            follow = itemView.findViewById(R.id.profileFollow)
            followNum = itemView.findViewById(R.id.profileFollowNum)
            fans = itemView.findViewById(R.id.profileFans)
            fansNum = itemView.findViewById(R.id.profileFansNum)
            ws = itemView.findViewById(R.id.profileWs)
            wsNum = itemView.findViewById(R.id.profileWsNum)
            content = itemView.findViewById(R.id.profileContent)
            editProfile = itemView.findViewById(R.id.profileEdit)
            message = itemView.findViewById(R.id.profileMessage)
            toFollow = itemView.findViewById(R.id.profileToFollow)
            flowLayout = itemView.findViewById(R.id.flowLayout)
            profileTag = itemView.findViewById(R.id.profileTag)
            profileTagImage = itemView.findViewById(R.id.profileTagImage)
            profileTagText = itemView.findViewById(R.id.profileTagText)
            profileRechargeImage = itemView.findViewById(R.id.profileRechargeImage)
            profileEnter = itemView.findViewById(R.id.profileEnter)
            profileAddImage = itemView.findViewById(R.id.profileAddImage)
            inviteImage = itemView.findViewById(R.id.inviteImage)
            settingProfile = itemView.findViewById(R.id.profileSetting)
            chatImage = itemView.findViewById(R.id.profileChatImage)
            profileLikeNum = itemView.findViewById(R.id.profileLikeNum)
            profileLike = itemView.findViewById(R.id.profileLike)
            createAnimator()
            // The lambda ignores the state it is handed and re-reads chargeState from the store.
            // Both maps are keyed by the userId as a string, and with no author that key is the
            // string "null". A missing entry becomes "0", which hides the owner count.
            subscriber = StoreSubscriber {
                val state = AppStoreHolder.store.state.chargeState
                val newIncreaseChargeCount = state?.newIncreaseChargeCountHash?.get(author?.userId.toString()) ?: "0"
                val chargeCount = state?.chargeCountHash?.get(author?.userId.toString()) ?: "0"
                updateWsCount(this, newIncreaseChargeCount, chargeCount)
            }
            // A userId with no follow entry leaves the chat icon as it was.
            followSubscriber = StoreSubscriber {
                val status = AppStoreHolder.store.state.followState?.followHash?.get(author?.userId.toString())
                status?.let { updateChatImage(this, it) }
            }
        }

        /**
         * newIncreaseChargeCount must parse as an Int, or toInt() throws. The owner-only count shows
         * only for the owner, with showActions exactly true and a new count above 0. The guest count
         * text is written every time, even while hidden.
         */
        fun updateWsCount(holder: ProfileHeaderHolder, newIncreaseChargeCount: String, chargeCount: String) {
            val userId = author?.userId
            val ownerId = UserManager.instance.userId
            if (holder.showActions == true && userId == ownerId && newIncreaseChargeCount.toInt() > 0) {
                holder.wsNum.text = newIncreaseChargeCount
                holder.profileAddImage.visibility = View.VISIBLE
                holder.wsNum.visibility = View.VISIBLE
            } else {
                holder.profileAddImage.visibility = View.GONE
                holder.wsNum.visibility = View.GONE
            }
            holder.profileGuestWsNum.text = chargeCount
        }

        /**
         * Maps followMeStatus to an icon: 0 not following me, 1 friends, 2 follows. Any other
         * value leaves the current image unchanged.
         */
        fun updateChatImage(holder: ProfileHeaderHolder, status: FollowStatus) {
            // Logged-out users always see the default follow status
            val followStatus = if (!UserManager.instance.isLogined) FollowStatus() else status
            when (followStatus.followMeStatus) {
                0 -> {
                    holder.chatImage.setImageResource(R.drawable.icon_chat_not_followmy)
                }

                1 -> {
                    holder.chatImage.setImageResource(R.drawable.profile_icon_friends)
                }

                2 -> {
                    holder.chatImage.setImageResource(R.drawable.profile_icon_follows)
                }

            }
        }
    }

    /**
     * Clears the click listeners bind set so a recycled row cannot act on the previous author. It
     * also stops the pulse and detaches both subscribers so store updates stop writing into views
     * now bound elsewhere.
     */
    override fun unbind(holder: ProfileHeaderHolder) {
        holder.name.setOnLongClickListener(null)

        holder.head.setOnClickListener(null)

        holder.ws.setOnClickListener(null)

        holder.editProfile.setOnClickListener(null)

        holder.content.setOnClickListener(null)

        holder.follow.setOnClickListener(null)

        holder.fans.setOnClickListener(null)

        holder.message.setOnClickListener(null)

        // The animator is cancelled before alpha is reset to 1, so a pending animation frame
        // cannot overwrite the reset. Otherwise a recycled view could be left half-faded.
        holder.animator?.cancel()
        holder.profileRechargeImage.alpha = 1f
        holder.animator?.removeAllUpdateListeners()
        holder.inviteImage.setOnClickListener(null)
        AppStoreHolder.store.unsubscribe(holder.subscriber)
        AppStoreHolder.store.unsubscribe(holder.followSubscriber)
        holder.settingProfile.setOnClickListener(null)
    }

    override fun bind(holder: ProfileHeaderHolder) {
        // The subscribers read holder.author and holder.showActions, so these copies are set
        // before subscribing.
        holder.author = this.author
        holder.showActions = this.showActions
        // select plus skipRepeats makes each subscriber fire only when its own slice changes, not
        // on unrelated store updates.
        AppStoreHolder.store.subscribe(holder.subscriber) { it.select { state -> state.chargeState }.skipRepeats() }
        AppStoreHolder.store.subscribe(holder.followSubscriber) { it.select { state -> state.followState }.skipRepeats() }

        // Circle-crops the avatar. optionalTransform applies the same center-inside and circle
        // crop to animated WebP drawables, so animated avatars are rounded as well.
        Glide.with(holder.head)
            .load(author?.oriAvatar?.url)
            .centerInside()
            .apply(RequestOptions.circleCropTransform())
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(MultiTransformation(CenterInside(), CircleCrop()))
            )
            .into(holder.head)
        holder.head.setOnClickListener {
            onAction?.invoke()
        }
        holder.name.text = author?.nickName
        // The long-press toggle on the name is attached only on the test channel, and unbind
        // clears it.
        if (ServerConfig.isTestChannel(holder.name.context)) {
            holder.name.setOnLongClickListener {
                TestFloatWindowUtils.showOrDismiss()
                true
            }
        }
        // These counters and charge entry points show only when the author's userId equals the
        // logged-in user's id. The guest pair below uses the opposite rule.
        listOf(
            holder.followNum,
            holder.follow,
            holder.fansNum,
            holder.fans,
            holder.profileLikeNum,
            holder.profileLike,
            holder.profileRechargeImage,
            holder.profileEnter,
            holder.ws
        ).forEach {
            it.visibility = if (author?.userId == UserManager.instance.userId) View.VISIBLE else View.GONE
        }
        // The guest charge views open the charge info screen for holder.author. If there is no top
        // activity, the click returns without doing anything.
        listOf(holder.profileGuestWs, holder.profileGuestWsNum).forEach {
            it.visibility = if (author?.userId == UserManager.instance.userId) View.GONE else View.VISIBLE
            it.setOnClickListener {
                ChargeInfoActivity.start(ActivityUtils.getTopActivity() ?: return@setOnClickListener, holder.author?.userId, "desc_guest")
            }
        }
        // Missing counts display as "0"; likeNum is converted from a non-string value.
        holder.fansNum.text = author?.fans ?: "0"
        holder.followNum.text = author?.follows ?: "0"
        holder.profileLikeNum.text = author?.likeNum?.toString() ?: "0"
        // Seeds the charge counts from the current store state, using the same keys and "0"
        // defaults as the charge subscriber. The row is therefore right before any store change
        // arrives.
        val newIncreaseChargeCount = AppStoreHolder.store.state.chargeState?.newIncreaseChargeCountHash?.get(author?.userId.toString()) ?: "0"
        val chargeCount = AppStoreHolder.store.state.chargeState?.chargeCountHash?.get(author?.userId.toString()) ?: "0"
        holder.updateWsCount(holder, newIncreaseChargeCount, chargeCount)
        // Raw new-charge entry, null when absent. The next block applies the owner, showActions
        // and above-zero rule again to these views. A missing entry hides them without being
        // parsed.
        val chargeCount1 = AppStoreHolder.store.state.chargeState?.newIncreaseChargeCountHash?.get(author?.userId.toString())
        if (showActions == true) {
            if (author?.userId == UserManager.instance.userId && chargeCount1 != null && chargeCount1.toInt() > 0) {
                holder.profileAddImage.visibility = View.VISIBLE
                holder.wsNum.visibility = View.VISIBLE
            } else {
                holder.profileAddImage.visibility = View.GONE
                holder.wsNum.visibility = View.GONE
            }
        } else {
            holder.profileAddImage.visibility = View.GONE
            holder.wsNum.visibility = View.GONE
        }
        // Stops a pulse left from an earlier bind: cancel it, drop its alpha listener and restore
        // full opacity before deciding whether to pulse again.
        if (holder.animator?.isRunning == true) {
            holder.animator?.cancel()
            holder.animator?.removeAllUpdateListeners()
            holder.profileRechargeImage.alpha = 1f
        }
        // Starts the pulse based only on showActions and the new count. For example, an entry of
        // "3" with showActions true starts it, while "0" or no entry leaves alpha at 1.
        if (showActions == true && chargeCount1 != null && chargeCount1.toInt() > 0) {
            holder.animator?.start()
            holder.animator?.addUpdateListener {
                holder.profileRechargeImage.alpha = (it.animatedValue as Float)
            }
        }
        // Every charge-related view opens the author's wsImg scheme URL; if that URL is null, the
        // tap does nothing.
        listOf(
            holder.ws,
            holder.wsNum,
            holder.profileRechargeImage,
            holder.profileEnter,
            holder.profileAddImage,
        ).forEach { view ->
            view.setOnClickListener {
                author?.wsImg?.schemeUrl?.let {
                    XTNavigation.Companion.open(it)
                }
            }
        }
        // The certification tag shows only when certificate status is 1; a null certificate gives
        // a null status and hides it.
        val list = author?.certificate
        val type = list?.status
        if (type != 1) {
            holder.profileTag.visibility = View.GONE
        } else {
            holder.profileTag.visibility = View.VISIBLE
            holder.profileTagText.text = author?.certificate?.name
        }
        // Edit profile and settings require login; when logged out, the taps do nothing.
        holder.editProfile.setOnClickListener {
            if (UserManager.instance.isLogined) {
                EditProfileActivity.start(ActivityUtils.getTopActivity() ?: return@setOnClickListener)
            }
        }
        holder.settingProfile.setOnClickListener {
            if (UserManager.instance.isLogined) {
                (ActivityUtils.getTopActivity() as? FragmentActivity)?.let { SettingsActivity.start(it) }
            }
        }
        // Following and fans both open the relation screen with the author's intro, avatar,
        // nickname and id. They differ only in the FROM_ constant and the source string, and they
        // do nothing when logged out.
        listOf(holder.follow, holder.followNum).forEach {
            it.setOnClickListener {
                if (UserManager.instance.isLogined) {
                    author?.let { author ->
                            FollowAndFansActivity.start(
                                ActivityUtils.getTopActivity() ?: return@setOnClickListener,
                                FollowAndFansActivity.FROM_FOLLOWING,
                                author.selfIntroduction,
                                author.oriAvatar?.url,
                                author.nickName,
                                author.userId,
                                "title_button",
                            )
                    }
                }
            }
        }
        listOf(holder.fans, holder.fansNum).forEach {
            it.setOnClickListener {
                if (UserManager.instance.isLogined) {
                    author?.let { author ->
                        FollowAndFansActivity.start(ActivityUtils.getTopActivity() ?: return@setOnClickListener,
                            FollowAndFansActivity.FROM_FANS,
                            author.selfIntroduction,
                            author.oriAvatar?.url,
                            author.nickName,
                            author.userId,
                            "see_title_button",
                        )
                    }
                }
            }
        }
        // Unlike following and fans, a logged-out tap on likes sends the user to login with the
        // "liked_button" source.
        listOf(holder.profileLike, holder.profileLikeNum).forEach {
            it.setOnClickListener {
                if (UserManager.instance.isLogined) {
                    author?.let { author ->
                        ProfileLikeActivity.start(ActivityUtils.getTopActivity() ?: return@setOnClickListener, author.userId, author.nickName)
                    }
                } else {
                    WebToolsManager.turnToSecurityLogin(WebToolsManager.LoginWay.LOGIN, "liked_button")
                }
            }
        }
        // When logged in, opens or creates a chat from the author's imConversationDto; otherwise
        // it goes to login with "private_button".
        holder.message.setOnClickListener {
            if (UserManager.instance.isLogined) {
                ConversationUtils.createOrOpenConversation(
                    ActivityUtils.getTopActivity() ?: return@setOnClickListener,
                    author?.imConversationDto,
                    "guest_version",
                    isFollow = false,
                    isSaveMoney = false,
                    clickPage = "PRIVATE_CHAT"
                )
            } else {
                WebToolsManager.turnToSecurityLogin(WebToolsManager.LoginWay.LOGIN, "private_button")
            }
        }

        // Points the follow button at this author and seeds the chat icon from the current follow
        // state, using the same lookup as followSubscriber.
        holder.author?.let { author ->
            holder.toFollow.setFollowUser(author.userId)
            val status = AppStoreHolder.store.state.followState?.followHash?.get(author?.userId.toString())
            status?.let { holder.updateChatImage(holder, it) }
        }

        // Compares the userId's string form. With no author the left side is the string "null", so
        // the guest controls are shown.
        if (author?.userId.toString() == UserManager.instance.userId) {
            holder.toFollow.visibility = View.GONE
            holder.message.visibility = View.GONE
            holder.chatImage.visibility = View.GONE
            holder.editProfile.visibility = View.VISIBLE
            holder.settingProfile.visibility = View.VISIBLE
        } else {
            holder.toFollow.visibility = View.VISIBLE
            holder.message.visibility = View.VISIBLE
            holder.chatImage.visibility = View.VISIBLE
            holder.editProfile.visibility = View.GONE
            holder.settingProfile.visibility = View.GONE
        }

        // For the owner with a non-empty nextSchema, an impression event is reported on every
        // bind. A tap reports a click event with the same page and session values, then opens
        // nextSchema.
        if (author?.userId.toString() == UserManager.instance.userId) {
            if (!banner?.nextSchema.isNullOrEmpty()) {
                holder.inviteImage.visibility = View.VISIBLE
                EventReporter.reportAdvancedEvent(
                    "BANNER",
                    "2444736",
                    Bundle().apply {
                        putString(
                            "H5_url",
                            banner?.nextSchema
                        )
                    })
                holder.inviteImage.setOnClickListener {
                    EventReporter.reportEventWithParams(
                        page = "BANNER",
                        session = "2444736",
                        element = "BANNER",
                        bundle = Bundle().apply { putString("H5_url", banner?.nextSchema) }
                    )
                    XTNavigation.open(banner?.nextSchema ?: "")
                }

                // The placeholder is a 4dp rounded rectangle in the background color, matching the
                // 4dp RoundedCorners applied to both static and WebP banners.
                Glide.with(holder.inviteImage)
                    .load(banner?.bannerUrl)
                    .placeholder(GradientDrawable().apply {
                        setColor(
                            ContextCompat.getColor(
                                holder.inviteImage.context,
                                R.color.lib_module_background
                            )
                        )
                        cornerRadius = holder.inviteImage.context.dip(4).toFloat()
                    })
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(holder.inviteImage.context.dip(4))))
                    .optionalTransform(
                        WebpDrawable::class.java,
                        WebpDrawableTransformation(MultiTransformation(CenterCrop(), RoundedCorners(holder.inviteImage.context.dip(4))))
                    )
                    .into(holder.inviteImage)

            } else {
                holder.inviteImage.visibility = View.GONE
            }
        } else holder.inviteImage.visibility = View.GONE

        // The expandable text needs an explicit width. For example, a 1080px screen at density 3
        // gives dip(16) = 48, so the width is 1080 - 96 = 984px.
        val screenWidth = DisplayUtils.getScreenWidth(holder.content.context)
        // The usable text width is the screen width minus two context.dip(16) insets.
        val width = screenWidth - holder.content.context.dip(16) - holder.content.context.dip(16)
        holder.content.setViewWidth(width)
        // Reset to visible on every bind, because a previous guest bind with no intro may have
        // hidden it.
        holder.content.visibility = View.VISIBLE

        val str = author?.selfIntroduction
        // An empty intro shows an edit prompt with an icon that opens profile editing, but only on
        // the owner's own profile. Other profiles hide the text.
        if (str.isNullOrEmpty()) {
            if (author?.userId.toString() == UserManager.instance.userId) {
                val tips = holder.content.context.getString(R.string.empty_description)
                holder.content.setFullOriginalText(tips)
                holder.content.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_text, 0, 0, 0)
                holder.content.setOnClickListener {
                    ProfileEditActivity.start(ActivityUtils.getTopActivity() ?: return@setOnClickListener)
                }
            } else {
                holder.content.visibility = View.GONE
            }
        } else {
            // The !! holds because this branch is reached only when selfIntroduction is non-null
            // and non-empty.
            if (author?.selfIntroduction != holder.content.originalText) {
                holder.content.setFullOriginalText(author?.selfIntroduction!!)
            }
            // Removes the edit-prompt click and icon that an earlier own-profile bind may have
            // left on this recycled view.
            holder.content.setOnClickListener(null)
            holder.content.setCompoundDrawables(null, null, null, null)
        }

        // Builds tag chips: age, when present, formatted with the gender (a missing gender becomes
        // ""); then constellation, when present.
        val genderList = ArrayList<GenderTextView.GenderData>()

        author?.age?.let { age ->
            genderList.add(
                GenderTextView.GenderData(
                    holder.fans.context.getString(R.string.profile_age, age),
                    author?.gender ?: "",
                    true
                )
            )
        }
        author?.constellation?.let { constellation ->
            genderList.add(GenderTextView.GenderData(constellation))
        }

        // Old chips are removed first, so rebinding replaces the tags instead of adding to them.
        holder.flowLayout.removeAllViews()
        genderList.forEach {
            val textView = GenderTextView(holder.flowLayout.context).apply {
                setGenderString(it)
            }
            holder.flowLayout.addView(
                textView,
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
        // Lite builds hide the tag row, even though the chips are still built above.
        if (ServerConfig.isLiteBuild()) holder.flowLayout.visibility = View.GONE
        else holder.flowLayout.visibility = View.VISIBLE
    }

}
