/*
 * Lists per-user ticket counts in item_reports_number rows, with convert showing the user name,
 * count, total and a whole-number percentage of count over total.
 */
package com.galrenex.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galrenex.R;
import com.galrenex.bean.TicketMonthCounBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class ReportsNumberAdapter extends CommonBaseAdapter<TicketMonthCounBean.DataBean> {
    public ReportsNumberAdapter(Context context, List<TicketMonthCounBean.DataBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, TicketMonthCounBean.DataBean data, int position) {
        TextView item_reports_number_name_tv=holder.getView(R.id.item_reports_number_name_tv);
        TextView item_reports_number_num_tv=holder.getView(R.id.item_reports_number_num_tv);
        TextView item_reports_number_allnum_tv=holder.getView(R.id.item_reports_number_allnum_tv);
        TextView item_reports_number_than_tv=holder.getView(R.id.item_reports_number_than_tv);
        item_reports_number_name_tv.setText(data.getUserName());
        // Appending "" turns the numbers into strings, so setText does not read them as resource
        // ids.
        item_reports_number_num_tv.setText(data.getCount()+"");
        item_reports_number_allnum_tv.setText(data.getTotal()+"");
        // A zero total is caught here before the division; a zero count would give 0 anyway, so it
        // takes the same shortcut.
        if (data.getTotal()==0||data.getCount()==0){
            item_reports_number_than_tv.setText("0%");
        }else {
            float total= (float) data.getTotal();
            float count= (float) data.getCount();
            // The ratio is truncated, not rounded: count 2 of total 3 gives 66.66…, shown as
            // "66%".
            int than= (int) (count/total*100);
            item_reports_number_than_tv.setText(than+"%");
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_reports_number;
    }
}
