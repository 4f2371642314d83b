/*
 * Keeps a page's selected flag in a BehaviorSubject seeded with true; the mark and set methods
 * push new values, isSelected reads the latest one, and the observe methods stream it with repeats
 * removed.
 */
package app.album.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class PageStateController : PageMarker {
    private val pageState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    companion object

    fun removeFragmentState(savedInstanceState: Bundle?) {
        // 移除系统保存的fragment状态，避免重建时恢复fragment
        savedInstanceState?.remove("android:support:fragments")
    }

    /**
     * 外部观察[isSelected]
     */
    override fun observeSelected(): Observable<Boolean> = pageState.hide().distinctUntilChanged()

    /**
     * Skipping one drops the value replayed on subscription, so only later changes arrive.
     */
    override fun observeSelectedChanges(): Observable<Boolean> = pageState.hide().distinctUntilChanged().skip(1)

    fun markSelected() {
        setSelected(true)
    }

    fun markUnselected() {
        setSelected(false)
    }

    override fun isSelected(): Boolean = pageState.value ?: true

    fun setSelected(selected: Boolean) {
        pageState.onNext(selected)
    }

    fun bindFragment(fragment: Fragment) {
    }
}
