/*
 * Shows price entries as key-value rows in the layout given by the caller. The key is followed by
 * a full-width colon and the value by 元.
 */
package com.galrenex.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.R;
import com.galrenex.bean.MarkerBean;

import java.util.List;

public class MarkerAdapter extends BaseQuickAdapter<MarkerBean.DataBean, BaseViewHolder> {
    public MarkerAdapter(int layoutResId, @Nullable List<MarkerBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkerBean.DataBean item) {
        helper.setText(R.id.marker_key_tv, item.getPriceKey() + "：");
        // A value of 0.85 shows as "0.85元", because the value is concatenated straight into the
        // text.
        helper.setText(R.id.marker_value_tv, item.getPriceValue() + "元");
    }
}
