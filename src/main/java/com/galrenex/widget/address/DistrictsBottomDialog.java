/*
 * Bottom-sheet picker for drilling down administrative districts. It starts from the top level,
 * and each tap fetches the tapped district's children and shows them. A district with no children
 * is reported to the listener as the final choice and closes the sheet. The listener is told about
 * every tapped district along the way, and gets imgDismiss when the user closes the sheet by hand.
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
import com.galrenex.bean.DistrictsListBean;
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

public class DistrictsBottomDialog extends BaseBottomDialog {

    private ImageView dismiss_img;
    private TextView textView;
    private RecyclerView recyclerView;
    private DistrictsAdapter adapter;
    /**
     * Initial empty backing list, which stays empty until the top-level response replaces it.
     */
    private List<DistrictsListBean.DataBean> list;
    /**
     * Districts drilled into during this opening, which is reset in onDismiss.
     */
    private ArrayList<DistrictsListBean.DataBean> clickList;

    /**
     * Optional listener, and each use is null-checked.
     */
    private setOnclickLenear setOnclickLenear;

    /**
     * getData receives each tapped district, both intermediate and final. imgDismiss signals a
     * close without a leaf choice.
     */
    public interface setOnclickLenear{
        void getData(DistrictsListBean.DataBean data);
        void imgDismiss();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bottom_select;
    }

    @Override
    public void bindView(View v) {
        dismiss_img = v.findViewById(R.id.dismiss_img);
        textView = (TextView) v.findViewById(R.id.bottom_tv);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
        list = new ArrayList<>();
        clickList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DistrictsAdapter(getActivity(),list,false);
        recyclerView.setAdapter(adapter);


        // Requests level 0 with a size of 1000 so the full top level comes back in one page, using
        // the stored access token as a Bearer header.
        Kalle.get("https://api.store.example//account/districts")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("level",0)
                .param("size",1000)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // A successful response with status below 400 replaces the adapter
                        // contents with the parsed district list.
                        if (response.isSucceed() && response.code() < 400) {

                            DistrictsListBean districtsListBean = GsonUtil.GsonToBean(response.succeed(),DistrictsListBean.class);
                            adapter.setNewData(districtsListBean.getData());

                        } else {
                            // Error statuses of 400 and up are decoded as a CodeErrorBean and
                            // their message is toasted. Other failures show nothing.
                            if (response.code() >= 400) {
                                CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                                ToastUtil.showShort(getActivity(), codeErrorBean.getMessage());

                            }
                        }
                    }
                });


        adapter.setOnItemClickListener(new OnItemClickListener<DistrictsListBean.DataBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, DistrictsListBean.DataBean dataBean, int i) {
                // The title changes to the tapped name before the children arrive.
                textView.setText(dataBean.getName());
                Kalle.get("https://api.store.example//account/districts")
                        .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                        .param("superiorId",dataBean.getId())
                        .param("size",1000)
                        .perform(new SimpleCallback<String>() {
                            @Override
                            public void onResponse(SimpleResponse<String, String> response) {
                                if (response.isSucceed() && response.code() < 400) {

                                    DistrictsListBean districtsListBean = GsonUtil.GsonToBean(response.succeed(),DistrictsListBean.class);
                                    // Children present: the list moves down one level. No
                                    // children: the tapped district is final, so the listener
                                    // hears it and the sheet closes.
                                    if (districtsListBean.getData().size()>0){
                                        adapter.setNewData(districtsListBean.getData());
                                        // Only districts that have children are recorded here.
                                        clickList.add(dataBean);
                                        if(setOnclickLenear!=null){
                                            setOnclickLenear.getData(dataBean);
                                        }
                                    }else{
                                        if(setOnclickLenear!=null){
                                            setOnclickLenear.getData(dataBean);
                                        }
                                        // Closes after a leaf choice, without calling imgDismiss.
                                        dismiss();
                                    }
                                } else {
                                    if (response.code() >= 400) {
                                        CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                                        ToastUtil.showShort(getActivity(), codeErrorBean.getMessage());

                                    }
                                }
                            }
                        });
            }
        });

        // Closing by the icon dismisses first, then reports imgDismiss.
        dismiss_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if(setOnclickLenear!=null){
                    setOnclickLenear.imgDismiss();
                }
            }
        });

        // The back key is consumed (returns true) so that it follows the same path as the close
        // icon. All other keys are left to the dialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    dismiss();
                    if(setOnclickLenear!=null){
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
        // Resets the drill-down history for the next time the sheet is shown.
        clickList.clear();
    }

    @Override
    public int getHeight() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // Half the display height: for example, 1280 pixels tall gives 640.
        return height / 2;

    }

    @Override
    public boolean getCancelOutside() {
        // Outside taps are ignored, so the sheet closes only by the icon, the back key or a leaf
        // choice.
        return false;
    }

    /**
     * Callbacks read this field when they fire, so it can be set after the dialog is shown.
     */
    public void setClick(setOnclickLenear setOnclickLenear){
        this.setOnclickLenear = setOnclickLenear;
    }
}
