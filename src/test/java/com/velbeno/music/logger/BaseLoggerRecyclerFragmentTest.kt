/*
 * Checks that when a selected fragment's view is created, pageEnter sees as its logger the very
 * object the subclass returned from onCreateLoggerPresenter.
 */
package com.velbeno.music.logger

import android.os.Bundle
import android.view.View
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.page.PageList
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseLoggerRecyclerFragmentTest {

    @Test
    fun pageEnteredAsTheViewIsCreatedLogsThroughTheSubclassLogger() {
        var presenter: BaseFragmentLogger<Any>? = null
        var enterLogger: BaseFragmentLogger<Any>? = null
        val fragment = object : BaseLoggerRecyclerFragment<Any>() {
            override fun onCreateAdapter(): RecyclerAdapter<Any>? = null
            override fun onCreatePageList(): PageList<*, Any>? = null
            override fun doInitAfterViewCreated(view: View, savedInstanceState: Bundle?) {}
            // also stores the created logger so the test can compare it with what pageEnter reads.
            override fun onCreateLoggerPresenter() = BaseFragmentLogger<Any>(this).also { presenter = it }
            override fun pageEnter() {
                enterLogger = logger
            }
        }
        // Marked selected before onViewCreated, the state in which this test expects pageEnter to
        // run.
        fragment.setSelectState(true)
        fragment.onViewCreated(View(RuntimeEnvironment.getApplication()), null)

        assertSame(presenter, enterLogger)
    }
}
