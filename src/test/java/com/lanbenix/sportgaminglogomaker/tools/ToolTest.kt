/*
 * Base class for Robolectric tests. Before each test, Rx io and main-thread work is sent to the
 * trampoline scheduler, so loads finish inside the call that starts them. After each test the
 * plugins are reset, so later tests get the normal schedulers back. row and click act on one list
 * row that has been laid out.
 */
package com.lanbenix.sportgaminglogomaker.tools

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.robolectric.shadows.ShadowLooper

/** Runs the Rx loads in place and lays out or clicks list rows. */
abstract class ToolTest {

    @Before
    fun runRxInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    protected fun click(list: RecyclerView, position: Int) {
        row(list, position).performClick()
    }

    protected fun row(list: RecyclerView, position: Int): View {
        // Runs the main-thread work already posted, so the adapter holds its data before the list
        // is laid out.
        ShadowLooper.idleMainLooper()
        list.scrollToPosition(position)
        // a tall frame lays out the rows
        list.measure(exactly(1080), exactly(4000))
        list.layout(0, 0, 1080, 4000)
        // The !! throws when the position has no laid-out holder, for example a position past the
        // adapter's count.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}
