/*
 * Wallet-screen state holder that sends one server request per public call and hands each parsed
 * response to the UI through its own LiveData. Each request method fills an ArrayMap of form
 * parameters, always including the member id under "mid". It then calls the matching endpoint on
 * RetrofitManager.createApi2(), applies RxSchedulers.applySchedulers() and subscribes with a
 * success handler and an error handler. A response that passes Util.isRequestSuccess is posted to
 * the LiveData for that call, a rejected one shows the server's msg as a toast, and a thrown error
 * shows the generic failure string. The LiveData fields are created lazily by their getters, but
 * the request methods write to the fields directly, so the matching getter has to be called before
 * its request is started.
 */
package com.selnelor.ui.mine.wallet.viewmodel;

import android.app.Application;
import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.selnelor.App;
import com.selnelor.GoPayBean;
import com.selnelor.R;
import com.selnelor.base.BaseViewModel;
import com.selnelor.bean.ShareBean;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.ui.mine.wallet.bean.CashRecordBean;
import com.selnelor.ui.mine.wallet.bean.EncourageCashInfoBean;
import com.selnelor.ui.mine.wallet.bean.EncourageInfoBean;
import com.selnelor.ui.mine.wallet.bean.EncourageRecordBean;
import com.selnelor.ui.mine.wallet.bean.GiftsDetailBean;
import com.selnelor.ui.mine.wallet.bean.GiveMoneyInfoBean;
import com.selnelor.ui.mine.wallet.bean.RedPacketInfoBean;
import com.selnelor.ui.mine.wallet.bean.RedPacketLogBean;
import com.selnelor.ui.mine.wallet.bean.SimpleResultBean;
import com.selnelor.ui.mine.wallet.bean.StoreIncomeInfoBean;
import com.selnelor.ui.mine.wallet.bean.StoreIncomeListBean;
import com.selnelor.ui.mine.wallet.bean.StoreListBean;
import com.selnelor.ui.mine.wallet.bean.WalletBean;
import com.selnelor.ui.mine.wallet.bean.WalletRechargeRecordBean;
import com.selnelor.ui.mine.wallet.bean.WalletRechargeRuleBean;
import com.selnelor.ui.mine.wallet.bean.WxBindBean;
import com.selnelor.utils.EmptyUtil;
import com.selnelor.utils.ToastUtil;
import com.selnelor.utils.utils.Util;

import java.util.Map;

public class WalletViewModel extends BaseViewModel {

    /**
     * Only forwards the Application to BaseViewModel; every LiveData field is still null after
     * construction and is created by its getter.
     */
    public WalletViewModel(Application application) {
        super(application);
    }

    /**
     * Sent under the key "form" by getRedPacketInfo, getStoreIncomeInfo and getGiveMoneyInfo, and
     * under the key "applicationId" by getWxBindInfo, getWithdraw and getEncourageCashInfo; the
     * same value goes out under both keys.
     */
    public static final int TYPE_FORM = 126;

    /**
     * Values for the type argument of getEncourageCashInfo, matching the mapping in its doc
     * comment: 1 requests the withdrawable amount and 2 the frozen amount.
     */
    public static final int TYPE_ENCOURAGE_CASH = 1;
    public static final int TYPE_ENCOURAGE_FROZEN = 2;

    public static final int TYPE_WITHDRAW_13 = 13;
    public static final int TYPE_WITHDRAW_14 = 14;
    public static final int TYPE_WITHDRAW_15 = 15;
    public static final int TYPE_WITHDRAW_16 = 16;


    /**
     * Each of these fields is written by exactly one request method below and holds only the most
     * recent response that method posted; a new response replaces the old value rather than adding
     * to it.
     */
    private MutableLiveData<WalletBean> walletInfoLiveData;
    private MutableLiveData<WalletRechargeRuleBean> walletRechargeRuleLiveData;
    private MutableLiveData<EncourageInfoBean> mEncourageInfoLiveData;
    private MutableLiveData<GoPayBean> walletRechargeLiveData;
    private MutableLiveData<WalletRechargeRecordBean> walletRechargeListLiveData;
    private MutableLiveData<RedPacketLogBean> redPacketLogLiveData;
    private MutableLiveData<EncourageRecordBean> mEncourageRecordLiveData;
    private MutableLiveData<GiftsDetailBean> giftsDetailListLiveData;
    private MutableLiveData<StoreListBean> storeListLiveData;
    private MutableLiveData<StoreIncomeListBean> mStoreIncomeListLiveData;
    private MutableLiveData<RedPacketInfoBean> redPacketInfoLiveData;
    private MutableLiveData<WxBindBean> wxBindInfoLiveData;
    private MutableLiveData<SimpleResultBean> withdrawLiveData;
    private MutableLiveData<ShareBean> mShareWalletLiveData;
    private MutableLiveData<StoreIncomeInfoBean> mStoreIncomeInfoLiveData;
    private MutableLiveData<GiveMoneyInfoBean> giveMoneyInfoLiveData;
    private MutableLiveData<EncourageCashInfoBean> encourageCashInfoLiveData;
    private MutableLiveData<CashRecordBean> cashRecordInfoLiveData;

    /**
     * Sent as "pageSize" only by getRedPacketLog, getEncourageList and getGiftsDetail;
     * getWalletReChargeList, getStoreIncomeList and getCashRecordInfo send "page" alone, so their
     * page length is not set from here.
     */
    public final static int SIZE_PAGE = 10;

    /**
     * First call creates the LiveData and later calls return that same instance, so an observer
     * attached once keeps receiving everything getWalletList posts; all the getters below follow
     * this pattern.
     */
    public MutableLiveData<WalletBean> getWalletInfoLiveData() {
        if (walletInfoLiveData == null) {
            walletInfoLiveData = new MutableLiveData<>();
        }
        return walletInfoLiveData;
    }

    public MutableLiveData<WalletRechargeRuleBean> getWalletRechargeRuleLiveData() {
        if (walletRechargeRuleLiveData == null) {
            walletRechargeRuleLiveData = new MutableLiveData<>();
        }
        return walletRechargeRuleLiveData;
    }

    public MutableLiveData<EncourageInfoBean> getEncourageInfoLiveData() {
        if (mEncourageInfoLiveData == null) {
            mEncourageInfoLiveData = new MutableLiveData<>();
        }
        return mEncourageInfoLiveData;
    }

    public MutableLiveData<GoPayBean> getWalletRechargeLiveData() {
        if (walletRechargeLiveData == null) {
            walletRechargeLiveData = new MutableLiveData<>();
        }
        return walletRechargeLiveData;
    }

    public MutableLiveData<WalletRechargeRecordBean> getWalletRechargeListLiveData() {
        if (walletRechargeListLiveData == null) {
            walletRechargeListLiveData = new MutableLiveData<>();
        }
        return walletRechargeListLiveData;
    }


    public MutableLiveData<RedPacketLogBean> getRedPacketLogLiveData() {
        if (redPacketLogLiveData == null) {
            redPacketLogLiveData = new MutableLiveData<>();
        }
        return redPacketLogLiveData;
    }

    public MutableLiveData<EncourageRecordBean> getEncourageRecordLiveData() {
        if (mEncourageRecordLiveData == null) {
            mEncourageRecordLiveData = new MutableLiveData<>();
        }
        return mEncourageRecordLiveData;
    }

    public MutableLiveData<StoreListBean> getStoreListLiveData() {
        if (storeListLiveData == null) {
            storeListLiveData = new MutableLiveData<>();
        }
        return storeListLiveData;
    }

    public MutableLiveData<GiftsDetailBean> getGiftsDetailLiveData() {
        if (giftsDetailListLiveData == null) {
            giftsDetailListLiveData = new MutableLiveData<>();
        }
        return giftsDetailListLiveData;
    }

    public MutableLiveData<RedPacketInfoBean> getRedPacketInfoLiveData() {
        if (redPacketInfoLiveData == null) {
            redPacketInfoLiveData = new MutableLiveData<>();
        }
        return redPacketInfoLiveData;
    }

    public MutableLiveData<WxBindBean> getWxBindInfoLiveData() {
        if (wxBindInfoLiveData == null) {
            wxBindInfoLiveData = new MutableLiveData<>();
        }
        return wxBindInfoLiveData;
    }

    /**
     * Unlike most fields here, this one receives every successful withdraw response, including one
     * whose getData() is null, because getWithdraw posts without a data check.
     */
    public MutableLiveData<SimpleResultBean> getWithdrawLiveData() {//提现结果
        if (withdrawLiveData == null) {
            withdrawLiveData = new MutableLiveData<>();
        }
        return withdrawLiveData;
    }

    /**
     * Filled only when the share response carries a non-empty image, which is a different test
     * from the data check the other requests use.
     */
    public MutableLiveData<ShareBean> getShareWalletLiveData() {
        if (mShareWalletLiveData == null) {
            mShareWalletLiveData = new MutableLiveData<>();
        }
        return mShareWalletLiveData;
    }
    public  MutableLiveData<StoreIncomeListBean> getStoreIncomeListLiveData(){
        if (mStoreIncomeListLiveData==null){
            mStoreIncomeListLiveData=new MutableLiveData<>();
        }
        return mStoreIncomeListLiveData;
    }

    public MutableLiveData<StoreIncomeInfoBean> getStoreIncomeInfoLiveData(){
        if (mStoreIncomeInfoLiveData==null){
            mStoreIncomeInfoLiveData=new MutableLiveData<>();
        }
        return mStoreIncomeInfoLiveData;
    }

    /**
     * Receives successful responses even when their data is null, since getGiveMoneyInfo posts
     * without checking getData().
     */
    public MutableLiveData<GiveMoneyInfoBean> getGiveMoneyInfoLiveData() {
        if (giveMoneyInfoLiveData == null) {
            giveMoneyInfoLiveData = new MutableLiveData<>();
        }
        return giveMoneyInfoLiveData;
    }

    /**
     * Shared by both encourage types, so a response for the withdrawable amount replaces one for
     * the frozen amount and the other way round.
     */
    public MutableLiveData<EncourageCashInfoBean> getEncourageCashInfoLiveData() {
        if (encourageCashInfoLiveData == null) {
            encourageCashInfoLiveData = new MutableLiveData<>();
        }
        return encourageCashInfoLiveData;
    }

    public MutableLiveData<CashRecordBean> getCashRecordInfoLiveData() {
        if (cashRecordInfoLiveData == null) {
            cashRecordInfoLiveData = new MutableLiveData<>();
        }
        return cashRecordInfoLiveData;
    }

    /**
     * 钱包信息
     */
    public void getWalletList(String mId) {
        // A successful response with null data is dropped without a toast, so the screen keeps its
        // previous value and gets no signal that anything happened.
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mId);
        // walletInfoLiveData is used directly, so getWalletInfoLiveData() must already have run,
        // or the field is still null here. postValue hands the value to the main thread, and if
        // two responses arrive before it runs, observers see only the later one. The error toast
        // reads its text through App.getInstance() rather than the Application held by this
        // ViewModel.
        RetrofitManager.createApi2().getWalletInfo(params).compose(RxSchedulers.applySchedulers()).subscribe(walletBean -> {
            if (Util.getInstance().isRequestSuccess(walletBean, walletBean.getCode())) {
                if (walletBean.getData() != null) {
                    walletInfoLiveData.postValue(walletBean);
                }
            } else {
                ToastUtil.showShort(walletBean.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    /**
     * 获取充值规则
     */
    public void getWalletReChargeRuleList(String mId) {
        // Takes only the member id; the rules come back as one WalletRechargeRuleBean and are
        // posted only when its data is non-null.
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mId);
        RetrofitManager.createApi2().getWalletReChargeRule(params).compose(RxSchedulers.applySchedulers()).subscribe(ruleBean -> {
            if (Util.getInstance().isRequestSuccess(ruleBean, ruleBean.getCode())) {
                if (ruleBean.getData() != null) {
                    walletRechargeRuleLiveData.postValue(ruleBean);
                }
            } else {
                ToastUtil.showShort(ruleBean.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }


    /**
     * 获取我的激励
     */
    public void getMyEncourageInfo(String mId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mId);
        // Same success, reject and error handling as getWalletList; a success without data leaves
        // mEncourageInfoLiveData untouched.
        RetrofitManager.createApi2().getMyEncourageInfo(params).compose(RxSchedulers.applySchedulers()).subscribe(encourageInfoBean -> {
            if (Util.getInstance().isRequestSuccess(encourageInfoBean, encourageInfoBean.getCode())) {
                if (encourageInfoBean.getData() != null) {
                    mEncourageInfoLiveData.postValue(encourageInfoBean);
                }
            } else {
                ToastUtil.showShort(encourageInfoBean.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)))
        ;
    }

    /**
     * 充值
     */
    public void getWalletReCharge(String mId, String recharge_id) {
        // Both ids are sent as the strings the caller passed, with no check in this method.
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mId);
        params.put("recharge_id", recharge_id);
        // Only a successful response that has data becomes the GoPayBean value of
        // walletRechargeLiveData; a rejection shows the server message and posts nothing.
        RetrofitManager.createApi2().getWalletReCharge(params).compose(RxSchedulers.applySchedulers()).subscribe(walletRechargeBean -> {
            if (Util.getInstance().isRequestSuccess(walletRechargeBean, walletRechargeBean.getCode())) {
                if (walletRechargeBean.getData() != null) {
                    walletRechargeLiveData.postValue(walletRechargeBean);
                }
            } else {
                ToastUtil.showShort(walletRechargeBean.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    /**
     * 获取充值记录
     */
    public void getWalletReChargeList(String mId, int page) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mId);
        // page is boxed to an Integer in the map. Each response replaces the previous LiveData
        // value, so if the screen appends pages, its observer has to do that merging.
        params.put("page", page);
        RetrofitManager.createApi2().getReChargeList(params).compose(RxSchedulers.applySchedulers()).subscribe(walletRechargeList -> {
            if (Util.getInstance().isRequestSuccess(walletRechargeList, walletRechargeList.getCode())) {
                if (walletRechargeList.getData() != null) {
                    walletRechargeListLiveData.postValue(walletRechargeList);
                }
            } else {
                ToastUtil.showShort(walletRechargeList.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    /**
     * 获取冻结红包记录
     */
    public void getRedPacketLog(String mId, int page) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mId);
        params.put("page", page);
        // With SIZE_PAGE at 10, each request asks for at most ten log entries on the given page.
        params.put("pageSize", SIZE_PAGE);
        RetrofitManager.createApi2().getRedPacketLog(params).compose(RxSchedulers.applySchedulers()).subscribe(redPacketLogBean -> {
            if (Util.getInstance().isRequestSuccess(redPacketLogBean, redPacketLogBean.getCode())) {
                if (redPacketLogBean.getData() != null) {
                    redPacketLogLiveData.postValue(redPacketLogBean);
                }
            } else {
                ToastUtil.showShort(redPacketLogBean.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }


    /**
     * 获取我的激励记录
     */
    public void getEncourageList(String mId, int type, int page) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mId);
        params.put("page", page);
        // type is forwarded unchanged with no range check, and results for every type land in the
        // same mEncourageRecordLiveData.
        params.put("type", type);
        params.put("pageSize", SIZE_PAGE);
        // If requests for two types or two pages overlap, whichever response arrives last is the
        // value observers keep.
        RetrofitManager.createApi2().getEncourageList(params).compose(RxSchedulers.applySchedulers()).subscribe(recordBean -> {
            if (Util.getInstance().isRequestSuccess(recordBean, recordBean.getCode())) {
                if (recordBean.getData() != null) {
                    mEncourageRecordLiveData.postValue(recordBean);
                }
            } else {
                ToastUtil.showShort(recordBean.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    /**
     * 选择门店列表
     */
    public void getStoreList(String mId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mId);
        // Sends only the member id, so the whole store list comes back in one response with no
        // paging.
        RetrofitManager.createApi2().getStoreList(params).compose(RxSchedulers.applySchedulers()).subscribe(storeListBean -> {
            if (Util.getInstance().isRequestSuccess(storeListBean, storeListBean.getCode())) {
                if (storeListBean.getData() != null) {
                    storeListLiveData.postValue(storeListBean);
                }
            } else {
                ToastUtil.showShort(storeListBean.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    /**
     * 获取礼券赠送记录
     */
    public void getGiftsDetail(String mId, int type, int page) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mId);
        // Carries type, page and SIZE_PAGE together; as with getEncourageList, responses for
        // different types share one LiveData.
        params.put("type", type);
        params.put("page", page);
        params.put("pageSize", SIZE_PAGE);
        RetrofitManager.createApi2().getGiftsDetailList(params).compose(RxSchedulers.applySchedulers()).subscribe(giftsDetail -> {
            if (Util.getInstance().isRequestSuccess(giftsDetail, giftsDetail.getCode())) {
                if (giftsDetail.getData() != null) {
                    giftsDetailListLiveData.postValue(giftsDetail);
                }
            } else {
                ToastUtil.showShort(giftsDetail.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }


    /**
     * 分享
     */
    public void getShareForWallet(String mid) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mid);
        RetrofitManager.createApi2().getShareForWallet(params).compose(RxSchedulers.applySchedulers()).subscribe(shareBean -> {
            if (Util.getInstance().isRequestSuccess(shareBean, shareBean.getCode())) {
                // The image is checked instead of getData(), so a successful response with an
                // empty or missing image is treated as a failure here.
                if (!EmptyUtil.isEmpty(shareBean.getImg())) {
                    mShareWalletLiveData.postValue(shareBean);
                } else {
                    // This fixed message is shown only when the server reported success but
                    // returned no image, which is separate from the server-supplied msg in the
                    // else branch below.
                    ToastUtil.showShort("获取分享信息失败，请重试");
                }
            } else {
                ToastUtil.showShort(shareBean.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));

    }

    /**
     * 门店收入--列表数据
     */
    public void getStoreIncomeList(String mId, String type, int page) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mId);
        params.put("page", page);
        // Here type is a String, unlike the int type taken by getEncourageList and getGiftsDetail,
        // and no pageSize is sent.
        params.put("type", type);
        RetrofitManager.createApi2().getStoreIncomeList(params).compose(RxSchedulers.applySchedulers()).subscribe(storeIncomeList -> {
            if (Util.getInstance().isRequestSuccess(storeIncomeList, storeIncomeList.getCode())) {
                if (storeIncomeList.getData() != null) {
                    mStoreIncomeListLiveData.postValue(storeIncomeList);
                }
            } else {
                ToastUtil.showShort(storeIncomeList.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    /**
     *  获取红包额度信息
     */
    public void getRedPacketInfo(String mId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mId);
        // Adds TYPE_FORM under "form" next to the member id; the response is posted only when its
        // data is non-null.
        params.put("form", TYPE_FORM);
        RetrofitManager.createApi2().getRedPacketInfo(params).compose(RxSchedulers.applySchedulers()).subscribe(redPacketInfo -> {
            if (Util.getInstance().isRequestSuccess(redPacketInfo, redPacketInfo.getCode())) {
                if (redPacketInfo.getData() != null) {
                    redPacketInfoLiveData.postValue(redPacketInfo);
                }
            } else {
                ToastUtil.showShort(redPacketInfo.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    /**
     * 获取微信绑定信息
     */
    public void getWxBindInfo(String mId, String code) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mId);
        // The code argument is sent as the request field "code"; it has nothing to do with the
        // response's getCode(), which is what isRequestSuccess tests.
        params.put("code", code);
        // TYPE_FORM is sent here under the key "applicationId" rather than "form".
        params.put("applicationId", TYPE_FORM);
        RetrofitManager.createApi2().getBindWeChatInfo(params).compose(RxSchedulers.applySchedulers()).subscribe(wxBindInfo -> {
            if (Util.getInstance().isRequestSuccess(wxBindInfo, wxBindInfo.getCode())) {
                if (wxBindInfo.getData() != null) {
                    wxBindInfoLiveData.postValue(wxBindInfo);
                }
            } else {
                ToastUtil.showShort(wxBindInfo.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    /**
     * 提现
     */
    public void getWithdraw(String mId, String amount, int type) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mId);
        // amount stays a String exactly as the caller passed it; this method does no parsing,
        // formatting or range check on it.
        params.put("amount", amount);
        // type is forwarded unchanged as an int; this method does not restrict its value.
        params.put("type", type);
        params.put("applicationId", TYPE_FORM);
        RetrofitManager.createApi2().getWithdraw(params).compose(RxSchedulers.applySchedulers()).subscribe(resultBean -> {
            // Posts on any success without looking at getData(), so observers of withdrawLiveData
            // need to handle a result whose data is null.
            if (Util.getInstance().isRequestSuccess(resultBean, resultBean.getCode())) {
                withdrawLiveData.postValue(resultBean);
            } else {
                ToastUtil.showShort(resultBean.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    /**
     *  获取门店收入、周、月、年收入信息
     */
    public void getStoreIncomeInfo(String mId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mId);
        // Asks for the store income summary with TYPE_FORM under "form"; a success without data
        // posts nothing.
        params.put("form", TYPE_FORM);
        RetrofitManager.createApi2().getStoreIncomeInfo(params).compose(RxSchedulers.applySchedulers()).subscribe(storeIncomeInfo -> {
            if (Util.getInstance().isRequestSuccess(storeIncomeInfo, storeIncomeInfo.getCode())) {
                if (storeIncomeInfo.getData() != null) {
                    mStoreIncomeInfoLiveData.postValue(storeIncomeInfo);
                }
            } else {
                ToastUtil.showShort(storeIncomeInfo.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    /**
     * 获取我的门店赠送信息
     */
    public void getGiveMoneyInfo(String mId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mId);
        params.put("form", TYPE_FORM);
        RetrofitManager.createApi2().getGiveMoneyInfo(params).compose(RxSchedulers.applySchedulers()).subscribe(giveMoneyInfo -> {
            // No data check before posting, unlike getStoreIncomeInfo just above, so a success
            // with empty data still reaches observers.
            if (Util.getInstance().isRequestSuccess(giveMoneyInfo, giveMoneyInfo.getCode())) {
                giveMoneyInfoLiveData.postValue(giveMoneyInfo);
            } else {
                ToastUtil.showShort(giveMoneyInfo.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    /**
     * 获取我的激励--冻结金额|可提现金额(
     * type=2(冻结金额)， type=1(可提现金额)
     */
    public void getEncourageCashInfo(String mId,int type) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mId);
        params.put("applicationId", TYPE_FORM);
        // type is expected to be TYPE_ENCOURAGE_CASH or TYPE_ENCOURAGE_FROZEN but is sent as
        // given. TYPE_FORM goes under "applicationId" here.
        params.put("type", type);
        RetrofitManager.createApi2().getEncourageCashInfo(params).compose(RxSchedulers.applySchedulers()).subscribe(encourageCashInfoBean -> {
            if (Util.getInstance().isRequestSuccess(encourageCashInfoBean, encourageCashInfoBean.getCode())) {
                // Posts on any success without a data check; because both types write to
                // encourageCashInfoLiveData, the observer cannot rely on this field alone to tell
                // which type a value answers.
                encourageCashInfoLiveData.postValue(encourageCashInfoBean);
            } else {
                ToastUtil.showShort(encourageCashInfoBean.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    /**
     * 获取内购券提现记录
     */
    public void getCashRecordInfo(String mId, int page) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid", mId);
        // Only "page" is sent, so the page length is not set from here, and each response replaces
        // the earlier one in cashRecordInfoLiveData.
        params.put("page", page);
        RetrofitManager.createApi2().getCashRecordInfo(params).compose(RxSchedulers.applySchedulers()).subscribe(cashRecordBean -> {
            if (Util.getInstance().isRequestSuccess(cashRecordBean, cashRecordBean.getCode())) {
                if (cashRecordBean.getData() != null) {
                    cashRecordInfoLiveData.postValue(cashRecordBean);
                }
            } else {
                ToastUtil.showShort(cashRecordBean.getMsg());
            }
        }, throwable -> ToastUtil.showShort(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }
}
