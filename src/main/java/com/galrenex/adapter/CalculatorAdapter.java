/*
 * Lists calculator entries in the item_calculator_list layout. Each row shows the bean's name
 * beside a round image that comes from a local resource, so nothing is loaded over the network.
 */
package com.galrenex.adapter;

import android.content.Context;

import com.galrenex.R;
import com.galrenex.bean.CalculatorBean;
import com.galrenex.widget.CircleImageView;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class CalculatorAdapter extends CommonBaseAdapter<CalculatorBean> {
    public CalculatorAdapter(Context context, List<CalculatorBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, CalculatorBean data, int position) {
        holder.setText(R.id.calculator_card_list_item_tv, data.getName());
        CircleImageView img = (CircleImageView) holder.getView(R.id.calculator_card_list_item_img);
        // getImg has to return a drawable resource id, because setImageResource reads the int as
        // one.
        img.setImageResource(data.getImg());

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_calculator_list;
    }
}
