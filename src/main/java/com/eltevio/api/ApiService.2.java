package com.eltevio.api;

import net.MultipartUpload;

import com.eltevio.dgc.entity.AddressBookApi;
import com.eltevio.dgc.entity.AuthInfoApi;
import com.eltevio.dgc.entity.AuthenticationApi;
import com.eltevio.dgc.entity.ChatMsg;
import com.eltevio.dgc.entity.CreditScoreApi;
import com.eltevio.dgc.entity.CreditScoreInfoApi;
import com.eltevio.dgc.entity.FriendRequestList;
import com.eltevio.dgc.entity.ImHostInfoApi;
import com.eltevio.dgc.entity.MakeFriendsApi;
import com.eltevio.dgc.entity.PushCountApi;
import com.eltevio.dgc.entity.SearchFriendApi;
import com.eltevio.dgc.entity.SystemInfoApi;
import com.eltevio.dgc.entity.TrendsInfo;
import com.eltevio.dgc.entity.api.ActsApi;
import com.eltevio.dgc.entity.api.AddFriendApi;
import com.eltevio.dgc.entity.api.AppInfoData;
import com.eltevio.dgc.entity.api.CardApi;
import com.eltevio.dgc.entity.api.ChannelClassListApi;
import com.eltevio.dgc.entity.api.ChatMsgApi;
import com.eltevio.dgc.entity.api.ChatRecord;
import com.eltevio.dgc.entity.api.CloudPinDaoApi;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.entity.api.DiscoverApi;
import com.eltevio.dgc.entity.api.DynamicMsgApi;
import com.eltevio.dgc.entity.api.GetActsApi;
import com.eltevio.dgc.entity.api.GetAppSettingsApi;
import com.eltevio.dgc.entity.api.GetCurrencyInfoApi;
import com.eltevio.dgc.entity.api.HomeImgsApi;
import com.eltevio.dgc.entity.api.KindsSearchListApi;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.NativePinDaoListApi;
import com.eltevio.dgc.entity.api.NearUsersApi;
import com.eltevio.dgc.entity.api.PersonalMainApi;
import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.eltevio.dgc.entity.api.PmApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsSearchListApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SearchApi;
import com.eltevio.dgc.entity.api.SectionMainApi;
import com.eltevio.dgc.entity.api.SectionMemsApi;
import com.eltevio.dgc.entity.api.SectionNewsApi;
import com.eltevio.dgc.entity.api.SessionIdApi;
import com.eltevio.dgc.entity.api.TipsApi;
import com.eltevio.dgc.entity.api.UDIDInfoApi;
import com.eltevio.dgc.entity.api.UploadChannelResultApi;
import com.eltevio.dgc.entity.api.WithdrawSMSCodeApi;
import com.eltevio.dgc.entity.api.isFriendApi;
import com.eltevio.dgc.entity.api.uploadAudioApi;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/reback_user_pwd")
    Observable<ResultApi> resetUserPassword(@Field("phone") String phone,
                                            @Field("is_self") String is_self,
                                            @Field("new_pwd") String new_pwd,
                                            @Field("app_kind") String app_kind,
                                            @Field("sms_code") String sms_code);


    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/get_user_info")
    Observable<LoginAutoApi> getUserInfo(@Field("phone_uid") String uid, @Field("all_info") String all);


    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/get_user_info_xq")
    Observable<PersonalMainApi> getUserInfoDetail(@Field("uid") String uid,
                                                  @Field("to_uid") String toUid,
                                                  @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("addr") String addr);


    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/login_app_comm2")
    Observable<LoginAutoApi> loginAutoComm(@Field("key") String source);


    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/regist_auto_new")
    Observable<LoginAutoApi> registerAutoNew(@Field("key") String source);

    /**
     * 登录函数
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/login_website")
    Observable<LoginAutoApi> loginWebsite(@Field("user") String user, @Field("pwd") String pwd, @Field("app_kind") String app_kind, @Field("imei") String imei, @Field("mac") String mac);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/save_user_pindaolist")
    Observable<UploadChannelResultApi> saveUserChannelList(@Field("uid") String uid, @Field("list") String list);

    /**
     * 通知云,更新头像
     *
     * @param id  图片ID
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/save_tx_imgid")
    Observable<ResultApi> saveTxImageId(@Field("uid") String uid, @Field("img_id") String id);


    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/pd_manager_set")
    Observable<ResultApi> setPdManager(@Field("phone_uid") String phone_uid, @Field("uid") String uid, @Field("kind_id") String kind_id);

    /**
     * 用户是否已注册
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/is_registed")
    Observable<ResultApi> checkRegistered(@Field("phone") String phone, @Field("app_kind") String app_kind);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=app/get_app_settings")
    Observable<GetAppSettingsApi> getAppSettings(@Field("app_kind") String app_kind, @Field("is_app") String
            is_app, @Field("imei") String imei);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=app/app_info")
    Observable<AppInfoData> getAppInfo(@Field("app_kind") String app_kind);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/user_posts")
    Observable<PostsCollectionApi> getUserPostsGeo(@Field("uid") String uid, @Field("gps_lng") String gps_lng,
                                                   @Field("gps_lat") String gps_lat, @Field("addr") String addr,
                                                   @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String need_imgs);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/user_feeds_me")
    Observable<TrendsInfo> getUserFeedsMe(@Field("uid") String uid,
                                          @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取应用主页图片
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=app/app_main_img_post")
    Observable<HomeImgsApi> getAppMainImages(@Field("s_ibg_kind") String ibg_kind);


    /**
     * 获取应用中的热门贴子
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/get_new_hots2")
    Observable<PostsCollectionApi> getNewHotPosts(@Field("ibg_kind") String ibg_kind, @Field("need_img") boolean need_img,
                                                  @Field("need_imgs") boolean need_imgs, @Field("index") int index, @Field("size") int size);

    /**
     * 获取应用中的最新贴子
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/new_bbs_posts")
    Observable<PostsCollectionApi> getNewBbsPosts(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen,
                                                  @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/new_bbs_posts2_img")
    Observable<PostsCollectionApi> getNewBbsPostsImg(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen,
                                                     @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/new_bbs_posts2")
    Observable<PostsCollectionApi> getNewBbsPosts2(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen,
                                                   @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * 获取应用中最新有图片的贴子
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/new_posts_imgs")
    Observable<PostsCollectionApi> getNewPostsWithImages(@Field("app_kind") String app_kind, @Field("day")
            int day, @Field("flag") String flag, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat,
                                                         @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String need_imgs, @Field("need_flag") boolean
                                                                 need_flag, @Field("need_whs") String need_whs, @Field("addr") String addr);

    /**
     * 获取应用中最新类型的贴子
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/new_posts_action2")
    Observable<PostsCollectionApi> getNewPostsByAction(@Field("app_kind") String app_kind, @Field("day")
            int day, @Field("flag") String flag, @Field("begin") int begin, @Field("plen") int plen,
                                                       @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag,
                                                       @Field("need_whs") String need_whs);

    /**
     * 获取热门贴子
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_posts2")
    Observable<PostsCollectionApi> getHotPosts2(@Field("app_kind") String app_kind, @Field("day")
            int day, @Field("flag") String flag, @Field("begin") int begin, @Field("plen") int plen,
                                                @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag,
                                                @Field("need_whs") String need_whs);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_bbs_posts2")
    Observable<PostsCollectionApi> getHotBbsPosts2(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen,
                                                   @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag,
                                                   @Field("need_whs") String need_whs);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_bbs_posts2_img")
    Observable<PostsCollectionApi> getHotBbsPostsImg(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen,
                                                     @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag,
                                                     @Field("need_whs") String need_whs);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/user_feeds_sec")
    Observable<TrendsInfo> getUserFeedsSec(@Field("uid") String phone_uid, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/user_friend_feeds_sec")
    Observable<TrendsInfo> getUserFriendFeeds(@Field("uid") String phone_uid, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/user_feeds_src")
    Observable<TrendsInfo> getUserFeedsSrc(@Field("uid") String phone_uid, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/user_reply_aware")
    Observable<TrendsInfo> getUserReplyAware(@Field("uid") String phone_uid, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/user_praise_aware")
    Observable<TrendsInfo> getUserPraiseAware(@Field("uid") String phone_uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取认证贴子
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_auth_posts")
    Observable<AuthInfoApi> getAuthPosts(@Field("uid") String uid, @Field("app_kind") String appKind, @Field("id") String id, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取认证贴子通知列表
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_auth_notice_post")
    Observable<AuthInfoApi> getAuthNoticePosts(@Field("id") String uid, @Field("app_kind") String appKind, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sms/send_c_sms")
    Observable<ResultApi> sendSms(@Field("phone") String phone, @Field("ibg_kind") String ibg_kind, @Field("type") String type, @Field("s_secret_key") String s_secret_key);

    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sms/send_c_sms2")
    Observable<ResultApi> sendSms2(@Field("key") String key);

    /**
     * 修改用户信息,非详细的
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/mod_user_info")
    Observable<ResultApi> modifyUserInfo(@Field("phone") String phone, @Field("name") String name, @Field("phone_uid") String phone_uid, @Field("code") String code, @Field("app_kind") String app_kind);

    /**
     * 修改用户密码
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/mod_user_pwd")
    Observable<ResultApi> modifyUserPassword(@Field("pwd") String pwd, @Field("new_pwd") String new_pwd, @Field("phone_uid") String phone_uid);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_info")
    Observable<SectionMainApi> getBbsInfo(@Field("id") String id, @Field("uid") String phone_uid, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_index_mems2")
    Observable<SectionMemsApi> getBbsIndexMembers(@Field("id") String id, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_index_visitors")
    Observable<SectionMemsApi> getBbsIndexVisitors(@Field("id") String id, @Field("gps_lng") String gps_lng,
                                                   @Field("gps_lat") String gps_lat, @Field("addr") String addr
            , @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/get_visitors")
    Observable<SectionMemsApi> getUserVisitors(@Field("to_uid") String uid, @Field("gps_lng") String gps_lng,
                                               @Field("gps_lat") String gps_lat, @Field("addr") String addr
            , @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/post_visitors")
    Observable<SectionMemsApi> getPostVisitors(@Field("post_id") String post_id, @Field("gps_lng") String gps_lng,
                                               @Field("gps_lat") String gps_lat, @Field("addr") String addr
            , @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/unkown_friends")
    Observable<AddressBookApi> getUnknownFriends(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);


    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/good_friends")
    Observable<AddressBookApi> getGoodFriends(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);


    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/net_friends")
    Observable<AddressBookApi> getNetFriends(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);


    @FormUrlEncoded
    @POST
    Observable<WithdrawSMSCodeApi> postUrlWithData(@Url String url, @Field("data") String data);

    /**
     * 获取用户信用积分信息
     *
     * @param uid 用户ID
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/get_user_credit")
    Observable<CreditScoreInfoApi> getUserCredit(@Field("uid") String uid);


    /**
     * 获取用户信用积分详细记录
     *
     * @param uid 用户ID
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/get_user_mission")
    Observable<CreditScoreApi> getUserMission(@Field("uid") String uid);


    /**
     * 用户状态
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=comm/user_status_all")
    Observable<DynamicMsgApi> getUserStatusAll(@Field("app") String app, @Field("uid") String uid);


    /**
     * 删除好友
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/del_friend")
    Observable<ResultApi> deleteFriend(@Field("uid") String uid, @Field("to_uid") String to_uid);


    /**
     * 获取UDID 会话
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=comm/get_udid_session")
    Observable<SessionIdApi> getUdidSession(@Field("udid") String udid, @Field("safe_md5") String safe_md5);


    /**
     * 获取好友申请列表
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/get_mkf_reqs")
    Observable<FriendRequestList> getMakeFriendRequests(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);


    /**
     * 删除管理员
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=app/app_del_manager")
    Observable<ResultApi> deleteAppManager(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("m_uid") String m_uid);

    //设置管理员
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=app/app_set_manager")
    Observable<ResultApi> setAppManager(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("m_uid") String m_uid);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/get_auth_pindao")
    Observable<AuthenticationApi> getAuthPindao(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);    //查询认证频道

    /**
     * 搜索用户
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/search_friends")
    Observable<isFriendApi> searchFriends(@Field("uid") String uid, @Field("key") String key);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/make_friend_req")
    Observable<MakeFriendsApi> requestMakeFriend(@Field("uid") String uid, @Field("to_uid") String to_uid, @Field("flag") int flag);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/search_users")
    Observable<SectionMemsApi> searchUsersByKey(@Field("key") String key, @Field("begin") int begin, @Field("len") int len);    //搜索用户

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/search_users")
    Observable<SearchFriendApi> searchUsers(@Field("key") String key, @Field("begin") int begin, @Field("len") int len, @Field("app_kind") String appkind);


    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/rsp_mkf_req")
    Observable<AddFriendApi> respondMakeFriend(@Field("uid") String uid, @Field("mf_id") String mf_id, @Field("check") int check);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/get_msgs")
    Observable<ChatRecord> getChatMessages(@Field("uid") String uid, @Field("to_uid") String to_uid, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/send_msg")
    Observable<ChatMsg> sendMsgWithLength(@Field("uid") String uid,
                                          @Field("to_uid") String to_uid,
                                          @Field("msg") String msg,
                                          @Field("xid") String xid,
                                          @Field("xlen") long xlen,
                                          @Field("xkind") String xkind,
                                          @Field("gps_lng") String gps_lng,
                                          @Field("gps_lat") String gps_lat,
                                          @Field("addr") String addr
    );


    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/new_reply_plus")
    Observable<ResultApi> replyToPost(@Field("post_id") String id, @Field("content") String content,
                                      @Field("uid") String uid, @Field("gps_lng") String gps_lng,
                                      @Field("gps_lat") String gps_lat, @Field("addr") String addr);


    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/follow_kind_list")
    Observable<SectionNewsApi> getFollowKindList(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/get_interest_kind")
    Observable<SectionNewsApi> getInterestKinds(@Field("app_kind") String uid);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/new_class_api")
    Observable<ChannelClassListApi> getNewClassApi(@Field("op") String op, @Field("app_kind") String app_kind);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/new_class_api")
    Observable<PinDaoListApi> getChannelClassList(@Field("op") String op, @Field("class_id") String class_id, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_kinds_query2")
    Observable<PinDaoListApi> queryBbsKinds(@Field("key") String key, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);    //关键字查询频道


    /**
     * 获取UDID 信息
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=comm/get_udid_info")
    Observable<UDIDInfoApi> getUdidInfo(@Field("ibg_kind") String ibg_kind,
                                        @Field("imei") String imei, @Field("imsi") String imsi,
                                        @Field("serial_num") String serial_num, @Field("android_id") String android_id,
                                        @Field("mac") String mac, @Field("ibg_ver") int ibg_ver, @Field("m") String m,
                                        @Field("model") String model, @Field("sdk_ver") String sdk_ver,
                                        @Field("moudle") String moudle);


    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sms/send_c_sms")
    Observable<WithdrawSMSCodeApi> sendWithdrawSmsCode(@Field("phone") String phone, @Field("ibg_kind") String ibg_kind, @Field("type") String type, @Field("s_secret_key") String s_secret_key, @Field("from") String from);


    /**
     * 创建屏蔽
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=app/app_user_shutup")
    Observable<ResultApi> shutUpAppUser(@Field("app_kind") String app_kind, @Field("app_uid") String app_uid,
                                        @Field("uid") String uid, @Field("user_name") String user_name,
                                        @Field("disable_time") long disable_time, @Field("msg") String msg);

    /**
     * 删除屏蔽
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=app/app_shutup_cancel")
    Observable<ResultApi> cancelAppShutUp(@Field("app_kind") String app_kind, @Field("app_uid") String app_uid,
                                          @Field("uid") String uid);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/get_acts")
    Observable<GetActsApi> getActs(@Field("ibg_kind") String ibg_kind, @Field("index") int index, @Field("size") int size,
                                   @Field("need_imgs") String need_imgs, @Field("need_whs") String need_whs);

    /**
     * 获取活动
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_acts")
    Observable<ActsApi> getBbsActs(@Field("uid") String uid, @Field("op") int op, @Field("act_kind") String act_kind, @Field("index") int index, @Field("size") int size);

    /**
     * 取消活动
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_act_del")
    Observable<ResultApi> deleteBbsAct(@Field("post_id") String post_id, @Field("uid") String uid, @Field("op") int op, @Field("act_kind") int act_kind);


    /**
     * 上传通讯录信息
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/telephony_import")
    Observable<ResultApi> importTelephony(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("list") String list);


    /**
     * 根据关键字搜索贴子
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/post_search2")
    Observable<PostsSearchListApi> searchPosts(@Field("title") String title, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);


    /**
     * 根据关键字搜索分类
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/kind_search")
    Observable<KindsSearchListApi> searchKinds(@Field("title") String title, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);


    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/get_tj_huashuo_pd")
    Observable<NativePinDaoListApi> getTjHuashuoPindao(@Field("s_ibg_kind") String ibg_kind);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sys_info/user_sys_info_list")
    Observable<SystemInfoApi> getUserSysInfoList(@Field("uid") String uid, @Field("app_kind") String appkind, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/pd_manager_del")
    Observable<ResultApi> deletePdManager(@Field("phone_uid") String phone_uid, @Field("uid") String uid, @Field("kind_id") String kind_id);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/user_pm")
    Observable<PmApi> getUserPm(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("http://cf.example/currency/currency_info")
    Observable<GetCurrencyInfoApi> getCurrencyInfo(@Field("app_kind") String app_kind, @Field("currency_type") String currency_type);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=app/get_im_host")
    Observable<ImHostInfoApi> getImHost(@Field("key") String key, @Field("app_kind") String app_kind, @Field("uid ") String uid);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/user_pindaolist2")
    Observable<SectionNewsApi> getUserChannelList2(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/user_pindaolist")
    Observable<CloudPinDaoApi> getUserChannelList(@Field("uid") String uid, @Field("ver") int ver);

    @FormUrlEncoded
    @POST
    Observable<TipsApi> postToUrl(@Url String url, @Field("ver") String ver);


    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/around_bbs_post")
    Observable<PostsCollectionApi> getAroundPosts(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_tag_post2")
    Observable<PostsCollectionApi> getTagPosts(@Field("app_kind") String app_kind, @Field("kind_id") String kind_id, @Field("tag") int tag, @Field("begin") int begin, @Field("plen") int plen,
                                               @Field("need_flag") boolean need_flag);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=cbm/get_app_cb_info")
    Observable<ResultApi> getAppCbInfo(@Field("phone_uid") String phone_uid, @Field("app_kind") String app_kind, @Field("is_app_req") String is_app_req);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/nearby_users")
    Observable<NearUsersApi> getNearbyUsers(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=im_push/post_im_push")
    Observable<ResultApi> postImPush(@Field("post_id") String post_id, @Field("subject") String subject,
                                     @Field("content") String content, @Field("app_kind") String app_kind,
                                     @Field("uid") String uid,
                                     @Field("to_uid") String to_uid);

    @Multipart
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=comm/comm_up_img&app_kind=YOUR_APP_KIND")
    Observable<CommUpImgApi> uploadCommImage(@Part MultipartUpload.FilePart filePart);


    @Multipart
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=comm/up_audio")
    Observable<uploadAudioApi> uploadAudio(@Part MultipartUpload.FilePart filePart);


    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=app/app_link_list")
    Observable<DiscoverApi> getAppLinkList(@Field("app_kind") String app_kind);


    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/user_msgs")
    Observable<ChatMsgApi> getUserMessages(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);


    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=circle/save_card")
    Observable<ResultApi> saveCard(@Field("uid") String uid, @Field("name") String name, @Field("qq") String qq,
                                   @Field("phone") String phone, @Field("email") String email,
                                   @Field("home_addr") String home_addr, @Field("desc") String desc);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=circle/query_card")
    Observable<CardApi> queryCard(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/auth_post")
    Observable<ResultApi> authPost(@Field("post_id") String post_id, @Field("app_kind") String app_kind, @Field("uid") String uid,
                                   @Field("reason") String reason, @Field("auth_status") String auth_status);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=app/update_app_count")
    Observable<ResultApi> updateAppCount(@Field("app_kind") String app_kind, @Field("str") String str);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=app/app_search")
    Observable<SearchApi> searchApps(@Field("ibg_kind") String ibg_kind, @Field("title") String title);

    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=im_push/app_push_count")
    Observable<PushCountApi> getAppPushCount(@Field("app_kind") String app_kind);

}
