package com.obrilix.obrilix.ui.base

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two item lists by equality: the same item when equal, and then the same contents too.
 */
class AdapterDiffCallback<O>(
    private val oldList: List<O>,
    private val newList: List<O>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
