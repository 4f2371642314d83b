/*
 * Supplies the given activity's view model store, so view models are scoped to that activity.
 */
package com.zensarel.hlg.ui.rank.hashtag

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(val activity: ComponentActivity): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
