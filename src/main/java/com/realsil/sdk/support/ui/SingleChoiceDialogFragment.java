/*
 * Shows a list of choices in an AlertDialog-backed dialog fragment and reports the tapped entry to
 * a caller-supplied listener. getInstance stores the title, choices and listener on the new
 * instance, and onCreate may replace the title from the arguments Bundle. onCreateDialog builds
 * the RecyclerView, wraps the choices in a ChoiceAdapter and wires its click callback. A tap flows
 * from the ContentViewHolder click handler to ChoiceAdapter's listener and then to
 * OnDialogListener, and the dialog dismisses itself after each tap the adapter reports.
 * ChoiceEntity carries each entry's label, as text or a string resource, and its byte value.
 */
package com.realsil.sdk.support.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.realsil.sdk.support.R;
import com.realsil.sdk.support.base.BaseRecyclerViewAdapter;
import com.realsil.sdk.support.view.LineItemDecoration;

import java.util.ArrayList;

/**
 * Dialog fragment used to show single choice.
 */
public class SingleChoiceDialogFragment extends DialogFragment {
    public static final String TAG = "SingleChoiceDialogFragment";

    /**
     * Argument key that onCreate reads for the dialog title.
     */
    public static final String EXTRA_KEY_TITLE = "title";

    public String title;
    public ArrayList<ChoiceEntity> choices;

    public OnDialogListener listener;

    // UI view
    public TextView titleView;
    public RecyclerView recyclerView;

    public ChoiceAdapter adapter;

    /**
     * Receives the entry the user tapped; it is called before the dialog dismisses itself.
     */
    public interface OnDialogListener {
        void onItemClick(ChoiceEntity item);
    }

    /**
     * Title, choices and listener are kept in fields, not in the arguments Bundle. Only the
     * arguments survive when the system re-creates the fragment, so these fields are null after
     * that, and onCreate closes such a dialog.
     */
    public static SingleChoiceDialogFragment getInstance(Bundle args, String title, ArrayList<ChoiceEntity> choices, OnDialogListener listener) {
        SingleChoiceDialogFragment singleChoiceDialog = new SingleChoiceDialogFragment();
        // A null Bundle leaves the fragment with no arguments, so onCreate keeps the title passed
        // here.
        if (null != args) {
            singleChoiceDialog.setArguments(args);
        }

        singleChoiceDialog.title = title;
        singleChoiceDialog.choices = choices;
        singleChoiceDialog.listener = listener;

        return singleChoiceDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // When arguments exist, the title stored under EXTRA_KEY_TITLE replaces the one passed to
        // getInstance. A Bundle without that key yields null, which later hides the title view.
        if (null != args) {
            title = args.getString(EXTRA_KEY_TITLE);
        }
        // If the fragment is restored from saved state with no choices, it closes itself rather
        // than show an empty list.
        if (savedInstanceState != null && choices == null) {
            dismiss();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.rtk_support_ragment_single_choice, null);

        titleView = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.listview);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);

        LineItemDecoration itemDecoration = new LineItemDecoration(getContext(), DividerItemDecoration.VERTICAL, 8);
        recyclerView.addItemDecoration(itemDecoration);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The adapter is given the choices list passed to getInstance, so the rows show that list.
        adapter = new ChoiceAdapter(getContext(), choices);
        adapter.setOnAdapterListener(new ChoiceAdapter.OnAdapterListener() {

            @Override
            public void onItemClick(ChoiceEntity entity) {
                // A null entity still dismisses the dialog, but the caller is not told.
                if (entity != null) {
                    if (listener != null) {
                        listener.onItemClick(entity);
                    }
                }

                // Dismissing after every tap the adapter reports makes the dialog a one-shot
                // picker, so another selection needs a new instance.
                SingleChoiceDialogFragment.this.dismiss();
            }

            @Override
            public void onDataSetChanged() {
            }
        });
        recyclerView.setAdapter(adapter);
        // An empty or null title hides the header entirely instead of showing a blank line.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        return builder.setView(view)
                .create();
    }


    /**
     * Binds ChoiceEntity rows. Data storage and getEntity come from BaseRecyclerViewAdapter, and
     * clicks go through the OnAdapterListener set with setOnAdapterListener.
     */
    public static class ChoiceAdapter extends BaseRecyclerViewAdapter<ChoiceEntity, ChoiceAdapter.ContentViewHolder> {

        public OnAdapterListener listener;

        public interface OnAdapterListener {
            void onItemClick(ChoiceEntity api);

            void onDataSetChanged();
        }

        public ChoiceAdapter(Context context, ArrayList<ChoiceEntity> list) {
            super(context, list);
        }

        public void setOnAdapterListener(OnAdapterListener listener) {
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
            ChoiceEntity entity = getEntity(position);

            // The text label wins. resId is used only when name is null or empty, and it is then
            // passed to setText as a string resource ID, so an entity built with (value,
            // R.string.x) shows that string.
            if (!TextUtils.isEmpty(entity.name)) {
                holder.nameView.setText(entity.name);
            } else {
                holder.nameView.setText(entity.resId);
            }
        }

        @Override
        public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.rtk_support_itemview_single_choice, parent, false);
            return new ContentViewHolder(v);
        }

        public class ContentViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView;

            public ContentViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.name);

                // The position is read at click time, not at bind time, so the row reports the
                // entity it shows now even after items move.
                itemView.setOnClickListener(v -> {

                    int position = getAdapterPosition();
                    ChoiceEntity entity = getEntity(position);
                    // A null entity from getEntity ends the click without calling the listener.
                    if (entity == null) {
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(entity);
                    }
                });
            }
        }
    }

    /**
     * One selectable entry. value is the byte the caller gets back through getValue, index is an
     * optional caller-defined number, and the label is either name or the string resource resId.
     */
    public static class ChoiceEntity {
        public int index;

        public int resId;
        public String name;
        public byte value;

        /**
         * Constructors without an index leave it at 0. The resId-based constructors leave name
         * null, so onBindViewHolder falls back to resId, and the name-based ones leave resId at 0.
         */
        public ChoiceEntity(byte value, int resId) {
            this.value = value;
            this.resId = resId;
        }

        public ChoiceEntity(int index, byte value, int resId) {
            this.index = index;
            this.value = value;
            this.resId = resId;
        }

        public ChoiceEntity(byte value, String name) {
            this.value = value;
            this.name = name;
        }

        public ChoiceEntity(int index, byte value, String name) {
            this.index = index;
            this.value = value;
            this.name = name;
        }

        public int getIndex() {
            return index;
        }

        public int getResId() {
            return resId;
        }

        public byte getValue() {
            return value;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public void setValue(byte value) {
            this.value = value;
        }
    }
}
