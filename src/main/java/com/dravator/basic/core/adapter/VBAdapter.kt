/*
 * Creates each row's holder from a ViewBinding rather than a layout id. That is why 0 is passed to
 * BaseQuickAdapter. onCreateDefViewHolder asks subclasses for a binding through createBinding and
 * wraps it, with its root as the item view, in a VBViewHolder.
 */
package com.dravator.basic.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Adapter whose view holders are created from a [ViewBinding] instead of a layout id.
 */
abstract class VBAdapter<T, VB : ViewBinding>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VBViewHolder<VB>>(0, data) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return createBinding(layoutInflater, parent).let {
            VBViewHolder(it, it.root)
        }
    }

    /**
     * Called once for each holder created; the returned binding's root becomes that holder's item
     * view.
     */
    abstract fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): VB

}
