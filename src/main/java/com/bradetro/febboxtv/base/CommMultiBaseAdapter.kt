/*
 * Builds a multi-type list adapter from plain lambdas. The type lambda picks each row's view type
 * from its item, typePair maps each view type to a layout, and bind fills the row.
 */
package com.bradetro.febboxtv.base

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommMultiBaseAdapter<T: Any>(
    val bind: (BaseViewHolder, T) -> Unit,
    val type: (T) -> Int,
    typePair: List<Pair<Int, Int>>
) : BaseLoadmoreDelegateMultiAdapter<T, BaseViewHolder>(null) {
    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<T>() {
            override fun getItemType(data: List<out T>, position: Int): Int {
                return type(data[position])
            }
        })
        // This must run after setMultiTypeDelegate, because the !! throws if no delegate is set
        // yet.
        typePair.forEach { pair ->
            getMultiTypeDelegate()!!.addItemType(pair.first, pair.second)
        }
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        bind(holder, item)
    }
}
