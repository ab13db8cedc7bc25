/*
 * Keeps a nullable, mutable list of entities behind a RecyclerView adapter and gives subclasses
 * bounds-checked reads plus append, replace and remove operations. The list is created on the
 * first append. Each change notifies the view, so subclasses only need to create and bind holders.
 */
package com.realsil.sdk.support.base

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewAdapter<D, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH> {
    /**
     * Null means no data, and getItemCount then reports 0 instead of failing.
     */
    var itemEntities: ArrayList<D>? = null
    var context: Context
    val layoutInflater: LayoutInflater

    constructor(context: Context, itemEntities: ArrayList<D>?) {
        this.itemEntities = itemEntities
        this.context = context
        layoutInflater = LayoutInflater.from(context)
    }

    /**
     * Null entities are ignored, and so are entities already present by equals, so this path never
     * lists the same item twice.
     */
    fun appendEntity(entity: D?) {
        if (entity == null) {
            return
        }
        if (itemEntities == null) {
            itemEntities = ArrayList()
        }
        if (!itemEntities!!.contains(entity)) {
            itemEntities!!.add(entity)
            this.notifyDataSetChanged()
        }
    }

    fun appendEntityList(entityList: ArrayList<D>?) {
        if (entityList == null) {
            return
        }
        if (itemEntities == null) {
            itemEntities = ArrayList()
        }
        // Unlike appendEntity, this does no duplicate check.
        itemEntities!!.addAll(entityList)
        this.notifyDataSetChanged()
    }

    fun getEntity(position: Int): D? {
        return if (itemEntities == null || position < 0 || position >= itemEntities!!.size) {
            null
        } else itemEntities!![position]
    }

    fun getEntityList(): ArrayList<D>? {
        return itemEntities
    }

    /**
     * The caller's list is stored by reference, so later edits made through it show up here
     * without any notification.
     */
    fun setEntityList(entityList: ArrayList<D>?) {
        itemEntities = entityList
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (itemEntities == null) {
            0
        } else itemEntities!!.size
    }

    override fun onViewRecycled(viewHolder: VH) {
        super.onViewRecycled(viewHolder)
    }

    /**
     * Positions out of range, such as RecyclerView's -1 for an unbound holder, are ignored instead
     * of throwing.
     */
    fun removeEntity(position: Int) {
        if (itemEntities == null || position < 0 || position >= itemEntities!!.size) {
            return
        }
        itemEntities!!.removeAt(position)
        this.notifyItemRemoved(position)
    }
}
