/*
 * Shows electricity bills in the item_water_price layout, with the layout's balance view hidden.
 * Each row has the house number, the amount paid, consumption in 度, the unit price in 元/度, the
 * last-payment and clearing dates, and a paid or unpaid tag. Each optional field is written only
 * when its string is non-null and non-empty; otherwise its view is not touched.
 */
package com.galrenex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galrenex.R;
import com.galrenex.bean.ElectricPriceBean;
import com.galrenex.utils.TimeDateUtils;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.text.ParseException;
import java.util.List;

public class ElectricListAdapter extends CommonBaseAdapter<ElectricPriceBean.DataBean> {
    public ElectricListAdapter(Context context, List<ElectricPriceBean.DataBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, ElectricPriceBean.DataBean data, int position) {
        final TextView property_item_list_price_no_tv = (TextView) holder.getView(R.id.property_item_list_price_no_tv);
        TextView property_item_list_balance_tv = (TextView) holder.getView(R.id.property_item_list_balance_tv);
        // Hidden on every bind, so a reused row never shows the balance.
        property_item_list_balance_tv.setVisibility(View.GONE);
        // getHouseNumber is read without a check, so it must be non-null for every item.
        holder.setText(R.id.property_item_list_numberid_tv, "用户编号：" + data.getHouseNumber().getDoornum());
        if (data.getPaymoney() != null && !data.getPaymoney().equals("")) {
            holder.setText(R.id.property_item_list_price_tv, data.getPaymoney() + "");
        }
        if (data.getConsum() != null && !data.getConsum().equals("")) {
            // A consumption of "120" shows as "120 度". The same pattern makes a unit price of
            // "0.6" show as "0.6 元/度".
            holder.setText(R.id.property_item_list_number_tv, data.getConsum() + " 度");
        }
        if (data.getUnitprice() != null && !data.getUnitprice().equals("")) {
            holder.setText(R.id.property_item_list_unitprice_tv, data.getUnitprice() + " 元/度");
        }
        // Both dates share one try block. If the last-pay date fails to parse, the clear-pay date
        // is not written for this bind.
        try {
            if (data.getLastPayDate() != null && !data.getLastPayDate().equals("")) {
                holder.setText(R.id.property_item_list_lastPayDate_tv, TimeDateUtils.dealDateFormat2(data.getLastPayDate()));
            }
            if (data.getClearPayDate() != null && !data.getClearPayDate().equals("")) {
                holder.setText(R.id.property_item_list_clearPayDate_tv, TimeDateUtils.dealDateFormat2(data.getClearPayDate()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Paid bills get a green "（已缴费）" tag and unpaid ones a red "（未缴费）" tag.
        if (data.isIspay()) {
            property_item_list_price_no_tv.setText(" （已缴费）");
            property_item_list_price_no_tv.setTextColor(Color.parseColor("#088423"));
        } else {
            property_item_list_price_no_tv.setText("（未缴费）");
            property_item_list_price_no_tv.setTextColor(Color.parseColor("#ff0000"));
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_water_price;
    }
}
