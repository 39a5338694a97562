package com.selnelor.contract;

import com.selnelor.GoPayBean;
import com.selnelor.base.BaseContract;
import com.selnelor.bean.OrderConfirmBean;

/**
 * Pairs the order confirmation screen with its presenter, which loads the order and asks for the
 * WeChat payment.
 */
public class OrderConfirmContract {
    public interface View extends BaseContract.BaseView {
        void setOrderInfo(OrderConfirmBean orderConfirmBean);
        void onGetPayInfo(GoPayBean goPayBean);
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<OrderConfirmContract.View> {
        /**
         * buy_num is a string here, though order lines hold it as an int.
         */
        void getOrderInfo(String mall_id, String buy_num, String member_coupo, String goods_spec);
        /**
         * This takes the same four values as getOrderInfo plus address_id. Keep them equal so the
         * paid order matches the one shown.
         */
        void goToPay(String mall_id, String buy_num, String member_coupo, String goods_spec,
                String address_id);
    }
}
