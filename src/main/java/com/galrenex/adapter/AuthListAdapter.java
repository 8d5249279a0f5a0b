/*
 * Shows one row per authentication request, using the item_delete_view layout. Each row has the
 * company name, the address joined to the detail address with a hyphen, the request time
 * reformatted by dealDateFormat, and a colored status label.
 */
package com.galrenex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.galrenex.R;
import com.galrenex.bean.AuthenticationsListBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AuthListAdapter extends CommonBaseAdapter<AuthenticationsListBean.DataBean> {
    public AuthListAdapter(Context context, List<AuthenticationsListBean.DataBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, AuthenticationsListBean.DataBean data, int position) {
        holder.setText(R.id.auth_list_name_tv, data.getCompanyName());

        holder.setText(R.id.auth_list_address_tv, data.getCompanyAddress() + "-" + data.getCompanyDetailAddress());
        // If the time fails to parse, the stack trace is printed and the time view is not written
        // for this bind.
        try {
            holder.setText(R.id.auth_list_time_tv, dealDateFormat(data.getRequestTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        TextView authTv = (TextView) holder.getView(R.id.auth_list_auth_tv);
        // Status 0 gives a yellow in-progress label, 1 a green verified label and 2 a red failed
        // label. Any other value leaves the label's text and color as they were.
        if (data.getStatus() == 0) {
            authTv.setTextColor(Color.parseColor("#f4c301"));
            authTv.setText("认证中");
        } else if (data.getStatus() == 1) {
            authTv.setTextColor(Color.parseColor("#249924"));
            authTv.setText("已认证");
        } else if (data.getStatus() == 2) {
            authTv.setTextColor(Color.parseColor("#ff0000"));
            authTv.setText("认证失败");
        }


    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_delete_view;
    }

    /**
     * Turns an ISO-8601 timestamp with milliseconds and an offset into "yyyy-MM-dd HH:mm:ss" in
     * the device time zone. The parsed Date goes through its toString text, which is parsed again
     * with a UK-locale pattern and then formatted. For example, "…T08:30:00.000+08:00" stays
     * 08:30:00 on a UTC+8 device and becomes 00:30:00 on a UTC device. Text that does not match
     * the pattern throws ParseException to the caller.
     */
    public String dealDateFormat(String oldDateStr) throws ParseException {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        Date date = null;
        date = df.parse(oldDateStr);
        SimpleDateFormat df1 = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK);
        Date date1 = null;
        date1 = df1.parse(String.valueOf(date));
        DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df2.format(date1);
    }
}
