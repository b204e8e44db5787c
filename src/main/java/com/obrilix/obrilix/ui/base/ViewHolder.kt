/*
 * Row holder that creates the data binding for its inflated view once, when the holder is built.
 */
package com.obrilix.obrilix.ui.base

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)!!
}
