/*
 * Shows a bottom sheet that lists OTA work modes and hands the one the user taps to a
 * caller-supplied listener. getInstance stores the mode list and the listener directly in fields,
 * not in the argument Bundle. onCreateView inflates the layout and calls initViews, which connects
 * a vertical RecyclerView to MyAdapter. A row tap travels from the view holder's click listener,
 * through MyAdapter.OnAdapterListener, to OnDialogListener.onListViewItemClick, and the sheet then
 * dismisses itself. Cancelling the dialog is reported through OnDialogListener.onCancel instead.
 */
package com.realsil.sdk.dfu.support.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.realsil.sdk.dfu.model.OtaModeInfo
import com.realsil.sdk.dfu.support.DfuHelperImpl
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.base.BaseRecyclerViewAdapter
import com.realsil.sdk.support.view.LineItemDecoration

class SelectWorkmodeFragment : BottomSheetDialogFragment() {
    private lateinit var mToolbar: Toolbar
    private lateinit var mRecyclerView: RecyclerView

    /**
     * Set only by getInstance; every call on it is null-safe, so a fragment created without it
     * shows the list but reports nothing.
     */
    private var listener: OnDialogListener? = null

    private var adapter: MyAdapter? = null
    private var mOtaModeInfos: ArrayList<OtaModeInfo>? = null

    /**
     * Callback contract for the caller: exactly one of these is expected per selection flow,
     * either a chosen mode or a cancel.
     */
    interface OnDialogListener {
        fun onListViewItemClick(modeInfo: OtaModeInfo)
        fun onCancel()
    }

    private fun initViews(rootView: View) {
        mToolbar = rootView.findViewById(R.id.toolbar_actionbar)
        mRecyclerView = rootView.findViewById(R.id.mRecyclerView)

        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.addItemDecoration(
            LineItemDecoration(
                context, 1, 8
            )
        )

        // The adapter wraps the same list reference that getInstance stored in mOtaModeInfos.
        adapter = context?.let {
            MyAdapter(it, mOtaModeInfos)
        }
        // This bridges adapter clicks to the dialog listener, so the adapter itself never needs to
        // know about the fragment.
        adapter!!.setOnAdapterListener(object : MyAdapter.OnAdapterListener {
            override fun onItemClick(otaModeInfo: OtaModeInfo) {
                listener?.let {
                    it.onListViewItemClick(otaModeInfo)
                }
                // Dismissing after the listener runs means the caller sees the choice before the
                // sheet closes.
                dismiss()
            }
        })
        mRecyclerView.adapter = adapter
    }

    private var behavior: BottomSheetBehavior<View>? = null

    private val mBottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * The dialog's own cancel (back press or touch outside) is forwarded so the caller can tell it
     * apart from a selection.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (listener != null) {
            listener!!.onCancel()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.rtk_dfu_dialog_work_mode, container, false)
        initViews(rootView)
        // This must come after initViews, because mToolbar is a lateinit assigned there and
        // reading it earlier would throw.
        mToolbar.setTitle(R.string.rtk_dfu_title_work_mode)
        return rootView
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Binds each OtaModeInfo to a single-line row showing its work-mode name.
     */
    class MyAdapter(
        context: Context,
        entities: ArrayList<OtaModeInfo>?,
    ) :
        BaseRecyclerViewAdapter<OtaModeInfo, MyAdapter.MyViewHolder>(context, entities) {

        interface OnAdapterListener {
            fun onItemClick(otaModeInfo: OtaModeInfo)
        }

        private var adapterListener: OnAdapterListener? = null

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val item = getEntity(position)

            // The row shows a localized label: DfuHelperImpl maps the numeric workmode to a string
            // resource id, which is then resolved through the context.
            holder.tvName.text = context.getString(DfuHelperImpl.getWorkModeNameResId(item!!.workmode))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(layoutInflater.inflate(R.layout.itemview_work_mode, parent, false))
        }

        fun setOnAdapterListener(listener: OnAdapterListener) {
            this.adapterListener = listener
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvName: TextView = itemView.findViewById(R.id.name)

            init {
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The position is read at click time, not bind time, so the row's current
                        // position is used even after the list changes.
                        val position = adapterPosition
                        val item = getEntity(position)
                        // The null check drops clicks when getEntity yields nothing for that
                        // position.
                        if (item != null) {
                            if (adapterListener != null) {
                                adapterListener!!.onItemClick(item)
                            }
                        }
                    }
                })
            }
        }
    }

    companion object {
        const val TAG = "SelectWorkmodeFragment"

        /**
         * The args Bundle is applied only when it is non-null; the modes and listener are assigned
         * straight to the new instance before it is shown.
         */
        @JvmStatic
        fun getInstance(
            args: Bundle?,
            modeInfos: ArrayList<OtaModeInfo>,
            listener: OnDialogListener
        ): SelectWorkmodeFragment {
            val fragment = SelectWorkmodeFragment()
            if (args != null) {
                fragment.arguments = args
            }
            fragment.mOtaModeInfos = modeInfos
            fragment.listener = listener
            return fragment
        }
    }
}
