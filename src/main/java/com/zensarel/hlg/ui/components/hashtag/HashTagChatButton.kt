package com.zensarel.hlg.ui.components.hashtag

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.resources.ids.ViewIds
import app.image.glide.GlideImageLoader
import app.hashtag.chat.AvatarTarget
import app.hashtag.chat.ClickResetListener
import app.hashtag.chat.CollapseAnimationUpdater
import app.hashtag.chat.EndHideListener
import app.hashtag.chat.ExpandAnimationUpdater
import app.hashtag.chat.HashTagPagerAdapter
import app.hashtag.chat.ScrollEndListener
import app.hashtag.chat.ScrollStartListener
import app.hashtag.chat.ScrollUpdateListener
import app.hashtag.chat.StartWidthListener
import app.hashtag.chat.StartWidthListenerCopy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.AvatarMediaInfo
import androidx.viewpager2.widget.ViewPager2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HashTagChatButton@JvmOverloads constructor(context: Context,attrs:AttributeSet?=null,defStyle:Int=0):FrameLayout(context,attrs,defStyle) {
    var pagerAdapter: HashTagPagerAdapter?=null
    private var animating=false//是否已展开
    var scrolling:AtomicBoolean= AtomicBoolean(false)//是否自动轮播
    var refreshing= AtomicBoolean(false)//是否刷新
    var dataLiveData= MutableLiveData<HashTagChatData>()
    /** The view with this id, as the listeners split out of this class look it up. */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_hash_tag_chat_button,this)
        findViewById<ViewPager2>(ViewIds.userContent).isUserInputEnabled=false
        findViewById<AppCompatImageView>(ViewIds.userCommentClose).setOnClickListener(ClickResetListener(this))
    }

    /**
     * Picks the comment under the pager's current item, wrapping by list size: with 5 comments,
     * item 12 gives index 2. Returns null when there is no adapter yet or the list is empty.
     */
    fun getCurrentData():HashTagComment?{
        val comments=pagerAdapter?.currentList
        return if(comments!=null&& comments.size>0){
            val itemPosition=findViewById<ViewPager2>(ViewIds.userContent).currentItem
            val index=itemPosition%comments.size
            comments[index]
        }else{
            null
        }
    }


    fun bind(hashTagIcon: AvatarMediaInfo, data: HashTagChatData?, activity: FragmentActivity){
        val unreadNum=data?.unreadNum
        // The red point is hidden for a null, blank or "0" count; any other value is shown as the
        // raw string.
        if(unreadNum.isNullOrBlank()|| unreadNum.toInt()==0){
            findViewById<AppCompatTextView>(ViewIds.chatButtonRedPoint).let {
                it.visibility=View.GONE
            }
        }else{
            findViewById<AppCompatTextView>(ViewIds.chatButtonRedPoint).let {
                it.text=unreadNum
                it.visibility=View.VISIBLE
            }
        }
        data?.let { hashTagChatBtnData ->
            if(pagerAdapter==null){
                pagerAdapter= HashTagPagerAdapter(hashTagChatBtnData.commentList,activity)
                findViewById<ViewPager2>(ViewIds.userContent).adapter=pagerAdapter
            }else{
                // While refreshing is set, new data goes to dataLiveData and is not pushed into
                // the adapter here.
                if(refreshing.get()){
                    dataLiveData.value=hashTagChatBtnData
                }else{
                    // The pager's current item and the total count are passed along with the new
                    // list.
                    pagerAdapter?.updateComments(hashTagChatBtnData.commentList,findViewById<ViewPager2>(ViewIds.userContent).currentItem,hashTagChatBtnData.commentCount)
                }
            }
            if(hashTagChatBtnData.open){
                show()
            }
        }
        // The avatar loads only while the image view's context is still alive.
        if(GlideImageLoader.isContextAlive(findViewById<AppCompatImageView>(ViewIds.hashTagAvatar).context)){
            Glide.with(findViewById<AppCompatImageView>(ViewIds.hashTagAvatar))
                .load(hashTagIcon.url)
                .apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
                .into(AvatarTarget(this))
        }
    }
    fun show(){
        // show and hide guard each other through this flag, so repeated calls run at most one
        // animation each way.
        if(animating){
            return
        }
        animating =true
        // A 200 ms run from 0 to 1. A fresh startWidth is created for each run.
        ValueAnimator.ofFloat(0f,1f).apply {
            duration=200
            interpolator=AccelerateDecelerateInterpolator()
            // shared with the listeners: one records the start width, the other reads it
            val startWidth=Ref.IntRef()
            startWidth.element=0
            addListener(StartWidthListenerCopy(startWidth,this@HashTagChatButton))
            addUpdateListener(CollapseAnimationUpdater(startWidth,this@HashTagChatButton))
            addListener(EndHideListener(this@HashTagChatButton))
            start()
        }
    }

    fun startAutoScroll(){
        scrolling.set(true)
        // Waits 2 s, then starts a 1 s linear scroll every 3 s until scrolling is cleared.
        MainScope().launch {
            delay(2000)
            while (scrolling.get()){
                if(scrolling.get()){
                    ValueAnimator.ofFloat(0f,1f).apply {
                        interpolator=LinearInterpolator()
                        duration=1000
                        // Starts at 0 for each scroll. The update listener reads it from this
                        // shared ref.
                        val scrollLastPixel=Ref.FloatRef()
                        scrollLastPixel.element=0f
                        addListener(ScrollStartListener(this@HashTagChatButton))
                        addListener(ScrollEndListener(this@HashTagChatButton))
                        addUpdateListener(ScrollUpdateListener(scrollLastPixel,this@HashTagChatButton))

                        start()
                    }
                    delay(3000)
                }
            }
        }
    }

    fun stopAutoScroll() {
        // The loop sees this at its next check. A scroll already started still runs to its end.
        scrolling.set(false)
    }


    fun hide(){
        // Does nothing unless show has run since the last hide.
        if(animating.not()){
            return
        }
        animating =false
        // Runs from 1 back to 0 over 200 ms.
        ValueAnimator.ofFloat(1.0f,0f).apply {
            duration=200
            interpolator=AccelerateDecelerateInterpolator()
            val startWidth=Ref.IntRef()
            startWidth.element=0
            addListener(StartWidthListener(startWidth,this@HashTagChatButton))
            addUpdateListener(ExpandAnimationUpdater(startWidth,this@HashTagChatButton))
            start()
        }
    }
}
