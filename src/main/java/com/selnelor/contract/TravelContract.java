/*
 * Declares the view and presenter pair for the travel home screen. The presenter has three
 * requests, one of which takes a mid string, and the view gets their results as typed beans, a
 * home JSON string, or error and message strings.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.PublishCenterBean;
import com.selnelor.bean.WxControllerBean;
import com.selnelor.bean.response.ResponsePermission;
import com.selnelor.bean.response.ResponseRedPacket;
import com.selnelor.bean.response.ResponseRedPacketForRegisterBean;
import com.selnelor.bean.response.ResponseRedPacketList;

import java.util.List;

public class TravelContract {
    public interface View extends BaseContract.BaseView {
        void setRedPacket(ResponseRedPacket.DataBean data); //设置红包
        void setRedPacketList(List<ResponseRedPacketList.DataBean> list);
        /**
         * The home data arrives as a raw JSON string rather than a parsed bean, so the view must
         * parse it.
         */
        void refreshTravelHomeUI(String homeJson);
        void onError(String msg);
        void onSuccess(PublishCenterBean.DataBean data);
        void onSuccessIsAnchor(ResponsePermission data);
        void getWxControllerResult(WxControllerBean data);
        void isRedPacketForRegister(String msg);
        void setRedPacketForRegister(ResponseRedPacketForRegisterBean.DataBean data);
    }

    public interface Presenter extends BaseContract.BasePresenter<TravelContract.View> {
        void getTravelHomeData();
        void getCenterDialogData(String mid);
        void wxController();
    }

}
