/*
 * Adapter that binds each category's name into the shared item_select row for the category picker
 * dialog.
 */
package com.galrenex.widget.address;

import android.content.Context;

import com.galrenex.R;
import com.galrenex.bean.CategoriesBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class CategoriesAdapter extends CommonBaseAdapter<CategoriesBean.DataBean> {
    public CategoriesAdapter(Context context, List<CategoriesBean.DataBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, CategoriesBean.DataBean data, int position) {
        // Only the name is shown, and position is not used.
        holder.setText(R.id.text_tv,data.getName());
    }

    @Override
    protected int getItemLayoutId() {
        // The same row layout serves the district and warehouse adapters.
        return R.layout.item_select;
    }

}
