/*
 * Epoxy model for one author row. bind fills in the nickname, loads a circular avatar with Glide
 * and attaches an AuthorClickListener. That listener reads this model's author and callback at
 * click time. AuthorHolder looks up the avatar, name and container views from the item view in
 * bindView.
 */
package app.comment.at

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.model.main.feed.Author
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class AuthorItemModel : EpoxyModelWithHolder<AuthorItemModel.AuthorHolder>() {

  var author: Author? = null
    /**
     * Java callers see this setter as setPeople rather than setAuthor.
     */
    @JvmName("setPeople") set
  var onItemClick: ((Author) -> Unit)? = null

  override fun bind(holder: AuthorHolder) {
    holder.name.text = author?.nickName
    val avatarRequestOptions = RequestOptions.circleCropTransform()
    // A null author loads a null URL. Animated WebP avatars get CenterCrop then CircleCrop through
    // optionalTransform, so they are cut to a circle like still images.
    Glide.with(holder.avatar)
      .load(author?.avatar?.url)
      .centerInside()
      .apply(avatarRequestOptions)
      .optionalTransform(
        WebpDrawable::class.java,
        WebpDrawableTransformation(
          MultiTransformation(
            CenterCrop(),
            CircleCrop()
          )
        )
      )
      .into(holder.avatar)

    // A new listener is attached on every bind and holds this model, so a tap uses whatever author
    // and callback the model has at that moment.
    holder.container.setOnClickListener(AuthorClickListener(this))
  }

  class AuthorHolder : EpoxyHolder() {

    /**
     * These views are assigned in bindView; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var avatar: AppCompatImageView
    lateinit var name: AppCompatTextView

    override fun bindView(itemView: View) {

      // R.id.userAvatar, R.id.userName and R.id.userContainer
      avatar = itemView.findViewById(2131299388)
      name = itemView.findViewById(2131299396)
      container = itemView.findViewById(2131299391)

    }

    lateinit var container: ConstraintLayout
  }

}
