/*
 * Adds extension functions that load a drawable resource through Glide and set it as a compound
 * drawable on a text view at its intrinsic size.
 */
package com.lanbenix.ratemodule

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

fun AppCompatTextView.setStartDrawable(context: Context, @DrawableRes res: Int) {
    // Glide.with(context) ties the load to that context's lifecycle, so the drawable arrives
    // asynchronously and may never arrive if the context is destroyed first.
    Glide.with(context)
        .load(res)
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // Puts the image in the left slot and nulls top, right and bottom, replacing any
                // compound drawables already set.
                setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
            }

            // Left empty, so a drawable already set stays on the view when Glide clears the
            // request.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}

fun AppCompatTextView.setTopDrawable(context: Context, @DrawableRes res: Int) {
    Glide.with(context)
        .load(res)
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // Same as above but uses the top slot, clearing the other three.
                setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}
