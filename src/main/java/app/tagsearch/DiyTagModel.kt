/*
 * Epoxy model for one custom tag search result. The holder looks up its views once in bindView,
 * and bind then fills them. It sets the title and subtitle, makes a row click report the title,
 * and colors the matched character ranges of the title.
 */
package app.tagsearch

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zensarel.hlg.R
import com.zensarel.hlg.model.tagsearch.DiyTag
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * 自定义标签搜索结果模型
 */
abstract class DiyTagModel : EpoxyModelWithHolder<DiyTagModel.DiyTagHolder>() {
    
    var diyTag: DiyTag? = null
    var onTagClick: ((String?) -> Unit)? = null
    
    override fun bind(holder: DiyTagHolder) {
        // 设置标题和副标题
        holder.title.text = diyTag?.title
        holder.subTitle.text = diyTag?.subTitle
        
        // 设置点击事件
        holder.container.setOnClickListener {
            // diyTag is read when the click happens, so the callback gets the title bound at that
            // time, which may be null.
            onTagClick?.invoke(diyTag?.title)
        }
        val indexList = diyTag?.indexList
        // With no ranges the plain title set above stays. Otherwise the colored span text replaces
        // it.
        if (!indexList.isNullOrEmpty()) {
            // 创建SpannableString来设置字符颜色
            val spannableString = SpannableString(diyTag?.title)
            
            // 为每个索引范围设置高亮颜色
            indexList.forEach { hashTagIndex ->
                if (hashTagIndex.start < (hashTagIndex.end + 1)) {
                    // Index ends are inclusive, while setSpan takes an exclusive end, hence the
                    // +1. For example, start 2 and end 4 color characters 2, 3 and 4. Ranges with
                    // start greater than end are skipped.
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(holder.title.context, R.color.buttonPress)),
                        hashTagIndex.start,
                        (hashTagIndex.end + 1),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            }
            
            // 设置富文本到TextView
            holder.title.text = spannableString
        }
    }
    
    class DiyTagHolder : EpoxyHolder() {
        lateinit var container: ConstraintLayout
        lateinit var title: AppCompatTextView
        lateinit var subTitle: AppCompatTextView
        
        override fun bindView(itemView: View) {
            container = itemView.findViewById(R.id.locationContainer)
            title = itemView.findViewById(R.id.locationTitle)
            subTitle = itemView.findViewById(R.id.locationSubtitle)
        }
    }
}
