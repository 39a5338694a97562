// Stand-in for common.msg.TCChatMsgListAdapter of the Tencent XiaoZhiBo demo app (demo source, not published).
package com.tencent.qcloud.xiaozhibo.common.msg;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Chat list of a live room: one line per {@link TCChatEntity}, the sender name highlighted before
 * the text. After each change the list scrolls to the newest line.
 */
public class TCChatMsgListAdapter extends BaseAdapter {
    private static final int SENDER_COLOR = 0xFFFFD54F;

    private final Context context;
    private final ListView listView;
    private final ArrayList<TCChatEntity> entities;

    public TCChatMsgListAdapter(Context context, ListView listView, ArrayList<TCChatEntity> entities) {
        this.context = context;
        this.listView = listView;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView line = (TextView) convertView;
        if (line == null) {
            line = new TextView(context);
            line.setTextColor(Color.WHITE);
            line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            line.setShadowLayer(2, 1, 1, Color.BLACK);
            int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
            line.setPadding(pad, pad, pad, pad);
        }
        TCChatEntity entity = entities.get(position);
        SpannableStringBuilder text = new SpannableStringBuilder();
        String sender = entity.getSenderName();
        if (sender != null && !sender.isEmpty()) {
            text.append(sender).append(' ');
            text.setSpan(new ForegroundColorSpan(SENDER_COLOR), 0, sender.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (entity.getContent() != null) text.append(entity.getContent());
        line.setText(text);
        return line;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (listView != null && getCount() > 0) listView.setSelection(getCount() - 1);
    }
}
