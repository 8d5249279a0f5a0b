/*
 * Shows a news feed with two row styles, chosen per item by isType. Style 0 has title, summary,
 * category label, relative time and picture; style 1 has title, label, time and picture in another
 * layout. The MultiTypeDelegate set in the constructor maps each item to its type and layout.
 * convert then switches on the holder's view type to fill the matching views, and times are
 * formatted through TimeDateUtils.
 */
package com.galrenex.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.galrenex.R;
import com.galrenex.bean.ConsultationListBean;
import com.galrenex.utils.TimeDateUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class ConsultationAdapter extends BaseQuickAdapter<ConsultationListBean.DataBean, BaseViewHolder> {
    /**
     * Used for the Picasso loads in both row styles.
     */
    private Context context;

    public ConsultationAdapter(Context context, @Nullable List<ConsultationListBean.DataBean> data) {
        // No layout id is passed here because each layout comes from the delegate registrations
        // below.
        super(data);
        this.context = context;
        //需要判断每个条目的类型
        setMultiTypeDelegate(new MultiTypeDelegate<ConsultationListBean.DataBean>() {
            @Override
            protected int getItemType(ConsultationListBean.DataBean dataBean) {
                //根据数据判断返回不同的类型
                boolean type = dataBean.isType();
                // isType true selects layout 0 and false selects layout 1.
                return type ? 0 : 1;
            }
        });

        //0、1 分别对应各自的布局文件Id
        getMultiTypeDelegate().registerItemType(0, R.layout.item_consultation_list)
                .registerItemType(1, R.layout.item_consultation_list_type);

    }

    @Override
    protected void convert(BaseViewHolder holder, ConsultationListBean.DataBean data) {
        // The holder's view type is the value getItemType returned, so cases 0 and 1 match the two
        // registered layouts.
        switch (holder.getItemViewType()) {
            case 0:
                holder.setText(R.id.item_consultation_title_tv, data.getTitle());
                holder.setText(R.id.item_consultation_subtitle_tv, data.getSummary());
                final TextView typeTv = (TextView) holder.getView(R.id.item_consultation_type_tv);
                // Levels 1 and 2 get fixed labels. Any other level clears the label text.
                if (data.getLevel() == 1) {
                    typeTv.setText("量力新闻");
                } else if (data.getLevel() == 2) {
                    typeTv.setText("行业新闻");
                } else {
                    typeTv.setText("");
                }

                // The time is set only when a publish date exists. It is normalized to "yyyy-MM-dd
                // HH:mm:ss", parsed to a Date, then turned into display text by TimeDateUtils. A
                // parse failure is logged and the time view is left empty.
                holder.setText(R.id.item_consultation_time_tv, "");
                if (data.getPublishDate() != null && !data.getPublishDate().equals("")) {
                    try {
                        String date1 = TimeDateUtils.dealDateFormat(data.getPublishDate());
                        Date date = TimeDateUtils.stringToDate(date1, "yyyy-MM-dd HH:mm:ss");
                        String time = TimeDateUtils.getTimeFormatText(date);
                        holder.setText(R.id.item_consultation_time_tv, time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                RoundedImageView img = (RoundedImageView) holder.getView(R.id.item_consultation_img);
                // The picture URL is passed to Picasso as given. The placeholder shows while
                // loading and on error, and fit with centerCrop fills the rounded view.
                Picasso.with(context).load(data.getPicture()).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).centerCrop().fit().into(img);
                break;
            // This branch has no summary view. It writes the label only for levels 1 and 2, and
            // the time only when a publish date exists; neither view is cleared beforehand.
            case 1:
                holder.setText(R.id.item_consultation_title_tv, data.getTitle());

                final TextView typeTv1 = (TextView) holder.getView(R.id.item_consultation_type_tv);
                if (data.getLevel() == 1) {
                    typeTv1.setText("量力新闻");
                } else if (data.getLevel() == 2) {
                    typeTv1.setText("行业新闻");
                }
                if (data.getPublishDate() != null && !data.getPublishDate().equals("")) {
                    try {
                        String date1 = TimeDateUtils.dealDateFormat(data.getPublishDate());
                        Date date = TimeDateUtils.stringToDate(date1, "yyyy-MM-dd HH:mm:ss");
                        String time = TimeDateUtils.getTimeFormatText(date);
                        holder.setText(R.id.item_consultation_time_tv, time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // The picture goes into the image view id used by the type 1 layout.
                RoundedImageView img1 = (RoundedImageView) holder.getView(R.id.item_consultation_type_img);
                Picasso.with(context).load(data.getPicture()).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).centerCrop().fit().into(img1);
                break;
        }

    }


}
