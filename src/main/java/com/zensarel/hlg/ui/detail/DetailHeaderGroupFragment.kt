/*
 * Shows a header for the first hashtag of a feed: a rounded avatar image, a title and a line built
 * from the hot and feed counts. The whole header responds to clicks. feed is filled by ARouter
 * injection in onCreate, which runs before onViewCreated calls bindHeader, so the values are in
 * place by the time the inflated layout is bound.
 */
package com.zensarel.hlg.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.detail.charge.HashTagClickListener
import app.resources.ids.ViewIds
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import org.jetbrains.anko.dip

/**
 * Registering under this path lets ARouter build the fragment and pass feed as a serialized
 * argument.
 */
@Route(path = "/app/detail/wrapper/header/group")
class DetailHeaderGroupFragment : Fragment(){
    @JvmField
    @Autowired(name = "feed")
    var feed: Feed? = null

    companion object


    private fun bindHeader() {

        // The plain options and the WebP-only transformation both apply a centre crop and 4dp
        // corners, so animated WebP avatars are rounded the same way as static images.
        Glide.with(requireView().findViewById<AppCompatImageView>(ViewIds.hashtagHeadImage))
            .load(feed?.hashTags?.get(0)?.avatar?.url)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(requireContext().dip(4))))
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(requireContext().dip(4))
                    )
                )
            )
            .into(requireView().findViewById<AppCompatImageView>(ViewIds.hashtagHeadImage))
        // Safe calls turn a null feed or hashTags into a null title, but get(0) on an empty list
        // still throws.
        requireView().findViewById<AppCompatTextView>(ViewIds.hashtagTitle).text = feed?.hashTags?.get(0)?.title
        // calc_play is formatted with hotCount first and feedCount second, and a null count is
        // passed into the format as null.
        requireView().findViewById<AppCompatTextView>(ViewIds.hashTagHot).text = getString(
            R.string.calc_play,
            feed?.hashTags?.get(0)?.hotCount,
            feed?.hashTags?.get(0)?.feedCount
        )
        requireView().findViewById<ConstraintLayout>(ViewIds.headContainer)
            .setOnClickListener(HashTagClickListener(this))
        }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This parses the feed argument, and feed stays null until it runs.
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_detail_group_header, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindHeader()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
