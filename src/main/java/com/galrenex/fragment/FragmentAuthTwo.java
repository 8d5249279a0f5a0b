/*
 * Collects a company name, a company address picked from a district dialog, and a detailed
 * address, then posts them together as one event. The three fields are prefilled from a sticky
 * RxBus string that is parsed into historyData. setUpView builds the district dialog once. Each
 * pick in the dialog adds one district name to a slash-separated path and keeps only the latest
 * district id. On send, when every field is filled, the values are wrapped in an AuthTwoDataBean
 * and sent through EventBusUtil. Otherwise a toast asks for the missing information.
 */
package com.galrenex.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.galrenex.R;
import com.galrenex.base.BaseFragment;
import com.galrenex.bean.AuthTwoDataBean;
import com.galrenex.bean.AuthenticationsListBean;
import com.galrenex.bean.DistrictsListBean;
import com.galrenex.bean.MessageEvent;
import com.galrenex.utils.BtnClickUtils;
import com.galrenex.utils.EventBusUtil;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.StateButton;
import com.galrenex.widget.address.DistrictsBottomDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FragmentAuthTwo extends BaseFragment {
    @BindView(R.id.auth_two_send)
    StateButton authTwoSend;
    @BindView(R.id.masked_name_edit)
    MaterialEditText maskedNameEdit;
    @BindView(R.id.masked_gongsi_address_tv)
    TextView addressTv;
    @BindView(R.id.masked_address_edit)
    MaterialEditText maskedAddressEdit;
    @BindView(R.id.masked_gongsi_address_linear)
    LinearLayout maskedGongsiAddressLinear;
    @BindView(R.id.views)
    View views;

    /**
     * Created once in showDialog and reused every time the address row is clicked.
     */
    private DistrictsBottomDialog districtsBottomDialog;

    /**
     * Accumulates the picked district names, each followed by "/". It is reset to "" when the
     * address row is clicked, so each new series of picks starts a fresh path.
     */
    private String address = "";
    /**
     * Holds only the id of the most recently picked district, as a string. Earlier picks in the
     * same path are overwritten.
     */
    private String addressID = "";

    /**
     * Stays null until the dialog delivers a pick. The send branch uses this to choose between the
     * historic address and the newly picked one.
     */
    private DistrictsListBean.DataBean dataBean;

    private AuthenticationsListBean.DataBean historyData;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_auth_two;
    }

    @Override
    protected void setUpView() {
        showDialog();
    }

    @Override
    protected void setUpData() {
        // A sticky subscription also delivers a value that was posted before this fragment
        // subscribed, so the prefill works even when the data arrived first.
        RxBus.getDefault().subscribeSticky(this, "FragmentAuth_Refresh_data", new RxBus.Callback<String>() {

            @Override
            public void onEvent(String authTwoDataBean) {
                historyData = GsonUtil.GsonToBean(authTwoDataBean, AuthenticationsListBean.DataBean.class);
                maskedNameEdit.setText(historyData.getCompanyName());
                addressTv.setText(historyData.getCompanyAddress());
                maskedAddressEdit.setText(historyData.getCompanyDetailAddress());
            }
        });
    }

    @OnClick({R.id.auth_two_send, R.id.masked_gongsi_address_linear})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.auth_two_send:
                // The placeholder text, set by imgDismiss when the dialog is closed, counts as no
                // address selected.
                if (!maskedNameEdit.getText().toString().equals("") && !addressTv.getText().toString().equals("") && !addressTv.getText().toString().equals("请选择公司地址") && !maskedAddressEdit.getText().toString().equals("")) {
                    AuthTwoDataBean authTwoDataBean = new AuthTwoDataBean();
                    authTwoDataBean.setName(maskedNameEdit.getText().toString());
                    authTwoDataBean.setAddress(maskedAddressEdit.getText().toString());
                    authTwoDataBean.setAddressID(addressID);
                    // With no pick made here, the shown text may still be the historic value, so
                    // addressG is taken directly from historyData.
                    if (dataBean == null) {
                        //说明没有重新选择地址信息
                        authTwoDataBean.setAddressG(historyData.getCompanyAddress());
                    } else {
                        authTwoDataBean.setAddressG(addressTv.getText().toString().trim());
                    }
                    // The bean is wrapped in a MessageEvent tagged with code 3.
                    EventBusUtil.sendEvent(new MessageEvent<>(3, authTwoDataBean));
                } else {
                    ToastUtil.showShort(getActivity(), "请填写必要信息");
                }
                break;
            case R.id.masked_gongsi_address_linear:
                address = "";
                districtsBottomDialog.show(getFragmentManager());
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        districtsBottomDialog = new DistrictsBottomDialog();
        districtsBottomDialog.setClick(new DistrictsBottomDialog.setOnclickLenear() {
            @Override
            public void imgDismiss() {
                addressTv.setText("请选择公司地址");
            }

            @Override
            public void getData(DistrictsListBean.DataBean dataBeans) {
                // Rapid repeated picks are ignored, so a double tap cannot add the same district
                // to the path twice.
                if (!BtnClickUtils.isFastClick()) {
                    dataBean = dataBeans;
                    // Example: picking "A" and then "B" makes address "A/B/". The label shows
                    // "A/B", and addressID is B's id.
                    address = address + dataBeans.getName() + "/";
                    addressID = dataBeans.getId() + "";
                    addressTv.setText(address.substring(0, address.length() - 1));
                }
            }
        });
    }
}
