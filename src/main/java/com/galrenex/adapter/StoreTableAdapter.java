/*
 * Fills item_store_table_list rows from stock listings. convert writes a price label and the stock
 * weight, then the name, guige and caizhi picked from the category's superior chain, and a
 * warehouse address. Every labelled view is written on each bind, even when its value is empty, so
 * recycled rows carry nothing over.
 */
package com.galrenex.adapter;

import android.content.Context;

import com.galrenex.R;
import com.galrenex.bean.StoragesListBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class StoreTableAdapter extends CommonBaseAdapter<StoragesListBean.DataBean> {
    public StoreTableAdapter(Context context, List<StoragesListBean.DataBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, StoragesListBean.DataBean data, int position) {
        // Only the exact string "0.0" selects the fixed price text; "0" or "0.00" is shown as a
        // number with the per-tonne unit.
        if (data.getPrice().equals("0.0")){
            holder.setText(R.id.item_price_tv, "价格：面议");
        }else {
            holder.setText(R.id.item_price_tv, "价格："+data.getPrice()+" 元/吨");
        }
        holder.setText(R.id.item_stock_tv, "库存："+ data.getWeight()+" 吨");
        // depth of the category chain
        int pager=0;
        String name="";
        String guige="";
        String caizhi="";
        // pager counts levels until the first missing one: a category with only a parent gives 2,
        // and a chain four or more levels deep gives 4.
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
        // category and caizhi from the parent.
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
        if (data.getWarehouseId()!=null){
            data.getWarehouseId();
        }
        // At depth 0 these three lines still show their labels, followed by nothing.
        holder.setText(R.id.item_name_tv, "名称："+name);
        holder.setText(R.id.item_guige_tv, "规格："+guige);
        holder.setText(R.id.item_caizhi_tv, "材质："+caizhi);
        // The address needs the warehouse, its superior and both names to be non-null; if any is
        // missing, only the label is shown, so "null" never appears in it.
        if (data.getWarehouse()!=null&&data.getWarehouse().getSuperior()!=null&&data.getWarehouse().getSuperior().getName()!=null&&data.getWarehouse().getName()!=null){
            holder.setText(R.id.item_address_tv, "仓库地址："+data.getWarehouse().getSuperior().getName()+"-"+data.getWarehouse().getName());
        }else {
            holder.setText(R.id.item_address_tv, "仓库地址：");
        }

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_store_table_list;
    }
}
