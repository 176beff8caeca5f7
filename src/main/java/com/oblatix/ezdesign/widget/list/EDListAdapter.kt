/*
 * Exposes a list of EDListItemModel objects to a RecyclerView: the item count is the list's size,
 * and each position's view type is chosen from the runtime class of the model at that position.
 * The list reference is kept as passed in, so the adapter reflects whatever that list holds.
 */
package com.oblatix.ezdesign.widget.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 描    述: 列表Adapter
 */
class EDListAdapter (val context: Context, itemModels: List<EDListItemModel>): RecyclerView.Adapter<EDListItemViewHolder>() {

    companion object {
        const val ITEM_TYPE_NAVIGATION = 0
        const val ITEM_TYPE_NAVIGATION_PIC = 1
        const val ITEM_TYPE_NAVIGATION_LINE = 2
    }

    val itemModels: List<EDListItemModel>

    init {
        this.itemModels = itemModels
    }

    override fun getItemCount(): Int {
        return itemModels.size
    }

    /**
     * Checks the model's class in order; a model of any other subclass falls back to
     * ITEM_TYPE_NAVIGATION, the same type as EDNavigationItemModel.
     */
    override fun getItemViewType(position: Int): Int {
        val model = itemModels[position]
        return if (model is EDNavigationItemModel) {
            ITEM_TYPE_NAVIGATION
        } else if (model is EDNavigationPicItemModel) {
            ITEM_TYPE_NAVIGATION_PIC
        } else if (model is EDNavigationLineItemModel) {
            ITEM_TYPE_NAVIGATION_LINE
        } else {
            ITEM_TYPE_NAVIGATION
        }
    }

    override fun onBindViewHolder(viewHolder: EDListItemViewHolder, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EDListItemViewHolder {
        TODO("Not yet implemented")
    }
}
