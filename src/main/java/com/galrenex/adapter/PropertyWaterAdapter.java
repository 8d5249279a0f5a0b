/*
 * Uses the same item_property row as the power-fee list, fed by water-fee records instead: convert
 * writes the water door number and amount, and getItemLayoutId returns that layout.
 */
package com.galrenex.adapter;

import android.content.Context;

import com.galrenex.R;
import com.galrenex.bean.WaterStreamsBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class PropertyWaterAdapter extends CommonBaseAdapter<WaterStreamsBean.DataBean> {
private Context context;
    public PropertyWaterAdapter(Context context, List<WaterStreamsBean.DataBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder holder, WaterStreamsBean.DataBean data, int position) {
        holder.setText(R.id.item_oroperty_num_tv,data.getWater_doornum());
        // Paid records show "￥0"; unpaid ones show the pay money behind "￥-", so 35 reads as
        // "￥-35".
        holder.setText(R.id.item_oroperty_price_tv,data.isWater_ispay()?"￥0":"￥-"+data.getWater_paymoney());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_property;
    }
}
