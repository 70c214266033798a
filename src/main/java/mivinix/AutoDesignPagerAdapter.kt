/*
 * Shows one pager page per StyleAutoDesign and picks which of four panes each page shows: the
 * design grid, a no-network message, a retry button or a download progress bar. The choice depends
 * on whether the style has its designs yet, on the downloadEnabled flag and on the style's
 * downloadState. When the grid is shown, an inner AutoDesignAdapter is built, and if previews are
 * missing, LogoRenderer renders them off the main thread and refreshes the matching cells. Every
 * render subscription goes into the shared disposables until clearDisposables runs, and the retry
 * button hands the page back through onRetryDownload once the device is online.
 */
package mivinix

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.ObservableFactory
import app.context.ViewUtils
import app.context.isNetworkAvailable
import app.context.showToast
import app.databinding2.ItemPagerAutoDesignBinding
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.model.auto_design.AutoDesign
import com.lanbenix.sportgaminglogomaker.model.auto_design.DownloadState
import com.lanbenix.sportgaminglogomaker.model.auto_design.StyleAutoDesign
import com.lanbenix.sportgaminglogomaker.utils.GridSpanUtil
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * onClickItem is handed each design and Boolean reported by AutoDesignAdapter; onRetryDownload
 * receives the holder's layout position and the style whose retry button was tapped.
 */
class AutoDesignPagerAdapter(
    var data: List<StyleAutoDesign>,
    var onClickItem: (AutoDesign, Boolean) -> Unit,
    var onRetryDownload: (position: Int, style: StyleAutoDesign) -> Unit,
) : RecyclerView.Adapter<AutoDesignPagerAdapter.ViewHolder>() {

    /**
     * Shared by all pages; nothing here disposes a page's render when its holder is recycled, so
     * subscriptions stay until clearDisposables.
     */
    private val disposables = CompositeDisposable()
    private var downloadEnabled = true

    fun clearDisposables() {
        // clear disposes every tracked subscription but leaves the container usable, so later
        // binds can still add renders.
        disposables.clear()
    }

    fun setDownloadEnabled(enabled: Boolean) {
        // Read only inside bindState, so a change appears on pages when they are next bound;
        // styles that already have listDesign ignore it.
        downloadEnabled = enabled
    }

    private fun preloadDesigns(
        context: Context,
        style: StyleAutoDesign,
        adapter: AutoDesignAdapter,
    ) {
        // Rendering is scheduled io-to-main; onError only logs, so a failed render leaves the
        // remaining cells without previews and nothing retries.
        ObservableFactory.ioToMain(
            LogoRenderer.createLogoObservable(context, style)
        ).subscribe(object : Observer<Int> {

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(position: Int) {
                // The emitted Int indexes adapter.data. Only designs that now have a preview
                // are refreshed, and the refresh is posted 100 ms later on the main looper.
                if (adapter.data[position].preview != null) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        adapter.notifyItemChanged(position)
                    }, 100)
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {
            }
        })
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPagerAutoDesignBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemPagerAutoDesignBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun bindState(style: StyleAutoDesign) {
            // Branch order matters: loaded designs beat the flag, and the flag beats the download
            // state. For example, listDesign null, downloadEnabled false and DOWNLOAD_FAIL shows
            // the no-network pane, not retry.
            when {

                style.listDesign != null -> {
                    bindDesignList(style, style.listDesign!!)
                    showList()
                }

                !downloadEnabled -> showNoNetwork()

                else -> when (style.downloadState) {

                    DownloadState.DOWNLOAD_FAIL -> showRetry()

                    else -> {
                        // Every state other than DOWNLOAD_FAIL shows the progress pane with the
                        // style's stored percentage.
                        showDownloading()
                        applyProgress(style)
                    }
                }
            }
        }

        private fun bindDesignList(style: StyleAutoDesign, designs: List<AutoDesign>) {

            // A fresh inner adapter and layout manager are made on each bind, so rebinding a page
            // replaces its grid and its click wiring.
            val adapter = AutoDesignAdapter(designs) { design, isDownloaded ->
                onClickItem(design, isDownloaded)
            }

            binding.rcStyleAutoDesign.apply {
                this.adapter = adapter
                layoutManager = GridLayoutManager(binding.root.context, 2)
                GridSpanUtil.setTwoColumnGrid(this)
            }

            // Only the first design's preview is checked to decide whether rendering is needed; an
            // empty list never starts a render.
            if (designs.isNotEmpty() && designs[0].preview == null) {
                preloadDesigns(binding.root.context, style, adapter)
            }
        }

        fun bind(style: StyleAutoDesign) {
            // Runs on every bind, including a recycled holder, so both steps overwrite whatever
            // the previous style left on the views and button.
            bindState(style)
            setClickListener(style)
        }

        private fun setClickListener(style: StyleAutoDesign) {

            binding.btnRetryDownload.setOnClickListener { view ->
                val context = view.context

                // Offline, only a toast appears and the style is untouched; online, the pane
                // switches to 0% before the callback, using the position at click time.
                if (context.isNetworkAvailable) {
                    resetDownloadProgress(style)
                    onRetryDownload(layoutPosition, style)
                } else {
                    context.showToast(context.getString(R.string.notification_network))
                }
            }
        }

        private fun resetDownloadProgress(style: StyleAutoDesign) {
            // Writing 0 into the style too means a later rebind through applyProgress also shows
            // 0% rather than the old value.
            style.progressDownload = 0
            updateProgress(0)
            showDownloading()
        }

        private fun showList() {
            // Each show method sets all four panes, so exactly one is visible whichever state the
            // holder was in before.
            ViewUtils.setVisible(binding.rcStyleAutoDesign, true)
            ViewUtils.setVisible(binding.rlDownloading, false)
            ViewUtils.setVisible(binding.tvNoNetwork, false)
            ViewUtils.setVisible(binding.rlRetryDownload, false)
        }

        private fun showNoNetwork() {
            ViewUtils.setVisible(binding.rlDownloading, false)
            ViewUtils.setVisible(binding.rlRetryDownload, false)
            ViewUtils.setVisible(binding.rcStyleAutoDesign, false)
            ViewUtils.setVisible(binding.tvNoNetwork, true)
        }

        /**
         * Public, like updateProgress, so code holding a bound holder can switch it to the
         * progress pane directly.
         */
        fun showDownloading() {
            ViewUtils.setVisible(binding.rlDownloading, true)
            ViewUtils.setVisible(binding.rlRetryDownload, false)
            ViewUtils.setVisible(binding.rcStyleAutoDesign, false)
            ViewUtils.setVisible(binding.tvNoNetwork, false)
        }

        private fun showRetry() {
            ViewUtils.setVisible(binding.rcStyleAutoDesign, false)
            ViewUtils.setVisible(binding.rlDownloading, false)
            ViewUtils.setVisible(binding.tvNoNetwork, false)
            ViewUtils.setVisible(binding.rlRetryDownload, true)
        }

        private fun applyProgress(style: StyleAutoDesign) {
            // A style with no recorded progress shows 0%.
            val progress = style.progressDownload ?: 0
            updateProgress(progress)
        }

        fun updateProgress(progress: Int) {
            binding.progressBar.progress = progress
            // For example, 45 puts the bar at 45 and the label at "45%".
            binding.tvProgress.text = "$progress%"
        }
    }
}
