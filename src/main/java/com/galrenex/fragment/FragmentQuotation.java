/*
 * Sets up the quotation screen: init hides the title bar's back arrow and puts a fixed title in
 * the shared title view. The two tappable rows each open their own activity through one click
 * handler that dispatches on the clicked view's id.
 */
package com.galrenex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrenex.R;
import com.galrenex.activity.CityStockActivity;
import com.galrenex.activity.QuotationActivity;
import com.galrenex.base.BaseFragment;

public class FragmentQuotation extends BaseFragment {


    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.quotation_bottom_linear)
    LinearLayout quotationBottomLinear;
    @BindView(R.id.quotation_top_linear)
    LinearLayout quotationTopLinear;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_quotation;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void init() {
        super.init();
        baseTitleBack.setVisibility(View.GONE);
        baseTitleTv.setText("行情");
    }

    /**
     * One handler serves both bound rows. The bottom row opens QuotationActivity and the top row
     * opens CityStockActivity, each as a new Intent from the host activity. The default branch
     * ignores any other id.
     */
    @OnClick({R.id.quotation_bottom_linear, R.id.quotation_top_linear})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.quotation_bottom_linear:
                startActivity(new Intent(getActivity(), QuotationActivity.class));
                break;
            case R.id.quotation_top_linear:
                startActivity(new Intent(getActivity(), CityStockActivity.class));
                break;
            default:
                break;
        }
    }

}
