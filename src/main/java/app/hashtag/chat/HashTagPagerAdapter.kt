/*
 * Feeds the hash tag pager a routed fragment per comment, taking the position modulo the list
 * size. It reports Int.MAX_VALUE items so positions wrap, or zero when the list is empty so the
 * modulo never divides by 0. updateComments replaces the list, capped in size, and redraws every
 * page.
 */
package app.hashtag.chat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.pager.host.BaseFragmentAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.ui.components.hashtag.HashTagComment

class HashTagPagerAdapter(
    currentList: List<HashTagComment>,
    activity: FragmentActivity
) : BaseFragmentAdapter(activity) {
    var currentList: List<HashTagComment> = currentList
        private set

    override fun createFragment(position: Int): Fragment {
        return ARouter.getInstance().build("/app/hashtag/chat_button")
            .withObject("hash_tag_comment", currentList[position % currentList.size])
            .navigation() as Fragment
    }

    fun updateComments(
        list: List<HashTagComment>,
        currentIndex: Int,
        moreNum: Int
    ) {
        if (currentList.size > currentIndex) {
            val temp = mutableListOf<HashTagComment>()
            temp.addAll(currentList)
            temp.addAll(list)
            val newData = if (temp.size > moreNum - 1) {
                // Keeps the last moreNum − 1 entries of old plus new, and the current comment then
                // goes first. A moreNum below 1 puts the start index past the end. Example:
                // [a,b,c] at index 1 with new [d,e] and moreNum 3 gives [d,e], then [b,d,e].
                temp.subList(temp.size - moreNum + 1, temp.size)
            } else {
                temp
            }
            newData.add(0, currentList[currentIndex % currentList.size])
            currentList = newData
        } else if (list.size > moreNum) {
            currentList = list.subList(list.size - moreNum, list.size)
        } else {
            currentList = list
        }
        notifyDataSetChanged()
    }

    // Endless paging: positions wrap around the list
    override fun getItemCount(): Int = if (currentList.isNotEmpty()) Int.MAX_VALUE else 0
}
