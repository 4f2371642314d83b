/*
 * Builds one Epoxy item per string in itemList, and setting either property requests a rebuild; a
 * null or empty list builds nothing.
 */
package com.zensarel.hlg.ui.components.dialog

import com.airbnb.epoxy.EpoxyController

class DialogController:EpoxyController(){
    var itemList: List<String>? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var onClick: ((Int) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        itemList?.forEachIndexed { index, it ->
            DialogItemModel_()
                .text(it)
                .onClick {
                    // onClick is read at click time and given the item's position.
                    onClick?.invoke(index)
                }
                .id("sheetItem$index")
                .addTo(this@DialogController)
        }
    }
}
