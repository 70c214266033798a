/*
 * Shows a non-cancelable invite prompt that counts shares toward an unlock threshold. Once the
 * stored count reaches MAX_INVITES, it switches to an unlock state. onViewCreated loads the
 * persisted count, wires the close and later buttons, then calls updateUi, which chooses the
 * invite or unlock layout and rebinds the primary button. sendInvite starts a share through
 * AppUtils with a callback that calls updateInviteCount, which increments and persists the count
 * and refreshes the views if the fragment is still added. Callers set the callback properties
 * before calling showDialog.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.utils.AppPreferences
import com.lanbenix.sportgaminglogomaker.utils.AppUtils
import app.databinding2.InviteFriendDialogBinding

class InviteFriendDialog : DialogFragment() {
    var onInvite: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null
    var onUnlock: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    /**
     * Created on first access from onCreateView and then reused, so every later updateUi call
     * touches the same views.
     */
    val binding: InviteFriendDialogBinding by lazy {
        InviteFriendDialogBinding.inflate(layoutInflater)
    }

    /**
     * Mirrors the persisted share count; onViewCreated and updateInviteCount write it.
     */
    var inviteCount = 0
    /**
     * Blocks repeated invite taps; only onResume clears it.
     */
    private var inviteInProgress = false
    var hasShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so only the in-dialog buttons
        // dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path (close icon, later, unlock), so onDismiss is the one
        // callback that always fires.
        onDismiss?.invoke()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag here re-enables sendInvite once the dialog is back in the foreground.
        inviteInProgress = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(R.color.transparent)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        inviteCount = AppPreferences.getInstance(requireContext()).inviteShareCount

        // Unlike the later button, the close icon dismisses without calling onClose.
        binding.closeImage.setOnClickListener {
            dismiss()
        }

        binding.laterButton.setOnClickListener {
            onClose?.invoke()
            dismiss()
        }

        updateUi()
    }

    private fun updateUi() {
        // Example: a stored count of 3 selects the unlock layout; 2 selects the invite layout.
        val isLocked = inviteCount >= MAX_INVITES

        // The count is clamped for display, so a stored 5 shows as 3 and a negative value shows as
        // 0.
        binding.titleText.text = getString(
            R.string.unlock_invite_friends_title,
            inviteCount.coerceIn(0, MAX_INVITES)
        )

        if (isLocked) {
            binding.descriptionText.setText(R.string.unlock_invite_success_desc)
            binding.primaryText.setText(R.string.unlock_success)
            binding.primaryIconImage.setImageResource(R.drawable.ic_check_invited)
            binding.laterButton.visibility = View.GONE
            // Each updateUi call replaces the primary listener, so only the current state's action
            // runs.
            binding.primaryButton.setOnClickListener {
                onUnlock?.invoke()
                dismiss()
            }
        } else {
            binding.descriptionText.setText(R.string.unlock_invite_friends_desc)
            binding.primaryText.setText(R.string.unlock_invite_now)
            binding.primaryIconImage.setImageResource(R.drawable.ic_send_white)
            binding.laterButton.visibility = View.VISIBLE
            binding.primaryButton.setOnClickListener {
                sendInvite()
            }
        }
    }

    fun sendInvite() {
        // Ignore repeated taps until the dialog is resumed again
        if (!inviteInProgress) {
            inviteInProgress = true
            // The application context is captured up front so updateInviteCount does not need the
            // fragment's context when the share callback runs.
            val appContext = requireContext().applicationContext
            AppUtils.shareAppWithCallback(requireContext()) {
                updateInviteCount(appContext, this@InviteFriendDialog)
            }
            // Fires as soon as the share starts, not after the count is updated.
            onInvite?.invoke()
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, FRAGMENT_TAG)
    }

    companion object InviteFriendDialogFactory {
        const val FRAGMENT_TAG = "InviteFriendDialog"
        val MAX_INVITES = 3
        @JvmStatic
        fun newInstance(): InviteFriendDialog = InviteFriendDialog()

        fun updateInviteCount(context: Context, dialog: InviteFriendDialog) {
            val preferences = AppPreferences.getInstance(context)
            // Example: a stored 2 becomes 3; a stored 3 stays 3 because of coerceAtMost.
            dialog.inviteCount = (preferences.inviteShareCount + 1).coerceAtMost(MAX_INVITES)
            preferences.inviteShareCount = dialog.inviteCount
            // When the fragment is not added, the new count is still persisted but the views are
            // left alone.
            if (dialog.isAdded) {
                dialog.updateUi()
            }
        }

    }
}
