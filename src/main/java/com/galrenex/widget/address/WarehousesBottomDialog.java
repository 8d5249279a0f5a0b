/*
 * Shows a bottom dialog for drilling down through a warehouse hierarchy. Binding loads the
 * top-level warehouses into the adapter. Tapping an item puts its name in the header and requests
 * that item's children. If it has children, they replace the list and the item is recorded. If it
 * has none, the item is reported and the dialog closes. The close icon and the back key also close
 * the dialog and notify the listener, and dismissal clears the recorded trail.
 */
package com.galrenex.widget.address;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrenex.R;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.WarehousesBean;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemClickListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class WarehousesBottomDialog extends BaseBottomDialog {

    private ImageView dismiss_img;
    private TextView textView;
    private RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter at creation; later responses swap the shown items through
     * setNewData.
     */
    private List<WarehousesBean.DataBean> list;
    private WarehousesAdapter adapter;
    /**
     * Items whose children were loaded, in tap order; emptied again in onDismiss.
     */
    private ArrayList<WarehousesBean.DataBean> clickList;

    @Override
    public int getLayoutRes() {
        return R.layout.bottom_select;
    }

    @Override
    public void bindView(View v) {
        dismiss_img = v.findViewById(R.id.dismiss_img);
        textView = v.findViewById(R.id.bottom_tv);
        recyclerView = v.findViewById(R.id.recyclerview);
        list = new ArrayList<>();
        clickList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WarehousesAdapter(getActivity(), list, false);
        recyclerView.setAdapter(adapter);

        // The first request asks for level 0 with size 1000 so the whole top tier arrives in one
        // page; the bearer token is read from LoginState when the request is sent.
        Kalle.get("https://api.shop.example//storage/warehouses")
                .addHeader("Authorization","Bearer "+ LoginState.getTokenBean().getAccess_token())
                .param("level",0)
                .param("size",1000)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // Parsing happens only on success with a status below 400; a failed
                        // response with a lower code matches neither branch and changes nothing.
                        if (response.isSucceed()&&response.code()<400){
                            WarehousesBean districtsListBean = GsonUtil.GsonToBean(response.succeed(),WarehousesBean.class);
                            adapter.setNewData(districtsListBean.getData());
                        }else if (response.code()>=400){
                            // For status 400 or above the list stays as it was and only the
                            // server's message is toasted.
                            CodeErrorBean errorBean = GsonUtil.GsonToBean(response.succeed(),CodeErrorBean.class);
                            ToastUtil.showShort(getActivity(),errorBean.getMessage());
                        }
                    }
                });

        adapter.setOnItemClickListener(new OnItemClickListener<WarehousesBean.DataBean>() {
            @Override
            public void onItemClick(ViewHolder holder, final WarehousesBean.DataBean dataBean, int position) {
                // The header updates before the child request returns, so it changes even if that
                // request fails.
                textView.setText(dataBean.getName());
                // Same endpoint, but filtered by the tapped item's id as superiorId, so it returns
                // that item's direct children.
                Kalle.get("https://api.shop.example//storage/warehouses")
                        .addHeader("Authorization","Bearer "+LoginState.getTokenBean().getAccess_token())
                        .param("superiorId",dataBean.getId())
                        .param("size",1000)
                        .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()&&response.code()<400){
                            WarehousesBean districtsListBean = GsonUtil.GsonToBean(response.succeed(),WarehousesBean.class);
                            // Any children make the item an intermediate level: for example,
                            // tapping an item with 3 children shows those 3 and keeps the dialog
                            // open, while 0 children counts as a final pick.
                            if (districtsListBean.getData().size()>0){
                                adapter.setNewData(districtsListBean.getData());
                                clickList.add(dataBean);
                                if (setOnclickLenear!=null){
                                    setOnclickLenear.getData(dataBean);
                                }
                            }else {
                                // A leaf is reported the same way as an intermediate item, so the
                                // listener cannot tell them apart by this call alone.
                                if (setOnclickLenear!=null){
                                    setOnclickLenear.getData(dataBean);
                                }
                                // Dismissing runs onDismiss, which clears clickList.
                                dismiss();
                            }
                        }else if (response.code()>=400){
                            CodeErrorBean errorBean = GsonUtil.GsonToBean(response.succeed(),CodeErrorBean.class);
                            ToastUtil.showShort(getActivity(),errorBean.getMessage());
                        }
                    }
                });
            }
        });

        dismiss_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (setOnclickLenear!=null){
                    setOnclickLenear.imgDismiss();
                }
            }
        });
//返回键退出
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so the dialog is closed here and the
                // listener is told the same way as for the close icon; other keys return false and
                // keep default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK ) {
                    dismiss();
                    if (setOnclickLenear!=null){
                        setOnclickLenear.imgDismiss();
                    }
                    return true;
                }
                return false;
            }

        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        clickList.clear();
    }

    @Override
    public int getHeight() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(
                Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // The dialog takes half of the display height.
        return height / 2;
    }

    @Override
    public boolean getCancelOutside() {
        // Outside taps do not close the dialog, so it closes only through the icon, the back key
        // or a leaf pick.
        return false;
    }

    /**
     * Stays null until setClick runs; every call site checks for null first.
     */
    private setOnclickLenear setOnclickLenear;

    public void setClick(setOnclickLenear click){
        this.setOnclickLenear = click;
    }

    public interface setOnclickLenear{
        void imgDismiss();
        /**
         * Receives each tapped item whose child lookup succeeded, whether or not it had children.
         */
        void getData(WarehousesBean.DataBean dataBean);
    }
}
