package com.selnelor.contract;

import com.selnelor.GoPayBean;
import com.selnelor.base.BaseContract;
import com.selnelor.ui.mine.fragment.bean.SpreeItemBean;

import java.util.ArrayList;

/**
 * Pairs the membership screens with their presenter, which lists the packages and orders one.
 */
public class MemberContract {
    public interface View extends BaseContract.BaseView {
        void onSuccess(ArrayList<SpreeItemBean> data);
        void onOrderSuccess(GoPayBean.DataBean data);
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<MemberContract.View> {
        /**
         * This call takes no user. The packages arrive in onSuccess.
         */
        void getSpree();
        /**
         * The payment data comes back as GoPayBean.DataBean through onOrderSuccess.
         */
        void getBuyCardOrder(String mid, String package_id);
    }
}
