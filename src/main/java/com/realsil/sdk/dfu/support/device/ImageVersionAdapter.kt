/*
 * Binds a list of image version entries to rows showing each image's flash layout name and
 * version. For every row it builds a SocImageWrapper from three inputs: the device info given to
 * updateConfig, plus the entry's image ID, version and bit number. It then reads the name and
 * formatted version back from that wrapper.
 */
package com.realsil.sdk.dfu.support.device

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.realsil.sdk.core.logger.ZLogger
import com.realsil.sdk.dfu.image.wrapper.SocImageWrapper
import com.realsil.sdk.dfu.model.ImageVersionInfo
import com.realsil.sdk.dfu.model.OtaDeviceInfo
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.base.BaseRecyclerViewAdapter

class ImageVersionAdapter(context: Context, list: ArrayList<ImageVersionInfo>?) :
        BaseRecyclerViewAdapter<ImageVersionInfo, ImageVersionAdapter.SubFileViewHolder>(context, list) {
    private var deviceInfo: OtaDeviceInfo? = null

    /**
     * Should be called before rows are bound, because onBindViewHolder reads this value; until
     * then the wrapper is built with null.
     */
    fun updateConfig(deviceInfo: OtaDeviceInfo) {
        this.deviceInfo = deviceInfo
    }

    override fun onBindViewHolder(holder: SubFileViewHolder, position: Int) {
        val imageVersionInfo = getEntity(position)
        val wrapper = SocImageWrapper.Builder().setDeviceInfo(deviceInfo)
                .setImageId(imageVersionInfo!!.imageId)
                .setImageVersion(imageVersionInfo.version)
                .setBitNumber(imageVersionInfo.bitNumber)
                .build()
        ZLogger.v(wrapper.toString())
        holder.tvName.text = wrapper.flashLayoutName
        // 0xFFFFFFFFL.toInt() is -1, the all-ones value, and it is shown as -- instead of a
        // number.
        if (wrapper.imageVersion == 0xFFFFFFFFL.toInt()) {
            holder.tvVersion.text = "--"
        } else {
            // Otherwise the version prints as eight uppercase hex digits followed by the wrapper's
            // formatted text in parentheses; for example, 258 gives 0x00000102 and then that text.
            holder.tvVersion.text = String.format("0x%08X (" + wrapper.formatedVersion + ")", wrapper.imageVersion)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubFileViewHolder {
        val view = layoutInflater.inflate(R.layout.rtk_dfu_itemview_image_version, parent, false)
        return SubFileViewHolder(view)
    }

    override fun onViewRecycled(holder: SubFileViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * Looks up both TextViews once when the holder is created, so binding only sets their text.
     */
    inner class SubFileViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvFlashLayoutName)
        val tvVersion: TextView = itemView.findViewById(R.id.tv_version)
    }
}
