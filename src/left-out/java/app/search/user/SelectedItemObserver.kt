package app.search.user

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.search.user.SearchResultUserFragment

class SelectedItemObserver(val fragment: SearchResultUserFragment) : Observer<Boolean> {
    /**
     * Only the first tab item is updated, and the value must not be null.
     */
    override fun onChanged(value: Boolean?) {
        val liveData = fragment.resultViewModel.tabItems
        liveData.value?.get(0)?.hasReturned = value!!
        // set the same list again so observers are notified
        liveData.value = liveData.value
    }

}
