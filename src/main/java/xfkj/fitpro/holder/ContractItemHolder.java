/*
 * Binds one contact row and turns its SOS label into a toggle that keeps at most one SOS contact.
 * The holder shares the adapter's list. On a tap it reads the position, flips that contact and
 * clears every other one. It then stores the whole list in one transaction and has the adapter
 * redraw all rows.
 */
package xfkj.fitpro.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.ContractModel;

/**
 * Row of the contact list: name, number and the SOS mark. A tap on the mark makes the contact the
 * watch's emergency (SOS) number, or takes that away again; the list holds one SOS contact at most,
 * so the holder gets the whole list and clears the mark of the others. The marks are saved at once.
 */
public class ContractItemHolder extends BaseHolder<ContractModel> {
    TextView mTvName;
    TextView mTvNumber;
    TextView mTvSos;

    /**
     * The same list the adapter binds; positions index into it, so a separate copy would mark the
     * wrong contact.
     */
    private final List<ContractModel> mInfos;

    public ContractItemHolder(@NonNull View itemView, List<ContractModel> infos) {
        super(itemView);
        mInfos = infos;
        mTvSos.setOnClickListener(v -> {
            // The position is NO_POSITION while the row is being removed or is not yet laid out,
            // and the tap is then ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ContractModel contract = mInfos.get(position);
            // Read before the loop clears every flag. Tapping the current SOS contact gives false
            // and leaves none marked; tapping another contact gives true and moves the mark to it.
            boolean sos = !contract.getSos();
            for (ContractModel other : mInfos) {
                other.setSos(false);
            }
            contract.setSos(sos);
            DBHelper.getDaoSession().getContractModelDao().updateInTx(mInfos);
            RecyclerView.Adapter<?> adapter = getBindingAdapter();
            if (adapter != null) {
                // Any row may have changed, so all rows are redrawn, not only this one.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setData(ContractModel data, int position) {
        mTvName.setText(data.getName());
        mTvNumber.setText(data.getNumber());
        mTvSos.setText(data.getSos() ? R.string.contract_sos : R.string.contract_set_sos);
        mTvSos.setTextColor(ContextCompat.getColor(itemView.getContext(),
                data.getSos() ? R.color.material_red_500 : R.color.material_grey_500));
    }
}
