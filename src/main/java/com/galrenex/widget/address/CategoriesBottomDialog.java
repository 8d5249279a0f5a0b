/*
 * Bottom-sheet picker for drilling down a category tree. bindView fetches the top level, and each
 * tap sets the title, fetches that item's children and either shows them or, if there are none,
 * ends the selection. The listener hears every tapped item, closing happens through the close
 * icon, the back key or a leaf choice, and taps outside are ignored.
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
import com.galrenex.bean.CategoriesBean;
import com.galrenex.bean.CodeErrorBean;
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

public class CategoriesBottomDialog extends BaseBottomDialog {

    private ImageView dismiss_img;
    private TextView textView;
    private RecyclerView recyclerView;
    private CategoriesAdapter adapter;
    /**
     * Backing list the adapter starts with, which is empty until the first response arrives.
     */
    private List<CategoriesBean.DataBean> list;
    /**
     * Holds the items drilled into on this opening, and is cleared in onDismiss.
     */
    private ArrayList<CategoriesBean.DataBean> clickList;

    /**
     * Optional caller listener, and every call to it is null-checked.
     */
    private setOnclickLenear setOnclickLenear;

    /**
     * getData fires for each tapped item, whether it is an intermediate level or the final leaf.
     * imgDismiss fires only when the user closes the dialog without a leaf.
     */
    public interface setOnclickLenear{
        void getData(CategoriesBean.DataBean data);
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
        adapter = new CategoriesAdapter(getActivity(),list,false);
        recyclerView.setAdapter(adapter);


        // Loads the top level (level 0) with a page size of 1000 so a single request returns the
        // whole level. The request carries the stored access token as a Bearer header.
        Kalle.get("https://api.store.example//storage/categories")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("level",0)
                .param("size",1000)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // Treats any status below 400 with a successful response as data, and
                        // replaces the adapter contents.
                        if (response.isSucceed() && response.code() < 400) {

                            CategoriesBean districtsListBean = GsonUtil.GsonToBean(response.succeed(),CategoriesBean.class);
                            adapter.setNewData(districtsListBean.getData());

                        } else {
                            // For status 400 and above, the body is parsed as a CodeErrorBean and
                            // its message is toasted. Other failures are silent.
                            if (response.code() >= 400) {
                                CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                                ToastUtil.showShort(getActivity(), codeErrorBean.getMessage());

                            }
                        }
                    }
                });


        adapter.setOnItemClickListener(new OnItemClickListener<CategoriesBean.DataBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, CategoriesBean.DataBean dataBean, int i) {
                // Shows the tapped name as the title right away, before its children load.
                textView.setText(dataBean.getName());
                Kalle.get("https://api.store.example//storage/categories")
                        .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                        .param("superiorId",dataBean.getId())
                        .param("size",1000)
                        .perform(new SimpleCallback<String>() {
                            @Override
                            public void onResponse(SimpleResponse<String, String> response) {
                                if (response.isSucceed() && response.code() < 400) {

                                    CategoriesBean districtsListBean = GsonUtil.GsonToBean(response.succeed(),CategoriesBean.class);
                                    // A non-empty result moves the picker one level down. An empty
                                    // result means the tapped item is a leaf, so the listener is
                                    // told and the dialog closes.
                                    if (districtsListBean.getData().size()>0){
                                        adapter.setNewData(districtsListBean.getData());
                                        // Recorded only when the item has children.
                                        clickList.add(dataBean);
                                        if(setOnclickLenear!=null){
                                            setOnclickLenear.getData(dataBean);
                                        }
                                    }else{
                                        if(setOnclickLenear!=null){
                                            setOnclickLenear.getData(dataBean);
                                        }
                                        // Leaf chosen, so imgDismiss is not called here.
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

        // The close icon dismisses the dialog and then tells the listener that nothing more was
        // chosen.
        dismiss_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if(setOnclickLenear!=null){
                    setOnclickLenear.imgDismiss();
                }
            }
        });

        // Handles the back key itself, returning true, so the listener also gets imgDismiss on
        // back. Other keys pass through.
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
        // Empties the drill-down history so the next opening starts fresh.
        clickList.clear();
    }

    @Override
    public int getHeight() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // Makes the sheet half the display height, so a 1920-pixel-high screen gives 960.
        return height / 2;

    }

    @Override
    public boolean getCancelOutside() {
        // Touching outside does not close the sheet, so only the icon, the back key or a leaf
        // choice ends it.
        return false;
    }

    /**
     * May be set at any time before taps occur, because callbacks read the field when they fire.
     */
    public void setClick(setOnclickLenear setOnclickLenear){
        this.setOnclickLenear = setOnclickLenear;
    }
}
