package com.galrenex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galrenex.R;
import com.galrenex.bean.WaterPriceBean;
import com.galrenex.utils.TimeDateUtils;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.text.ParseException;
import java.util.List;

/**
 * Water bills on the item_water_price layout: house number, amount, consumption in 吨, unit price
 * in 元/吨, last and clear pay dates, and whether the bill is paid. The balance view is not used.
 */
public class WaterListAdapter extends CommonBaseAdapter<WaterPriceBean.DataBean> {
    public WaterListAdapter(Context context, List<WaterPriceBean.DataBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, WaterPriceBean.DataBean data, int position) {
        // These two are fetched as views, rather than set by id, because their visibility or
        // colour also changes.
        TextView payStateTv = (TextView) holder.getView(R.id.property_item_list_price_no_tv);
        TextView balanceTv = (TextView) holder.getView(R.id.property_item_list_balance_tv);
        balanceTv.setVisibility(View.GONE);
        // getHouseNumber() must return non-null here, since getDoornum() is called on it directly.
        holder.setText(R.id.property_item_list_numberid_tv, "用户编号：" + data.getHouseNumber().getDoornum());
        holder.setText(R.id.property_item_list_price_tv, "");
        if (data.getPaymoney() != null && !data.getPaymoney().equals("")) {
            holder.setText(R.id.property_item_list_price_tv, data.getPaymoney() + "");
        }
        holder.setText(R.id.property_item_list_number_tv, "");
        // Each text field is blanked first and filled only when its value is non-null and
        // non-empty, so a reused row never keeps the previous bill's text. A consumption of 12
        // shows as "12 吨", and a unit price of 3.5 shows as "3.5 元/吨".
        if (data.getConsum() != null && !data.getConsum().equals("")) {
            holder.setText(R.id.property_item_list_number_tv, data.getConsum() + " 吨");
        }
        holder.setText(R.id.property_item_list_unitprice_tv, "");
        if (data.getUnitprice() != null && !data.getUnitprice().equals("")) {
            holder.setText(R.id.property_item_list_unitprice_tv, data.getUnitprice() + " 元/吨");
        }
        holder.setText(R.id.property_item_list_lastPayDate_tv, "");
        holder.setText(R.id.property_item_list_clearPayDate_tv, "");
        // Both dates share one try block, so a ParseException on the last pay date also skips the
        // clear pay date. That date then stays blank from the reset above, and the exception is
        // only printed.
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
        // A paid bill shows in green (#088423) and an unpaid bill in red (#ff0000). The paid text
        // starts with a space that the unpaid text lacks.
        if (data.isIspay()) {
            payStateTv.setText(" （已缴费）");
            payStateTv.setTextColor(Color.parseColor("#088423"));
        } else {
            payStateTv.setText("（未缴费）");
            payStateTv.setTextColor(Color.parseColor("#ff0000"));
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_water_price;
    }
}
