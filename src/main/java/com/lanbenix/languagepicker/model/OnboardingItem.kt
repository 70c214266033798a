/*
 * Parcelable holder for one onboarding screen's title, description and image Int.
 */
package com.lanbenix.languagepicker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingItem(
    var title: String,
    var description: String,
    var screenImg: Int
) : Parcelable
