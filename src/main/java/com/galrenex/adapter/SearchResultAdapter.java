/*
 * Binds stock listings into home_list_data rows. convert shows the weight and a price label. It
 * then walks the category's superior chain to pick the name, guige and caizhi texts, and builds
 * the address line from the warehouse and the company.
 */
package com.galrenex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.galrenex.R;
import com.galrenex.bean.StoragesListBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class SearchResultAdapter extends CommonBaseAdapter<StoragesListBean.DataBean> {
    private String type;
    public SearchResultAdapter(Context context,String type, List<StoragesListBean.DataBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
        this.type=type;
    }

    @Override
    protected void convert(ViewHolder holder, StoragesListBean.DataBean data, int position) {

        holder.setText(R.id.item_weight_tv,"库存："+ data.getWeight()+" 吨");
        TextView priceTv=holder.getView(R.id.item_price_tv);
        // Only the exact string "0.0" selects the fixed price label, which keeps the row's current
        // text color; "0" or "0.00" is shown as a number in red with the per-tonne unit.
        if (data.getPrice().equals("0.0")){
            priceTv.setText("面议");
        }else if (type.equals("home")){
            priceTv.setTextColor(Color.parseColor("#FFFF0000"));
            priceTv.setText("￥"+ data.getPrice()+" 元/吨");
        } else{
            priceTv.setTextColor(Color.parseColor("#FFFF0000"));
            priceTv.setText("￥"+ data.getPrice()+" 元/吨");
        }
        String name="";
        String guige="";
        String caizhi="";
        // depth of the category chain
        int pager=0;
        // Each level is counted only when the one below it exists, so pager ends between 0 and 4;
        // a category with a parent, grandparent and great-grandparent gives 4.
        if (data.getCategory()!=null){
            pager=1;
            if (data.getCategory().getSuperior()!=null){
                pager=2;
                if (data.getCategory().getSuperior().getSuperior()!=null){
                    pager=3;
                    if (data.getCategory().getSuperior().getSuperior().getSuperior()!=null){
                        pager=4;
                    }
                }
            }
        }
        // Depths 1 and 2 fill only name from the category. Depth 3 takes name from the parent and
        // guige from the category. Depth 4 takes name from the grandparent, guige from the
        // category and caizhi from the parent. Depth 0 leaves all three empty.
        if (pager==1){
            try {
                name=data.getCategory().getName();
            }catch (NullPointerException e){
                e.fillInStackTrace();
            }
        }else if (pager==2){
            try {
                name=data.getCategory().getName();
            }catch (NullPointerException e){
                e.fillInStackTrace();
            }
        }else if (pager==3){
            try {
                name=data.getCategory().getSuperior().getName();
            }catch (NullPointerException e){
                e.fillInStackTrace();
            }
            try {
                guige=data.getCategory().getName();
            }catch (NullPointerException e){
                e.fillInStackTrace();
            }
        }else if (pager==4){
            try {
                name=data.getCategory().getSuperior().getSuperior().getName();
            }catch (NullPointerException e){
                e.fillInStackTrace();
            }
            try {
                guige=data.getCategory().getName();
            }catch (NullPointerException e){
                e.fillInStackTrace();
            }
            try {
                caizhi=data.getCategory().getSuperior().getName();
            }catch (NullPointerException e){
                e.fillInStackTrace();
            }
        }

        String address="";
        // The address is built only when both the warehouse and its superior exist; otherwise the
        // company name stands alone in that view.
        if (data.getWarehouse()!=null) {
            if (data.getWarehouse().getSuperior()!=null) {
                address = data.getWarehouse().getSuperior().getName() + "-" + data.getWarehouse().getName();
            }
        }
        if (address.equals("")){
            holder.setText(R.id.item_address_tv,data.getCompany().getName());
        }else {
            holder.setText(R.id.item_address_tv,address+"   "+ data.getCompany().getName());
        }
        holder.setText(R.id.item_name_tv,""+name);
        // Empty parts are dropped along with their spacing, so caizhi "A", an empty guige and mill
        // "M" give "A   M".
        String c=caizhi.equals("")?"":caizhi+"   ";
        String g=guige.equals("")?"":guige+"   ";
        holder.setText(R.id.item_type_tv,c+g+(data.getSteelMill().equals("")?"":data.getSteelMill()));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.home_list_data;
    }
}
