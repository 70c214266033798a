/*
 * Lists the saved logo images in a two-column grid, opens one in LogoDetailsActivity on tap, and
 * deletes one after confirmation. On Android Q and later, deletion goes through the
 * ContentResolver. If that throws a RecoverableSecurityException, the position is kept in
 * pendingDeletePosition and the system consent prompt is launched; an OK result retries the
 * delete. Older versions delete the file directly and broadcast a media scan. A pro flag from the
 * ViewModel switches between a permission-denied layout and the grid, while the images LiveData
 * fills the list that the adapter reads.
 */
package app.bravolin

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.model.imageselect.Image
import com.lanbenix.sportgaminglogomaker.bravolin.LogoDetailsActivity
import com.lanbenix.sportgaminglogomaker.ui.main.MainViewModel
import com.lanbenix.sportgaminglogomaker.utils.AppUtils
import com.lanbenix.sportgaminglogomaker.utils.BitmapUtil
import com.lanbenix.sportgaminglogomaker.utils.GridSpanUtil
import app.dialog.ConfirmDialog
import base.BaseFragment
import ui.adapter.DesignImageAdapter
import app.databinding2.MyImageDesignBinding
import java.io.File

class MyImageFragment : BaseFragment() {

    // SDK_INT Q trở lên cần sd card permission để xóa ảnh
    private var pendingDeletePosition = -1

    private val images: MutableList<Image> = mutableListOf()

    private lateinit var imageAdapter: DesignImageAdapter

    val binding: MyImageDesignBinding by lazy {
        MyImageDesignBinding.inflate(layoutInflater)
    }

    /**
     * The launcher is registered in a property initializer, so it exists at fragment creation,
     * before the fragment is started, as the Activity Result API requires.
     */
    private val intentSenderLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
    ) {
        // Only a granted consent retries the delete; a cancelled prompt leaves the image and its
        // row in place.
        if (it.resultCode == Activity.RESULT_OK) {
            // API >= 29 vs sdcard permission granted -> delete image
            deleteFromMediaStore(pendingDeletePosition)
        }
    }

    private fun getDisplay(): Display? {
        return when {
            // On R and later the display comes from the context, otherwise from the activity's
            // window manager. Both give null when the fragment is detached.
            AppUtils.isAndroidROrLater() -> {
                context?.display
            }
            else -> {
                activity?.windowManager?.defaultDisplay
            }
        }
    }

    private fun obtainViewModel(): MainViewModel {
        return ViewModelProvider(baseActivity).get(MainViewModel::class.java)
    }

    private fun initAdapter() {
        // The background bitmap is built once, when the adapter is created, and is sized from the
        // display at that moment.
        imageAdapter = DesignImageAdapter(images, createBackgroundBitmap(),
                ::openLogoDetails,
                ::showDeleteConfirmDialog
        )
    }

    private fun setupRecyclerView() {
        binding.rcBravoLinImage.layoutManager = GridLayoutManager(context, 2)
        GridSpanUtil.setTwoColumnGrid(binding.rcBravoLinImage)
        binding.rcBravoLinImage.adapter = imageAdapter

        binding.permission.setOnClickListener {
            // Tapping the permission view only sets the shared ViewModel's badge flag to true.
            obtainViewModel().setShowBadge(true)
        }
    }

    private fun observeViewModel() {
        activity?.let { activity ->
            obtainViewModel().getProFlag().observe(viewLifecycleOwner, Observer {
                // A true flag shows the grid and hides the permission-denied layout; false does
                // the opposite.
                setContentVisibility(it)
            })
            obtainViewModel().getImages().observe(viewLifecycleOwner, Observer { images ->
                setEmptyState(images.isEmpty())
                // An empty emission switches to the empty state and clears any previous items.
                if (images.isNotEmpty() || this.images.isNotEmpty()) {
                    // The refresh is skipped only when both the old and the new list are empty.
                    this.images.clear()
                    this.images.addAll(images)
                    imageAdapter.notifyDataSetChanged()
                }
            })
        }
    }

    private fun setEmptyState(empty: Boolean) {
        binding.rcBravoLinImage.visibility = if (empty) View.GONE else View.VISIBLE
        binding.emptyMessage.visibility = if (empty) View.VISIBLE else View.GONE
    }

    fun setContentVisibility(state: Boolean) {
        binding.permissionDeniedLayout.visibility = if (state) View.GONE else View.VISIBLE
        binding.rcBravoLinImage.visibility = if (state) View.VISIBLE else View.GONE
        // The empty message appears only when the flag is true and there are no images.
        binding.emptyMessage.visibility = if (state && images.isEmpty()) View.VISIBLE else View.GONE
    }

    fun createBackgroundBitmap(): Bitmap {
        // The corner radius is 10 dp converted to pixels, for example 30 px at density 3.0.
        val roundedRadius = (10 * resources.displayMetrics.density).toInt()

        val point = Point().apply {
            getDisplay()?.getSize(this)
        }
        // The tile is a square half the display width, so a 1080 px wide display gives 540×540.
        // With no display, the point stays at 0, so the size is 0×0.
        val width = point.x / 2
        val height = width
        return BitmapUtil.createBlackWhiteBackground(width, height, roundedRadius)
    }

    fun removeItem(position: Int) {
        imageAdapter.removeItem(position)
        setEmptyState(imageAdapter.itemCount == 0)
    }

    fun deleteImage(position: Int, image: Image) {
        when {
            AppUtils.isAndroidQOrLater() -> {
                // if sdcard permission is denied, below operations will throw SecurityException
                try {
                    deleteFromMediaStore(position)
                } catch (e: SecurityException) {
                    // try sdcard permission request
                    pendingDeletePosition = position
                    // If the exception is not recoverable, or sending the intent fails, the error
                    // is only printed and nothing is deleted, although pendingDeletePosition has
                    // already been set.
                    try {
                        val intentSender =
                                (e as RecoverableSecurityException).userAction.actionIntent.intentSender

                        val intentSenderRequest =
                                IntentSenderRequest.Builder(intentSender).build()

                        intentSenderLauncher.launch(intentSenderRequest)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                deleteImageFile(position, image)
            }
        }
    }

    @Throws(SecurityException::class)
    fun deleteFromMediaStore(position: Int) {
        val context = context
        if (context != null) {
            // The row is matched by its URI plus an _ID selection, and images[position] must still
            // refer to the item the dialog was opened for.
            val count = context.contentResolver.delete(
                    images[position].uri,
                    "${MediaStore.MediaColumns._ID} = ?",
                    arrayOf(images[position].id.toString())
            )
            // The row is removed and the toast shown only when the resolver reports at least one deleted entry.
            if (count > 0) {
                removeItem(position)
                Toast.makeText(context, getString(R.string.lb_successful_delete), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun deleteImageFile(position: Int, image: Image) {
        val file = File(image.path)
        // If File.delete returns false, no broadcast, removal or toast happens.
        if (file.delete()) {
            // The scan broadcast lets the media index pick up that the file at this path is gone.
            context?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            removeItem(position)
            Toast.makeText(context, getString(R.string.lb_successful_delete), Toast.LENGTH_SHORT).show()
        }
    }

    fun showDeleteConfirmDialog(position: Int, image: Image) {
        ConfirmDialog.create(baseActivity)
                .setTitle(getString(R.string.lb_confirm_delete_img_logo))
                .setOkLabel(getString(R.string.delete))
                .setOnOk {
                    // Deletion only starts when the user presses the OK button.
                    deleteImage(position, image)
                }.show()
    }

    fun openLogoDetails(image: Image) {
        val intent = Intent(baseActivity, LogoDetailsActivity::class.java).apply {
            // The image's URI is passed as a Parcelable extra.
            putExtra("key_logo_details_uri_result", image.uri)
        }
        startActivity(intent)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter and the RecyclerView must be set up before observing, because the observers
        // call into imageAdapter.
        initAdapter()
        setupRecyclerView()

        observeViewModel()
    }

    companion object {
        fun newInstance() = MyImageFragment()
    }

    override fun initView() {
    }
}
