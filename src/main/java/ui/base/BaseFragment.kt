package ui.base

import android.os.Bundle
import android.view.View

/**
 * Page base whose subclasses observe their ViewModel in [initObservers], once the view exists.
 */
abstract class BaseFragment : base.BaseFragment() {

    abstract fun initObservers()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }
}
