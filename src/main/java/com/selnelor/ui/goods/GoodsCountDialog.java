/*
 * Builds a bottom-anchored dialog where the user picks one product spec and a quantity before
 * confirming. The constructor turns each spec string into an unselected Bean. builder() then
 * creates, sizes and shows the Dialog, so it must run before setCancelable, show or cancel, which
 * all use the dialog field. The inner adapter shares the same beans list and writes the chosen
 * name into selectSpec. The confirm button refuses to continue until selectSpec is set. It then
 * hands count and selectSpec to the registered OnClickListener and closes the dialog.
 */
package com.selnelor.ui.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.selnelor.R;
import com.selnelor.utils.imageLoader.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsCountDialog {

    private Dialog dialog;
    private Display display;
    private Activity activity;
    private OnClickListener onClickListener;
    private String url;
    private String price;
    /**
     * One Bean per spec string, in the same order; the adapter receives this very list, so an
     * adapter position is also an index here.
     */
    private ArrayList<Bean> beans;
    /**
     * Upper bound for count, checked by the add button.
     */
    private int stock;

    private boolean flag = true;

    /**
     * Starts at 1 and stays between 1 and stock through the add and subtract buttons, unless stock
     * is below 1.
     */
    private int count = 1;
    /**
     * Null until a spec item is tapped; the confirm button blocks while it is empty.
     */
    private String selectSpec;


    /**
     * spec must not be null, because its size is read here; a fresh instance always starts with
     * count 1 and nothing selected.
     */
    public GoodsCountDialog(Activity activity, ArrayList<String> spec, String url, String price, int stock) {
        this.activity = activity;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.url = url;
        this.price = price;
        this.stock = stock;
        beans = new ArrayList<>();
        for (int i = 0; i < spec.size(); i++) {
            Bean bean = new Bean();
            bean.setName(spec.get(i));
            bean.setSelect(false);
            beans.add(bean);
        }
    }

    /**
     * Returns this so callers can chain setCancelable; the dialog is already showing when it
     * returns.
     */
    public GoodsCountDialog builder() {
        // 获取Dialog布局
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_goods_count, null);
        // 获取自定义Dialog布局中的控件
        initView(view);
        // 定义Dialog布局和参数
        dialog.setContentView(view);
        // Read after setContentView: a view inflated with a null parent has no layout params until
        // it is attached.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // 调整dialog背景大小
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Full-width window plus bottom gravity make the content span the screen's width along its
        // lower edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        return this;
    }

    private void initView(View view) {

        AppCompatImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            dialog.cancel();
        });

        AppCompatImageView iv_goods = view.findViewById(R.id.iv_goods);
        GlideUtils.getInstance().with(activity).displayImage(url, iv_goods);

        TextView tv_price = view.findViewById(R.id.tv_price);
        tv_price.setText("¥" + price);

        TextView tv_count = view.findViewById(R.id.tv_count);

        TextView tv_commit = view.findViewById(R.id.tv_commit);
        // The listener is looked up when the button is tapped, so it may be registered after
        // builder().
        tv_commit.setOnClickListener(v -> {
            // TextUtils.isEmpty covers both null and an empty string.
            if (TextUtils.isEmpty(selectSpec)) {
                ToastUtils.show(activity, "请选择规格");
                return;
            }
            if (onClickListener != null) {
                // Without a listener the choice is dropped, but the dialog still closes.
                onClickListener.onClick(count, selectSpec);
            }
            dialog.cancel();
        });

        ImageView tv_add = view.findViewById(R.id.tv_add);
        tv_add.setOnClickListener(v -> {
            // With stock 3, taps move count 1→2→3; a further tap shows the toast and leaves it at
            // 3.
            if (count >= stock) {
                ToastUtils.show(activity, "选择数量不能超过库存");
            } else {
                count++;
            }
            // The text is refreshed in both branches, so it always shows the current count.
            tv_count.setText(String.valueOf(count));
        });

        ImageView tv_sub = view.findViewById(R.id.tv_sub);
        tv_sub.setOnClickListener(v -> {
            // Count 1 stays 1; count 3 becomes 2.
            if (count >= 2) {
                count--;
            }
            tv_count.setText(String.valueOf(count));
        });

        RecyclerView hs_spec = view.findViewById(R.id.hs_spec);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hs_spec.setLayoutManager(manager);
        hs_spec.setAdapter(new RecyclerViewAdapter(activity, beans));

    }

    public GoodsCountDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public GoodsCountDialog setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Uses dismiss, which, unlike Dialog.cancel, does not fire a cancel listener.
     */
    public void cancel() {
        dialog.dismiss();
    }


    /**
     * Receives the count and the chosen spec name.
     */
    public interface OnClickListener {
        void onClick(int count, String spec);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static class GoodsBean {
        private String url;
        private String price;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Non-static so its clicks can write the dialog's selectSpec and beans.
     */
    public class RecyclerViewAdapter extends
            RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

        private Context context;
        private List<Bean> data;

        public RecyclerViewAdapter(Context context, List<Bean> datas) {
            this.context = context;
            this.data = datas;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView name;

            public ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_name);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_goods_spec_normal, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.name.setText(data.get(position).getName());
            // The background reflects each item's select flag on every bind.
            if (data.get(position).isSelect()) {
                holder.name.setBackground(context.getResources().getDrawable(R.drawable.goods_buy_bg));
            } else {
                holder.name.setBackground(context.getResources().getDrawable(R.drawable.goods_buy_bg_nornal));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSpec = data.get(position).getName();
                    // Clearing every flag and then setting one keeps a single selection;
                    // notifyDataSetChanged rebinds all items so the old item loses its highlight.
                    for(int i = 0;i < beans.size();i++){
                        beans.get(i).setSelect(false);
                    }
                    beans.get(position).setSelect(true);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.data.size();
        }

    }

    private class Bean {
        private String name;
        private boolean select;

        Bean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }


}
