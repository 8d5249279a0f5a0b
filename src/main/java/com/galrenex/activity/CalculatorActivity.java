/*
 * Shows a three-column grid of fifteen steel-shape tiles and opens a calculation screen for the
 * tapped shape. The tile's position in the list built in init is the only link to its target. The
 * click handler switches on that position, logs a named StatService event and then starts the
 * matching activity. setUpView and setUpData do nothing, so all setup happens in init after
 * super.init has run.
 */
package com.galrenex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galrenex.R;
import com.galrenex.activity.calculation.BDBJGActivity;
import com.galrenex.activity.calculation.BGActivity;
import com.galrenex.activity.calculation.BJGActivity;
import com.galrenex.activity.calculation.CGActivity;
import com.galrenex.activity.calculation.DBJGActivity;
import com.galrenex.activity.calculation.FGActivity;
import com.galrenex.activity.calculation.GBActivity;
import com.galrenex.activity.calculation.GGActivity;
import com.galrenex.activity.calculation.GZGActivity;
import com.galrenex.activity.calculation.HWGActivity;
import com.galrenex.activity.calculation.HXGGActivity;
import com.galrenex.activity.calculation.LJGActivity;
import com.galrenex.activity.calculation.LWGActivity;
import com.galrenex.activity.calculation.LXGActivity;
import com.galrenex.activity.calculation.YGPTActivity;
import com.galrenex.adapter.CalculatorAdapter;
import com.galrenex.base.BaseActivity;
import com.galrenex.bean.CalculatorBean;
import com.galrenex.utils.DividerItemDecoration;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemClickListener;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 描述：计算器界面
 */

public class CalculatorActivity extends BaseActivity {

    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.calculator_recycler)
    RecyclerView calculatorRecycler;

    /**
     * Holds the tile adapter created in init; the click listener is registered on it after it has
     * been attached to the RecyclerView.
     */
    private CalculatorAdapter adapter;

    @Override
    protected int setLayoutID() {
        // The layout inflated from this id is expected to hold the title-bar views and
        // calculator_recycler named by the @BindView fields above.
        return R.layout.activity_calculator;
    }

    /**
     * Does nothing; the grid and its click handling are set up in init instead.
     */
    @Override
    protected void setUpView() {

    }

    /**
     * No data is loaded here; the tile list is a fixed local list built in init.
     */
    @Override
    protected void setUpData() {

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // The base setup runs before anything below reads the bound title views and the recycler.
        super.init(savedInstanceState);
        baseTitleTv.setText("计算器");
        // The back arrow just closes this screen; no result is returned to the caller.
        baseTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Three columns, filled left to right and then downward: 15 tiles make 5 rows, and
        // position 7 (工字钢) sits in row 2, column 1, counting from 0 (7 / 3 = 2, 7 % 3 = 1).
        GridLayoutManager layoutManage = new GridLayoutManager(this, 3);
        layoutManage.setOrientation(GridLayoutManager.VERTICAL);
        calculatorRecycler.setLayoutManager(layoutManage);
        calculatorRecycler.addItemDecoration(new DividerItemDecoration(this));
        // The order of adds defines each tile's position, and the switch in onItemClick relies on
        // it: inserting, removing or reordering an entry here shifts every later tile onto the
        // wrong activity and event unless the cases are changed to match.
        List<CalculatorBean> list = new ArrayList<>();
        list.add(new CalculatorBean("钢板", R.mipmap.icon_jsq_gb));
        list.add(new CalculatorBean("螺纹管", R.mipmap.icon_jsq_lwg));
        list.add(new CalculatorBean("盘圆", R.mipmap.icon_jsq_ygpt));
        list.add(new CalculatorBean("H型钢管", R.mipmap.icon_jsq_gzg));
        list.add(new CalculatorBean("等边角钢", R.mipmap.icon_jsq_dbjg));
        list.add(new CalculatorBean("不等边角钢", R.mipmap.icon_jsq_bdb));
        list.add(new CalculatorBean("槽钢", R.mipmap.icon_jsq_cg));
        list.add(new CalculatorBean("工字钢", R.mipmap.icon_jsq_gzg));
        list.add(new CalculatorBean("钢管", R.mipmap.icon_jsq_gg));
        list.add(new CalculatorBean("螺旋管", R.mipmap.icon_jsq_bg));
        list.add(new CalculatorBean("扁钢", R.mipmap.icon_jsq_gb));
        list.add(new CalculatorBean("六角钢", R.mipmap.icon_jsq_ljg));
        list.add(new CalculatorBean("八角钢", R.mipmap.icon_jsq_bjg));
        list.add(new CalculatorBean("花纹钢", R.mipmap.icon_jsq_hwg));
        list.add(new CalculatorBean("方钢", R.mipmap.icon_jsq_fg));
        // The list is handed over as built, so positions reported back to the click listener index
        // into this same order.
        adapter = new CalculatorAdapter(this, list, false);
        calculatorRecycler.setAdapter(adapter);
        // The listener receives the tapped bean and its position; only the position chooses the
        // target, and the bean itself is not read.
        adapter.setOnItemClickListener(new OnItemClickListener<CalculatorBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, CalculatorBean data, int position) {
                // Cases 0 to 14 cover the fifteen tiles; any other position matches no case and
                // neither logs nor navigates.
                switch (position) {
                    // Each case first records a custom StatService event with an empty Properties
                    // object, so only the event name tells the tiles apart, and then starts the
                    // calculator screen for that shape on top of this activity.
                    case 0:
                        // 钢板
                        StatService.trackCustomKVEvent(CalculatorActivity.this, "click_calculator_gb", new Properties());
                        startActivity(new Intent(CalculatorActivity.this, GBActivity.class));
                        break;
                    case 1:
                        // 螺纹管
                        StatService.trackCustomKVEvent(CalculatorActivity.this, "click_calculator_lwg", new Properties());
                        startActivity(new Intent(CalculatorActivity.this, LWGActivity.class));
                        break;
                    // Worked example: tapping the third tile, 盘圆, reports position 2, logs
                    // click_calculator_py and opens YGPTActivity; the event name and the activity
                    // name do not always share the same letters.
                    case 2:
                        // 盘圆
                        StatService.trackCustomKVEvent(CalculatorActivity.this, "click_calculator_py", new Properties());
                        startActivity(new Intent(CalculatorActivity.this, YGPTActivity.class));
                        break;
                    case 3:
                        // H型钢管
                        StatService.trackCustomKVEvent(CalculatorActivity.this, "click_calculator_hxgg", new Properties());
                        startActivity(new Intent(CalculatorActivity.this, HXGGActivity.class));
                        break;
                    case 4:
                        // 等边角钢
                        StatService.trackCustomKVEvent(CalculatorActivity.this, "click_calculator_dbjg", new Properties());
                        startActivity(new Intent(CalculatorActivity.this, DBJGActivity.class));
                        break;
                    case 5:
                        // 不等边角钢
                        StatService.trackCustomKVEvent(CalculatorActivity.this, "click_calculator_bdbjg", new Properties());
                        startActivity(new Intent(CalculatorActivity.this, BDBJGActivity.class));
                        break;
                    case 6:
                        // 槽钢
                        StatService.trackCustomKVEvent(CalculatorActivity.this, "click_calculator_cg", new Properties());
                        startActivity(new Intent(CalculatorActivity.this, CGActivity.class));
                        break;
                    case 7:
                        // 工字钢
                        StatService.trackCustomKVEvent(CalculatorActivity.this, "click_calculator_gzg", new Properties());
                        startActivity(new Intent(CalculatorActivity.this, GZGActivity.class));
                        break;
                    case 8:
                        // 钢管
                        StatService.trackCustomKVEvent(CalculatorActivity.this, "click_calculator_gg", new Properties());
                        startActivity(new Intent(CalculatorActivity.this, GGActivity.class));
                        break;
                    case 9:
                        // 螺旋管
                        StatService.trackCustomKVEvent(CalculatorActivity.this, "click_calculator_lxg", new Properties());
                        startActivity(new Intent(CalculatorActivity.this, LXGActivity.class));
                        break;
                    case 10:
                        // 扁钢
                        StatService.trackCustomKVEvent(CalculatorActivity.this, "click_calculator_bg", new Properties());
                        startActivity(new Intent(CalculatorActivity.this, BGActivity.class));
                        break;
                    case 11:
                        // 六角钢
                        StatService.trackCustomKVEvent(CalculatorActivity.this, "click_calculator_ljg", new Properties());
                        startActivity(new Intent(CalculatorActivity.this, LJGActivity.class));
                        break;
                    case 12:
                        // 八角钢
                        StatService.trackCustomKVEvent(CalculatorActivity.this, "click_calculator_bjg", new Properties());
                        startActivity(new Intent(CalculatorActivity.this, BJGActivity.class));
                        break;
                    case 13:
                        // 花纹钢
                        StatService.trackCustomKVEvent(CalculatorActivity.this, "click_calculator_hwg", new Properties());
                        startActivity(new Intent(CalculatorActivity.this, HWGActivity.class));
                        break;
                    // Last tile, index 14, matching the fifteenth add above; a newly appended tile
                    // needs a case 15 here, or taps on it are ignored.
                    case 14:
                        // 方钢
                        StatService.trackCustomKVEvent(CalculatorActivity.this, "click_calculator_fg", new Properties());
                        startActivity(new Intent(CalculatorActivity.this, FGActivity.class));
                        break;
                }
            }
        });
    }
}
