/*
 * Binding adapters for the isVisible and image layout attributes.
 */
package com.obrilix.obrilix.ui.base

import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

@BindingAdapter("isVisible")
fun isVisible(view: View, isVisible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view frees its layout space.
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("image")
fun setDrawable(view: ImageView, res: Int) {
    // 0 means no image resource
    res.takeIf { it != 0 }?.let { view.setImageResource(it) }
}
