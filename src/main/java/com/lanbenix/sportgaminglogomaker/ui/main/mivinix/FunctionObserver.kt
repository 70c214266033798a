/*
 * Wraps a lambda as a LiveData Observer whose equals and hashCode rest on the wrapped function.
 * Two wrappers around the same lambda instance therefore count as the same observer in lookups
 * that use equality.
 */
package com.lanbenix.sportgaminglogomaker.ui.main.mivinix

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
