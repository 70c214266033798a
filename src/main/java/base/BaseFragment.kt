package base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Base of the main screen's pages and the editor's tools: the host activity, subscriptions that end with the
 * fragment, and the set-up hooks each page overrides.
 */
open class BaseFragment : Fragment() {

    private val disposables = CompositeDisposable()

    val baseActivity: AppCompatActivity
        get() = requireActivity() as AppCompatActivity

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    open fun initView() {}

    open fun onSetupContent() {}

    open fun onLoaded() {}

    open fun onArgumentsReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onSetupContent()
    }

    override fun onResume() {
        super.onResume()
        onLoaded()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
