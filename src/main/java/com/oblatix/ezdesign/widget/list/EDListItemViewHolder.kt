package com.oblatix.ezdesign.widget.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 描    述: Item的ViewHolder
 */
class EDListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
