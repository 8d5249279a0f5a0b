/*
 * Shows the logged-in user's cards and other users' cards in two three-column grids, both filled
 * from one authorized request. The adapters keep the list instances passed to them in setUpData,
 * so getDataList fills those lists in place and a reload clears them rather than replacing them.
 * The right-hand title text also works as a mode flag. While it reads "完成", item taps are ignored
 * and every item carries the delete flag. While it reads "删除", taps navigate. That text changes
 * through click and through the RxBus refresh tag, and a MessageEvent with code 8 refetches
 * everything.
 */
package com.galrenex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.galrenex.R;
import com.galrenex.adapter.CompanyCardListAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CardListBean;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.MessageEvent;
import com.galrenex.bean.MyCardListBean;
import com.galrenex.state.LoginInterceptor;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnMultiItemClickListeners;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

@RouterRule("CompanyCardListActivity")
@RouteInterceptors(LoginInterceptor.class)
public class CompanyCardListActivity extends BaseActivity {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.company_card_list_recycler)
    RecyclerView companyCardListRecycler;
    @BindView(R.id.company_admin_card_list_recycler)
    RecyclerView companyAdminCardListRecycler;
    @BindView(R.id.base_right_text)
    TextView baseRightText;
    @BindView(R.id.company_card_admin_tv)
    TextView companyCardAdminTv;
    /**
     * Holds cards whose owner id equals the logged-in user's id, plus the trailing add tile. Shown
     * in companyCardListRecycler.
     */
    private List<MyCardListBean> list;
    /**
     * Holds cards owned by any other user. Shown in companyAdminCardListRecycler under
     * companyCardAdminTv.
     */
    private List<MyCardListBean> adminList;
    private CompanyCardListAdapter adapter;
    private CompanyCardListAdapter adminAdapter;
    private CardListBean cardListBean;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_company_card_list;
    }

    @Override
    protected void setUpView() {

       // The RxBus tag "CompanyCardListActivity_Refresh" forces normal mode. It sets the label
       // back to "删除" and clears the delete flag on every item in both lists, the same as the
       // second branch of click. The string payload is ignored.
       RxBus.getDefault().subscribe(this, "CompanyCardListActivity_Refresh", new RxBus.Callback<String>() {

           @Override
           public void onEvent(String o) {

          baseRightText.setText("删除");
               for (int i=0;i<list.size();i++){
               list.get(i).setDelete(false);

               }

               for (int i=0;i<adminList.size();i++){
                   adminList.get(i).setDelete(false);

               }

               adapter.notifyDataSetChanged();
               adminAdapter.notifyDataSetChanged();
           }
       });

    }

    @Override
    protected void setUpData() {


        // The grid has three columns and turns off vertical scrolling in its own layout manager,
        // so rows are laid out but this grid does not scroll on its own.
        GridLayoutManager layoutManage = new GridLayoutManager(CompanyCardListActivity.this, 3) {
            //禁止纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return super.canScrollHorizontally();
            }
        };
        GridLayoutManager adminLayoutManager = new GridLayoutManager(CompanyCardListActivity.this, 3) {
            //禁止纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return super.canScrollHorizontally();
            }
        };
        // With vertical orientation, items fill rows of three downward. For example, seven items
        // give three rows (3 + 3 + 1).
        layoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        adminLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        companyCardListRecycler.setLayoutManager(layoutManage);
        companyAdminCardListRecycler.setLayoutManager(adminLayoutManager);
        // Both adapters get the same list objects that getDataList and receiveEvent mutate, so
        // notifyDataSetChanged is all that is needed after a change.
        adapter = new CompanyCardListAdapter(CompanyCardListActivity.this, list, false);
        adminAdapter = new CompanyCardListAdapter(CompanyCardListActivity.this, adminList, false);
        companyCardListRecycler.setAdapter(adapter);
        companyAdminCardListRecycler.setAdapter(adminAdapter);

        adapter.setOnMultiItemClickListener(new OnMultiItemClickListeners<MyCardListBean>() {
            @Override
            public void onItemClick(ViewHolder holder, MyCardListBean data, int position, int type) {

                // Taps do nothing in edit mode. A type 0 item opens the card viewer with its id
                // and isUpdata=true. Any other type opens the add page with cardID=0.
                if (!baseRightText.getText().toString().equals("完成")){

                    if (type==0){
                        Router.create( "llxg://page/CompanySeeActivity?id="+list.get(position).getId()+"&isUpdata=true").open(CompanyCardListActivity.this);

                    }else {
                         Router.create( "llxg://page/CompanyAddActivity?type=添加&cardID=0").open(CompanyCardListActivity.this);
                    }


                }

            }
        });

        adminAdapter.setOnMultiItemClickListener(new OnMultiItemClickListeners<MyCardListBean>() {
            @Override
            public void onItemClick(ViewHolder holder, MyCardListBean data, int position, int type) {
                if (!baseRightText.getText().toString().equals("完成")){
                    if (type==0){

                        // Cards owned by other users open the same viewer, but with
                        // isUpdata=false.
                        Router.create( "llxg://page/CompanySeeActivity?id="+ adminList.get(position).getId()+"&isUpdata=false").open(CompanyCardListActivity.this);

                    }else {
                        Router.create( "llxg://page/CompanyAddActivity?type=添加&cardID=0").open(CompanyCardListActivity.this);
                    }




                }

            }
        });
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Starting with the label "删除" puts the screen in normal mode, which click and the item
        // listeners check against.
        baseTitleTv.setText("我的名片");
        baseRightText.setText("删除");
        baseRightText.setVisibility(View.VISIBLE);
        baseTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both lists must exist before getDataList's callback adds to them and before receiveEvent
        // clears them.
        list=new ArrayList<>();
        adminList=new ArrayList<>();
        getDataList();
    }

    private void getDataList() {
        // Requests up to 500 cards in descending order, authorized with the bearer token from
        // LoginState. The result is handled in the callback below.
        Kalle.get("https://api.cards.example//account/cards")
                .addHeader("Authorization", "Bearer " + LoginState.getTokenBean().getAccess_token())
                .param("size", 500)
                .param("order", "desc")
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {

                        // Needs both a successful response and a code below 400. Otherwise the
                        // body is parsed as an error bean and neither list nor the UI changes.
                        if (response.isSucceed() && response.code() < 400) {

                                cardListBean = GsonUtil.GsonToBean(response.succeed(), CardListBean.class);
                                //个人用户名片
                                for (int i = 0; i < cardListBean.getData().size(); i++) {

                                    // The first pass keeps only the user's own cards. Each match
                                    // hides the admin header, and the second pass may show it
                                    // again.
                                    if (cardListBean.getData().get(i).getUserCompany().getUserId()==LoginState.getTokenBean().getUser_id()){
                                        companyCardAdminTv.setVisibility(View.GONE);

                                        MyCardListBean bean=new MyCardListBean();
                                        bean.setName(cardListBean.getData().get(i).getUserCompany().getUserName());
                                        // The avatar is copied only when it is non-null and
                                        // non-empty, so otherwise the bean keeps its default.
                                        if (cardListBean.getData().get(i).getAvatar()!=null){

                                          if (!cardListBean.getData().get(i).getAvatar().equals("")){
                                              bean.setAvatar(cardListBean.getData().get(i).getAvatar());
                                          }

                                        }
                                        bean.setId(cardListBean.getData().get(i).getId());
                                        bean.setDelete(false);
                                        bean.setAdd(false);
                                        bean.setDelete(cardListBean.getData().get(i).getId());
                                        list.add(bean);
                                    }

                                    //最后一行的加号
                                    if (i==cardListBean.getData().size()-1){

                                        MyCardListBean myCardListBean=new MyCardListBean();
                                        myCardListBean.setName(cardListBean.getData().get(i).getUserCompany().getUserName());
                                        myCardListBean.setAvatar(cardListBean.getData().get(i).getAvatar());
                                        myCardListBean.setId(cardListBean.getData().get(i).getId());
                                        myCardListBean.setDelete(false);
                                        myCardListBean.setAdd(true);
                                        myCardListBean.setDelete(cardListBean.getData().get(i).getId());
                                        list.add(myCardListBean);
                                    }


                                }


                                // When the response has no cards both loops do nothing, so a bare
                                // add tile is added here and the grid is never empty.
                                if (cardListBean.getData().size() == 0) {
                                    MyCardListBean addBean = new MyCardListBean();
                                    addBean.setDelete(false);
                                    addBean.setAdd(true);
                                    list.add(addBean);
                                }

                                //管理员的名片
                                for (int i = 0; i < cardListBean.getData().size(); i++) {

                                    // The second pass collects every card not owned by the user.
                                    // Because it runs after the first pass, the header ends
                                    // visible if any such card exists. It ends gone if only own
                                    // cards exist, and stays unchanged for an empty response.
                                    if (cardListBean.getData().get(i).getUserCompany().getUserId()!=LoginState.getTokenBean().getUser_id()){
                                        companyCardAdminTv.setVisibility(View.VISIBLE);

                                        MyCardListBean bean=new MyCardListBean();
                                        bean.setName(cardListBean.getData().get(i).getUserCompany().getUserName());
                                        if (cardListBean.getData().get(i).getAvatar()!=null){
                                            if (!cardListBean.getData().get(i).getAvatar().equals("")){

                                                bean.setAvatar(cardListBean.getData().get(i).getAvatar());
                                            }


                                        }
                                        bean.setId(cardListBean.getData().get(i).getId());
                                        bean.setDelete(false);
                                        bean.setAdd(false);
                                        bean.setDelete(cardListBean.getData().get(i).getId());
                                        adminList.add(bean);
                                    }



                                }


                                // Both grids refresh only after both passes have finished.
                                adapter.notifyDataSetChanged();
                                adminAdapter.notifyDataSetChanged();

                        }else{
                            CodeErrorBean errorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                        }
                    }
                });


    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);

       // Code 8 reloads the screen. The lists are cleared in place first, because getDataList only
       // appends and would otherwise duplicate every card.
       if (event.getCode()==8){
           list.clear();
           adminList.clear();
           getDataList();
       }

    }

    @OnClick({R.id.base_right_text})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.base_right_text:

                // Moves between modes. "删除" becomes "完成" and the delete flag is set on every item,
                // the add tile included. Otherwise the label goes back to "删除" and every flag is
                // cleared.
                if (baseRightText.getText().equals("删除")) {
                       baseRightText.setText("完成");
                    for (int i=0;i<list.size();i++){
                        list.get(i).setDelete(true);
                    }

                    for (int i=0;i<adminList.size();i++){
                        adminList.get(i).setDelete(true);
                    }
                } else {
                    baseRightText.setText("删除");
                    for (int i=0;i<list.size();i++){
                        list.get(i).setDelete(false);
                    }

                    for (int i=0;i<adminList.size();i++){
                        adminList.get(i).setDelete(false);
                    }
                }


                adapter.notifyDataSetChanged();
                adminAdapter.notifyDataSetChanged();
                break;
        }
    }
}
