/*
 * Generic RecyclerView adapter that shows view-model objects through data binding. Subclasses use
 * cell to register a layout and binding variable for each item class. They use sharedObject to
 * register values bound into every row. An item's layout id doubles as its view type, so
 * onCreateViewHolder inflates it directly and binds the shared objects once per holder.
 * onBindViewHolder sets only the item. New lists arrive through observe or update, which diff them
 * against the current items and then replace them.
 */
package com.obrilix.obrilix.ui.base

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.LinkedHashMap
import java.util.LinkedList

abstract class ViewModelAdapter<O : Any> : RecyclerView.Adapter<ViewHolder>() {
    protected val items = LinkedList<O>()
    private val cellMap = LinkedHashMap<Class<out O>, CellInfo>()
    private val sharedObjects = LinkedHashMap<Int, Any>()

    protected fun cell(clazz: Class<out O>, layoutId: Int, bindingId: Int) {
        cellMap[clazz] = CellInfo(layoutId, bindingId)
    }

    protected fun sharedObject(sharedObject: Any, bindingId: Int) {
        sharedObjects[bindingId] = sharedObject
    }

    private fun getViewModel(position: Int): O {
        return items[position]
    }

    /**
     * Tries an exact class match first, then the first registered supertype in registration order.
     * A supertype hit is cached under the concrete class, so later lookups match exactly. Throws
     * if no entry matches.
     */
    private fun getCellInfo(viewModel: O): CellInfo {
        return cellMap.entries.firstOrNull { it.key == viewModel.javaClass }?.value
            ?: cellMap
                .entries
                .firstOrNull { it.key.isInstance(viewModel) }
                ?.also {
                    cellMap[viewModel.javaClass] = it.value
                }?.value
            ?: throw Exception("Cell info for class ${viewModel.javaClass.name} not found.")
    }

    private fun onBind(binding: ViewDataBinding, cellInfo: CellInfo, position: Int) {
        val viewModel = getViewModel(position)
        // A bindingId of 0 skips setting the item, for layouts with no item variable.
        if (cellInfo.bindingId != 0) {
            binding.setVariable(cellInfo.bindingId, viewModel)
        }
    }

    override fun getItemCount() = items.size

    /**
     * Classes registered with the same layout share a view type, so their holders are
     * interchangeable.
     */
    override fun getItemViewType(position: Int) =
        getCellInfo(getViewModel(position)).layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater
            .from(parent.context)
            .inflate(viewType, parent, false)

        return ViewHolder(view).apply {
            sharedObjects.forEach {
                binding.setVariable(it.key, it.value)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cellInfo = getCellInfo(getViewModel(position))
        onBind(holder.binding, cellInfo, position)
    }

    protected fun observe(flowable: Flowable<List<O>>, compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(flowable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                update(it)
            }, {
                Log.e("ViewModelAdapter", "Failed to observe items", it)
            })
        )
    }

    protected fun observe(observable: Observable<List<O>>, compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                update(it)
            }, {
                Log.e("ViewModelAdapter", "Failed to observe items", it)
            })
        )
    }

    protected open fun update(list: List<O>) {
        update(AdapterDiffCallback(items, list), list)
    }

    protected fun update(callback: DiffUtil.Callback, list: List<O>) {
        // The diff is computed against the old items before they are replaced. Dispatch comes
        // after the replacement, so the adapter already reports the new list.
        DiffUtil.calculateDiff(callback).apply {
            items.clear()
            items.addAll(list)
            dispatchUpdatesTo(this@ViewModelAdapter)
        }
    }
}
