/*
 * Renders vehicle pass records in a BaseQuickAdapter list, with the item_record layout passed to
 * the superclass at construction. convert writes the vehicle number, driver phone, joined
 * categories, weight and issuer. It then formats times through TimeDateUtils and colors a state
 * label from the status code, which also decides whether the end-time view is shown and filled.
 */
package com.galrenex.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.R;
import com.galrenex.bean.BarRecordBean;
import com.galrenex.utils.TimeDateUtils;

import java.text.ParseException;
import java.util.List;

public class RecordListAdapter extends BaseQuickAdapter<BarRecordBean.DataBean, BaseViewHolder> {
    public RecordListAdapter(@Nullable List<BarRecordBean.DataBean> data) {
        super(R.layout.item_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BarRecordBean.DataBean item) {
        TextView item_card_end_tv=helper.getView(R.id.item_card_end_tv);
        helper.setText(R.id.item_card_number_tv,String.valueOf(item.getVehicle().getNumber()));
        helper.setText(R.id.item_card_phone_tv,"司机手机号："+item.getPhone());
        String type="";
        // Each category gets a trailing slash, so ["A","B"] builds "A/B/", and the substring below
        // drops the last character to give "A/B".
        for (int i=0;i<item.getTypesData().size();i++){
            type+=item.getTypesData().get(i)+"/";
        }
        String types="";
        // With no categories, type stays empty, so no substring is taken and the label shows only
        // its prefix.
        if (type.length()>1){
            types=type.substring(0,type.length()-1);
        }
        String weight="";
        // A null weight is shown as zero tonnes, not as the text "null".
        if (item.getWeight()==null){
            weight="0 吨";
        }else {
            weight=item.getWeight()+" 吨";
        }
        helper.setText(R.id.item_card_type_tv,"品类："+types);
        helper.setText(R.id.item_card_address_tv,"重量："+weight);
        helper.setText(R.id.item_card_name_tv,"开单员："+item.getUser().getName());
        // A null or empty open time skips formatting; on a parse failure the exception is logged
        // and the view keeps whatever text it held before.
        if (item.getOpenTime()!=null&&!item.getOpenTime().equals("")) {
            try {
                helper.setText(R.id.item_card_start_tv, "开条时间：" + TimeDateUtils.dealDateFormat(item.getOpenTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        TextView stateTv= helper.getView(R.id.item_card_state_tv);
        // Status 1 hides the end-time view; statuses 2 and 3 show it and fill it from the approve
        // or expire time. Any other status leaves the label and end view as the row's previous
        // bind left them.
        if (item.getStatus()==1){
            stateTv.setTextColor(Color.parseColor("#eb8e42"));
            stateTv.setText("未出场");
            item_card_end_tv.setVisibility(View.GONE);
        }else if (item.getStatus()==2){
            stateTv.setTextColor(Color.parseColor("#55a892"));
            stateTv.setText("已出场");
            item_card_end_tv.setVisibility(View.VISIBLE);
            if (item.getApproveTime()!=null&&!item.getApproveTime().equals("")) {
                try {
                    helper.setText(R.id.item_card_end_tv,"出场时间："+TimeDateUtils.dealDateFormat(item.getApproveTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }else if (item.getStatus()==3){
            stateTv.setTextColor(Color.parseColor("#767676"));
            stateTv.setText("已过期");
            item_card_end_tv.setVisibility(View.VISIBLE);
            if (item.getExpireTime()!=null&&!item.getExpireTime().equals("")) {
                try {
                    helper.setText(R.id.item_card_end_tv, "过期时间："+TimeDateUtils.dealDateFormat(item.getExpireTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
