/*
 * Looks up an invoice by the scanned code passed in through the intent and shows its details. init
 * injects the data argument with Parceler, sets up the goods list with a footer, strips all
 * whitespace from the code and sends an authorized GET. On success the callback fills the header
 * text views and the goods adapter and shows the scroll view. On failure it hides the scroll view
 * and shows the error panel instead. The route is declared with LoginInterceptor.
 */
package com.galrenex.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrenex.R;
import com.galrenex.adapter.InvoiceListAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CodeBean;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.tencent.stat.StatService;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

@RouteInterceptors(LoginInterceptor.class)
@RouterRule("InvoiceResultsActivity")
public class InvoiceResultsActivity extends BaseActivity {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.succeed_linear)
    LinearLayout succeedLinear;
    @BindView(R.id.invoice_0)
    TextView invoice0;
    @BindView(R.id.invoice_1)
    TextView invoice1;
    @BindView(R.id.invoice_2)
    TextView invoice2;
    @BindView(R.id.invoice_3)
    TextView invoice3;
    @BindView(R.id.invoice_4)
    TextView invoice4;
    @BindView(R.id.invoice_5)
    TextView invoice5;
    @BindView(R.id.invoice_6)
    TextView invoice6;
    @BindView(R.id.invoice_7)
    TextView invoice7;
    @BindView(R.id.invoice_16)
    TextView invoice16;
    @BindView(R.id.invoice_17)
    TextView invoice17;
    @BindView(R.id.invoice_44)
    TextView invoice44;
    @BindView(R.id.error_tv)
    TextView errorTv;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;


    private InvoiceListAdapter adapter;
    /**
     * Empty list the adapter starts with; the response later hands the goods list to setNewData.
     */
    private List<CodeBean.InvoiceBean.GoodsDataBean> list;
    /**
     * Parsed response, kept after the callback fills the views.
     */
    private CodeBean codeBean;

    /**
     * Filled from the "data" bundle key by the injector; it must be non-null by the time init
     * strips it, or replaceAll throws.
     */
    @Arg
    String data;


    @Override
    protected int setLayoutID() {
        return R.layout.activity_invoice_results;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {


    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("检验结果");

        // Must run before data is read below, since that field is only populated here.
        Parceler.toEntity(this, getIntent());


        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Lets the list scroll together with the surrounding NestedScrollView instead of scrolling
        // on its own.
        recyclerview.setNestedScrollingEnabled(false);

        list = new ArrayList<>();
        adapter = new InvoiceListAdapter(R.layout.item_invoice_list, list);
        recyclerview.setAdapter(adapter);

        // Uses the parent for layout parameters but does not attach, because addFooterView does
        // the attaching.
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_invoice, (ViewGroup) recyclerview.getParent(), false);
        adapter.addFooterView(footerView);

        // "\\s*" removes every whitespace run, so "1234 5678\n" becomes "12345678". Uri.encode
        // then escapes the rest for the query string.
        String str = data.replaceAll("\\s*", "");

        Kalle.get("https://api.steel-portal.example//tools/use-invoice-persons/getinvoice?originalCode=" + Uri.encode(str))
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // When isSucceed is false nothing here runs, and both panels keep their
                        // layout visibility.
                        if (response.isSucceed()) {
                            if (response.code() >= 200 && response.code() < 400) {
                                Properties properties = new Properties();
                                // Records the scan-success event with StatService, with an empty
                                // property set.
                                StatService.trackCustomKVEvent(InvoiceResultsActivity.this, "click_scan_ok", properties);

                                codeBean = GsonUtil.GsonToBean(response.succeed(), CodeBean.class);

                                //发票类型
                                switch ("" + codeBean.getInvoice().getFplx()) {
                                    case "01":
                                        invoice0.setText("增值税专票");
                                        break;
                                    case "02":
                                        invoice0.setText("货物运输业增值税专用发票");
                                        break;
                                    case "03":
                                        invoice0.setText("机动车发票");
                                        break;
                                    case "04":
                                        invoice0.setText("增值税普通发票");
                                        break;
                                    case "10":
                                        invoice0.setText("电子增值税普通发票");
                                        break;
                                    case "11":
                                        invoice0.setText("卷式普通发票");
                                        break;
                                    case "14":
                                        invoice0.setText("电子普通[通行费]发票");
                                        break;
                                    case "15":
                                        invoice0.setText("二手车销售统一发票");
                                        break;
                                    default:
                                        break;

                                }

                                //发票代码
                                invoice1.setText(codeBean.getInvoice().getFpdm());
                                //发票号码
                                invoice2.setText(codeBean.getInvoice().getFphm());
                                //开票日期
                                invoice3.setText(codeBean.getInvoice().getKprq());
                                // An empty check code switches both the label and the value to the
                                // machine number; otherwise the check code is shown.
                                if (codeBean.getInvoice().getCode().equals("")) {
                                    //机器编码
                                    invoice44.setText("机器编码");
                                    invoice4.setText(codeBean.getInvoice().getNum());
                                } else {
                                    //发票效验码
                                    invoice44.setText("发票效验码");
                                    invoice4.setText(codeBean.getInvoice().getCode());
                                }
                                //密码区
                                invoice5.setText("正常填开");
                                //购买方
                                invoice6.setText(codeBean.getInvoice().getGfMc());
                                //纳税人识别号
                                invoice7.setText(codeBean.getInvoice().getGfNsrsbh());

                                //出售方
                                invoice16.setText(codeBean.getInvoice().getXfMc());
                                //纳税人识别号
                                invoice17.setText(codeBean.getInvoice().getXfNsrsbh());


                                adapter.setNewData(codeBean.getInvoice().getGoodsData());


                                // Success hides the error panel and shows the details; each
                                // failure branch below does the reverse.
                                succeedLinear.setVisibility(View.GONE);
                                scrollView.setVisibility(View.VISIBLE);
                            } else if (response.code() == 400) {
                                // The 400 body is parsed as an error object to read its status
                                // code.
                                CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                                succeedLinear.setVisibility(View.VISIBLE);
                                scrollView.setVisibility(View.GONE);

                                // Only status 1007 replaces the error text; other 400 statuses
                                // keep the layout's default message.
                                if (codeErrorBean.getStatusCode() == 1007) {
                                    errorTv.setText("今日查询次数过多，请稍后再试!");
                                }

                            } else if (response.code() == 500) {
                                // A 500, like any other unexpected code, shows the error panel
                                // without changing its text.
                                succeedLinear.setVisibility(View.VISIBLE);
                                scrollView.setVisibility(View.GONE);
                            } else {
                                succeedLinear.setVisibility(View.VISIBLE);
                                scrollView.setVisibility(View.GONE);
                            }
                        }
                    }
                });


    }


    @OnClick({
            R.id.base_title_back,
    })
    public void click(View views) {
        switch (views.getId()) {
            case R.id.base_title_back:
                finish();
                break;

        }
    }
}
