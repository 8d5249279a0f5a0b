/*
 * Shows a list of strings through CommonBaseAdapter, setting each string as the text of
 * item_upapk's text view. The base class inflates the row layout and calls convert for each row.
 */
package com.galrenex.adapter;

import android.content.Context;

import com.galrenex.R;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

/**
 * Release notes of the installed version, one line per row.
 */
public class UpApkListAdapter extends CommonBaseAdapter<String> {
    public UpApkListAdapter(Context context, List<String> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, String data, int position) {
        holder.setText(R.id.item_upapk_tv, data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_upapk;
    }
}
