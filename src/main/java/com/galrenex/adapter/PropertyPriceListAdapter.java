/*
 * Fills one item_water_price row per property-fee record through CommonBaseAdapter. convert hides
 * the balance view, then writes the door number, pay money, area, unit price and the last and
 * clear pay dates as plain text.
 */
package com.galrenex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galrenex.R;
import com.galrenex.bean.PropertyPriceBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class PropertyPriceListAdapter extends CommonBaseAdapter<PropertyPriceBean.DataBean> {
    public PropertyPriceListAdapter(Context context, List<PropertyPriceBean.DataBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, PropertyPriceBean.DataBean data, int position) {
        TextView balance=holder.getView(R.id.property_item_list_balance_tv);
        // The balance view is hidden on every bind, so a recycled row of this list never shows it.
        balance.setVisibility(View.GONE);
        // Concatenating with an empty string turns each value into a String. Passing an int to
        // setText would be read as a resource id instead.
        holder.setText(R.id.property_item_list_numberid_tv,""+data.getHouseNumber().getDoornum());
        holder.setText(R.id.property_item_list_price_tv,""+data.getPaymoney());
        holder.setText(R.id.property_item_list_number_tv,""+data.getArea());
        holder.setText(R.id.property_item_list_unitprice_tv,""+data.getUnitprice());
        // Both dates are shown as the raw values from the record, with no TimeDateUtils formatting
        // step as the record adapters use.
        holder.setText(R.id.property_item_list_lastPayDate_tv,""+data.getLastPayDate());
        holder.setText(R.id.property_item_list_clearPayDate_tv,""+data.getClearPayDate());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_water_price;
    }
}
