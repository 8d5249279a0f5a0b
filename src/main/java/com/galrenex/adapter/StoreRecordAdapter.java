/*
 * Lists storage records as item_store_record rows through CommonBaseAdapter, with getItemLayoutId
 * naming the layout and convert filling item_time_tv with a date string from
 * TimeDateUtils.dealDateFormat.
 */
package com.galrenex.adapter;

import android.content.Context;

import com.galrenex.R;
import com.galrenex.bean.StorageRecordsBean;
import com.galrenex.utils.TimeDateUtils;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.text.ParseException;
import java.util.List;

public class StoreRecordAdapter extends CommonBaseAdapter<StorageRecordsBean.DataBean> {
    public StoreRecordAdapter(Context context, List<StorageRecordsBean.DataBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, StorageRecordsBean.DataBean data, int position) {
        // Only the publish date is bound. A value that fails to parse is logged, and the view is
        // cleared.
        try {
            holder.setText(R.id.item_time_tv, TimeDateUtils.dealDateFormat(data.getPublishDate()));
        } catch (ParseException e) {
            e.printStackTrace();
            // Setting an empty string here means a recycled row never shows a date left from its
            // previous record.
            holder.setText(R.id.item_time_tv, "");
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_store_record;
    }
}
