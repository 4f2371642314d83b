/*
 * Builds the publish editor's main list as Epoxy models: a header, then one card per item in
 * imageList, then a closing divider. setData, and the hashTag, title and isScrollSelected setters,
 * each store a value and call requestModelBuild; Epoxy later calls buildModels, which reads all of
 * that state. The constructor callbacks and layout values are handed unchanged to the item models,
 * which report clicks, selection, text and title changes back through them.
 */
package com.zensarel.hlg.ui.publish.controller

import android.app.Activity
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.publish.epoxy.DeleteModel_
import com.zensarel.hlg.ui.publish.epoxy.DividerModel_
import com.zensarel.hlg.ui.publish.epoxy.HeaderModel_
import com.zensarel.hlg.ui.publish.epoxy.ImageEditModel_
import com.zensarel.hlg.ui.publish.epoxy.TextEditModel_

/**
 * The controller never calls these callbacks itself; it only attaches them to the models it builds
 * on each pass.
 */
class MainImageListController(
    private val activity: Activity,
    private val clickDeleteButton: (String) -> Unit,
    private val selectListener: (String, Boolean) -> Unit,
    private val directAddText: (String) -> Unit,
    private val updateTitle: (String) -> Unit,
    private val updateHashTag: (HashTag?) -> Unit,
    private val mainListNormalWidth: Int,
    private val creationId: String,
    private val workType: Int
) : EpoxyController() {
    /**
     * Holds the list passed to setData, not a copy, so later changes to the caller's list show up
     * on the next build.
     */
    private var imageList: MutableList<PublishEditModel> = ArrayList()
    private var isReduce: Boolean = false
    /**
     * Assigning hashTag or title schedules a rebuild so the header gets the new value, even when
     * the value has not changed.
     */
    var hashTag: HashTag? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var title: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * The fixed ids "title" and "divide" share one id space with each item's epoxyId, so no item
     * may use either string.
     */
    override fun buildModels() {
        //HeaderModel
        HeaderModel_()
            .id("title")
            .hashTag(hashTag)
            .updateHashTag(updateHashTag)
            .updateTitle(updateTitle)
            .title(title)
            .creationId(creationId)
            .workType(workType)
            .addTo(this)
        // Card types: 1 = image, 4 = text, 3 = delete
        imageList.forEachIndexed { index, model ->
            when (model.mediaType) {
                // isFirst is true only for the item at index 0, and only when no item in the list
                // has mediaType 4. showDivider is false only when the previous item has mediaType
                // 4. For the list [4, 1], the image at index 1 gets isFirst false and showDivider
                // false. For [1, 3], both items get showDivider true, and only the image gets
                // isFirst true.
                1 -> {
                    //ImageModel
                    ImageEditModel_()
                        .isScrollSelected(isScrollSelected)
                        .id(model.epoxyId)
                        .creationId(creationId)
                        .workType(workType)
                        .mainListNormalWidth(mainListNormalWidth)
                        .isReduce(isReduce)
                        .model(model)
                        .clickDeleteButton(clickDeleteButton)
                        .selectListener(selectListener)
                        .directAddText(directAddText)
                        .isFirst(
                            index == 0 && imageList.find {
                                it.mediaType == 4
                            } == null
                        )
                        .showDivider(
                            index == 0 || imageList[index - 1].mediaType != 4
                        )
                        .addTo(this)
                }

                // mediaType 3 builds a text card. It uses the same isFirst and showDivider rules
                // as an image card, but gets no width, reduce flag or delete callback.
                3 -> {
                    //TextModel
                    TextEditModel_()
                        .directAddText(directAddText)
                        .isFirst(
                            index == 0 && imageList.find {
                                it.mediaType == 4
                            } == null
                        )
                        .showDivider(
                            index == 0 || imageList[index - 1].mediaType != 4
                        )
                        .id(model.epoxyId)
                        .activity(activity)
                        .model(model)
                        .isScrollSelected(isScrollSelected)
                        .selectListener(selectListener)
                        .addTo(this)
                }
                // mediaType 4 builds a delete card with no isFirst or divider flags. An item whose
                // mediaType is not 1, 3 or 4 adds no card.
                4 -> {
                    //DeleteModel
                    DeleteModel_()
                        .id(model.epoxyId)
                        .isScrollSelected(isScrollSelected)
                        .clickDeleteButton(clickDeleteButton)
                        .model(model)
                        .selectListener(selectListener)
                        .addTo(this)
                }
            }
        }
        //DividerModel
        DividerModel_()
            .id("divide")
            .directAddText(directAddText)
            .addTo(this)
    }

    /**
     * Every card model reads this flag, so changing it rebuilds the whole list.
     */
    var isScrollSelected = false
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * isReduce is stored before the build is requested, so the next build sees both new values
     * together.
     */
    fun setData(imageList: MutableList<PublishEditModel>, isReduce: Boolean) {
        this.isReduce = isReduce
        this.imageList = imageList
        requestModelBuild()
    }
}
