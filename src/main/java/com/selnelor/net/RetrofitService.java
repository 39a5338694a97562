/*
 * Declares the server endpoints a Retrofit client calls, with each method mapping one path to an
 * RxJava Observable of the bean its reply is parsed into. Arguments reach the server in four ways:
 * form fields from a map (@FormUrlEncoded with @FieldMap), a URL query string (@QueryMap), a whole
 * object serialized by the configured converter (@Body), or multipart parts (@PartMap). A few
 * methods also take an explicit Authorization header value. Some paths are shared by several
 * methods with different result types, so the caller's choice of method decides how the same reply
 * is read. For example, app/focus/toFollow backs toFollow, getFollow and getToFollow. Paths
 * beginning with a slash resolve against the host root of the base URL, and the others resolve
 * relative to the full base URL.
 */
package com.selnelor.net;

import com.selnelor.AddressListBean;
import com.selnelor.GoPayBean;
import com.selnelor.bean.AddressBean;
import com.selnelor.bean.ArticleDetailBean;
import com.selnelor.bean.ArticleDetailCommentBean;
import com.selnelor.bean.BaseBean;
import com.selnelor.bean.CommentBean;
import com.selnelor.bean.FirstEncourage;
import com.selnelor.bean.FollowUserBean;
import com.selnelor.bean.HomepageItemBean;
import com.selnelor.bean.HomepageSearchWordBean;
import com.selnelor.bean.LiveBannerBean;
import com.selnelor.bean.LiveDataBean;
import com.selnelor.bean.LiveGiftBean;
import com.selnelor.bean.LiveLikeBean;
import com.selnelor.bean.LiveProductBean;
import com.selnelor.bean.LiveRoomBean;
import com.selnelor.bean.LiveVideoListBean;
import com.selnelor.bean.NormalBean;
import com.selnelor.bean.OrderConfirmBean;
import com.selnelor.bean.PublishArticleBean;
import com.selnelor.bean.PublishCenterBean;
import com.selnelor.bean.PublishShopBean;
import com.selnelor.bean.PublishVideoBean;
import com.selnelor.bean.ReportBean;
import com.selnelor.bean.SearchHotRecommendBean;
import com.selnelor.bean.SearchResultUserBean;
import com.selnelor.bean.ShareBean;
import com.selnelor.bean.UpLoadVideoBean;
import com.selnelor.bean.UploadImgBean;
import com.selnelor.bean.VideoPlayBean;
import com.selnelor.bean.VideoShareBean;
import com.selnelor.bean.WxControllerBean;
import com.selnelor.bean.ZanBean;
import com.selnelor.bean.request.RequestOrderBean;
import com.selnelor.bean.request.RequestRedPacket;
import com.selnelor.bean.request.RequestRedPacketList;
import com.selnelor.bean.response.ResponseOrderBean;
import com.selnelor.bean.response.ResponsePermission;
import com.selnelor.bean.response.ResponseRedPacket;
import com.selnelor.bean.response.ResponseRedPacketForRegisterBean;
import com.selnelor.bean.response.ResponseRedPacketList;
import com.selnelor.bean.response.ResponseTaskShare;
import com.selnelor.ui.goods.bean.GoodsDetailBean;
import com.selnelor.ui.message.fragment.bean.AttentionStatusBean;
import com.selnelor.ui.message.fragment.bean.MessageInfoBean;
import com.selnelor.ui.message.fragment.bean.MessageListBean;
import com.selnelor.ui.mine.fragment.bean.MineUserCountBean;
import com.selnelor.ui.mine.fragment.bean.MineUserInfoBean;
import com.selnelor.ui.mine.fragment.bean.SendCodeBean;
import com.selnelor.ui.mine.fragment.bean.SpreeBean;
import com.selnelor.ui.mine.fragment.bean.WxLoginBean;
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

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface RetrofitService {

    /**
     * 获取默认的搜索关键词
     */
    @FormUrlEncoded
    @POST("/app/publish/getSearchText")
    Observable<HomepageSearchWordBean> getDefaultSearchWord(@FieldMap Map<String, Object> map);

    //发布中心
    @FormUrlEncoded
    @POST("/app/home/shade")
    Observable<PublishCenterBean> getPublishCenter(@FieldMap Map<String, Object> map);


    /**
     * 获取热搜
     */
    @FormUrlEncoded
    @POST("app/home/seachHot")
    Observable<SearchHotRecommendBean> getSearchHotRecommendList(@Field("map") String s);

    //首页关注
    @FormUrlEncoded
    @POST("app/focus/getFocusContentList")
    Observable<HomepageItemBean> getFocusContentList(@Header("Authorization")String authorization, @FieldMap Map<String, Object> map);

    //首页ms
    @FormUrlEncoded
    @POST("app/home/getMSList")
    Observable<HomepageItemBean> getMSList(@Header("Authorization")String authorization,@FieldMap Map<String, Object> map);

    //首页推荐
    @FormUrlEncoded
    @POST("app/home/getProductList")
    Observable<HomepageItemBean> getProductList(@Header("Authorization") String token,@FieldMap Map<String, Object> map);

    //首页搜索后返回的三个状态搜索
    @FormUrlEncoded
    @POST("app/home/seachPuls")
    Observable<HomepageItemBean> getSearchResultData(@FieldMap Map<String, Object> map);

    //钱包分享
    @POST("app/share/moneyBagShare")
    Observable<ShareBean> getShareForWallet(@QueryMap Map<String, Object> map);

    //上传图片
    @Multipart
    @POST("uploadImageNew")
    Observable<UploadImgBean> uploadImg(@PartMap Map<String, RequestBody> params);

    //分享图片
    @FormUrlEncoded
    @POST("app/share/monentPostShare")
    Observable<ShareBean> getShareImage(@FieldMap Map<String, Object> map);

    //分享海报
    @FormUrlEncoded
    @POST("app/share/monentPostForward")
    Observable<ShareBean> getSharePoster(@FieldMap Map<String, Object> map);

    @POST("app/isWechatLogin")
    Observable<WxControllerBean> wxController(@QueryMap Map<String, Object> map);

    //ẩn sản phẩm
    @FormUrlEncoded
    @POST("app/users/hideProduct")
    Observable<NormalBean> hideProduct(@FieldMap Map<String, Object> map);

    //设置权限
    @FormUrlEncoded
    @POST("app/publish/setViewPermission")
    Observable<NormalBean> setViewPermission(@FieldMap Map<String, Object> map);

    //分享
    @FormUrlEncoded
    @POST("website/share/userQrcodeForward")
    Observable<ShareBean> getMineShare(@FieldMap Map<String, Object> map);

    //点赞
    @FormUrlEncoded
    @POST("app/home/hi/clickZan")
    Observable<ZanBean> clickZan(@FieldMap Map<String, Object> map);

    //mua hàng 微信支付
    @FormUrlEncoded
    @POST("app/home/buy/wxPay")
    Observable<GoPayBean> goToPay(@FieldMap Map<String, Object> map);

    //进来登录
    @FormUrlEncoded
    @POST("app/auth/appLogin")
    Observable<SendCodeBean> getLogin(@FieldMap Map<String, Object> map);

    //修改密码
    @FormUrlEncoded
    @POST("app/auth/resetPwd")
    Observable<SendCodeBean> getChange(@FieldMap Map<String, Object> map);

    //修改手机
    @FormUrlEncoded
    @POST("app/auth/makeRelation")
    Observable<SendCodeBean> getBind(@FieldMap Map<String, Object> map);

    //发送激励
    @FormUrlEncoded
    @POST("app/Encourage/sendEncourage")
    Observable<BaseBean> sendEncourage(@FieldMap Map<String, Object> map);

    //微信登录
    @FormUrlEncoded
    @POST("app/auth/WechatAuthLogin")
    Observable<WxLoginBean> wechatLogin(@FieldMap Map<String, Object> map);

    //微信绑定手机号
    @FormUrlEncoded
    @POST("app/auth/weMineBindMobile")
    Observable<SendCodeBean> weMineBindMobile(@FieldMap Map<String, Object> map);
    //绑定微信号获取参数
    @POST("app/auth/weMineBindOpenId")
    Observable<WxBindBean> getBindWeChatInfo(@QueryMap Map<String, Object> map);

    //发送验证码
    @FormUrlEncoded
    @POST("app/auth/sendMobileCode")
    Observable<SendCodeBean> getSendCode(@FieldMap Map<String, Object> map);

    //提交出售商品
    @POST("app/publish/publishMall")
    Observable<BaseBean> publishShopList(@Body PublishShopBean baseBean);

    //提交出售视频
    @POST("app/publish/publishVideo")
    Observable<BaseBean> publishVideoList(@Body PublishVideoBean baseBean);

    //创建视频上传
    @FormUrlEncoded
    @POST("app/video/CreateUploadVideo")
    Observable<UpLoadVideoBean> sendUpLoadVideo(@FieldMap Map<String, Object> map);

    //提交出售文章
    @POST("app/publish/publishArticle")
    Observable<BaseBean> publishArtceleList(@Body PublishArticleBean baseBean);

    //获取直播广告
    @FormUrlEncoded
    @POST("yuelvhui/liveBanner")
    Observable<LiveBannerBean> getLiveBanner(@FieldMap Map<String, Object> map);

    //获取会员红包
    @POST("app/redPacket/getRedPacket")
    Observable<ResponseRedPacket> getRedPacket(@Body RequestRedPacket bean);

    //领取注册红包
    @POST("app/redPacket/getRedPacketForRegister")
    Observable<ResponseRedPacketForRegisterBean> getRedPacketForRegister(@Body RequestRedPacketList bean);

    //判断是否领取红包
    @POST("app/redPacket/isRedPacketForRegister")
    Observable<BaseBean> isRedPacketForRegister(@Body RequestRedPacketList bean);

    //红包列表
    @POST("app/redPacket/getRedPacketList")
    Observable<ResponseRedPacketList> getRedPacketList(@Body RequestRedPacketList bean);

    //领取详情
    @POST("app/redPacket/getRedPacketLog")
    Observable<RedPacketLogBean> getRedPacketLog(@QueryMap Map<String, Object> map);

    //注册
    @FormUrlEncoded
    @POST("app/auth/appRegister")
    Observable<SendCodeBean> getRegister(@FieldMap Map<String, Object> map);


    //关注列表
    @FormUrlEncoded
    @POST("app/focus/getFansList")
    Observable<MessageListBean> getAttentionList(@FieldMap Map<String, Object> map);

    //查看评论
    @FormUrlEncoded
    @POST("app/home/hi/getCommentByPage")
    Observable<CommentBean> getComment(@FieldMap Map<String, Object> map);

    //查看评论
    @FormUrlEncoded
    @POST("app/users/msg/getCommentInfo")
    Observable<MessageListBean> getCommentList(@FieldMap Map<String, Object> map);

    //校验直播权限
    @GET("/app/LiveVideo/verityMid")
    Observable<ResponsePermission> getPermission();

    //修改个人信息
    @FormUrlEncoded
    @POST("app/users/settings/modifyProfile")
    Observable<LiveVideoListBean> getUpLoad(@FieldMap Map<String, Object> map);

    //修改用户信息
    @FormUrlEncoded
    @POST("app/users/settings/modifyUserinfo")
    Observable<BaseBean> getModify(@FieldMap Map<String, Object> map);

    //商品分享图片
    @FormUrlEncoded
    @POST("app/share/mallShare")
    Observable<ShareBean> getGoodsShareImg(@FieldMap Map<String, Object> map);

    //商品分享海报
    @FormUrlEncoded
    @POST("app/share/mallForward")
    Observable<ShareBean> getGoodsSharePoster(@FieldMap Map<String, Object> map);


    //购卡订单接口
    @FormUrlEncoded
    @POST("app/userPackage/buyUserPackage")
    Observable<GoPayBean> getBuyCardOrder(@FieldMap Map<String, Object> map);

    //点赞列表
    @FormUrlEncoded
    @POST("app/users/msg/getZanInfo")
    Observable<MessageListBean> getZanList(@FieldMap Map<String, Object> map);

    //获取用户信息
    @FormUrlEncoded
    @POST("app/auth/getUserInfo")
    Observable<MineUserInfoBean> getUserInfo(@FieldMap Map<String, Object> map);

    //获取奖金记录
    @POST("app/cash/getMemberBonus")
    Observable<CashRecordBean> getCashRecordInfo(@QueryMap Map<String, Object> map);

    //邀请码验证
    @FormUrlEncoded
    @POST("app/auth/checkInvitation")
    Observable<SendCodeBean> getInvite(@FieldMap Map<String, Object> map);

    //开通会员
    @FormUrlEncoded
    @POST("app/userPackage/getOnlineUserPackage")
    Observable<SpreeBean> getOnline(@FieldMap Map<String, Object> map);

    //订单列表
    @POST("app/userPackage/getBuyOrderList")
    Observable<ResponseOrderBean> getOrderActivity(@Header("Authorization") String authorization, @Body RequestOrderBean requestOrderBean);

    //tất cả đơn hàng thông tin
    @POST("app/users/usersOrder/buyOrder/getBuyOrderList")
    Observable<ResponseOrderBean> getOrderGiftActivity(@Header("Authorization") String authorization, @Body RequestOrderBean requestOrderBean);


    /**
     * This method and getRequest hit the same city path. This one posts the map as form fields,
     * and the other uses GET with no parameters. Both return the raw OkHttp ResponseBody instead
     * of a bean, so the subscriber must read and parse the content itself. The subscriber must
     * also close the body, or the underlying connection is not released.
     */
    @FormUrlEncoded
    @POST("app/areas/getAllCity")
    Observable<ResponseBody> postRequest(@FieldMap() Map<String, Object> map);

    /**
     * This is the parameterless GET variant of the city request. It yields an unparsed
     * ResponseBody that must be consumed and closed by the subscriber. It also resolves its path
     * relative to the base URL, just like the POST variant above.
     */
    @GET("app/areas/getAllCity")
    Observable<ResponseBody> getRequest();

    //关注取消关注
    @FormUrlEncoded
    @POST("app/focus/toFollow")
    Observable<FollowUserBean> toFollow(@FieldMap Map<String, Object> map);

    //关注取消关注
    @FormUrlEncoded
    @POST("app/focus/toFollow")
    Observable<MineUserInfoBean> getFollow(@FieldMap Map<String, Object> map);

    //订单确认界面的数据
    @FormUrlEncoded
    @POST("app/home/buy/getMallBalanceInfo")
    Observable<OrderConfirmBean> getOrderConfirmInfo(@FieldMap Map<String, Object> map);

    //发表评论
    @FormUrlEncoded
    @POST("app/home/hi/toComment")
    Observable<BaseBean> sendComment(@FieldMap Map<String, Object> map);

    //发表评论
    @FormUrlEncoded
    @POST("app/home/hi/toComment")
    Observable<BaseBean> toComment(@FieldMap Map<String, Object> map);

    //获取草稿箱的集合
    @FormUrlEncoded
    @POST("app/publish/getVideoList")
    Observable<VideoPlayBean> getVideoList(@FieldMap Map<String, Object> map);

    //获取系统消息
    @FormUrlEncoded
    @POST("app/users/msg/getNotifyList")
    Observable<MessageListBean> getSystemMessageList(@FieldMap Map<String, Object> map);

    //获取消息中心的各种筛选条件
    @FormUrlEncoded
    @POST("app/users/msg/getMsgList")
    Observable<MessageListBean> getMsgList(@FieldMap Map<String, Object> map);

    //获取消息中心的各种筛选条件详情
    @FormUrlEncoded
    @POST("app/users/msg/getMsgInfo")
    Observable<MessageInfoBean> getMsgInfo(@FieldMap Map<String, Object> map);

    //获取购物信息
    @FormUrlEncoded
    @POST("app/home/buy/getBuyDetails")
    Observable<GoodsDetailBean> getBuyDetails(@FieldMap Map<String, Object> map);

    //获取关注状态
    @FormUrlEncoded
    @POST("app/focus/toFollow")
    Observable<AttentionStatusBean> getToFollow(@FieldMap Map<String, Object> map);

    //获取地址列表
    @FormUrlEncoded
    @POST("app/users/settings/getReceiverAddressList")
    Observable<AddressListBean> getAddressList(@FieldMap Map<String, Object> map);

    //获取个人数量
    @FormUrlEncoded
    @POST("app/users/settings/getShopCount")
    Observable<MineUserCountBean> getUserCount(@FieldMap Map<String, Object> map);

    //增加地址信息
    @FormUrlEncoded
    @POST("app/users/settings/addReceiverAddress")
    Observable<BaseBean> addAddress(@FieldMap Map<String, Object> map);

    //修改地址信息
    @FormUrlEncoded
    @POST("app/users/settings/editReceiverAddress")
    Observable<BaseBean> changeAddress(@FieldMap Map<String, Object> map);

    //删除地址信息
    @FormUrlEncoded
    @POST("app/users/settings/delReceiverAddress")
    Observable<BaseBean> delAddress(@FieldMap Map<String, Object> map);

    //获取地址详情
    @FormUrlEncoded
    @POST("app/users/settings/getReceiverAddressDetail")
    Observable<AddressBean> getAddressDetail(@FieldMap Map<String, Object> map);

    //获取文章的详情
    @FormUrlEncoded
    @POST("app/home/hi/getHiDetails")
    Observable<ArticleDetailBean> getArticleDetail(@FieldMap Map<String, Object> map);

    //文章的二级评论
    @FormUrlEncoded
    @POST("app/home/hi/getCommentByPage")
    Observable<ArticleDetailCommentBean> getCommentByPage(@FieldMap Map<String, Object> map);

    //文章的二级评论发表评论
    @FormUrlEncoded
    @POST("app/home/hi/toReply")
    Observable<BaseBean> toReply(@FieldMap Map<String, Object> map);

    //文章评论点赞
    @FormUrlEncoded
    @POST("app/home/hi/clickCommentZan")
    Observable<ZanBean> clickCommentZan(@FieldMap Map<String, Object> map);

    //搜索结果
    @FormUrlEncoded
    @POST("app/home/seachPuls")
    Observable<SearchResultUserBean> getSearchResult(@FieldMap Map<String, Object> map);

    //获取钱包的基本信息
    @POST("app/moneyBag/getMoneyList")
    Observable<WalletBean> getWalletInfo(@QueryMap Map<String, Object> map);

    //获取充值记录
    @POST("app/LiveVideo/rechargeList")
    Observable<WalletRechargeRecordBean> getReChargeList(@QueryMap Map<String, Object> map);

    //获取赠送余额信息
    @POST("app/moneyBag/getLiveInfo")
    Observable<GiveMoneyInfoBean> getGiveMoneyInfo(@QueryMap Map<String, Object> map);

    //获取直播间内的广告
    @FormUrlEncoded
    @POST("app/LiveVideo/getLiveProductList")
    Observable<LiveProductBean> getLiveProductList(@FieldMap Map<String, Object> map);

    /**
     * 获取直播间列表
     */
    @FormUrlEncoded
    @POST("app/LiveVideo/get_room_list")
    Observable<LiveRoomBean> getLiveRoomList(@FieldMap Map<String,Object> map);

    /**
     * 获取礼物列表
     */
    @FormUrlEncoded
    @POST("app/LiveVideo/getGiftsList")
    Observable<LiveGiftBean> getGiftsList(@FieldMap Map<String,Object> map);

    /**
     * 获取礼物明细列表
     */
    @POST("app/LiveVideo/getGiftsDetailList")
    Observable<GiftsDetailBean> getGiftsDetailList(@QueryMap Map<String,Object> map);

    /**
     * 获取直播回放列表
     */
    @FormUrlEncoded
    @POST("app/LiveVideo/getLiveVideoList")
    Observable<LiveDataBean> getLiveBackList(@FieldMap Map<String,Object> map);

    /**
     * 获取直播视频列表
     */
    @FormUrlEncoded
    @POST("app/LiveVideo/getLiveVideoList")
    Observable<LiveVideoListBean> getLiveVideoList(@FieldMap Map<String,Object> map);

    /**
     * 直播间点赞
     */
    @FormUrlEncoded
    @POST("app/LiveVideo/getLiveLike")
    Observable<LiveLikeBean> liveLike(@FieldMap Map<String,Object> map);

    /**
     * 直播间分享
     */
    @FormUrlEncoded
    @POST("app/share/LiveRoomShare")
    Observable<ShareBean> getLiveRoomShare(@FieldMap Map<String,Object> map);

/**
 * 申请认证
 */
@FormUrlEncoded
@POST("app/UserCertify/applyCertify")
Observable<BaseBean> applyCertify(@FieldMap Map<String,Object> map);

    /**
     * 视频分享
     */

@FormUrlEncoded
@POST("website/share/videoShare")
Observable<VideoShareBean> videoShare(@FieldMap Map<String,Object> map);
//获取会员分销首次收取
@GET("app/Encourage/getEncourageDesc")
Observable<FirstEncourage> getEncourageDesc();
//获取会员分销首次收取信息
@POST("app/Encourage/getMyEncourageInfo")
Observable<EncourageInfoBean> getMyEncourageInfo(@QueryMap Map<String,Object> map);

//获取激励提现信息
@POST("app/Encourage/myEncourageCash")
Observable<EncourageCashInfoBean> getEncourageCashInfo(@QueryMap Map<String,Object> map);

//获取历史分销收益
@POST("app/Encourage/getTurnoverList")
Observable<EncourageRecordBean> getEncourageList(@QueryMap Map<String,Object> map);

//获取分成小店收益信息
@POST("app/moneyBag/getStoreInfo")
Observable<StoreIncomeInfoBean> getStoreIncomeInfo(@QueryMap Map<String,Object> map);

//获取分成小店列表
@POST("app/moneyBag/getStoreList")
Observable<StoreListBean> getStoreList(@QueryMap Map<String,Object> map);

//获取收益记录
@POST("app/moneyBag/getStoreLog")
Observable<StoreIncomeListBean> getStoreIncomeList(@QueryMap Map<String,Object> map);

//余额红包信息
@POST("app/moneyBag/getRedPacketInfo")
Observable<RedPacketInfoBean> getRedPacketInfo(@QueryMap Map<String,Object> map);

//商家举报
@FormUrlEncoded
@POST("app/LiveVideo/publishReport")
Observable<BaseBean> publishReport(@FieldMap Map<String,Object> map);

//举报列表
@FormUrlEncoded
@POST("app/LiveVideo/reportList")
Observable<ReportBean> getVideoReport(@FieldMap Map<String,Object> map);

//提现重置钱包
@POST("app/cash/applyEarningsSettlement")
Observable<SimpleResultBean> getWithdraw(@QueryMap Map<String,Object> map);

//任务分享
@GET("app/share/taskShare")
Observable<ResponseTaskShare> getTaskShare(@QueryMap Map<String,Object> map);

//充值默认数字
@POST("app/LiveVideo/rechargeRule")
Observable<WalletRechargeRuleBean> getWalletReChargeRule(@QueryMap Map<String,Object> map);

//微信充值
@POST("app/LiveVideo/recharge")
Observable<GoPayBean> getWalletReCharge(@QueryMap Map<String,Object> map);

}
