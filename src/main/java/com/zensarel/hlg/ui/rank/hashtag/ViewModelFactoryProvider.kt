/*
 * Supplies the given activity's default view model factory each time it is invoked, for the
 * activity's lazy view model.
 */
package com.zensarel.hlg.ui.rank.hashtag

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
