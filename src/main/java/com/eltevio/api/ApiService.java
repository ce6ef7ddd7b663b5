package com.eltevio.api;

import b.ai;
import b.aq;
import b.aw;

import com.eltevio.dgc.entity.ReplyList;
import com.eltevio.dgc.entity.api.LevelPointsResultApi;
import com.eltevio.dgc.entity.api.MoveChannelApi;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SharePostApi;
import com.eltevio.dgc.entity.content.CommonResult;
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

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;

import rx.g_2;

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
    g_2<MoveChannelApi> getKindByStatus(@Field("k_status") int kstatus,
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
    g_2<UploadFileResult> uploadFile(@Part ai.b_2 file, @Part("app_kind") aq appKind, @Part("uid") aq uid, @Part("file_name") aq fileName, @Part("file_md5") aq md5);

    /**
     * 获取签名
     *
     * @param data
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=upload/get_signa")
    g_2<DownloadFileInfoResult> getUploadSignature(@Field("data") String data);

    /**
     * 获取创建分类的限制
     *
     * @param appKind  超级圈kind
     * @param kStatus  分类状态
     *
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=pindao/get_create_kind_limit")
    g_2<NetRequestResult> getCreateKindLimit(@Field("app_kind") String appKind, @Field("k_status") int kStatus);


    /**
     * 获取post的回复
     *
     * @param postId 贴子id
     * @param begin  开始的回复位置
     * @param len    每次取的回复个数
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/post_replys")
    g_2<CommonResult<List<ReplyList>>> getPostReplys(@Field("post_id") String postId,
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
    g_2<NetRequestResult> deletePost(@Field("post_id") String postId,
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
    g_2<UserActResult> getUserActs(@Field("post_id") String postId,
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
    g_2<NetRequestResult> deleteBbsAct(@Field("post_id") String postId,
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
    g_2<NetRequestResult> setTopPostRecommend(@Field("post_id") String postId,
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
    g_2<NetRequestResult> sortTopPost(@Field("post_id") String postId,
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
    g_2<NetRequestResult> deletePraise(@Field("support_id") String supportId,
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
    g_2<NetRequestResult> addBbsAct(@Field("post_id") String postId,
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
    g_2<NetRequestResult> addPraise(@Field("support_id") String supportId,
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
    g_2<NetRequestResult> setKindPostTemp(@Field("app_kind") String appKind,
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
    g_2<LevelPointsResultApi> sharePost(@Field("uid") String uid,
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
    g_2<CreateChannelResult> createChannel(@Field("app_kind") String appKind,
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
    g_2<ReplyPostResult> createReply(@Field("post_id") String postId,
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
    g_2<ReplyCommentResult> createSubReply(@Field("reply_id") String replyId,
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
    g_2<PublicPostResult> editPost(@Field("user_id") String userId,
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
    g_2<PublicPostResult> createPost(@Field("uid") String uid,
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
    g_2<NetRequestResult> editChannel(@Field("id") String id,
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
    g_2<PostsDetailsApi> getPostInfo(@Field("post_id") String postId,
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
    g_2<TemplateContentResult> getKindPostTemplate(@Field("kind_id") String kindId);


    /**
     * 获取post的最新回复
     *
     * @param postId 贴子id
     * @param begin  开始的回复位置
     * @param len    每次取的回复个数
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=lbbs/post_last_replys")
    g_2<CommonResult<List<ReplyList>>> getLastPostReplys(@Field("post_id") String postId,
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
    g_2<NetRequestResult> deleteReply(@Field("reply_id") String replyId,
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
    g_2<NetRequestResult> cancelHot(@Field("hot_id") String hotId,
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
    g_2<ResultApi> movePost(@Field("post_id") String postId,
                            @Field("old_kind_id") String oldKindId,
                            @Field("app_kind") String appKind,
                            @Field("new_kind_id") String newKindId);

    /**
     * 获取语音流
     *
     * @param path 语音id
     *
     */
    @FormUrlEncoded
    @POST("hjlly?secret_key=YOUR_SECRET_KEY&action=sns/get_audio")
    @Streaming
    g_2<aw> getAudio(@Field("id") String path);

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
    g_2<PayHistory> getPostPayList(@Field("post_id") String postId,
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
    g_2<SharePostApi> sharePostWap(@Field("app_kind") String appKind,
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
    g_2<NetRequestResult> cancelTopPost(@Field("post_id") String postId,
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
    g_2<EditChannelInfoResult> getBbsInfo(@Field("id") String id);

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
    g_2<ResultApi> setPostFlag(@Field("uid") String uid,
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
    g_2<ResultApi> clearPostFlag(@Field("uid") String uid,
                                 @Field("post_id") String postId,
                                 @Field("flag") int flag);

}
