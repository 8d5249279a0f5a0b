/*
 * Shows a list of strings in item_search_index rows, with convert setting each string unchanged
 * into text_tv.
 */
package com.galrenex.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galrenex.R;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class SearchIndexAdapter extends CommonBaseAdapter<String> {
    private String key;
    public SearchIndexAdapter(Context context, String key,List<String> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
        this.key=key;
    }

    @Override
    protected void convert(ViewHolder holder, String data, int position) {
        TextView tv=holder.getView(R.id.text_tv);
        tv.setText(data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_search_index;
    }
}
