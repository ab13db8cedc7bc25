/*
 * Shows ComnMenu entries as rows inflated from one layout, filling each row's title, description
 * and icon. Clicks are caught per row in the holder, mapped back to the entity at the holder's
 * current position, and passed to the listener set through setOnAdapterListener. Nothing happens
 * on a click while no listener is set.
 */
package com.realsil.sdk.support.menu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.realsil.sdk.support.R
import com.realsil.sdk.support.base.BaseRecyclerViewAdapter

class ComnMenuAdapter : BaseRecyclerViewAdapter<ComnMenu, ComnMenuAdapter.ContentViewHolder> {
    fun setOnAdapterListener(listener: OnAdapterListener?) {
        adapterListener = listener
    }

    interface OnAdapterListener {
        abstract fun onItemClick(menu: ComnMenu?)
        abstract fun onDataSetChanged()
    }

    private var adapterListener: OnAdapterListener? = null

    constructor(context: Context, list: ArrayList<ComnMenu>?) : super(context, list) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val view: View = layoutInflater.inflate(R.layout.rtk_support_itemview_menu, parent, false)
        return ContentViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val entity = getEntity(position)
        if (entity != null) {
            holder.tvName.text = entity.title
            holder.tvDesc.text = entity.description
            if (entity.iconResId == -1) {
                holder.ivHeader.visibility = View.INVISIBLE
            } else {
                // If setImageResource throws, for example for an id that is not a drawable, the
                // icon is hidden so the bind does not fail.
                try {
                    holder.ivHeader.setImageResource(entity.iconResId)
                    holder.ivHeader.visibility = View.VISIBLE
                } catch (e: Exception) {
                    holder.ivHeader.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onViewRecycled(viewHolder: ContentViewHolder) {
        super.onViewRecycled(viewHolder)
    }

    /**
     * The class is inner so its click handler can reach the adapter's getEntity and
     * adapterListener.
     */
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val ivHeader: ImageView = itemView.findViewById(R.id.ivHeader)
        val tvDesc: TextView = itemView.findViewById(R.id.tvDesc)

        init {
            itemView.setOnClickListener(View.OnClickListener {
                // The position is read at click time, so a row that moved after binding still maps
                // to its current entity. For -1, getEntity returns null and the click is dropped.
                val position: Int = getAdapterPosition()
                val entity: ComnMenu? = getEntity(position)
                if (entity != null && adapterListener != null) {
                    adapterListener!!.onItemClick(entity)
                }
            })
        }
    }
}
