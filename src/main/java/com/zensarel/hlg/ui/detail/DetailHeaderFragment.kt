/*
 * Shows the author header on a detail page. ARouter creates this routed fragment, injects a feed
 * and a position into it, and inflates a header layout. Unless the feed's media type is 2, it then
 * fills in the author's avatar, name, verification badge, gender icon and follow button. Taps on
 * the avatar or name go to the activity-scoped DetailCommonViewModel, so the host activity and its
 * other fragments share one click handler. Injection in onCreate has to happen before
 * onViewCreated reads feed.
 */
package com.zensarel.hlg.ui.detail

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.model.main.feed.Feed
import app.relation.GenderUtils.getGenderIcon as genderIcon
import app.detail.charge.DetailCommonViewModel
import kotlinx.android.synthetic.main.detail_header_view.*
import org.jetbrains.anko.dip

@Route(path = "/app/detail/wrapper/header/author")
class DetailHeaderFragment : Fragment() {

    @Autowired(name = "feed")
    @JvmField
    var feed: Feed? = null

    /**
     * Stays -1 when the route supplies no position, and is passed unchanged to the follow button's
     * bind call.
     */
    @Autowired(name = "position")
    @JvmField
    var position: Int = -1

    private val viewModel: DetailCommonViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the Autowired fields from the fragment arguments; if this call is skipped, feed
        // stays null and onViewCreated binds nothing.
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.detail_header_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feed?.let {
            // For media type 2 the header is made invisible rather than gone, so it still takes up
            // its space in the layout.
            if (it.itemMedia == 2) {
                headContainer.isInvisible = true
            } else {
                headContainer.isGone = false
                bindAuthor(it.author)
            }
        }
    }


    private fun bindAuthor(author: Author) {
        val circleCrop = RequestOptions.circleCropTransform()
        // The placeholder is a translucent gray shape with an 18dp corner radius. Static images
        // get a circle crop, and animated WebP drawables get a center crop followed by a circle
        // crop applied to each frame.
        Glide.with(headImage).load(author.avatar.url).placeholder(
            GradientDrawable().apply {
                setColor(ContextCompat.getColor(requireContext(), R.color.gray_transparent))
                cornerRadius = requireContext().dip(18).toFloat()
            }
        ).centerInside().apply(circleCrop)
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(
                    MultiTransformation(
                        CenterCrop(),
                        CircleCrop()
                    )
                )
            )
            .into(headImage)
        name.apply {
            text = author.nickName
            // A missing certificate counts as status 0, so the badge shows only when the status is
            // exactly 1.
            val isVerified = (author.certificate?.status ?: 0) == 1
            verifiedPersonal.isVisible = isVerified
            val icon = genderIcon(author.gender, context)
            if (icon != null) {
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, icon),
                    null
                )
                compoundDrawablePadding = context.dip(4)
            } else {
                // With no gender icon, all compound drawables are cleared, so no earlier end
                // drawable stays on the name.
                setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    null, null
                )
            }
        }
        // The avatar and the name share one listener target, so a tap on either reports the same
        // author.
        listOf(headImage, name).forEach {
            it.setOnClickListener {
                viewModel.onAuthorClick(author)
            }
        }
        feed?.let { feed ->
            follow.apply {
                // The button is hidden, but keeps its space, when the logged-in user is the
                // author. With no login info the comparison sees null, so the button shows.
                visibility =
                    if (UserManager.instance.loginInfoLiveData.value?.userID != feed.author.userId) View.VISIBLE else View.INVISIBLE
            }.bind(
                feed.author.userId,
                null,
                position,
                recInfo = feed.recInfo
            )

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
