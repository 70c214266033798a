/*
 * Pages through auto-design styles and shows one of four states per page: the design grid,
 * download progress, a retry panel or a no-network message. bindContent picks the state from the
 * style's listDesign and downloadState and from the adapter's networkAvailable flag, which the
 * caller sets through updateNetworkState. When a grid's first design has no preview, the
 * PreviewDownloader stream is subscribed, and each index it emits refreshes that cell of the grid.
 * Every such subscription goes into one CompositeDisposable that clearDisposables empties. A retry
 * click resets the style's progress and hands the position and style back through onRetryDownload.
 */
package com.lanbenix.sportgaminglogomaker.ui.main.mivinix

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.extention.applySchedulers
import com.lanbenix.sportgaminglogomaker.extention.isNetworkAvailable
import com.lanbenix.sportgaminglogomaker.extention.showToastMessage
import com.lanbenix.sportgaminglogomaker.extention.toggleVisible
import com.lanbenix.sportgaminglogomaker.model.auto_design.AutoDesign
import com.lanbenix.sportgaminglogomaker.model.auto_design.DownloadState
import com.lanbenix.sportgaminglogomaker.model.auto_design.StyleAutoDesign
import databinding.AutoDesignPagerBinding
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class AutoDesignPagerAdapter(
    var data: List<StyleAutoDesign>,
    var onClickItem: (AutoDesign, isRequestDownload: Boolean) -> Unit,
    var onRetryDownload: (Int, StyleAutoDesign) -> Unit
) : RecyclerView.Adapter<AutoDesignPagerAdapter.ViewHolder>() {
    /**
     * Shared by the preview downloads of all pages. clear() disposes the current subscriptions but
     * leaves the container able to take new ones, so pages bound after clearDisposables can still
     * download.
     */
    private val disposables = CompositeDisposable()
    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AutoDesignPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Starts as true and is read only in bindContent for styles that have no design list yet. A
     * change therefore shows on a page only when that page is next bound.
     */
    private var networkAvailable = true

    fun clearDisposables() {
        disposables.clear()
    }

    fun updateNetworkState(available: Boolean) {
        networkAvailable = available
    }

    /**
     * Each value emitted by the stream is used as an index into adapter.designs. Errors are only
     * printed, so a failed preview download leaves the grid cells as they were.
     */
    private fun downloadPreview(context: Context, style: StyleAutoDesign, adapter: AutoDesignAdapter) {
        val observable = PreviewDownloader.loadPreviews(context, style)
        observable.applySchedulers()
            .subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                // Refreshes the item once its preview is available
                private fun notifyPreviewReady(i: Int) {
                    // The refresh is posted to the main looper 100 ms later, and only when
                    // designs[i] already has a preview; an index whose preview is still null
                    // causes no redraw.
                    if (adapter.designs[i].preview != null) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            adapter.notifyItemChanged(i)
                        }, 100)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onNext(t: Int) {
                    notifyPreviewReady(t)
                }

                // Completion needs no action, because every ready preview was already handled in
                // onNext.
                override fun onComplete() = Unit
            })
    }

    inner class ViewHolder(val binding: AutoDesignPagerBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun showList(style: StyleAutoDesign, list: List<AutoDesign>) {
            val autoDesignAdapter = AutoDesignAdapter(list) { item, isDownload ->
                onClickItem(item, isDownload)
            }
            binding.rcStyleAutoDesign.adapter = autoDesignAdapter
            binding.rcStyleAutoDesign.layoutManager =
                GridLayoutManager(
                    binding.root.context,
                    2
                )
            // The download starts only when the first design lacks a preview. An empty list starts
            // none, and so does a list whose first design already has a preview, even if later
            // designs have none.
            if (list.isNotEmpty() && list[0].preview == null) {
                val context = binding.root.context
                downloadPreview(context, style, autoDesignAdapter)
            }
        }

        /**
         * Each of the four show functions sets all four views, so exactly one state is visible
         * afterwards whatever the holder showed before it was recycled.
         */
        private fun showListLayout() {
            binding.rcStyleAutoDesign.toggleVisible(true)
            binding.rlDownloading.toggleVisible(false)
            binding.tvNoNetwork.toggleVisible(false)
            binding.rlRetryDownload.toggleVisible(false)
        }

        private fun showNoNetwork() {
            binding.rlDownloading.toggleVisible(false)
            binding.rlRetryDownload.toggleVisible(false)
            binding.rcStyleAutoDesign.toggleVisible(false)
            binding.tvNoNetwork.toggleVisible(true)
        }

        private fun showDownloading() {
            binding.rlDownloading.toggleVisible(true)
            binding.rlRetryDownload.toggleVisible(false)
            binding.rcStyleAutoDesign.toggleVisible(false)
            binding.tvNoNetwork.toggleVisible(false)
        }

        private fun showRetryDownload() {
            binding.rcStyleAutoDesign.toggleVisible(false)
            binding.rlDownloading.toggleVisible(false)
            binding.tvNoNetwork.toggleVisible(false)
            binding.rlRetryDownload.toggleVisible(true)
        }

        /**
         * For example, 45 sets the bar to 45 and the label to "45%".
         */
        private fun setProgress(progress: Int) {
            binding.progressBar.progress = progress
            binding.tvProgress.text =
                "$progress%"
        }

        /**
         * A non-null listDesign always shows the grid. When it is null and the network is
         * available, DOWNLOAD_FAIL shows the retry panel and any other state shows progress; for
         * example, progressDownload 30 shows "30%". A null downloadState changes no view, so the
         * holder keeps whatever state it showed before. When the network flag is false, the
         * no-network message is shown.
         */
        fun bindContent(style: StyleAutoDesign) {
            style.listDesign?.let {
                showList(style, it)
                showListLayout()
            }
                ?: if (networkAvailable) {
                    style.downloadState?.let {
                        when (it) {
                            DownloadState.DOWNLOAD_FAIL -> {
                                showRetryDownload()
                            }

                            else -> {
                                showDownloading()
                                updateProgress(style)
                            }
                        }
                    }
                } else {
                    showNoNetwork()
                }
        }

        private fun updateProgress(style: StyleAutoDesign) {
            // A style with no recorded progress is shown as 0%.
            setProgress(style.progressDownload ?: 0)
        }

        /**
         * The 0 is written into the style itself, so a rebind during the retry also starts the bar
         * from zero instead of the failed attempt's value.
         */
        private fun resetProgress(style: StyleAutoDesign) {
            style.progressDownload = 0
            binding.progressBar.progress = 0
            showDownloading()
        }

        fun bind(style: StyleAutoDesign) {
            bindContent(style)
            setClickListener(style)
        }

        /**
         * The click checks live connectivity on the device rather than the networkAvailable flag.
         * When offline, it only shows a toast and the retry panel stays visible. layoutPosition is
         * the holder's position at click time.
         */
        private fun setClickListener(downloadingStyle: StyleAutoDesign) {
            binding.btnRetry.setOnClickListener {
                val context = it.context
                if (context.isNetworkAvailable()) {
                    resetProgress(downloadingStyle)
                    onRetryDownload(layoutPosition, downloadingStyle)
                } else {
                    context.showToastMessage(context.getString(R.string.notification_network))
                }
            }
        }
    }
}
