/*
 * Binds each sub-file entry of a packed DFU image to one list row showing its size, version and
 * flash layout name. Each bind reads the entity at that position and formats its size by IC type.
 * It then opens the entity's bin stream and builds a BinImageWrapper from the stream's OTA version
 * and the entity's version, IC type and bit number to get the version and layout text.
 */
package com.realsil.sdk.dfu.support.image

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.realsil.sdk.core.logger.ZLogger
import com.realsil.sdk.dfu.image.pack.SubFileInfo
import com.realsil.sdk.dfu.image.wrapper.BinImageWrapper
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.base.BaseRecyclerViewAdapter

import java.util.ArrayList

class SubFileAdapter(context: Context, list: ArrayList<SubFileInfo>?) :
    BaseRecyclerViewAdapter<SubFileInfo, SubFileAdapter.SubFileViewHolder>(context, list) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubFileViewHolder {
        return SubFileViewHolder(layoutInflater.inflate(R.layout.rtk_dfu_itemview_sub_file_info, parent, false))
    }

    override fun onBindViewHolder(holder: SubFileViewHolder, position: Int) {
        // The !! throws a NullPointerException if getEntity returns null for this position.
        val entity = getEntity(position)!!
        // For IC types up to 3 the stored size is multiplied by four before display, so a size of
        // 256 shows as 1024; other types show the size as stored.
        if (entity.icType <= 3) {
            holder.tvSize.text = String.format(
                context.getString(R.string.rtk_dfu_file_size),
                (entity.size * 4)
            )
        } else {
            holder.tvSize.text = String.format(context.getString(R.string.rtk_dfu_file_size), entity.size)
        }
        // Version and layout text are set only when a bin stream can be opened for this IC type.
        val binInputStream = entity.getBinInputStream(context, entity.icType)
        if (binInputStream != null) {
            val binImageWrapper: BinImageWrapper =
                BinImageWrapper.Builder().setOtaVersion(binInputStream.otaVersion)
                    .setImageVersion(entity.version)
                    .setFormatWithBitNumber(entity.icType, entity.wrapperBitNumber())
                    .build()
            ZLogger.v(binImageWrapper.toString())
            // An image version with all 32 bits set (0xFFFFFFFF, which is -1 as an Int) is shown
            // as "--".
            if (binImageWrapper.getImageVersion() == 0xFFFFFFFFL.toInt()) {
                holder.tvVersion.text = "--"
            } else {
                // Otherwise the raw version is printed as eight hex digits followed by the
                // wrapper's formatted form, so 0x1234 gives "0x00001234 (...)".
                holder.tvVersion.text = String.format("0x%08X (" + binImageWrapper.getFormatedVersion() + ")", binImageWrapper.getImageVersion())
            }
            holder.tvFlashLayoutName.text = binImageWrapper.getFlashLayoutName()
        }
    }

    override fun onViewRecycled(holder: SubFileViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * Looks up the three text views once per inflated row, so binding only has to set their text.
     */
    inner class SubFileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFlashLayoutName: TextView
        val tvSize: TextView
        val tvVersion: TextView

        init {
            this.tvVersion = itemView.findViewById<TextView>(R.id.file_version)
            this.tvSize = itemView.findViewById<TextView>(R.id.file_size)
            tvFlashLayoutName = itemView.findViewById<TextView>(R.id.tvFlashLayoutName)
        }
    }
}
