/*
 * Shows the order confirmation for one product and starts payment. initView reads the product id,
 * quantity and spec from the intent and asks the presenter for the order info. setOrderInfo fills
 * the address block and product details and records whether the item can be bought. An address
 * picked in AddressMangerActivity comes back through onActivityResult, and the pay button sends
 * the stored address id to the presenter, whose answer goes to WxUtils.wxpay.
 */
package com.selnelor.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selnelor.AddressListBean;
import com.selnelor.GoPayBean;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.OrderConfirmBean;
import com.selnelor.contract.OrderConfirmContract;
import com.selnelor.presenter.OrderConfirmPresenter;
import com.selnelor.utils.utils.WxUtils;

public class OrderConfirmActivity extends BaseMVPActivity<OrderConfirmPresenter> implements View.OnClickListener, OrderConfirmContract.View {
    @BindView(R.id.noAddressTv)
    TextView noAddressTv;
    @BindView(R.id.userInfoTv)
    TextView userInfoTv;
    @BindView(R.id.isDefault)
    TextView isDefaultTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.haveAddressLl)
    LinearLayout haveAddressLl;
    @BindView(R.id.coverIv)
    ImageView coverIv;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.goodsSpecTv)
    TextView goodsSpecTv;
    @BindView(R.id.priceTv)
    TextView unitPriceTv;
    @BindView(R.id.goodsNum)
    TextView goodsNumTv;
    @BindView(R.id.feeTv)
    TextView feeTv;
    @BindView(R.id.goPayTv)
    TextView goPayTv;
    @BindView(R.id.priceTotalTv)
    TextView priceTotalTv;
    @BindView(R.id.totalPriceTv)
    TextView totalPriceTv;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.addressLl)
    LinearLayout addressLL;
    @BindView(R.id.backLl)
    LinearLayout backLl;
    private String mall_id = "";
    private int buy_num = 0;
    /**
     * Sent unchanged as the third argument of both presenter calls; nothing in this class assigns
     * it.
     */
    private String member_coupo = "0";
    private String goods_spec = "";
    private AddressListBean.DataBean addressBean;
    /**
     * Stays true until setOrderInfo reports otherwise, so a tap on pay before the order info
     * arrives is judged only on the address.
     */
    private boolean is_buy = true;//默认可以购买

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initInjector() {
        mPresenter = new OrderConfirmPresenter();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Uses the same keys that startOrderConfrimActivity writes. A missing buy_num becomes 0,
        // and missing strings become null.
        mall_id = intent.getStringExtra("mall_id");
        buy_num = intent.getIntExtra("buy_num", 0);
        goods_spec = intent.getStringExtra("goods_spec");
        // setOrderInfo or onError hides this loading indicator.
        showLoading();
        // The quantity is sent as text, so a buy_num of 2 becomes "2".
        mPresenter.getOrderInfo(mall_id, "" + buy_num, member_coupo, goods_spec);
        backLl.setOnClickListener(this);
        addressLL.setOnClickListener(this);
        goPayTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.addressLl) {
            Intent intent = new Intent(OrderConfirmActivity.this, AddressMangerActivity.class);
            startActivityForResult(intent, 1);
        } else if (id == R.id.backLl) {
            finish();
        } else if (id == R.id.goPayTv) {
            // The checks run in order. A buyable item without an address asks for one. A buyable
            // item with an address goes to payment, with the address id as text. An item that
            // cannot be bought shows the off-shelf message whatever the address.
            if (is_buy && addressBean == null) {
                onError("请添加收货地址");
            } else if (is_buy) {
                mPresenter.goToPay(mall_id, "" + buy_num, member_coupo, goods_spec, addressBean.getAddress_id() + "");
            } else {
                onError("该商品已下架");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2: address chosen in AddressMangerActivity
        if (resultCode == 2) {
            // requestCode is not checked, so any launched activity that returns result 2 with an
            // "address" extra updates the address block.
            AddressListBean.DataBean address = data.getParcelableExtra("address");
            LogUtils.dTag("address", new Gson().toJson(address));
            setAddressView(address);
        }
    }

    private void setAddressView(AddressListBean.DataBean address) {
        // A null address and an id of 0 both mean no address; only the other branch stores the
        // given address into addressBean.
        if (address == null || address.getAddress_id() == 0) {//无地址
            haveAddressLl.setVisibility(View.GONE);
            noAddressTv.setVisibility(View.VISIBLE);
        } else {
            noAddressTv.setVisibility(View.GONE);
            haveAddressLl.setVisibility(View.VISIBLE);
            this.addressBean = address;
            userInfoTv.setText(address.getReceiver_name() + " " + address.getMobile());
            if (address.getIs_default() == 1) {
                isDefaultTv.setVisibility(View.VISIBLE);
            } else {
                isDefaultTv.setVisibility(View.GONE);
            }
            addressTv.setText(address.getProvince_name() + " "
                    + address.getCity_name() + " "
                    + address.getZone_name() + " "
                    + address.getTown_name() + " "
                    + address.getAddress());
        }
    }

    @Override
    public void setOrderInfo(OrderConfirmBean orderConfirmBean) {
        hideLoading();
        OrderConfirmBean.DataBean info = orderConfirmBean.getData();
        setAddressView(info.getUserAddressInfo());
        Glide.with(this).load(info.getMallBlanceInfo().getGoods_cover_image()).into(coverIv);
        goodsNameTv.setText(info.getMallBlanceInfo().getGoods_name());
        goodsSpecTv.setText(info.getMallBlanceInfo().getGoods_spec());
        unitPriceTv.setText("￥" + info.getMallBlanceInfo().getGoods_price_member());
        goodsNumTv.setText("x" + info.getMallBlanceInfo().getBuy_num());
        feeTv.setText(info.getMallBlanceInfo().getGoods_freight());
        tvTotal.setText("共计" + info.getMallBlanceInfo().getBuy_num() + "件商品 小计：");
        priceTotalTv.setText("¥" + info.getMallBlanceInfo().getTotal_price());
        totalPriceTv.setText("总计：" + info.getMallBlanceInfo().getTotal_price());
        // Only the exact string "1" makes the item buyable; "0" or any other value leads onClick
        // to the off-shelf message.
        is_buy = info.getMallBlanceInfo().getIs_buy().equals("1");
    }

    @Override
    public void onGetPayInfo(GoPayBean goPayBean) {
        // The data of the pay response is handed over unchanged.
        WxUtils.wxpay(goPayBean.getData());
    }

    @Override
    public void onError(String info) {
        // Also called from onClick for validation messages, so it hides the loading indicator
        // whether or not one is showing.
        hideLoading();
        ToastUtils.showShort(info);
    }

    /**
     * Puts the three extras that initView reads; buy_num travels as an int, so callers pass the
     * count directly.
     */
    public static void startOrderConfrimActivity(Context context, String mall_id, int buy_num, String goods_spec) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra("mall_id", mall_id);
        intent.putExtra("buy_num", buy_num);
        intent.putExtra("goods_spec", goods_spec);
        context.startActivity(intent);
    }


}
