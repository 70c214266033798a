/*
 * Decides whether a gift template stays locked and opens the invite dialog that unlocks it.
 */
package com.lanbenix.sportgaminglogomaker.utils

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.dialog.InviteFriendDialog
import com.lanbenix.adsmodule.AdsConstant
import com.lanbenix.sportgaminglogomaker.model.template.Template

object InviteFriendUtil {
    /**
     * A template stays locked only when it is a gift, the user is not premium and not enough
     * invites have been collected.
     */
    fun shouldShowGiftUnlock(context: Context, template: Template): Boolean {
        return template.isGift &&
                !AdsConstant.isPremium &&
                !isAdsRemoved(context)
    }

    fun isAdsRemoved(context: Context): Boolean {
        val isInvited = AppPreferences.getInstance(context).hasEnoughInvites()
        return isInvited
    }

    fun showInviteFriendDialog(fragmentManager: FragmentManager, onUnlocked: () -> Unit) {
        val fDialog = fragmentManager.findFragmentByTag("InviteFriendDialog")
        // Returning early when a fragment with this tag exists stops repeated taps opening a
        // second dialog.
        if (fDialog != null) return
        InviteFriendDialog.newInstance().apply {
            onUnlock = onUnlocked
        }.showDialog(fragmentManager)
    }
}
