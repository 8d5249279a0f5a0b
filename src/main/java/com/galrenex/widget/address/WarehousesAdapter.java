/*
 * Adapter that renders each warehouse's name in the shared item_select row, for use in a picker
 * list like the category and district dialogs.
 */
package com.galrenex.widget.address;

import android.content.Context;

import com.galrenex.R;
import com.galrenex.bean.WarehousesBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class WarehousesAdapter extends CommonBaseAdapter<WarehousesBean.DataBean> {
    public WarehousesAdapter(Context context, List<WarehousesBean.DataBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, WarehousesBean.DataBean data, int position) {
        // Only the name is bound, and the position is unused.
        holder.setText(R.id.text_tv,data.getName());
    }

    @Override
    protected int getItemLayoutId() {
        // Same row layout as the category and district adapters.
        return R.layout.item_select;
    }
}
