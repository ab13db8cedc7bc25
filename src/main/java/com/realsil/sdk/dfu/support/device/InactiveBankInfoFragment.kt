/*
 * Lists the image versions held in a device's inactive bank, using an ImageVersionAdapter inside a
 * vertical RecyclerView. getInstance passes in the device info, which is kept in a field.
 * onViewCreated first builds the list and adapter, then calls showTargetInfo, which hands the info
 * and its inactive image list to the adapter. showTargetInfo may be called again later to replace
 * or clear the list.
 */
package com.realsil.sdk.dfu.support.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.realsil.sdk.dfu.model.ImageVersionInfo
import com.realsil.sdk.dfu.model.OtaDeviceInfo
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.base.BaseFragment
import com.realsil.sdk.support.view.LineItemDecoration

class InactiveBankInfoFragment : BaseFragment() {

    /**
     * Created in initRecyclerView. showTargetInfo dereferences it with !!, so showTargetInfo must
     * not run before onViewCreated.
     */
    private var adapter: ImageVersionAdapter? = null

    private var mOtaDeviceInfo: OtaDeviceInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.rtk_dfu_support_device_inactive_image_info, container, false)
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        linearLayoutManager.isSmoothScrollbarEnabled = true

        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView).addItemDecoration(
                LineItemDecoration(context, 1, 8))

        // The adapter is created only when context is non-null, and it starts with no entries
        // until showTargetInfo supplies them.
        adapter = context?.let { ImageVersionAdapter(it, null) }
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView).adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter has to exist before showTargetInfo uses it.
        initRecyclerView()

        showTargetInfo(mOtaDeviceInfo)
    }

    fun showTargetInfo(otaDeviceInfo: OtaDeviceInfo?) {
        if (otaDeviceInfo == null) {
            // A null info empties the list.
            adapter!!.setEntityList(null)
        } else {
            // updateConfig goes first so that rows bound after setEntityList already see the
            // device info.
            adapter!!.updateConfig(otaDeviceInfo)
            // The cast requires the list to be an ArrayList or null; any other List type would
            // throw ClassCastException.
            adapter!!.setEntityList(otaDeviceInfo.existInactiveImageVersionInfos as ArrayList<ImageVersionInfo>?)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "InactiveImageInfoFragment"

        @JvmStatic
        fun getInstance(
                args: Bundle?,
                otaDeviceInfo: OtaDeviceInfo
        ): InactiveBankInfoFragment {
            val fragment = InactiveBankInfoFragment()
            // args is applied only when non-null, and the device info is stored directly in the
            // field.
            args?.let {
                fragment.arguments = args
            }
            fragment.mOtaDeviceInfo = otaDeviceInfo
            return fragment
        }
    }
}
