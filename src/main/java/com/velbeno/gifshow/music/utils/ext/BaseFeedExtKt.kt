/*
 * Returns the feed's attached User and throws NullPointerException when none is attached.
 */
package com.velbeno.gifshow.music.utils.ext

import com.kwai.framework.model.feed.BaseFeed
import com.kwai.framework.model.user.User

fun BaseFeed.getUser() : User {
    val user = this.get(User::class.java)
    return user!!
}
