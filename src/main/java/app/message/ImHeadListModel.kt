/*
 * Renders a row of conversation heads inside one Epoxy list item. On bind, a nested
 * EpoxyRecyclerView is filled from conversations. The first four become aggregate or single head
 * models, and the fifth becomes an all entry showing moreCount. Later entries are dropped. The
 * holder keeps one visibility tracker across rebinds.
 */
package app.message

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.resources.ids.R
import com.airbnb.epoxy.EpoxyRecyclerView
import com.kwai.imsdk.KwaiConversation
import com.zensarel.hlg.model.message.ProfileAuthor
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyVisibilityTracker
import app.message.AggregateHeadModel2 as AggregateHeadModel2_
import app.message.AllHeadModel2 as AllHeadModel2_
import app.message.ItemHeadModel as ItemHeadModel_

abstract class ImHeadListModel : EpoxyModelWithHolder<ImHeadListModel.ImHeadHolder>() {
  //前4个单独展示，第5个展示全部
  var conversations: List<KwaiConversation>? = null
  //点击事件 或 点击全部
  var clickCallback: ((KwaiConversation?) -> Unit)? = null

  var longClickCallback: ((KwaiConversation?) -> Unit)? = null

  var authors: Map<String, ProfileAuthor>? = null

  //全部数量
  var moreCount: Int = 0

  var columnCount = 0

  var selectedIndex = -1

  var conversationIds: List<Long> = ArrayList<Long>()

  override fun bind(holder: ImHeadHolder) {
    // Attaching only once keeps a recycled holder from stacking several trackers on the same
    // RecyclerView.
    if (holder.visibilityTracker == null) {
      holder.visibilityTracker = EpoxyVisibilityTracker().also { it.attach(holder.imHeadRecyclerView) }
    }

    holder.imHeadRecyclerView.withModels {
      conversations?.forEachIndexed { index, conversation ->
        if (index <4) {//展示四个
          if (conversation.isAggregate) {
            this@withModels.add(AggregateHeadModel2_().also {
              it.id(index)
              it.conversation = conversation
              it.clickAction = {
                clickCallback?.invoke(conversation)
              }
              it.longClickAction = {
                longClickCallback?.invoke(conversation)
              }
            })
          } else {
            this@withModels.add(ItemHeadModel_().also {
              it.id(index)
              it.conversation = conversation
              // authors is keyed by conversation target. A missing entry leaves author null.
              it.author = authors?.get(conversation.target)
              it.clickAction = {
                clickCallback?.invoke(conversation)
              }
              // The same list instance is handed to every single-head model, so they all share it.
              it.exposedIds= conversationIds
              it.longClickAction = {
                longClickCallback?.invoke(conversation)
              }
            })
          }
        }else if(index==4){//展示全部
          this@withModels.add(AllHeadModel2_().also {
            it.id(index)
            it.conversation = conversation
            it.unreadCount=moreCount
            it.clickAction = {
              clickCallback?.invoke(null)
            }
            it.longClickAction = {
              longClickCallback?.invoke(null)
            }
          })
        }
      }
    }

    //固定5个元素
    val layout = GridLayoutManager(
      holder.imHeadRecyclerView.context,
      5,
      GridLayoutManager.VERTICAL,
      false
    )
    holder.imHeadRecyclerView.layoutManager = layout

  }

  override fun unbind(holder: ImHeadHolder) {}

  class ImHeadHolder : EpoxyHolder() {
    lateinit var imHeadRecyclerView: EpoxyRecyclerView

    var visibilityTracker: EpoxyVisibilityTracker? = null

    override fun bindView(itemView: View) {
      imHeadRecyclerView = itemView.findViewById(R.id.imHeadRecyclerView)
    }


  }
}
