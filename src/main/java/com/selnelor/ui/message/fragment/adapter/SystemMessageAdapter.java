package com.selnelor.ui.message.fragment.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.ui.message.fragment.activity.SystemMessageDetailsActivity;
import com.selnelor.ui.message.fragment.bean.MessageListItemBean;

import java.util.List;

/**
 * Binds each system notice to its title, creation time and cover image, and opens
 * SystemMessageDetailsActivity when the row is tapped. Only the notice's content text is passed
 * on; the title and cover are not.
 */
public class SystemMessageAdapter extends BaseQuickAdapter<MessageListItemBean, BaseViewHolder> {

    public SystemMessageAdapter(List<MessageListItemBean> data) {
        super(R.layout.item_news_system_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageListItemBean item) {
        helper.setText(R.id.system_title, item.getTitle());
        // The time line uses create_time, not the created_at field that the other message adapters
        // show.
        helper.setText(R.id.system_info, item.getCreate_time());
        // The cover is loaded as it is, with no crop, rounding or size override.
        Glide.with(mContext).load(item.getCover()).into(((ImageView) helper.itemView.findViewById(R.id.system_photo)));
        helper.setOnClickListener(R.id.item_recommend_activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SystemMessageDetailsActivity.class);
                // The details screen receives only this text, under the "content" key.
                intent.putExtra("content", item.getContent());
                mContext.startActivity(intent);
            }
        });
    }
}
