/*
 * Shows a list of users, one row each, with the user's name and a round avatar loaded by Picasso.
 * When there is no usable avatar URL, a local placeholder image is shown instead. The base adapter
 * inflates item_me_admin for every row and calls convert once per bound row.
 */
package com.galrenex.adapter;

import android.content.Context;

import com.galrenex.R;
import com.galrenex.bean.CompaniesBean;
import com.galrenex.widget.CircleImageView;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdminListAdapter extends CommonBaseAdapter<CompaniesBean.DataBean> {
    /**
     * Kept so that Picasso.with has a Context on every row bind.
     */
    private Context context;

    public AdminListAdapter(Context context, List<CompaniesBean.DataBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, CompaniesBean.DataBean data, int position) {
        holder.setText(R.id.item_name_tv, data.getUserName());
        final CircleImageView ci = (CircleImageView) holder.getView(R.id.item_Img);
        // The avatar is requested only when the URL is non-null, non-empty and not the literal
        // text "null". Otherwise no load is started and the placeholder image is shown.
        if (data.getUserAvatar() != null && !data.getUserAvatar().equals("") && !data.getUserAvatar().equals("null")) {
            // fit() sizes the download to the view's measured bounds, and centerCrop fills those
            // bounds. The same placeholder image is shown while loading and on error.
            Picasso.with(context).load(data.getUserAvatar()).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).centerCrop().fit().into(ci);
        } else {
            // Row views are reused, so a load still pending from an earlier row could later
            // replace the placeholder. Cancelling it first prevents that.
            Picasso.with(context).cancelRequest(ci);
            ci.setImageResource(R.mipmap.bj_jiazai);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_me_admin;
    }


}
