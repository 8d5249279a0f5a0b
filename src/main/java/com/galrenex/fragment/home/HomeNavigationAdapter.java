/*
 * Fills each home grid cell from a HomeNavigationBean: Picasso loads the image from the bean's img
 * value, the title is set as text, and a red marker is shown or hidden by the bean's showRed flag.
 */
package com.galrenex.fragment.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galrenex.R;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeNavigationAdapter extends CommonBaseAdapter<HomeNavigationBean> {
  private Context context;

  public HomeNavigationAdapter(Context context, List<HomeNavigationBean> datas,
      boolean isLoadMore) {
    super(context, datas, isLoadMore);
    this.context = context;
  }

  @Override protected void convert(ViewHolder holder, HomeNavigationBean data, int position) {
    ImageView img = (ImageView) holder.getView(R.id.home_grid_img);
    ImageView home_grid_red = (ImageView) holder.getView(R.id.home_grid_red);
    Picasso.with(context).load(data.getImg()).into(img);

    holder.setText(R.id.home_grid_tv, data.getTitle());

    if (data.isShowRed()) {
      home_grid_red.setVisibility(View.VISIBLE);
    } else {
      // Set to GONE explicitly, because a recycled cell may still be VISIBLE from an earlier item.
      home_grid_red.setVisibility(View.GONE);
    }
  }

  @Override protected int getItemLayoutId() {
    return R.layout.item_home_grid;
  }
}
