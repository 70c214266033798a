package app.base

import android.content.Context

/**
 * Base of the editor's background tool: the shared subscriptions of [base.BaseFragment], a context that
 * must be there, and the hook that restores the tool from its arguments.
 */
abstract class BaseFragment : base.BaseFragment() {

    val safeContext: Context
        get() = requireContext()

    abstract fun applyBackgroundArguments()
}
