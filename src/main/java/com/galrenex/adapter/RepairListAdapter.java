/*
 * Binds repair requests into item_auth_view rows. convert writes the name, formatted publish time
 * and remark, then shows one of two status panels chosen by a boolean.
 */
package com.galrenex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.galrenex.R;
import com.galrenex.bean.RepairListBean;
import com.galrenex.utils.TimeDateUtils;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.text.ParseException;
import java.util.List;

public class RepairListAdapter extends CommonBaseAdapter<RepairListBean.DataBean> {
    private Context context;
    public RepairListAdapter(Context context, List<RepairListBean.DataBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder holder, RepairListBean.DataBean data, int position) {
        holder.setText(R.id.repair_item_name_tv,data.getName());
        // If the publish time fails to parse, the exception is logged and the time view is not
        // written, so a recycled row keeps its earlier time text.
        try {
            holder.setText(R.id.repair_item_time_tv, TimeDateUtils.dealDateFormat(data.getPublishTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.setText(R.id.repair_item_content_tv,data.getRemark());
        LinearLayout okLinear=holder.getView(R.id.repair_item_ok_linear);
        LinearLayout onLinear=holder.getView(R.id.repair_item_no_linear);
        // Exactly one of the two panels is visible after each bind: the ok panel when status is
        // true, the other when it is false.
        if (data.isStatus()){
            okLinear.setVisibility(View.VISIBLE);
            onLinear.setVisibility(View.GONE);
        }else {
            okLinear.setVisibility(View.GONE);
            onLinear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_auth_view;
    }
}
