/*
 * Lists the goods lines of an invoice. Each line's eight text fields are copied into the fixed
 * views invoice_8 through invoice_15, in the layout given by the caller.
 */
package com.galrenex.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.R;
import com.galrenex.bean.CodeBean;

import java.util.List;

public class InvoiceListAdapter extends BaseQuickAdapter<CodeBean.InvoiceBean.GoodsDataBean, BaseViewHolder> {
    public InvoiceListAdapter(int layoutResId, @Nullable List<CodeBean.InvoiceBean.GoodsDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CodeBean.InvoiceBean.GoodsDataBean data) {
        // The view ids follow the column order: name, spec, unit, amount, unit price, price sum,
        // tax rate and tax sum. Each getter's value is passed straight to setText.
        holder.setText(R.id.invoice_8, data.getName());
        holder.setText(R.id.invoice_9, data.getSpec());
        holder.setText(R.id.invoice_10, data.getUnit());
        holder.setText(R.id.invoice_11, data.getAmount());
        holder.setText(R.id.invoice_12, data.getPriceUnit());
        holder.setText(R.id.invoice_13, data.getPriceSum());
        holder.setText(R.id.invoice_14, data.getTaxRate());
        holder.setText(R.id.invoice_15, data.getTaxSum());
    }
}
