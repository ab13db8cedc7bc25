/*
 * Shows a bottom sheet listing FileTypeInfo entries that the user toggles on and off. Tapping a
 * row flips that entry's isSelected flag and redraws the list. The submit menu action ORs one bit
 * per selected entry, at position bitNumber, into an integer and passes it to
 * OnDialogListener.onSubmit before dismissing. Cancelling the sheet calls onCancel instead.
 * getInstance stores the list and listener directly in fields before the dialog is shown, and the
 * adapter built in onViewCreated edits the same FileTypeInfo objects in place.
 */
package com.realsil.sdk.dfu.support.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.realsil.sdk.dfu.model.FileTypeInfo
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.base.BaseRecyclerViewAdapter
import com.realsil.sdk.support.view.LineItemDecoration

class SelectFileContentTypeFragment : BottomSheetDialogFragment() {
    /**
     * Both fields are set in getInstance rather than saved in arguments, so they exist only on
     * this instance.
     */
    private var fileTypeInfos: java.util.ArrayList<FileTypeInfo>? = null
    private var listener: OnDialogListener? = null

    private lateinit var toolbar: Toolbar
    private var adapter: MyAdapter? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by back press or an outside tap reaches onCancel, but dismissing after submit
        // does not.
        if (listener != null) {
            listener!!.onCancel()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.rtk_dfu_dialog_file_content, container, false)

        toolbar = view.findViewById(R.id.toolbar_actionbar)
        toolbar.setTitle(R.string.rtk_dfu_title_file_content)
        toolbar.inflateMenu(R.menu.menu_file_content)
        toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                val itemId = item.itemId
                // Other menu items fall through and only return false.
                if (itemId == R.id.action_submit) {
                    //提交 计算 指定区分 的entity
                    var indicator = 0
                    // Reads isSelected from the adapter's list, which tapping a row has already
                    // changed in place.
                    val entityList: MutableList<FileTypeInfo>? = adapter!!.getEntityList()
                    if (entityList != null && entityList.size > 0) {
                        for (entity in entityList) {
                            if (entity.isSelected) {
                                // For example, selected entries with bitNumber 0 and 3 give 0x01
                                // or 0x08, so the indicator is 0x09. With nothing selected, the
                                // indicator is 0.
                                indicator = indicator or (0x01 shl entity.bitNumber)
                            }
                        }
                    }
                    if (listener != null) {
                        listener!!.onSubmit(indicator)
                    }
                    // Dismissing follows the callback, so the listener receives the indicator
                    // while the sheet is still attached.
                    dismiss()
                }
                return false
            }
        })

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context: Context? = context
        val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setLayoutManager(layoutManager)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(
            LineItemDecoration(
                context,
                LinearLayoutManager.VERTICAL,
                8
            )
        )
        //创建适配器
        adapter = if (context != null) MyAdapter(context, fileTypeInfos) else null
        adapter!!.setOnAdapterListener(object : MyAdapter.OnAdapterListener {
            override fun onDataSetChanged() {
            }
        })
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setAdapter(adapter)
    }

    /**
     * Before the view exists this only stores the list for onViewCreated. Afterwards it also
     * replaces the adapter's entities.
     */
    fun setFileTypeInfos(fileTypeInfos: java.util.ArrayList<FileTypeInfo>) {
        this.fileTypeInfos = fileTypeInfos

        if (adapter != null) {
            adapter!!.setEntityList(fileTypeInfos)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnDialogListener {
        fun onCancel()

        fun onSubmit(indicator: Int)
    }

    /**
     * Holds the entities through BaseRecyclerViewAdapter and exposes them through getEntity and
     * getEntityList.
     */
    class MyAdapter(
        context: Context,
        entities: java.util.ArrayList<FileTypeInfo>?
    ) : BaseRecyclerViewAdapter<FileTypeInfo, MyAdapter.MyViewHolder>(context, entities) {
        private var adapterListener: OnAdapterListener? = null

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvName: TextView
            val ivStatus: ImageView

            init {
                tvName = itemView.findViewById(R.id.name)
                ivStatus = itemView.findViewById(R.id.status)

                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The current adapter position is read at click time, so the row keeps the
                        // right entity after rebinding.
                        val position = getAdapterPosition()
                        val entity = getEntity(position)
                        if (entity != null) {
                            // Changes the shared FileTypeInfo object itself, so the submit handler
                            // sees the toggle without any copying.
                            entity.isSelected = !entity.isSelected
                            // Rebinds every row so the status icon matches the new flag. The
                            // registered adapterListener is not called here.
                            notifyDataSetChanged()
                        }
                    }
                })
            }
        }

        interface OnAdapterListener {
            fun onDataSetChanged()
        }

        fun setOnAdapterListener(adapterListener: OnAdapterListener) {
            this.adapterListener = adapterListener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view: View =
                getLayoutInflater().inflate(R.layout.itemview_file_indicator, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val entity = getEntity(position)!!
            // A bitNumber of 16 or more is labelled as Bank 1. For example, an entry named "App"
            // with bitNumber 17 shows "App (Bank 1)".
            if (entity.bitNumber >= 16) {
                holder.tvName.setText(entity.name + " (Bank 1)")
            } else {
                holder.tvName.setText(entity.name)
            }
            if (entity.isSelected) {
                holder.ivStatus.setVisibility(View.VISIBLE)
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether
                // selected or not.
                holder.ivStatus.setVisibility(View.INVISIBLE)
            }
        }
    }

    companion object {
        const val TAG: String = "SelectFileContentTypeFragment"


        /**
         * Arguments are applied only when non-null. The list and listener are assigned directly
         * because the dialog reads them from fields.
         */
        @JvmStatic
        fun getInstance(
            args: Bundle?,
            modeInfos: java.util.ArrayList<FileTypeInfo>,
            listener: OnDialogListener
        ): SelectFileContentTypeFragment {
            val f = SelectFileContentTypeFragment()

            if (args != null) {
                f.setArguments(args)
            }
            f.fileTypeInfos = modeInfos
            f.listener = listener
            return f
        }
    }
}
