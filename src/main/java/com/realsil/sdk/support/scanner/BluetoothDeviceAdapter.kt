/*
 * Binds each scanned Bluetooth device to a list row showing its name, type, address and signal
 * strength, and reports row taps to a single listener. The base adapter holds the device list;
 * getEntity and getItemEntities read from it, and the layout inflater creates rows. The listener
 * is set through setOnAdapterListener and stays null until then, so taps are dropped until one is
 * set.
 */
package com.realsil.sdk.support.scanner

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.realsil.sdk.core.bluetooth.scanner.ExtendedBluetoothDevice
import com.realsil.sdk.core.bluetooth.utils.BluetoothHelper
import com.realsil.sdk.support.R
import com.realsil.sdk.support.base.BaseRecyclerViewAdapter

/**
 * The context is force-unwrapped before it reaches the base class, so passing null throws at
 * construction, while a null entity list is handed on unchanged.
 */
class BluetoothDeviceAdapter(
    context: Context?,
    entityList: ArrayList<ExtendedBluetoothDevice>?
) : BaseRecyclerViewAdapter<ExtendedBluetoothDevice, BluetoothDeviceAdapter.BluetoothDeviceViewHolder>(context!!, entityList) {

    interface OnAdapterListener {
        fun onItemClick(view: View?, position: Int)
        fun onDataSetChanged()
    }

    private var adapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener?) {
        adapterListener = listener
    }

    override fun onBindViewHolder(holder: BluetoothDeviceViewHolder, position: Int) {
        // The force-unwrap throws if the base adapter returns no entity for a bound position.
        val entity: ExtendedBluetoothDevice = getEntity(position)!!
        val device: BluetoothDevice = entity.device
        val name: String? = device.getName()
        // A null or empty name falls back to the unknown-device string.
        if (!TextUtils.isEmpty(name)) {
            holder.tvName.setText(name)
        } else {
            holder.tvName.setText(R.string.unknown_device)
        }
        holder.tvType.setText(BluetoothHelper.parseDeviceType(device.getType()))
        holder.tvAddress.setText(device.getAddress())

        // Bonded devices get a highlighted name colour and no signal icon; unbonded ones use black
        // text.
        if (entity.isBonded) {
            holder.tvName.setTextColor(Color.parseColor("#2196F3"))
            holder.ivRssi.visibility = View.INVISIBLE
        } else {
            holder.tvName.setTextColor(Color.parseColor("#000000"))
            val rssi: Int = entity.rssi
            // -1000 marks an unknown signal strength
            if (rssi != -1000){
                // Maps RSSI onto a 0–100 image level, for example -127 gives 0, -60 gives
                // 100*67/147 = 45.58, truncated to 45, and 20 gives 100.
                holder.ivRssi.imageLevel = (100f * (127 + rssi) / 147).toInt()
                holder.ivRssi.visibility = View.VISIBLE
            }else{
                // The icon is hidden rather than removed, so every row keeps the same layout
                // width.
                holder.ivRssi.visibility = View.INVISIBLE
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BluetoothDeviceViewHolder {
        val view: View =
            getLayoutInflater().inflate(R.layout.rtksdk_scanner_device, parent, false)
        return BluetoothDeviceViewHolder(view)
    }

    inner class BluetoothDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView
        val tvType: TextView
        val ivRssi: ImageView
        val tvAddress: TextView

        init {
            // The click reads the holder's position at tap time instead of the bound one, so rows
            // that moved after binding still report where they are now.
            itemView.setOnClickListener {
                val position = adapterPosition
                val itemEntities = getItemEntities()
                if (null != itemEntities) {
                    // A negative position (a holder no longer in the list) and one past the list
                    // end are both ignored, so the listener only ever gets an index that is valid
                    // for the current list.
                    if (position >= 0) {
                        if (position < itemEntities.size) {
                            if (null != adapterListener) {
                                adapterListener!!.onItemClick(itemView, position)
                            }
                        }
                    }
                }
            }

            // The views are looked up once per holder and reused on every bind.
            tvName = itemView.findViewById(R.id.textview_name)
            tvType = itemView.findViewById(R.id.textview_type)
            ivRssi = itemView.findViewById(R.id.rssi)
            tvAddress = itemView.findViewById(R.id.textview_address)
        }
    }
}
