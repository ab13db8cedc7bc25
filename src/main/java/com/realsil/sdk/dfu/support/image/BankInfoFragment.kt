/*
 * Shows the image details of one bank of a firmware file. getInstance passes the BinInfo in
 * directly and may pass an arguments bundle, whose bankNum entry onCreate reads. onViewCreated
 * builds the RecyclerView adapter before calling updateViews, and that order matters because
 * updateViews dereferences the adapter for pack files. Pack files list their sub-files for the
 * chosen bank, while single files show type, version and size in a separate table.
 */
package com.realsil.sdk.dfu.support.image

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.realsil.sdk.core.logger.ZLogger
import com.realsil.sdk.dfu.image.pack.SubFileInfo
import com.realsil.sdk.dfu.image.stream.BaseBinInputStream
import com.realsil.sdk.dfu.image.wrapper.BinImageWrapper
import com.realsil.sdk.dfu.model.BinInfo
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.base.BaseFragment

import kotlin.jvm.JvmStatic

class BankInfoFragment : BaseFragment() {
    private var adapter: SubFileAdapter? = null
    /**
     * Set only by getInstance and never read from arguments; while it is null, updateViews does
     * nothing.
     */
    private var binInfo: BinInfo? = null
    /**
     * Index of the bank whose sub-files are listed; it stays 0 when there are no arguments or no
     * bankNum entry.
     */
    private var bankNum: Int = 0

    companion object {
        /**
         * onCreate reads this key, and BinInfoDialogFragment writes the same "bankNum" text as a
         * literal.
         */
        const val ARGS_BANK_NUMBER = "bankNum"

        const val TAG = "BankInfoFragment"

        @JvmStatic
        fun getInstance(args: Bundle?, binInfo: BinInfo): BankInfoFragment {
            return BankInfoFragment().apply {
                args?.let {
                    arguments = it
                }
                this.binInfo = binInfo
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            bankNum = getInt(ARGS_BANK_NUMBER, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.rtk_dfu_support_bin_bank_image_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        updateViews(binInfo)
    }

    private fun setupRecyclerView() {
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = mLayoutManager

        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setHasFixedSize(true)

        //add effective data to this list,and it would showing automatically when available;
        adapter = context?.let { SubFileAdapter(it, null) }

        // The adapter attached here is null when the fragment had no context, and it holds no
        // entries until updateViews supplies them.
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    fun updateViews(binInfo: BinInfo?) {
        // A null BinInfo leaves the layout as inflated; otherwise the view must already exist,
        // since each branch calls requireView.
        binInfo ?: return

        ZLogger.v("binInfo=$binInfo")
        // Pack example: with bankNum 1 the list shows getSubFileInfos(1) and the single-image
        // table is hidden; adapter!! relies on setupRecyclerView having run with a context.
        if (binInfo.isPackFile) {
            requireView().findViewById<LinearLayout>(R.id.tlSingleImage).visibility = View.GONE
            adapter!!.setEntityList(
                binInfo.getSubFileInfos(bankNum) as java.util.ArrayList<SubFileInfo>
            )
        } else {
            val singleBinInputStream: BaseBinInputStream? = binInfo.singleBinInputStream
            if (singleBinInputStream != null) {
                requireView().findViewById<LinearLayout>(R.id.tlSingleImage).visibility =
                    View.VISIBLE

                // The shown type and version come from this wrapper: the OTA version from the
                // stream, the image version from BinInfo, and the format from the IC type together
                // with the stream's bin id.
                val binImageEntity: BinImageWrapper =
                    BinImageWrapper.Builder().setOtaVersion(singleBinInputStream.otaVersion)
                        .setImageVersion(binInfo.version)
                        .setFormatWithBinId(binInfo.icType, singleBinInputStream.binId).build()
                ZLogger.v(binImageEntity.toString())
                requireView().findViewById<TextView>(R.id.tvImageType).text =
                    binImageEntity.flashLayoutName
                requireView().findViewById<TextView>(R.id.tvImageVersion).text =
                    binImageEntity.formatedVersion
                requireView().findViewById<TextView>(R.id.tvImageSize).text =
                    getString(R.string.rtk_dfu_file_size, singleBinInputStream.imageSize)
            } else {
                // A single file without an input stream shows neither the table nor any sub-files.
                requireView().findViewById<LinearLayout>(R.id.tlSingleImage).visibility =
                    View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
