package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.ShareBean;
import com.selnelor.ui.goods.bean.GoodsDetailBean;

/**
 * Pairs the goods detail screen with its presenter, which loads the goods and its share pictures.
 */
public class GoodsContract {
    public interface View extends BaseContract.BaseView {
        void setBuyDetail(GoodsDetailBean goodsDetailBean);
        void setPosterUrl(ShareBean shareBean);
        void setShareImgUrl(ShareBean shareBean);
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<GoodsContract.View> {
        void getBuyDetail(String mid, String mall_id);
        /**
         * Both share calls take the same pk. The answers arrive in setPosterUrl and
         * setShareImgUrl.
         */
        void getSharePosterUrl(String pk);
        void getShareImgUrl(String pk);
    }
}
