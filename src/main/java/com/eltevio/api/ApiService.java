/*
 * Declares the Retrofit interface for the backend, where each method is one POST to a relative
 * path whose fixed query string names the server action, and Retrofit builds the request from the
 * annotations. Most methods send form-encoded fields. uploadFile, uploadCommImage and uploadAudio
 * send multipart bodies instead, and postUrlWithData and postToUrl take their whole target URL at
 * call time. Each result is an RxJava 1 Observable, so a request is only made once something
 * subscribes. A null argument for a @Field is left out of the body, because Retrofit skips null
 * field values, while primitive int, long and boolean fields are always sent.
 */
package com.eltevio.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.eltevio.dgc.entity.ReplyList;
import com.eltevio.dgc.entity.api.LevelPointsResultApi;
import com.eltevio.dgc.entity.api.MoveChannelApi;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SharePostApi;
import com.eltevio.dgc.entity.content.CommonResult;
import com.eltevio.dgc.entity.GoodsEntity;
import com.eltevio.dgc.entity.OrderListApi;
import com.eltevio.dgc.entity.PointsDetailsEntity;
import com.eltevio.dgc.entity.WalletEntity;
import com.eltevio.dgc.entity.WithDrawRecordInfo;
import com.eltevio.dgc.entity.WithdrawDetailsEntity;
import com.eltevio.dgc.entity.content.CreateChannelResult;
import com.eltevio.dgc.entity.content.DownloadFileInfoResult;
import com.eltevio.dgc.entity.content.EditChannelInfoResult;
import com.eltevio.dgc.entity.content.NetRequestResult;
import com.eltevio.dgc.entity.content.PayHistory;
import com.eltevio.dgc.entity.content.PublicPostResult;
import com.eltevio.dgc.entity.content.ReplyCommentResult;
import com.eltevio.dgc.entity.content.ReplyPostResult;
import com.eltevio.dgc.entity.content.TemplateContentResult;
import com.eltevio.dgc.entity.content.UploadFileResult;
import com.eltevio.dgc.entity.content.UserActResult;
import com.eltevio.dgc.entity.AddressBookApi;
import com.eltevio.dgc.entity.AuthInfoApi;
import com.eltevio.dgc.entity.AuthenticationApi;
import com.eltevio.dgc.entity.ChatMsg;
import com.eltevio.dgc.entity.CreditScoreApi;
import com.eltevio.dgc.entity.CreditScoreInfoApi;
import com.eltevio.dgc.entity.DateUnReadCount;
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
import com.eltevio.dgc.entity.api.PointsApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsSearchListApi;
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

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 后台接口
 */
public interface ApiService {

    /**
     * 根据分类状态，获取相应的分类
     *
     * @param kstatus    分类状态
     * @param appKind    超级圈kind
     * @param subKindId  分类id
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/get_kind_by_kstatus")
    Observable<MoveChannelApi> getKindByStatus(@Field("k_status") int kstatus,
                                        @Field("app_kind") String appKind,
                                        @Field("kind_id") String subKindId);

    /**
     * 上传文件
     * @param file          文件对象
     * @param appKind       超级圈kind
     * @param uid           用户id
     * @param fileName      文件名
     * @param md5           文件md5
     */
    @Multipart
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=upload/files")
    Observable<UploadFileResult> uploadFile(@Part MultipartBody.Part file, @Part("app_kind") RequestBody appKind, @Part("uid") RequestBody uid, @Part("file_name") RequestBody fileName, @Part("file_md5") RequestBody md5);

    /**
     * 获取签名
     *
     * @param data
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=upload/get_signa")
    Observable<DownloadFileInfoResult> getUploadSignature(@Field("data") String data);

    /**
     * 获取创建分类的限制
     *
     * @param appKind  超级圈kind
     * @param kStatus  分类状态
     *
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/get_create_kind_limit")
    Observable<NetRequestResult> getCreateKindLimit(@Field("app_kind") String appKind, @Field("k_status") int kStatus);


    /**
     * 获取post的回复
     *
     * @param postId 贴子id
     * @param begin  开始的回复位置
     * @param len    每次取的回复个数
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/post_replys")
    Observable<CommonResult<List<ReplyList>>> getPostReplys(@Field("post_id") String postId,
                                                     @Field("begin") int begin,
                                                     @Field("len") int len);

    /**
     * 删除贴子
     *
     * @param postId id
     * @param uid   用户id
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/del_post")
    Observable<NetRequestResult> deletePost(@Field("post_id") String postId,
                                     @Field("uid") String uid);

    /**
     * 获取贴子被操作记录
     *
     * @param postId 贴子id
     * @param uid   用户id
     * @param actKind 操作类型
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/get_user_acts")
    Observable<UserActResult> getUserActs(@Field("post_id") String postId,
                                   @Field("uid") String uid,
                                   @Field("act_kind") int actKind);

    /**
     * 删除贴子操作
     * @param postId  贴子id
     * @param uid    用户id
     * @param op     操作类型
     * @param actKind 操作类别
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_act_del")
    Observable<ResultApi> deleteBbsAct(@Field("post_id") String postId,
                                       @Field("uid") String uid,
                                       @Field("op") int op,
                                       @Field("act_kind") int actKind);

    /**
     * 置顶，推荐
     *
     * @param postId   贴子id
     * @param uid      用户id
     * @param type     类别
     * @param topFlag  置顶flag
     * @param sortNum  排序方式
     * @param subject
     * @param beginTime 开始时间
     * @param endTime   结束时间
     * @param tips      提示
     * @param url       链接url
     * @param imgId     图片id
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/top_post_recommend_and_set")
    Observable<NetRequestResult> setTopPostRecommend(@Field("post_id") String postId,
                                              @Field("uid") String uid,
                                              @Field("type") int type,
                                              @Field("top_flag") int topFlag,
                                              @Field("sort_num") int sortNum,
                                              @Field("subject") String subject,
                                              @Field("begin_time") String beginTime,
                                              @Field("end_time") String endTime,
                                              @Field("tips") String tips,
                                              @Field("url") String url,
                                              @Field("img_id") String imgId);


    /**
     * 置顶数据排序
     * @param postId  贴子id
     * @param uid  用户id
     * @param type  类别
     * @param op 操作
     * @param sortNum 排序方式
     * @param topFlag 置顶flag
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/top_post_sort")
    Observable<NetRequestResult> sortTopPost(@Field("post_id") String postId,
                                      @Field("uid") String uid,
                                      @Field("type") int type,
                                      @Field("op") String op,
                                      @Field("sort_num") int sortNum,
                                      @Field("top_flag") int topFlag);


    /**
     * 删除点赞
     *
     * @param supportId     点赞id
     * @param bePraisedUid  被点赞uid
     * @param praiseUid     点赞uid
     * @param praiseKind    点赞类型
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_praise_del")
    Observable<NetRequestResult> deletePraise(@Field("support_id") String supportId,
                                       @Field("be_praised_uid") String bePraisedUid,
                                       @Field("praise_uid") String praiseUid,
                                       @Field("praise_kind") int praiseKind);

    /**
     * 添加操作表
     *
     * @param postId   贴子id
     * @param uid      uid发起者id
     * @param ownerUid 作者id
     * @param op       类别
     * @param reason   原因
     * @param actKind  操作类型
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_act_add")
    Observable<NetRequestResult> addBbsAct(@Field("post_id") String postId,
                                    @Field("uid") String uid,
                                    @Field("owner_uid") String ownerUid,
                                    @Field("op") int op,
                                    @Field("reason") String reason,
                                    @Field("act_kind") int actKind);

    /**
     * 添加点赞
     *
     * @param supportId     点赞id
     * @param bePraisedUid  被点赞uid
     * @param praiseUid     执行点赞id
     * @param praiseKind    点赞类别
     * @param addr          点赞地址
     * @param gpsLng        gps经度
     * @param gpsLat        gps纬度
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_praise_add")
    Observable<NetRequestResult> addPraise(@Field("support_id") String supportId,
                                    @Field("be_praised_uid") String bePraisedUid,
                                    @Field("praise_uid") String praiseUid,
                                    @Field("praise_kind") int praiseKind,
                                    @Field("addr") String addr,
                                    @Field("gps_lng") String gpsLng,
                                    @Field("gps_lat") String gpsLat);

    /**
     * 设置模板分类数据
     *
     * @param appKind  kind
     * @param uid      用户id
     * @param kindId   分类id
     * @param postId   贴子id
     *
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_kind_post_set_temp")
    Observable<NetRequestResult> setKindPostTemp(@Field("app_kind") String appKind,
                                          @Field("uid") String uid,
                                          @Field("kind_id") String kindId,
                                          @Field("post_id") String postId);

    /**
     * 分享贴子获取积分
     *
     * @param uid     用户id
     * @param appKind 超级圈kind
     * @param kindId  分类id
     * @param postId  贴子id
     * @param postUid 贴子用户id
     * @param flag    分享标示
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/share_post")
    Observable<LevelPointsResultApi> sharePost(@Field("uid") String uid,
                                        @Field("app_kind") String appKind,
                                        @Field("kind_id") String kindId,
                                        @Field("post_id") String postId,
                                        @Field("post_uid") String postUid,
                                        @Field("flag") int flag);

    /**
     * 创建频道
     *
     * @param appKind      超级圈kind
     * @param uid          用户id
     * @param name         频道名称
     * @param desc         频道描述
     * @param imgId        频道头像id
     * @param kStatus      分类状态
     * @param rates        费率说明
     * @param gpsLng       经度
     * @param gpsLat       纬度
     * @param locAddr      地址
     * @param labelName    圈费标签
     * @param labelColor   标签颜色
     * @param kindAuth     阅读权限
     * @param refundTime   退款期限
     * @param remittanceTime 汇款期限
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/new_create_huashuo_pd")
    Observable<CreateChannelResult> createChannel(@Field("app_kind") String appKind,
                                           @Field("uid") String uid,
                                           @Field("name") String name,
                                           @Field("desc") String desc,
                                           @Field("img_id") String imgId,
                                           @Field("k_status") int kStatus,
                                           @Field("rates") String rates,
                                           @Field("gps_lng") String gpsLng,
                                           @Field("gps_lat") String gpsLat,
                                           @Field("loc_addr") String locAddr,
                                           @Field("label_name") String labelName,
                                           @Field("label_color") String labelColor,
                                           @Field("kind_auth") int kindAuth,
                                           @Field("refund_time") int refundTime,
                                           @Field("remittance_time") int remittanceTime);

    /**
     * 新建回复
     *
     * @param postId  贴子id
     * @param content 内容
     * @param uid     uid
     * @param xid     文件id
     * @param xkind   文件类型
     * @param xlen    文件大小
     * @param gpsLng  经度
     * @param gpsLat  纬度
     * @param addr    地址
     *
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/new_reply_plus")
    Observable<ReplyPostResult> createReply(@Field("post_id") String postId,
                                     @Field("content") String content,
                                     @Field("uid") String uid,
                                     @Field("xid") String xid,
                                     @Field("xkind") String xkind,
                                     @Field("xlen") long xlen,
                                     @Field("gps_lng") String gpsLng,
                                     @Field("gps_lat") String gpsLat,
                                     @Field("addr") String addr);

    /**
     * 回复评论
     *
     * @param replyId 评论id
     * @param content 内容
     * @param uid     uid
     * @param gpsLng  经度
     * @param gpsLat  纬度
     * @param addr    地址
     *
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/post_sub_reply")
    Observable<ReplyCommentResult> createSubReply(@Field("reply_id") String replyId,
                                           @Field("content") String content,
                                           @Field("uid") String uid,
                                           @Field("gps_lng") String gpsLng,
                                           @Field("gps_lat") String gpsLat,
                                           @Field("addr") String addr);

    /**
     * 修改贴子
     *
     * @param userId  用户id
     * @param uid     uid
     * @param subject 主题
     * @param content 内容
     * @param postId  贴子id
     * @param xid     文件id
     * @param xkind   文件类型
     * @param xlen    文件大小
     * @param simple  精简的内容
     * @param payValue 支付值
     * @param preImgs  预显示的图片
     * @param postNum
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/edit_post_plus")
    Observable<PublicPostResult> editPost(@Field("user_id") String userId,
                                   @Field("uid") String uid,
                                   @Field("subject") String subject,
                                   @Field("content") String content,
                                   @Field("post_id") String postId,
                                   @Field("xid") String xid,
                                   @Field("xkind") String xkind,
                                   @Field("xlen") long xlen,
                                   @Field("simple") String simple,
                                   @Field("pay_value") String payValue,
                                   @Field("preImgs") String preImgs,
                                   @Field("post_num") int postNum);


    /**
     * 新建贴子
     *
     * @param uid      用户id
     * @param subject  主题
     * @param content  内容
     * @param kindId   分类id
     * @param gpsLng   经度
     * @param gpsLat   纬度
     * @param addr     地址
     * @param imgId    图片id
     * @param xid      文件id
     * @param xkind    文件类型
     * @param xlen     文件大小
     * @param nmPost   匿名贴标示
     * @param simple   精简的内容
     * @param payValue
     * @param imgIds
     * @param postNum
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/new_post_plus")
    Observable<PublicPostResult> createPost(@Field("uid") String uid,
                                     @Field("subject") String subject,
                                     @Field("content") String content,
                                     @Field("kind_id") String kindId,
                                     @Field("gps_lng") String gpsLng,
                                     @Field("gps_lat") String gpsLat,
                                     @Field("addr") String addr,
                                     @Field("img_id") String imgId,
                                     @Field("xid") String xid,
                                     @Field("xkind") String xkind,
                                     @Field("xlen") long xlen,
                                     @Field("nm_post") String nmPost,
                                     @Field("simple") String simple,
                                     @Field("pay_value") String payValue,
                                     @Field("img_ids") String imgIds,
                                     @Field("post_num") int postNum);

    /**
     * 编辑频道信息
     *
     * @param id           频道id
     * @param uid          用户id
     * @param name         频道名称
     * @param desc         频道描述
     * @param imgId        头像id
     * @param gpsEdit      是否编辑地址
     * @param gpsLng       经度
     * @param gpsLat       纬度
     * @param addr         地址
     * @param kStatus      分类状态
     * @param rates        说明
     * @param labelName    标签名称
     * @param labelColor   标签颜色
     * @param kindAuth     频道权限
     * @param refundTime   退款期限
     * @param remittanceTime 汇款期限
     *
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/edit_huashuo_pd")
    Observable<NetRequestResult> editChannel(@Field("id") String id,
                                      @Field("uid") String uid,
                                      @Field("name") String name,
                                      @Field("desc") String desc,
                                      @Field("img_id") String imgId,
                                      @Field("gps_edit") boolean gpsEdit,
                                      @Field("gps_lng") String gpsLng,
                                      @Field("gps_lat") String gpsLat,
                                      @Field("addr") String addr,
                                      @Field("k_status") int kStatus,
                                      @Field("rates") String rates,
                                      @Field("label_name") String labelName,
                                      @Field("label_color") String labelColor,
                                      @Field("kind_auth") int kindAuth,
                                      @Field("refund_time") int refundTime,
                                      @Field("remittance_time") int remittanceTime);

    /**
     * 获取贴子详细信息.
     *
     * @param postId          贴子id
     * @param uid             用户id
     * @param needPm          是否需要贴子内容
     * @param begin           开始的位置
     * @param len             每次请求的回复数
     * @param needFlag
     * @param needImgs        是否需要获取图片
     * @param needWhs
     * @param needFile        是否需要获取文件
     * @param postView
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/post_info2")
    Observable<PostsDetailsApi> getPostInfo(@Field("post_id") String postId,
                                     @Field("uid") String uid,
                                     @Field("need_pm") boolean needPm,
                                     @Field("begin") int begin,
                                     @Field("len") int len,
                                     @Field("need_flag") boolean needFlag,
                                     @Field("need_imgs") String needImgs,
                                     @Field("need_whs") String needWhs,
                                     @Field("need_file") String needFile,
                                     @Field("post_view") String postView);

    /**
     * 获取模板分类数据
     *
     * @param kindId 分类id
     *
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_kind_post_temp")
    Observable<TemplateContentResult> getKindPostTemplate(@Field("kind_id") String kindId);


    /**
     * 获取post的最新回复
     *
     * @param postId 贴子id
     * @param begin  开始的回复位置
     * @param len    每次取的回复个数
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/post_last_replys")
    Observable<CommonResult<List<ReplyList>>> getLastPostReplys(@Field("post_id") String postId,
                                                         @Field("begin") int begin,
                                                         @Field("len") int len);

    /**
     * 删除评论
     *
     * @param replyId 评论id
     * @param uid     用户id
     *
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/del_reply")
    Observable<NetRequestResult> deleteReply(@Field("reply_id") String replyId,
                                      @Field("uid") String uid);

    /**
     * 取消热贴
     *
     * @param hotId   热贴id
     * @param uid     用户id
     * @param hotKind 热贴类别
     *
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_cancel")
    Observable<NetRequestResult> cancelHot(@Field("hot_id") String hotId,
                                    @Field("uid") String uid,
                                    @Field("hot_kind") int hotKind);

    /**
     * 移动贴子到另一个分类.
     *
     * @param postId   贴子id
     * @param oldKindId  旧分类id
     * @param appKind  超级圈kind
     * @param newKindId  新分类id
     *
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/post_move")
    Observable<ResultApi> movePost(@Field("post_id") String postId,
                            @Field("old_kind_id") String oldKindId,
                            @Field("app_kind") String appKind,
                            @Field("new_kind_id") String newKindId);

    /**
     * 获取语音流
     *
     * @param audioId 语音id
     *
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/get_audio")
    @Streaming
    Observable<ResponseBody> getAudio(@Field("id") String audioId);

    /**
     * 获取贴子付费列表
     *
     * @param postId 贴子id
     * @param begin  起始位置
     * @param plen   请求长度
     *
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/post_pay_list")
    Observable<PayHistory> getPostPayList(@Field("post_id") String postId,
                                   @Field("begin") int begin,
                                   @Field("plen") int plen);

    /**
     * 获取贴子分享信息
     *
     * @param appKind
     * @param postId
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=post_wap/share_post")
    Observable<SharePostApi> sharePostWap(@Field("app_kind") String appKind,
                                   @Field("post_id") String postId);

    /**
     * 取消置顶推荐<br/>
     * @param postId  贴子id
     * @param uid 用户id
     * @param type 类型
     *
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/top_post_cancel")
    Observable<NetRequestResult> cancelTopPost(@Field("post_id") String postId,
                                        @Field("uid") String uid,
                                        @Field("type") int type);

    /**
     * 获取编辑频道信息
     *
     * @param id  频道id
     *
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/get_bbs_info")
    Observable<EditChannelInfoResult> getBbsInfo(@Field("id") String id);

    /**
     * 设置贴子flag
     *
     * @param uid  用户id
     * @param postId  贴子id
     * @param flag 标志值
     *
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_post_set_flag")
    Observable<ResultApi> setPostFlag(@Field("uid") String uid,
                               @Field("post_id") String postId,
                               @Field("flag") int flag);

    /**
     * 取消贴子flag
     *
     * @param uid  用户id
     * @param postId  贴子id
     * @param flag 清除标志值
     *
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_post_clear_flag")
    Observable<ResultApi> clearPostFlag(@Field("uid") String uid,
                                 @Field("post_id") String postId,
                                 @Field("flag") int flag);


    /**
     * Sends the phone, the new password and the SMS code as plain form fields in the request body.
     * is_self is a String, so whatever text the caller passes goes out unchanged. The reply is
     * only the generic ResultApi.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/reback_user_pwd")
    Observable<ResultApi> resetUserPassword(@Field("phone") String phone,
                                            @Field("is_self") String is_self,
                                            @Field("new_pwd") String new_pwd,
                                            @Field("app_kind") String app_kind,
                                            @Field("sms_code") String sms_code);


    /**
     * The Java parameter uid goes out under the form name phone_uid, and all goes out as all_info;
     * the server sees the form names, not the parameter names. The reply is parsed into the same
     * LoginAutoApi type as the login and auto-register calls below.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/get_user_info")
    Observable<LoginAutoApi> getUserInfo(@Field("phone_uid") String uid, @Field("all_info") String all);


    /**
     * Sends two user ids, uid and to_uid, with the caller's coordinates and address. The
     * coordinates are String fields, not numbers, so any number formatting has to happen before
     * the call.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/get_user_info_xq")
    Observable<PersonalMainApi> getUserInfoDetail(@Field("uid") String uid,
                                                  @Field("to_uid") String toUid,
                                                  @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("addr") String addr);


    /**
     * Sends one string under the form name key, so whatever the caller packs into source travels
     * as a single field. The reply is decoded as LoginAutoApi, as with registerAutoNew and
     * loginWebsite.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/login_app_comm2")
    Observable<LoginAutoApi> loginAutoComm(@Field("key") String source);


    /**
     * Same shape as loginAutoComm, a single key field decoded as LoginAutoApi, but aimed at a
     * different action. The two are not interchangeable even though their Java signatures match.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/regist_auto_new")
    Observable<LoginAutoApi> registerAutoNew(@Field("key") String source);

    /**
     * 登录函数
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/login_website")
    Observable<LoginAutoApi> loginWebsite(@Field("user") String user, @Field("pwd") String pwd, @Field("app_kind") String app_kind, @Field("imei") String imei, @Field("mac") String mac);

    /**
     * The whole list goes as one string field named list, so the caller must serialize it first.
     * The reply type is UploadChannelResultApi rather than the shared ResultApi.
     */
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


    /**
     * Takes two user ids, phone_uid and uid, plus kind_id. deletePdManager further down sends
     * exactly these three fields to a different action, so the two calls differ only in the action
     * in the path.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/pd_manager_set")
    Observable<ResultApi> setPdManager(@Field("phone_uid") String phone_uid, @Field("uid") String uid, @Field("kind_id") String kind_id);

    /**
     * 用户是否已注册
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/is_registed")
    Observable<ResultApi> checkRegistered(@Field("phone") String phone, @Field("app_kind") String app_kind);

    /**
     * is_app is a String field, not a boolean, so the literal text the caller passes is what the
     * server receives. imei goes in the body alongside app_kind.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=app/get_app_settings")
    Observable<GetAppSettingsApi> getAppSettings(@Field("app_kind") String app_kind, @Field("is_app") String
            is_app, @Field("imei") String imei);

    /**
     * Single-field lookup by app_kind, decoded into AppInfoData.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=app/app_info")
    Observable<AppInfoData> getAppInfo(@Field("app_kind") String app_kind);

    /**
     * Pages a user's posts with the begin and plen pair used throughout this interface. need_imgs
     * is a String here, while getNewHotPosts sends need_imgs as a boolean, so each endpoint keeps
     * its own field type and the caller must match it.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/user_posts")
    Observable<PostsCollectionApi> getUserPostsGeo(@Field("uid") String uid, @Field("gps_lng") String gps_lng,
                                                   @Field("gps_lat") String gps_lat, @Field("addr") String addr,
                                                   @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String need_imgs);

    /**
     * First of several feed calls that share the uid, begin and plen fields and the TrendsInfo
     * result; the others are getUserFeedsSec, getUserFriendFeeds, getUserFeedsSrc,
     * getUserReplyAware and getUserPraiseAware. Only the action differs between them, so one
     * parsing path can serve all of them.
     */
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

    /**
     * Has the same six fields as getNewBbsPosts and getNewBbsPosts2, and all three decode into
     * PostsCollectionApi. Only the action path differs, so switching between these three needs
     * nothing beyond the method name.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/new_bbs_posts2_img")
    Observable<PostsCollectionApi> getNewBbsPostsImg(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen,
                                                     @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * Same field set as getNewBbsPosts, and the action new_bbs_posts2 is the only difference. It
     * needs its own method because Retrofit fixes the path in the annotation.
     */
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

    /**
     * Hot-post counterpart of getNewBbsPosts2 with the same six fields and the same
     * PostsCollectionApi result. getHotBbsPostsImg below differs from it only in the action.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_bbs_posts2")
    Observable<PostsCollectionApi> getHotBbsPosts2(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen,
                                                   @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag,
                                                   @Field("need_whs") String need_whs);

    /**
     * Same fields and result as getHotBbsPosts2, sent to the _img variant of the action.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_bbs_posts2_img")
    Observable<PostsCollectionApi> getHotBbsPostsImg(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen,
                                                     @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag,
                                                     @Field("need_whs") String need_whs);

    /**
     * The Java parameter is called phone_uid, but it goes out under the form name uid. Calls such
     * as setPdManager send a real phone_uid field, so keep the form name as it is when renaming
     * the parameter.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/user_feeds_sec")
    Observable<TrendsInfo> getUserFeedsSec(@Field("uid") String phone_uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Friend-feed action with the same uid, begin and plen fields as getUserFeedsSec. Its result
     * also decodes as TrendsInfo.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/user_friend_feeds_sec")
    Observable<TrendsInfo> getUserFriendFeeds(@Field("uid") String phone_uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Same three fields and TrendsInfo result as the other feed calls, sent to the user_feeds_src
     * action.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/user_feeds_src")
    Observable<TrendsInfo> getUserFeedsSrc(@Field("uid") String phone_uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Reply-awareness list, paged with begin and plen like the feed calls and parsed as
     * TrendsInfo.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/user_reply_aware")
    Observable<TrendsInfo> getUserReplyAware(@Field("uid") String phone_uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Praise-awareness list, the same field layout and result type as getUserReplyAware, sent to a
     * different action.
     */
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

    /**
     * Overloads the one-argument getBbsInfo earlier in this interface, but it calls lbbs/bbs_info,
     * not lbbs/get_bbs_info, and returns SectionMainApi. The compiler picks the overload by
     * argument count, so passing four arguments changes both the endpoint and the result type.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_info")
    Observable<SectionMainApi> getBbsInfo(@Field("id") String id, @Field("uid") String phone_uid, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat);

    /**
     * Pages members with begin and plen and also sends the caller's coordinates and address as
     * strings. The visitor lists below use the same six-field layout and the same SectionMemsApi
     * result.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_index_mems2")
    Observable<SectionMemsApi> getBbsIndexMembers(@Field("id") String id, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Same fields and result as getBbsIndexMembers, sent to the visitors action.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_index_visitors")
    Observable<SectionMemsApi> getBbsIndexVisitors(@Field("id") String id, @Field("gps_lng") String gps_lng,
                                                   @Field("gps_lat") String gps_lat, @Field("addr") String addr
            , @Field("begin") int begin, @Field("plen") int plen);

    /**
     * The Java parameter uid is sent under the form name to_uid, the same name getUserInfoDetail
     * uses for its second id. The location and paging fields match the other visitor calls.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/get_visitors")
    Observable<SectionMemsApi> getUserVisitors(@Field("to_uid") String uid, @Field("gps_lng") String gps_lng,
                                               @Field("gps_lat") String gps_lat, @Field("addr") String addr
            , @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Keyed by post_id instead of a channel or user id. Its location and paging fields are
     * otherwise the same as in the other visitor calls.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/post_visitors")
    Observable<SectionMemsApi> getPostVisitors(@Field("post_id") String post_id, @Field("gps_lng") String gps_lng,
                                               @Field("gps_lat") String gps_lat, @Field("addr") String addr
            , @Field("begin") int begin, @Field("plen") int plen);

    /**
     * The three friend lists (unknown, good and net) page with begin and len rather than plen, and
     * all of them decode into AddressBookApi.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/unkown_friends")
    Observable<AddressBookApi> getUnknownFriends(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);


    /**
     * Same uid, begin and len fields as getUnknownFriends, sent to the good_friends action.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/good_friends")
    Observable<AddressBookApi> getGoodFriends(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);


    /**
     * Same uid, begin and len fields as getUnknownFriends, sent to the net_friends action.
     */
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

    /**
     * Pages with begin and plen. Unlike most channel lists here, it sends only the user id and no
     * app_kind.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/get_auth_pindao")
    Observable<AuthenticationApi> getAuthPindao(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);    //查询认证频道

    /**
     * 搜索用户
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/search_friends")
    Observable<isFriendApi> searchFriends(@Field("uid") String uid, @Field("key") String key);

    /**
     * Sends the requesting uid, the target to_uid and an int flag. Accepting or refusing a request
     * is a separate call, respondMakeFriend, keyed by mf_id.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/make_friend_req")
    Observable<MakeFriendsApi> requestMakeFriend(@Field("uid") String uid, @Field("to_uid") String to_uid, @Field("flag") int flag);

    /**
     * Shares the sns/search_users action with searchUsers below, but sends no app_kind and decodes
     * the reply as SectionMemsApi. The same action's response is therefore mapped onto two
     * different entity types, depending on which method is called.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/search_users")
    Observable<SectionMemsApi> searchUsersByKey(@Field("key") String key, @Field("begin") int begin, @Field("len") int len);    //搜索用户

    /**
     * Adds app_kind to the fields of searchUsersByKey and decodes into SearchFriendApi instead.
     * The Java parameter appkind maps to the form name app_kind.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/search_users")
    Observable<SearchFriendApi> searchUsers(@Field("key") String key, @Field("begin") int begin, @Field("len") int len, @Field("app_kind") String appkind);


    /**
     * Identifies the friend request by mf_id and sends the decision as the int field check. The
     * reply is decoded as AddFriendApi.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/rsp_mkf_req")
    Observable<AddFriendApi> respondMakeFriend(@Field("uid") String uid, @Field("mf_id") String mf_id, @Field("check") int check);

    /**
     * Pages the conversation between uid and to_uid with begin and plen, and decodes it into
     * ChatRecord.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/get_msgs")
    Observable<ChatRecord> getChatMessages(@Field("uid") String uid, @Field("to_uid") String to_uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Attachment data travels in xid, xlen and xkind alongside the text. xlen is a long, as in
     * createReply, so lengths above the int range still go out intact. A null xid or xkind is
     * dropped from the body, but xlen is a primitive and is always sent, even when it is 0.
     */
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


    /**
     * Posts to the same lbbs/new_reply_plus action as createReply, but without xid, xkind and
     * xlen, and it decodes into the plainer ResultApi. Use createReply when an attachment or the
     * ReplyPostResult fields are needed.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/new_reply_plus")
    Observable<ResultApi> replyToPost(@Field("post_id") String id, @Field("content") String content,
                                      @Field("uid") String uid, @Field("gps_lng") String gps_lng,
                                      @Field("gps_lat") String gps_lat, @Field("addr") String addr);


    /**
     * Takes only uid and decodes into SectionNewsApi, the same type used by getInterestKinds and
     * getUserChannelList2.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/follow_kind_list")
    Observable<SectionNewsApi> getFollowKindList(@Field("uid") String uid);

    /**
     * Keyed by app_kind alone, and shares SectionNewsApi with getFollowKindList.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/get_interest_kind")
    Observable<SectionNewsApi> getInterestKinds(@Field("app_kind") String appKind);

    /**
     * The op field picks the operation on the shared lbbs/new_class_api action. This method sends
     * op with app_kind and parses ChannelClassListApi. getChannelClassList sends op with class_id
     * and paging and parses PinDaoListApi. The op value passed must therefore match the result
     * type each method expects.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/new_class_api")
    Observable<ChannelClassListApi> getNewClassApi(@Field("op") String op, @Field("app_kind") String app_kind);

    /**
     * Second entry point into lbbs/new_class_api, sending op plus class_id and a begin/plen page.
     * The reply is parsed as PinDaoListApi.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/new_class_api")
    Observable<PinDaoListApi> getChannelClassList(@Field("op") String op, @Field("class_id") String class_id, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Pages matches for key within app_kind using begin and plen. The result type is
     * PinDaoListApi, shared with getChannelClassList.
     */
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

    /**
     * Pages by index and size instead of begin and plen. need_imgs and need_whs are strings here,
     * so the caller sends their text form.
     */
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


    /**
     * The Java parameter ibg_kind is sent as s_ibg_kind, the same form name getAppMainImages uses.
     * CacheInterceptor also sets a query parameter with this name, so when it runs the value
     * reaches the server both in the URL and in the body.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/get_tj_huashuo_pd")
    Observable<NativePinDaoListApi> getTjHuashuoPindao(@Field("s_ibg_kind") String ibg_kind);

    /**
     * Pages system messages for uid within appkind using begin and plen, decoded into
     * SystemInfoApi.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sys_info/user_sys_info_list")
    Observable<SystemInfoApi> getUserSysInfoList(@Field("uid") String uid, @Field("app_kind") String appkind, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Mirror of setPdManager: it sends the same phone_uid, uid and kind_id fields to
     * pd_manager_del instead.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/pd_manager_del")
    Observable<ResultApi> deletePdManager(@Field("phone_uid") String phone_uid, @Field("uid") String uid, @Field("kind_id") String kind_id);

    /**
     * Single uid lookup, decoded into PmApi.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/user_pm")
    Observable<PmApi> getUserPm(@Field("uid") String uid);

    /**
     * This annotation holds an absolute URL, unlike every other fixed path in this interface, so
     * Retrofit sends the request to that host and ignores the base URL. None of the fixed query
     * string that the relative paths carry is added.
     */
    @FormUrlEncoded
    @POST("https://cf.example/currency/currency_info")
    Observable<GetCurrencyInfoApi> getCurrencyInfo(@Field("app_kind") String app_kind, @Field("currency_type") String currency_type);

    /**
     * Sends a key, app_kind and uid, and decodes the reply into ImHostInfoApi.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=app/get_im_host")
    Observable<ImHostInfoApi> getImHost(@Field("key") String key, @Field("app_kind") String app_kind, @Field("uid") String uid);

    /**
     * Takes no ver field and returns SectionNewsApi. getUserChannelList below sends ver and
     * returns CloudPinDaoApi, so neither can be swapped for the other without changing the caller.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/user_pindaolist2")
    Observable<SectionNewsApi> getUserChannelList2(@Field("uid") String uid);

    /**
     * ver is sent as an int. The reply type, CloudPinDaoApi, differs from the one
     * getUserChannelList2 returns.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/user_pindaolist")
    Observable<CloudPinDaoApi> getUserChannelList(@Field("uid") String uid, @Field("ver") int ver);

    @FormUrlEncoded
    @POST
    Observable<TipsApi> postToUrl(@Url String url, @Field("ver") String ver);


    /**
     * Only id, begin and plen are sent. There are none of the image or flag options the other post
     * lists carry.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/around_bbs_post")
    Observable<PostsCollectionApi> getAroundPosts(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * tag is sent as an int and need_flag as the text true or false, and paging uses begin and
     * plen.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_tag_post2")
    Observable<PostsCollectionApi> getTagPosts(@Field("app_kind") String app_kind, @Field("kind_id") String kind_id, @Field("tag") int tag, @Field("begin") int begin, @Field("plen") int plen,
                                               @Field("need_flag") boolean need_flag);

    /**
     * is_app_req is a String, so the caller's exact text is sent. The reply is only the generic
     * ResultApi.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=cbm/get_app_cb_info")
    Observable<ResultApi> getAppCbInfo(@Field("phone_uid") String phone_uid, @Field("app_kind") String app_kind, @Field("is_app_req") String is_app_req);

    /**
     * No coordinates are sent here, only uid, app_kind and a begin/plen page.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=c/nearby_users")
    Observable<NearUsersApi> getNearbyUsers(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Sends a post's id, subject and content together with the sender uid and recipient to_uid in
     * one form. All six values are strings.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=im_push/post_im_push")
    Observable<ResultApi> postImPush(@Field("post_id") String post_id, @Field("subject") String subject,
                                     @Field("content") String content, @Field("app_kind") String app_kind,
                                     @Field("uid") String uid,
                                     @Field("to_uid") String to_uid);

    /**
     * app_kind is fixed in the URL's query string rather than sent as a part, so every upload
     * through this method carries that one value. The file part has no name in the annotation, so
     * the MultipartBody.Part passed in must carry its own form-data name.
     */
    @Multipart
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=comm/comm_up_img&app_kind=YOUR_APP_KIND")
    Observable<CommUpImgApi> uploadCommImage(@Part MultipartBody.Part filePart);


    /**
     * Takes one MultipartBody.Part and nothing else. Unlike uploadCommImage there is no app_kind
     * in the query string, and unlike uploadFile there are no uid, file name or md5 parts.
     */
    @Multipart
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=comm/up_audio")
    Observable<uploadAudioApi> uploadAudio(@Part MultipartBody.Part filePart);


    /**
     * Single app_kind lookup, decoded into DiscoverApi.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=app/app_link_list")
    Observable<DiscoverApi> getAppLinkList(@Field("app_kind") String app_kind);


    /**
     * Pages the user's message list with begin and plen into ChatMsgApi. getChatMessages is the
     * version that takes a to_uid for a single conversation.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/user_msgs")
    Observable<ChatMsgApi> getUserMessages(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);


    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=circle/save_card")
    Observable<ResultApi> saveCard(@Field("uid") String uid, @Field("name") String name, @Field("qq") String qq,
                                   @Field("phone") String phone, @Field("email") String email,
                                   @Field("home_addr") String home_addr, @Field("desc") String desc);

    /**
     * Reads back the card for uid as CardApi.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=circle/query_card")
    Observable<CardApi> queryCard(@Field("uid") String uid);

    /**
     * auth_status is a String, so the status travels as the caller's text, with reason sent beside
     * it.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/auth_post")
    Observable<ResultApi> authPost(@Field("post_id") String post_id, @Field("app_kind") String app_kind, @Field("uid") String uid,
                                   @Field("reason") String reason, @Field("auth_status") String auth_status);

    /**
     * Sends app_kind and one free-form str field. Nothing here checks what the caller packs into
     * str.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=app/update_app_count")
    Observable<ResultApi> updateAppCount(@Field("app_kind") String app_kind, @Field("str") String str);

    /**
     * Searches by title under ibg_kind. The form name here is ibg_kind, not s_ibg_kind as in
     * getAppMainImages.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=app/app_search")
    Observable<SearchApi> searchApps(@Field("ibg_kind") String ibg_kind, @Field("title") String title);

    /**
     * Single app_kind lookup, decoded into PushCountApi.
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=im_push/app_push_count")
    Observable<PushCountApi> getAppPushCount(@Field("app_kind") String app_kind);

    /**
     * 获取钱包币种的积分/余额
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=currency/user_points")
    Observable<PointsApi> getPoints(@Field("app_kind") String app_kind, @Field("currency_id") String currency_id,
                                    @Field("currency_type") int currency_type, @Field("account_id") String account_id);

    /**
     * 钱包：用户的各币种
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=currency/user_wallet")
    Observable<CommonResult<List<WalletEntity>>> getWallets(@Field("app_kind") String app_kind);

    /**
     * 币种明细
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=currency/points_details")
    Observable<CommonResult<List<PointsDetailsEntity>>> getPointsDetails(@Field("app_kind") String app_kind, @Field("currency_id") String currency_id);

    /**
     * 订单的商品
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=currency/order_goods")
    Observable<CommonResult<List<GoodsEntity>>> getOrderGoods(@Field("order_id") String order_id);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=currency/withdraw")
    Observable<ResultApi> withdraw(@Field("app_kind") String app_kind, @Field("currency_id") String currency_id, @Field("money") String money);

    /**
     * 提现记录
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=currency/withdraw_records")
    Observable<CommonResult<List<WithDrawRecordInfo>>> getWithdrawRecords(@Field("app_kind") String app_kind);

    /**
     * 提现详情
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=currency/withdraw_details")
    Observable<CommonResult<List<WithdrawDetailsEntity>>> getWithdrawDetails(@Field("draw_id") String draw_id);

    /**
     * 充值（支付完成后入账）
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=currency/recharge")
    Observable<ResultApi> recharge(@Field("app_kind") String app_kind, @Field("currency_id") String currency_id,
                                   @Field("currency_type") String currency_type, @Field("money") String money);

    /**
     * 预约下单
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=date/create_order")
    Observable<CommonResult<OrderListApi.OrderBean>> createDateOrder(@Field("post_id") String post_id);

    /**
     * 获取约会未处理数
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=date/unread_count")
    Observable<DateUnReadCount> getUnreadCount(@Field("uid") String uid);
}
