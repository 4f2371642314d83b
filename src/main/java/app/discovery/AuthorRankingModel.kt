/*
 * An Epoxy model that fills up to three ranking cards from authorRanking and keeps each card's
 * cover in step with the login state. bind gives each card its number, ranking and cover callback,
 * then registers that card's own login observer on the login LiveData, tied to lifeCycleOwner.
 * Each registration also stores a closure that removes that observer again. bind and unbind both
 * run and clear those closures first, so at most one observer per card stays attached. The three
 * lateinit properties must be set before bind runs.
 */
package app.discovery

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.kwai.middleware.login.model.LoginInfo
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.discovery.AuthorRanking
import com.zensarel.hlg.ui.components.discovery.UserRankingCard
import com.velbeno.music.core.R

abstract class AuthorRankingModel : com.airbnb.epoxy.EpoxyModelWithHolder<AuthorRankingModel.AuthorRankingHolder>() {
    /**
     * The card observers read this list at their own index every time login info changes, so it
     * must still hold that many entries when they fire.
     */
    lateinit var authorRanking: List<AuthorRanking>

    lateinit var changeCoverCallback: (String, AuthorRanking, (String) -> Unit) -> Unit

    lateinit var lifeCycleOwner: LifecycleOwner

    /**
     * Holds one closure per observer added in bind; each closure detaches exactly that observer
     * from its LiveData.
     */
    private val loginObserverRemovals = mutableListOf<() -> Unit>()

    private fun removeLoginObservers() {
        loginObserverRemovals.forEach { it() }
        loginObserverRemovals.clear()
    }

    /**
     * Detaches the shared listener and every login observer, so no observer keeps writing into
     * this holder after unbinding.
     */
    override fun unbind(holder: AuthorRankingHolder) {
        holder.gotoAuthorRank.setOnClickListener(null)
        removeLoginObservers()
    }

    override fun bind(holder: AuthorRankingHolder) {
        super.bind(holder)
        // Without this step, binding twice in a row would leave two observers on each card.
        removeLoginObservers()
        holder.gotoAuthorRank.setOnClickListener(AuthorRankClickListener)
        // Only the first three rankings have a card; further entries are ignored.
        authorRanking.forEachIndexed { index, ranking ->
            when (index) {
                0 -> {
                    holder.userRankingCardOne.setNumber(1)
                    holder.userRankingCardOne.setAuthorRanking(ranking)
                    holder.userRankingCardOne.changeCoverCallback = changeCoverCallback
                    // LiveData delivers its current value on registration once the owner is
                    // active, so the cover is set right away as well as on later login changes.
                    UserManager.instance.getLoginInfoLiveData().let { liveData ->
                        val observer = FirstCardLoginObserver<LoginInfo>(index, this, holder)
                        liveData.observe(lifeCycleOwner, observer)
                        loginObserverRemovals.add { liveData.removeObserver(observer) }
                    }
                }
                1 -> {
                    holder.userRankingCardTwo.setNumber(2)
                    holder.userRankingCardTwo.setAuthorRanking(ranking)
                    holder.userRankingCardTwo.changeCoverCallback = changeCoverCallback
                    UserManager.instance.getLoginInfoLiveData().let { liveData ->
                        val observer = SecondCardLoginObserver<LoginInfo>(index, this, holder)
                        liveData.observe(lifeCycleOwner, observer)
                        loginObserverRemovals.add { liveData.removeObserver(observer) }
                    }
                }
                2 -> {
                    holder.userRankingCardThree.setNumber(3)
                    holder.userRankingCardThree.setAuthorRanking(ranking)
                    holder.userRankingCardThree.changeCoverCallback = changeCoverCallback
                    UserManager.instance.getLoginInfoLiveData().let { liveData ->
                        val observer = ThirdCardLoginObserver<LoginInfo>(index, this, holder)
                        liveData.observe(lifeCycleOwner, observer)
                        loginObserverRemovals.add { liveData.removeObserver(observer) }
                    }
                }
            }
        }
    }

    class AuthorRankingHolder : com.airbnb.epoxy.EpoxyHolder() {
        lateinit var container: LinearLayout
        lateinit var gotoAuthorRank: LinearLayout
        lateinit var userRankingCardOne: UserRankingCard
        lateinit var userRankingCardTwo: UserRankingCard
        lateinit var userRankingCardThree: UserRankingCard

        /**
         * The layout must contain all five IDs, because each lookup fills a non-null property.
         */
        override fun bindView(itemView: View) {
            container = itemView.findViewById(R.id.container)
            gotoAuthorRank = itemView.findViewById(com.velbeno.music.core.R.id.gotoAuthorRank)
            userRankingCardOne = itemView.findViewById(com.velbeno.music.core.R.id.rankingCardOne)
            userRankingCardTwo = itemView.findViewById(com.velbeno.music.core.R.id.rankingCardTwo)
            userRankingCardThree = itemView.findViewById(com.velbeno.music.core.R.id.rankingCardThree)
        }
    }
}
