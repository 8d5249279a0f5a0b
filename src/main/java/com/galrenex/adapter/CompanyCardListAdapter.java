/*
 * Shows the user's cards followed by an add-card row, and can delete a card on the server.
 * getViewType sends isAdd items to type 1, which gets no binding. Every other item is type 0, with
 * an avatar, a name and a delete icon that is visible when isDelete is set. Tapping the icon opens
 * a confirm dialog. Confirming sends an authenticated DELETE through Kalle, and a 200 reply
 * removes the bean from the adapter's data and may post an RxBus refresh event.
 */
package com.galrenex.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.rxbus.RxBus;
import com.galrenex.R;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.MyCardListBean;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.galrenex.widget.CircleImageView;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.MultiBaseAdapter;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;

public class CompanyCardListAdapter extends MultiBaseAdapter<MyCardListBean> {
    /**
     * Used by Picasso, by the AlertDialog and by the Toast shown from the network callback.
     */
    private Context context;

    public CompanyCardListAdapter(Context context, List<MyCardListBean> datas, boolean isLoadMore) {
        super(context, datas, isLoadMore);
        this.context = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final MyCardListBean data, final int position, int type) {
        switch (type) {
            case 0:
                final ImageView delete = (ImageView) holder.getView(R.id.company_card_list_item_delete_img);
                CircleImageView img = (CircleImageView) holder.getView(R.id.company_card_list_item_img);
                TextView tv = (TextView) holder.getView(R.id.company_card_list_item_tv);
                // A null, empty or "null" avatar starts no load. Any pending request for this
                // reused view is cancelled, and the placeholder is shown.
                if (data.getAvatar() != null && !data.getAvatar().equals("") && !data.getAvatar().equals("null")) {
                    Picasso.with(context).load(data.getAvatar()).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).into(img);
                } else {
                    Picasso.with(context).cancelRequest(img);
                    img.setImageResource(R.mipmap.bj_jiazai);
                }
                if (data.isDelete()) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
                tv.setText(data.getName());
                //删除卡片
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Hi");
                        builder.setMessage("是否删除？");
                        // Because it is not cancelable, the dialog closes only through one of its
                        // two buttons.
                        builder.setCancelable(false);
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The card's identifier comes from getDelete and is appended to
                                // the cards path. The access token is read from LoginState when
                                // the user confirms, not at bind time.
                                Kalle.delete("https://api.app.example//account/cards/" + data.getDelete())
                                        .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                                        .perform(new SimpleCallback<String>() {
                                            @Override
                                            public void onResponse(SimpleResponse<String, String> response) {
                                                // Only a successful response with code 200 removes
                                                // the row, looked up by its bean at response time.
                                                // Then the whole list is redrawn.
                                                if (response.isSucceed() && response.code() == 200) {
                                                    getAllData().remove(data);
                                                    notifyDataSetChanged();
                                                    // After the removal, a size of 1 means a single item
                                                    // is left. In that case an event tagged
                                                    // "CompanyCardListActivity_Refresh" is posted for
                                                    // subscribers of that tag.
                                                    if (getAllData().size()==1){
                                                        RxBus.getDefault().post("","CompanyCardListActivity_Refresh");
                                                    }
                                                } else {
                                                    // On any other response a toast reports the failure
                                                    // and the list stays as it was.
                                                    Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                                                    CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                                                }
                                            }
                                        });
                            }
                        });

                        builder.show();
                    }
                });
                break;
            // The add row binds nothing; its layout alone defines what it shows.
            case 1:
                break;
        }
    }

    @Override
    protected int getViewType(int position, MyCardListBean myCardListBean) {
        // Items flagged isAdd become the add row, type 1.
        return myCardListBean.isAdd() ? 1 : 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Any type other than 0 gets the add-row layout.
        return viewType == 0 ? R.layout.item_company_card_list : R.layout.item_company_card_add_list;
    }
}
