/*
 * Exposes a page list; reports cached-response status only for RetrofitPageList, else false.
 */
package com.velbeno.gifshow.page

interface PageListOwner {

    val pageList: PageList<*, *>

    fun isCurResponseIsFromCache(): Boolean {
        return (pageList as? RetrofitPageList<*, *>)?.isCurResponseIsFromCache ?: false
    }
}
