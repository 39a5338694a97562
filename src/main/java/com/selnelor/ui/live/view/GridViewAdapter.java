/*
 * Adapts one page of a shared gift list to a GridView. Each instance takes the whole list plus a
 * page index and exposes only the items from pageIndex*8 to the end of that page. Cells show the
 * gift's name, its price followed by the currency string, and its icon. A tap on a cell's root
 * reports the gift to the listener set through setOnItemClickListener.
 */
package com.selnelor.ui.live.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.bean.LiveGiftBean;
import com.selnelor.utils.imageLoader.GlideUtils;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<LiveGiftBean.DataBean> mDatas;
    private int pageIndex;
    private int pageSize = 8;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public GridViewAdapter(Context context, List<LiveGiftBean.DataBean> list, int index) {
        inflater = LayoutInflater.from(context);
        mDatas = list;
        pageIndex = index;
        mContext = context;
    }

    @Override
    public int getCount() {
        // Full pages hold 8 items and the last page holds the rest. Example with 19 gifts: pages 0
        // and 1 return 8, and page 2 returns 19 - 16 = 3. With 16 gifts, page 1 returns 16 - 8 =
        // 8.
        return mDatas.size() > (pageIndex + 1) * pageSize ? pageSize : (mDatas.size() - pageIndex * pageSize);
    }

    @Override
    public LiveGiftBean.DataBean getItem(int position) {
        // Maps a page-local position to the list index; for example, position 2 on page 1 is item
        // 10.
        return mDatas.get(pageIndex * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is that same list index, so ids are unique across pages.
        return pageIndex * pageSize + position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are inflated and looked up only for new cells; recycled cells reuse the holder
        // stored in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_live_gift, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.iv_icon = convertView.findViewById(R.id.iv_icon);
            viewHolder.tv_virtual_price = convertView.findViewById(R.id.tv_virtual_price);
            viewHolder.root = convertView.findViewById(R.id.root);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LiveGiftBean.DataBean model = getItem(position);
        viewHolder.tv_name.setText(model.getName());
        viewHolder.tv_virtual_price.setText(String.valueOf(model.getVirtualprice()).concat(App.getInstance().getString(R.string.currency)));
        GlideUtils.getInstance().with(mContext).displayImage(model.getIcon(), viewHolder.iv_icon);
        // The click listener is set again on every bind, so a recycled cell reports the gift at
        // its current position.
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(getItem(position));
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView tv_name;
        public ImageView iv_icon;
        public TextView tv_virtual_price;
        public ConstraintLayout root;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(LiveGiftBean.DataBean model);
    }

}
