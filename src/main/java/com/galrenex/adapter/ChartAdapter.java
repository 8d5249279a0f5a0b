/*
 * Binds chart summary rows with name, type, total price, change and percentage; the caller
 * supplies the layout. isPN picks between a red style with "+" signs and a green style with "-"
 * signs. isZero then rewrites the same row in grey with no sign.
 */
package com.galrenex.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.R;
import com.galrenex.bean.ChartBottomBean;

import java.util.List;

public class ChartAdapter extends BaseQuickAdapter<ChartBottomBean, BaseViewHolder> {

    public ChartAdapter(int layoutResId, @Nullable List<ChartBottomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChartBottomBean item) {
        // In every case, name and type keep the layout's own color. Only the three number views
        // are recolored.
        if (item.isPN()) {
            helper.setText(R.id.item_name, item.getName());
            helper.setText(R.id.item_type, item.getType());
            // Concatenating with an empty string turns the value into text for setText.
            helper.setText(R.id.item_allprice, item.getAllPrice() + "").setTextColor(R.id.item_allprice, Color.parseColor("#FFD74C3B"));
            // The sign is only prefixed to the text. An increase of 3.2 shows as "+3.2" and a
            // proportion of 1.5 as "+1.5%".
            helper.setText(R.id.item_increase, "+" + item.getIncrease()).setTextColor(R.id.item_increase, Color.parseColor("#FFD74C3B"));
            helper.setText(R.id.item_proportion, "+" + item.getProportion() + "%").setTextColor(R.id.item_proportion, Color.parseColor("#FFD74C3B"));
            // This check runs after the signed, red text has been written, so it overrides it. The
            // same example then shows "3.2" and "1.5%" in grey #666666.
            if (item.isZero()) {
                helper.setText(R.id.item_name, item.getName());
                helper.setText(R.id.item_type, item.getType());
                helper.setText(R.id.item_allprice, item.getAllPrice() + "").setTextColor(R.id.item_allprice, Color.parseColor("#666666"));
                helper.setText(R.id.item_increase, item.getIncrease() + "").setTextColor(R.id.item_increase, Color.parseColor("#666666"));
                helper.setText(R.id.item_proportion, item.getProportion() + "%").setTextColor(R.id.item_proportion, Color.parseColor("#666666"));
            }
        } else {
            helper.setText(R.id.item_name, item.getName());
            helper.setText(R.id.item_type, item.getType());
            helper.setText(R.id.item_allprice, item.getAllPrice() + "").setTextColor(R.id.item_allprice, Color.parseColor("#FF3C9B36"));
            // The sign comes from isPN, not from the stored value. An increase of 3.2 here shows
            // as "-3.2" in green.
            helper.setText(R.id.item_increase, "-" + item.getIncrease()).setTextColor(R.id.item_increase, Color.parseColor("#FF3C9B36"));
            helper.setText(R.id.item_proportion, "-" + item.getProportion() + "%").setTextColor(R.id.item_proportion, Color.parseColor("#FF3C9B36"));
            if (item.isZero()) {
                helper.setText(R.id.item_name, item.getName());
                helper.setText(R.id.item_type, item.getType());
                helper.setText(R.id.item_allprice, item.getAllPrice() + "").setTextColor(R.id.item_allprice, Color.parseColor("#666666"));
                helper.setText(R.id.item_increase, item.getIncrease() + "").setTextColor(R.id.item_increase, Color.parseColor("#666666"));
                helper.setText(R.id.item_proportion, item.getProportion() + "%").setTextColor(R.id.item_proportion, Color.parseColor("#666666"));
            }
        }
    }
}
