/*
 * Shows the saved design folders in a two-column grid, where the user can open a folder in
 * LogoDesignActivity or delete it after confirming. The folder list comes from the activity-scoped
 * MainViewModel. Each emission is copied into designFiles, which the adapter reads, and then the
 * grid is fully refreshed. onViewCreated must build the adapter before setting up the RecyclerView
 * and observing, because both use the lateinit adapter. A delete first removes the folder on disk,
 * then drops its row, then switches between the grid and the empty message.
 */
package app.bravolin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.design.LogoDesignActivity
import com.lanbenix.sportgaminglogomaker.ui.main.MainViewModel
import com.lanbenix.sportgaminglogomaker.utils.AppFileManager
import com.lanbenix.sportgaminglogomaker.utils.GridSpanUtil
import app.dialog.ConfirmDialog
import base.BaseFragment
import ui.adapter.FolderAdapter
import app.databinding2.ActivityMyDesignBinding
import java.io.File

class MyDesignFragment : BaseFragment() {

    /**
     * The adapter is given this same list, so the observer changes it in place rather than
     * replacing the reference.
     */
    private val designFiles: MutableList<File> = mutableListOf()

    private lateinit var myDesignAdapter: FolderAdapter

    val binding: ActivityMyDesignBinding by lazy {
        ActivityMyDesignBinding.inflate(layoutInflater)
    }

    private fun obtainViewModel(): MainViewModel {
        // The ViewModel is scoped to baseActivity, so this fragment shares one MainViewModel
        // instance with anything else using that activity.
        return ViewModelProvider(baseActivity).get(MainViewModel::class.java)
    }

    private fun initAdapter() {
        // A tap opens the folder by its path, and the delete callback receives the row position
        // together with the File.
        myDesignAdapter = FolderAdapter(designFiles, {
            openLogoDesign(it.path)
        }, ::showDeleteConfirmDialog)
    }

    private fun setupRecyclerView() {
        binding.rcMyDesign.layoutManager = GridLayoutManager(context, 2)
        GridSpanUtil.setTwoColumnGrid(binding.rcMyDesign)
        binding.rcMyDesign.adapter = myDesignAdapter
    }

    private fun observeDesigns() {
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and resume for a newly created view.
        activity?.let {
            obtainViewModel().getFolderList().observe(viewLifecycleOwner, Observer { designs ->
                setEmptyState(designs.isEmpty())
                // Clear-then-add replaces the whole list, so an empty emission leaves no rows and
                // shows the message.
                designFiles.clear()
                designFiles.addAll(designs)
                myDesignAdapter.notifyDataSetChanged()
            })
        }
    }

    private fun deleteDesign(position: Int, folder: File) {
        AppFileManager.getInstance(context).apply {
            // The folder is deleted from disk before its row is removed from the adapter.
            deleteRecursively(folder)
        }
        myDesignAdapter.removeItem(position)
    }

    fun showDeleteConfirmDialog(position: Int, folder: File) {
        ConfirmDialog.create(baseActivity)
                .setTitle(getString(R.string.delete_confirm_content))
                .setOkLabel(getString(R.string.delete))
                .setOnOk {
                    deleteDesign(position, folder)
                    // This is checked after the removal, so deleting the last folder switches to
                    // the message layout.
                    setEmptyState(myDesignAdapter.itemCount == 0)
                    Toast.makeText(baseActivity,getString(R.string.lb_successful_delete),Toast.LENGTH_SHORT).show()
                }
                .show()
    }

    fun openLogoDesign(folderPath: String) {
        val intent = Intent(context, LogoDesignActivity::class.java).apply {
            putExtra("key_folder_path", folderPath)
        }
        startActivity(intent)
    }

    private fun setEmptyState(empty: Boolean) {
        // The grid and the message are always shown exclusively of each other.
        binding.rcMyDesign.visibility = if (empty) View.GONE else View.VISIBLE
        binding.layoutMessage.visibility = if (empty) View.VISIBLE else View.GONE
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

        // The adapter must exist before setupRecyclerView and observeDesigns, which both read it.
        initAdapter()
        setupRecyclerView()
        observeDesigns()
    }
    companion object {
        fun newInstance() = MyDesignFragment()
    }

    override fun initView() {
    }
}
