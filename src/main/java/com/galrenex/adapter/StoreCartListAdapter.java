/*
 * Shows cart entries in item_store_cart_list rows and keeps each entry's selected flag in step
 * with its checkbox. convert splits the goods text on "/" into a title and a detail line, formats
 * stock and price, and wires the checkbox. Each check change updates the backing list and posts
 * the whole list on the event bus with code 0.
 */
package com.galrenex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galrenex.R;
import com.galrenex.bean.CartListBean;
import com.galrenex.bean.MessageEvent;
import com.galrenex.utils.EventBusUtil;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class StoreCartListAdapter extends CommonBaseAdapter<CartListBean> {
    private Context context;
    public StoreCartListAdapter(Context context, List<CartListBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
        this.context=context;

    }

    @Override
    protected void convert(ViewHolder holder, CartListBean data, final int position) {
        TextView TopTv= (TextView) holder.getView(R.id.item_stroe_cart_list_top_tv);
        TextView bottomTv= (TextView) holder.getView(R.id.item_stroe_cart_list_bottom_tv);
        final CheckBox cb= (CheckBox) holder.getView(R.id.item_stroe_cart_list_cb);
        String[] array=data.getStoreSQDaoBean().getGoodsInformation().split("/");
        // The title is set whenever the split yields at least one part.
        if (array.length>=1)
        TopTv.setText(array[0]);
        holder.setText(R.id.item_stroe_cart_store_tv,"库存："+data.getStoreSQDaoBean().getStock()+" 吨");
        // A price equal to that fixed label is shown unchanged; any other value gets the per-tonne
        // unit appended.
        if (data.getStoreSQDaoBean().getPrice().equals("面议")){
            holder.setText(R.id.item_stroe_cart_price_tv, data.getStoreSQDaoBean().getPrice());
        }else {
            holder.setText(R.id.item_stroe_cart_price_tv, data.getStoreSQDaoBean().getPrice()+" 元 / 吨");
        }
        String s="";
        // Parts after the first go into the detail line, each followed by three spaces, and trim
        // then cuts the trailing spaces, so "T/a/b" gives "a   b" before the address.
        for (int i=0;i<array.length;i++){
            if (i!=0){
                s+=array[i]+"   ";
            }
        }
        bottomTv.setText(s.trim()+"   "+data.getStoreSQDaoBean().getAddress());
        if (data.isShow()){
            cb.setVisibility(View.VISIBLE);
        }else {
            cb.setVisibility(View.GONE);
        }
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not fire the previous listener and change another entry or post an event.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(data.isSelect());
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is the captured final parameter, so the flag is written to the entry
                // this row was last bound to.
                getAllData().get(position).setSelect(isChecked);
                EventBusUtil.sendEvent(new MessageEvent<>(0,getAllData()));
            }
        });
    }
    /**
     * Returns the adapter's backing list, the same one whose flags the checkboxes change.
     */
    public List<CartListBean> getAll(){
        return getAllData();
    }
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_store_cart_list;
    }
}
