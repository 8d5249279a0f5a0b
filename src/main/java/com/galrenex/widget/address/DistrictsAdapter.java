/*
 * Adapter that puts each district's name into the shared item_select row, which is used by the
 * district picker dialog.
 */
package com.galrenex.widget.address;

import android.content.Context;

import com.galrenex.R;
import com.galrenex.bean.DistrictsListBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class DistrictsAdapter extends CommonBaseAdapter<DistrictsListBean.DataBean> {
    public DistrictsAdapter(Context context, List<DistrictsListBean.DataBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, DistrictsListBean.DataBean data, int position) {
        // Binds only the name, and ignores the position.
        holder.setText(R.id.text_tv,data.getName());
    }

    @Override
    protected int getItemLayoutId() {
        // The same row layout is shared with the category and warehouse adapters.
        return R.layout.item_select;
    }

}
