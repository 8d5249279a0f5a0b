/*
 * Shows one category's storage items in a RecyclerView that serves as the scrollable child of a
 * ScrollableLayout. The first page loads on creation and later pages load when the adapter asks
 * for more. getListData fetches with start 0 and replaces the adapter's data, while the load-more
 * listener fetches with the pager counter, appends the results and rolls the counter back on
 * failure. A Home_List_Refresh_data event on RxBus resets the counter and the adapter and reloads
 * the first page; the subscription belongs to this fragment and is removed in onDestroy. Tapping
 * an item records a stat event and opens the price details page for that item's id.
 */
package com.galrenex.fragment.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.rxbus.RxBus;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.galrenex.R;
import com.galrenex.adapter.SearchResultAdapter;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.StoragesListBean;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.ToastUtil;
import com.galrenex.utils.WrapContentLinearLayoutManager;
import com.garrotra.nonview.router.Router;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemClickListener;
import com.othershe.baseadapter.interfaces.OnLoadMoreListener;
import com.tencent.stat.StatService;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * One category's list inside the home scrollable layout; the category id comes in through the
 * constructor, which keeps it in the arguments for a re-created fragment.
 */
@SuppressLint("ValidFragment")
public class HomeListRecyclerViewFragment extends ScrollAbleFragment
        implements ScrollableHelper.ScrollableContainer {
  /**
   * Category id, filled from the arguments in onCreateView, so it is 0 until then.
   */
  private int id;
  private RecyclerView mRecyclerView;
  private SearchResultAdapter adapter;
  /**
   * Next value sent as start by load-more. The first page always goes out with start 0, so this
   * starts at 1 and is set back to 1 on refresh.
   */
  private int pager = 1;

  /**
   * No-argument constructor used when the system re-creates the fragment; the id then comes from
   * the arguments it saved.
   */
  public HomeListRecyclerViewFragment() {
  }

  public HomeListRecyclerViewFragment(int id) {
    Bundle args = new Bundle();
    args.putInt("id", id);
    setArguments(args);
  }

  /**
   * Backing list given to the adapter, and cleared in getListData before new first-page data is
   * set.
   */
  private List<StoragesListBean.DataBean> list;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home_botttom_list, container, false);
    id = getArguments().getInt("id");
    mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);

    WrapContentLinearLayoutManager linearLayoutManager =
            new WrapContentLinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
    mRecyclerView.setLayoutManager(linearLayoutManager);
    list = new ArrayList<>();

    adapter = new SearchResultAdapter(getActivity(), "home", list, true);
    adapter.setOnItemClickListener(new OnItemClickListener<StoragesListBean.DataBean>() {
      @Override
      public void onItemClick(ViewHolder viewHolder, StoragesListBean.DataBean s, int i) {
        StatService.trackCustomKVEvent(getActivity(), "click_store_detatils_home", new Properties());
        // The item's id and type=home travel in the route's query string.
        Router.create("llxg://page/PriceDetailsActivity?id=" + s.getId() + "&type=home")
                .open(getActivity());
      }
    });

    // Inflated with the RecyclerView's parent for layout params but not attached, because the
    // adapter places the empty, loading, failed and end views itself.
    View emptyView = LayoutInflater.from(getActivity())
            .inflate(R.layout.empty_null_data, (ViewGroup) mRecyclerView.getParent(), false);
    adapter.setEmptyView(emptyView);

    View loding = LayoutInflater.from(getActivity())
            .inflate(R.layout.loding_view, (ViewGroup) mRecyclerView.getParent(), false);
    View loadFailed = LayoutInflater.from(getActivity())
            .inflate(R.layout.loding_failed, (ViewGroup) mRecyclerView.getParent(), false);
    View loadEnd = LayoutInflater.from(getActivity())
            .inflate(R.layout.loding_end, (ViewGroup) mRecyclerView.getParent(), false);

    adapter.setLoadingView(loding);
    adapter.setLoadFailedView(loadFailed);
    adapter.setLoadEndView(loadEnd);
    adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(boolean isReload) {
        // Each request gets its own list, filled only in the callback.
        final List<StoragesListBean.DataBean> data = new ArrayList<>();

        // pager++ sends the current value and advances it before the response arrives, and both
        // failure paths decrement it so a retry asks for the same start. Example: after the first
        // page, the first load-more sends start=1 and leaves pager at 2; if it fails, pager drops
        // back to 1.
        Kalle.get("https://api.shop.example//storage/storages")
                .param("categoryId", id)
                .param("start", pager++)
                .param("sort", "homeTop,id")
                .param("order", "desc")
                .param("isRepeat", "0")
                .perform(new SimpleCallback<String>() {
                  @Override
                  public void onResponse(SimpleResponse<String, String> response) {
                    // Only a succeeded response with a status below 400 counts; anything else is
                    // treated as a failed load and shows the failed footer.
                    if (response.isSucceed() && response.code() < 400) {
                      StoragesListBean storagesListBean =
                              GsonUtil.GsonToBean(response.succeed(), StoragesListBean.class);
                      data.clear();
                      data.addAll(storagesListBean.getData());
                      // A non-empty page is appended, and an empty page marks the end so the
                      // adapter stops asking.
                      if (data.size() > 0) {
                        adapter.setLoadMoreData(data);
                      }

                      if (data.size() == 0) {
                        adapter.loadEnd();
                      }else if(data.size() <= 0){
                        adapter.loadEnd();
                      }
                      adapter.notifyDataSetChanged();
                    } else {
                      CodeErrorBean bean =
                              GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                      pager--;
                      adapter.loadFailed();
                    }
                  }

                  @Override
                  public void onException(Exception e) {
                    pager--;
                    adapter.loadFailed();
                  }
                });
      }
    });
    mRecyclerView.setAdapter(adapter);

    // Loads the first page with start 0; later pages come only through onLoadMore.
    getListData(id);

    RxBus.getDefault().subscribe(this, "Home_List_Refresh_data", new RxBus.Callback<String>() {
      @Override
      public void onEvent(String s) {
        // pager is reset before reloading so the next load-more after the fresh first page sends
        // start=1 again.
        pager = 1;
        adapter.reset();
        getListData(id);
      }
    });

    return view;
  }

  /**
   * Fetches the first page with start 0 and replaces the adapter's data, while onLoadMore appends
   * to it.
   */
  private void getListData(int id) {
    Kalle.get("https://api.shop.example//storage/storages")
            .param("categoryId", id)
            .param("start", 0)
            .param("sort", "homeTop,id")
            .param("order", "desc")
            .param("isRepeat", "0")
            .perform(new SimpleCallback<String>() {
              @Override
              public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed() && response.code() < 400) {
                  StoragesListBean storagesListBean =
                          GsonUtil.GsonToBean(response.succeed(), StoragesListBean.class);
                  list.clear();
                  adapter.setNewData(storagesListBean.getData());
                  // Nine or fewer items are taken as the whole list, so load-more ends at once.
                  // Example: a reply of 9 items shows the end footer, while 10 items leave
                  // load-more on.
                  if (adapter.getDataCount() <= 9) {
                    adapter.loadEnd();
                  }
                  adapter.notifyDataSetChanged();
                } else if (response.code() >= 400) {
                  CodeErrorBean bean =
                          GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
                  ToastUtil.showShort(getActivity(), bean.getMessage());
                }
              }

              @Override
              public void onException(Exception e) {
                ToastUtil.showShort(getActivity(), "网络异常，请稍后重试");
              }
            });
  }

  @Override
  public View getScrollableView() {
    return mRecyclerView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops the RxBus subscription made in onCreateView so refresh events no longer reach this
    // fragment.
    RxBus.getDefault().unregister(this);
  }
}
