package com.galrenex.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.R;
import com.galrenex.bean.MessageBean;
import com.galrenex.utils.TimeDateUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.List;

/**
 * Messages in item_message_list: an icon by source type, title, content, receive time and an
 * unread dot.
 */
public class MessageListAdapter extends BaseQuickAdapter<MessageBean.DataBean, BaseViewHolder> {
    private Context context;

    public MessageListAdapter(Context context, @Nullable List<MessageBean.DataBean> data) {
        super(R.layout.item_message_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean.DataBean data) {
        RoundedImageView roundedImageView = (RoundedImageView) holder.getView(R.id.message_item_img);
        int img = 0;
        // Source types 0, 1 and 2 each pick a local icon. Any other type keeps img at 0.
        if (data.getSourceType() == 0) {
            img = R.mipmap.icon_mess_new;
        } else if (data.getSourceType() == 1) {
            img = R.mipmap.icon_mess_sys;
        } else if (data.getSourceType() == 2) {
            img = R.mipmap.icon_mess_back;
        }
        Picasso.with(context).load(img).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).into(roundedImageView);
        holder.setText(R.id.home_list_title_tv, data.getTitle());
        holder.setText(R.id.home_list_details_tv, data.getContent());
        // The time starts empty, so a parse failure writes "" into the view instead of keeping
        // older text.
        String time="";
        try {
             time = TimeDateUtils.getTimeFormatText(TimeDateUtils.stringToDate(TimeDateUtils.dealDateFormat(data.getReceiveDate()), "yyyy-MM-dd HH:mm:ss"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.setText(R.id.home_list_time_tv, time);

        ImageView img_red = (ImageView) holder.getView(R.id.message_red_img);
        // The red dot is visible only for unread messages and is hidden otherwise.
        if (data.isUnread()) {
            img_red.setVisibility(View.VISIBLE);
        } else {
            img_red.setVisibility(View.GONE);
        }
    }
}
