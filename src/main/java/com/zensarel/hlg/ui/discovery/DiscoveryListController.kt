/*
 * Turns a list of Discovery entries into Epoxy models, one per entry with a known type, and always
 * ends with a "more" model, even when the list is empty. Entries of type 2 become hashtag-ranking
 * models. Entries of type 1 become author-ranking models that carry the cover-change callback and
 * the lifecycle owner. Entries of any other type produce nothing.
 */
package com.zensarel.hlg.ui.discovery

import androidx.lifecycle.LifecycleOwner
import app.discovery.UserRankingHolderModel as AuthorRankingModel_
import app.discovery.MoreViewHolderModel as DiscoveryMoreModel_
import app.base.common.ui.discovery.HashTagRankingModel_
import com.airbnb.epoxy.TypedEpoxyController
import com.zensarel.hlg.model.discovery.AuthorRanking
import com.zensarel.hlg.model.discovery.Discovery

class DiscoveryListController(private val lifecycleOwner :LifecycleOwner,private val changeCoverCallback:(coverUrl:String,ranking:AuthorRanking,callback:(String)->Unit)->Unit) :
    TypedEpoxyController<List<Discovery>>() {

    override fun buildModels(data: List<Discovery>) {
        if(data.isNotEmpty()){
            for(discovery in data){
                when(discovery.type){
                    2->{
                        HashTagRankingModel_().apply {
                            id(discovery.type)
                            // The !! makes a non-null hashtag ranking list a precondition for type
                            // 2 entries, and a null list throws here.
                            hashTagRankings(discovery.hashTagRankingListDetail!!)
                        }.addTo(this)
                    }
                    1->{
                        AuthorRankingModel_().apply {
                            id(discovery.type)
                            setAuthorRankings(discovery.authorRankingList!!)
                            // The qualified reference passes the controller's constructor callback
                            // rather than any same-named member of the model.
                            setOnItemClick(this@DiscoveryListController.changeCoverCallback)
                            setLifecycleOwner(lifecycleOwner)
                        }.addTo(this)
                    }
                }
            }
        }
        DiscoveryMoreModel_().apply {
            id("more")
        }.addTo(this)
    }
}
