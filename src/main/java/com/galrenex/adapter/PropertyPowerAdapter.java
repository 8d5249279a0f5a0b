/*
 * Binds power-fee records into the shared item_property row layout for a CommonBaseAdapter list,
 * with convert writing a door number and an amount into each row and getItemLayoutId naming that
 * layout.
 */
package com.galrenex.adapter;

import android.content.Context;

import com.galrenex.R;
import com.galrenex.bean.HouseStreamsBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class PropertyPowerAdapter extends CommonBaseAdapter<HouseStreamsBean.DataBean> {
    private Context context;
    public PropertyPowerAdapter(Context context, List<HouseStreamsBean.DataBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, HouseStreamsBean.DataBean data, int position) {
        holder.setText(R.id.item_oroperty_num_tv,data.getPower_doornum());
        // A paid record shows a zero amount; an unpaid one shows the pay money after a minus sign,
        // so 120 becomes "￥-120".
        holder.setText(R.id.item_oroperty_price_tv,data.isPower_ispay()?"￥0":"￥-"+data.getPower_paymoney());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_property;
    }
}
