/*
 * Displays one forum post with its header, body, audio and paged replies, and lets the user reply,
 * praise, collect, share, edit, delete or run permission-gated menu actions on it. The post id
 * comes from the launching intent's extras, from a deep link, or from onNewIntent.
 * loadPostIfNeeded then requests the details, and applyDetails and bindPostData fill the header.
 * Scrolling to the end pulls reply pages of 10 through loadMoreReplies, and appendReplies and
 * onRepliesLoaded grow replyList and its adapter. State is shared through postDetails, collectMap
 * and the request helpers of LbbsRequestBaseActivity, and each request is handed a subscriber
 * object built around this activity. EventBus events for login, arrival, payment and script
 * messages reload the post, open a payment result screen or hide the share row.
 */
package selnotia.lbbs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.activity.EditPostActivity;
import com.eltevio.dgc.activity.EditTradePostActivity;
import com.eltevio.dgc.activity.PersonalMainActivity;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.activity.basic.LbbsRequestBaseActivity;
import com.eltevio.dgc.adapter.list.PostListAdapter;
import com.eltevio.dgc.authcredit.ReviewLayout;
import com.eltevio.dgc.channel.date.PayDateSuccessActivity;
import com.eltevio.dgc.channel.date.widget.DateMoneyView;
import com.eltevio.dgc.channel.date.widget.DatePostBarView;
import com.eltevio.dgc.entity.ActsInfo;
import com.eltevio.dgc.entity.AudioInfo;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.entity.MainImgsInfo;
import com.eltevio.dgc.entity.OrderListApi;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.PushCountApi;
import com.eltevio.dgc.entity.api.LevelPointsResultApi;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.entity.api.SharePostApi;
import com.eltevio.dgc.entity.content.ReplyPostResult;
import com.eltevio.dgc.entity.event.ArrivalEvent;
import com.eltevio.dgc.entity.event.DatePayEvent;
import com.eltevio.dgc.entity.event.JSEvent;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.pay.service.PostPayService;
import com.eltevio.dgc.util.ContentEncoder;
import com.eltevio.dgc.util.KeyboardUtil;
import com.eltevio.dgc.util.TextHighlighter;
import com.eltevio.dgc.util.TextStyleUtil;
import com.eltevio.dgc.util.TimeUtil;
import com.eltevio.dgc.util.text.FileDownloadUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.util.share.ShareCallback;
import com.eltevio.dgc.widget.custom.AudioPlayLayout;
import com.eltevio.dgc.widget.custom.ExpPointPopup;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.eltevio.dgc.widget.custom.RewardLayout;
import com.eltevio.dgc.widget.custom.TradeLayout;
import com.eltevio.superlink.SuperLinkRL;
import com.eltevio.xiaonei.anim.PostContentView;
import com.eltevio.xiaonei.anim.PromptDialogs;
import com.eltevio.xiaonei.widget.FlowLayout;
import com.eltevio.xiaonei.widget.content.CommentControlView;
import com.tencent.smtt.sdk.WebView;
import com.waychel.tools.log.Logger;
import com.waychel.tools.util.ScreenUtil;

import selnotia.commlink.ImageTagFormat;
import selnotia.hjlly.R;
import selnotia.util.BitmapUtil;
import selnotia.util.DateUtil;
import selnotia.util.FlagTextFormat;
import selnotia.widget.CommTextView;
import selnotia.widget.LoadingStatusLayout;
import selnotia.widget.ScreenShotPopupWindow;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Completable;
import rx.schedulers.Schedulers;

/**
 * The class implements the click, scroll, comment-box and reply-row callbacks itself, so one
 * instance serves as the listener for the header buttons, the list, the comment control and the
 * reply adapter.
 */
public class LbbsPostViewActivity extends LbbsRequestBaseActivity implements OnClickListener,
		OnScrollListener, CommentControlView.OnCommentListener, PostReplyAdapter.OnReplyActionListener {
	public static final String TAG = LbbsPostViewActivity.class.getSimpleName();

	/**
	 * Static reference to the live screen. It is set at the end of initLayout and cleared in
	 * onDestroy, so it stays null before setup, after destruction, and when the deep-link branch
	 * finishes early.
	 */
	public static LbbsPostViewActivity currentActivity;

	ImageView collectView;// 收藏
	private ImageView shareView;// 分享
	private TextView messageCountView;// 回复数量
	CommentControlView commentControl;// 消息输入框
	private RelativeLayout messageLayout;// 回复消息
	private LinearLayout commentAreaLayout;// 评论布局
	private ImageView shareIcon;
	private LinearLayout dynamicLayout;// 帖子正文
	private PostContentView contentHelper;
	private FlowLayout userInfoFlow;// 用户信息流式布局
	private TextView userNameView;// 用户名
	private TextView userLevelView;// 用户等级
	private TextView userTagView;// 用户标签
	private TextView userPmView;// 帖子权限
	LinearLayout zanLayout;// 赞布局
	TextView zanCountView;// 赞数量
	ImageView zanIcon;// 赞图标
	private DateMoneyView dateMoneyView;// 支付金额
	ImageView collectDateView;// 收藏
	private View shareLayout;// 分享布局
	private DatePostBarView datePostBar;// 分享，评论数，赞
	private RewardLayout rewardLayout;// 悬赏布局
	private TradeLayout tradeLayout;// 交易信息布局
	private ReviewLayout reviewLayout;// 审核状态布局
	private TextView payImageView, commentView;// 可购买图片个数、底部评论按钮
	private ImageView sequenceView;

	Context context;
	private Pattern imagePattern;

	/**
	 * Guards the publish reward popup in bindPostData. Details are re-bound on every reload, and
	 * this flag keeps the popup to one showing per activity instance.
	 */
	private boolean publishToastShown = false;

	private int postExp;
	int postPoint;

	/**
	 * Permission value taken from the last details response. It stays -1 until applyDetails runs,
	 * and showMoreMenu treats any value of 0 or more as allowing the edit and delete items.
	 */
	int postPm = -1;

	// 回复列表
	public List<LbbsPostReplyInfo> replyList = null;
	public LbbsPostReplyInfo replyInfo;
	// 回复列表的适配器
	public PostReplyAdapter replyAdapter = null;

	TextView contentView, timeView, distanceView, replyNumTipView;
	LinearLayout locationLayout, replyNumTipLayout;

	ImageView logoView = null;
	TextView subjectView = null;
	ImageView avatarView = null;
	View headerView = null;
	ListView listView = null;
	ScreenShotPopupWindow moreMenu;
	TextView kindView = null;

	// 音频播放的具体实现类
	AudioPlayLayout audioPlayLayout = null;
	// 音频布局
	View audioArea = null;

	LoadingDialog progressDialog, loadingDialog;
	LoadingStatusLayout loadingStatus = null;

	BitmapUtil layoutHelper = null;

	// 标题
	private OCTitleLayout titleLayout;

	// 分享菜单
	OnekeyShare shareMenu = null;

	/**
	 * Image entries that contentHelper.showContent fills while the body renders. reloadPost clears
	 * them, and showShareDialog uses the first entry as the share image.
	 */
	List<PostContentView.ContentImage> imageInfos = new ArrayList<PostContentView.ContentImage>();
	/**
	 * Encoded text of the reply that is in flight. It is copied into sentContent only when
	 * onReplySuccess sees a successful result.
	 */
	String pendingContent = null;

	/**
	 * submitReply clears this while a reply request runs. While it is false, onCommentSubmit shows
	 * an in-progress toast instead of sending the text again.
	 */
	boolean canSubmitReply = true;

	/**
	 * True when bit 1 of the post flag is clear. applyDetails and updatePostFlag keep it in step,
	 * and showMoreMenu uses it to choose the pin or unpin label.
	 */
	boolean notPinned = true;
	int topFlag; // 置顶列表开关
	boolean isRecommendPost = false; // 是否已推荐
	boolean isOwner; // 判断是不是作者
	private boolean isFinishing = false;

	/**
	 * Audio players that onPause stops. applyDetails adds the header player, and showContent
	 * receives the list so that players in the body are added to it as well.
	 */
	private List<AudioPlayLayout> audioLayouts = new ArrayList<AudioPlayLayout>();

	// 评论页码，-2 表示没有更多
	int pageIndex;
	/**
	 * Number of replies held before each page request. loadMoreReplies takes it from replyList,
	 * and resetReplies sets it back to zero.
	 */
	int loadedCount;
	// 评论是否倒序
	boolean reverseOrder;
	/**
	 * When this is set, the first reply page scrolls the list to the first reply row.
	 * loadPostIfNeeded clears it before each detail request.
	 */
	boolean scrollToEndPending;

	/**
	 * Blocks overlapping detail requests: loadPostIfNeeded returns at once while this is true.
	 */
	boolean isLoadingPost = false;
	Handler handler = new Handler();
	/**
	 * sentContent, sentReplyId and sentTime describe the last sent reply. onReplySuccess uses
	 * sentContent to build the new row, then resets all three.
	 */
	String sentContent = null;
	String sentReplyId = null;
	long sentTime = 0L;
	/**
	 * Cleared at the start of every submitReply, so it never carries images over from an earlier
	 * reply.
	 */
	LinkedHashMap<String, String> replyImages = new LinkedHashMap<String, String>();

	/**
	 * @Description 初始化一个activity
	 */
	@Override
	public void onCreate(Bundle paramBundle) {
		// Resets the application-wide launch flag each time this screen is created.
		MainApplication.launchFlag = 0;
		// Window features must be requested before any content view is set, so this call comes
		// before super.onCreate.
		this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(paramBundle);
		this.getWindow().setFormat(PixelFormat.RGBA_8888);
	}

	@Override
	protected void initLayout() {
		// 注册EventBus事件
		EventBus.getDefault().register(this);
		try {
			Uri data = getIntent().getData();
			// Deep-link case. When the URI scheme equals the app id string, every slash is
			// stripped from the path, so "/123" becomes post id "123". The id goes to MainActivity
			// with CLEAR_TOP, and this screen finishes without inflating its own layout.
			if (data != null && data.getScheme().equals(getString(R.string.ant_app_en_id))) {
				String postId = data.getPath().replace("/", ""); // 解析获取id
				Intent intent = new Intent();
				intent.setClass(this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("START_POSTS_DETAILS_ACTIVITY", true);
				intent.putExtra("post_id", postId);
				startActivity(intent);
				finish();
				return;
			}
		} catch (Exception ex) {
			Logger.error(ex.getMessage(), ex);
		}
		setContentView(R.layout.oc_dgc_post_view);
		context = this;
		// context and currentActivity are set only after the layout is inflated. initViews and
		// initData test context, so they do nothing when the deep-link branch returned first.
		currentActivity = this;
	}

	@Override
	protected void initViews() {
		// Skips all view lookups while context is still null, which is the case after a deep-link
		// redirect.
		if (context != null) {
			isFinishing = false;
			// Starts from an empty details object. parseIntent fills in its ids before the first
			// request, and later responses are read from it.
			postDetails = new PostsDetailsApi();
			progressDialog = new LoadingDialog(this);
			loadingDialog = new LoadingDialog(this);
			messageLayout = (RelativeLayout) findViewById(R.id.rl_message);
			collectView = (ImageView) findViewById(R.id.iv_collect);
			shareView = (ImageView) findViewById(R.id.iv_share);
			messageCountView = (TextView) findViewById(R.id.tv_message_count);
			messageLayout.setOnClickListener(this);
			collectView.setOnClickListener(this);
			shareView.setOnClickListener(this);
			commentControl = (CommentControlView) findViewById(R.id.comment_area);
			commentControl.setOnCommentListener(this);
			contentHelper = new PostContentView(this);
			titleLayout = (OCTitleLayout) findViewById(R.id.custom_title_layout);
			titleLayout.setTitleText(getString(R.string.oc_posts_details_title));
			View view = LayoutInflater.from(this).inflate(R.layout.custom_title_right_layout, null);
			ImageView iv = (ImageView) view.findViewById(R.id.section_post);
			iv.setVisibility(View.GONE);
			titleLayout.getRightExpandLL().addView(view);
			titleLayout.getRightExpandLL().setOnClickListener(new PopupToggleListener(this));
			titleLayout.getLeftBtn().setOnClickListener(new BackClickListener(this));

			RelativeLayout postedClickLayout = (RelativeLayout) findViewById(R.id.posted_rl);
			postedClickLayout.setOnClickListener(new LbbsPostViewClickListener(this));
			commentAreaLayout = (LinearLayout) findViewById(R.id.ll_comment_area);
			// The comment area stays hidden until bindPostData shows it for posts whose k_status
			// is not 256.
			commentAreaLayout.setVisibility(View.GONE);
			collectDateView = (ImageView) findViewById(R.id.iv_collect_date);
			dateMoneyView = (DateMoneyView) findViewById(R.id.date_money);
			findViewById(R.id.tv_start_date).setOnClickListener(this);
		}
	}

	/**
	 * 打开评论布局
	 */
	final void openComment() {
		// Bit 64 of the post flag blocks commenting. onReply makes the same test and shows the
		// same toast, and updatePostFlag with type 64 sets or clears the bit.
		if ((postDetails.getFlag() & 64) > 0) {
			Toast.makeText(LbbsPostViewActivity.this, getString(R.string.xn_cur_no_allow_comment), Toast.LENGTH_SHORT).show();
		} else {
			// 判断用户是否有权限回复
			if (!needLogin(new Intent())) {
				try {
					// Moves the list one row past its current first visible position. Any
					// exception here is ignored, so the comment box still opens.
					listView.setSelection(listView.getFirstVisiblePosition() + 1);
				} catch (Exception e) {
				}
				commentControl.openForPost(postDetails.getPost_id());
			}
		}
	}

	@Override
	protected void initData() {
		// The order of these calls matters. parseIntent fills the ids that loadPostIfNeeded
		// checks, and initListView must run before initHeaderView, which adds the header and
		// footer to listView.
		if (context != null) {
			layoutHelper = new BitmapUtil(this);

			parseIntent();

			initListView();
			initHeaderView();
			loadUserActs();
			loadPostIfNeeded();
		}
	}

	/**
	 * 取消点赞
	 */
	final void unpraisePost() {
		requestUnpraise(1, new CancelPraiseSubscriber(this));
	}

	/**
	 * 点赞
	 */
	final void praisePost() {
		requestPraise(1, new PraiseSubscriber(this));
	}

	/**
	 * 收藏
	 */
	private void collectPost() {
		requestCollect(new CollectSubscriber(this));
	}

	/**
	 * 取消收藏
	 */
	private void uncollectPost() {
		requestUncollect(new UncollectSubscriber(this));
	}

	/**
	 * 请求点赞数据
	 */
	private void loadUserActs() {
		requestUserActs(1, new UserActSubscriber(this));
	}

	/**
	 * 更多菜单
	 */
	public void showMoreMenu() {
		// A fresh popup is built on every call. Labels come from the oc_posts_details_more array,
		// which must hold at least 16 entries because indices up to 15 are read. Some entries are
		// overwritten with toggle text, and MoreMenuClickListener receives the edited array, so it
		// sees the same labels the user sees.
		moreMenu = new ScreenShotPopupWindow(this);

		String[] menuItems = context.getResources().getStringArray(R.array.oc_posts_details_more);
		moreMenu.setListHeight(BitmapUtil.getScreenWidth(this) / 2);
		// LinkedHashMap keeps insertion order, so menu rows appear in the order they are put. A
		// label put twice keeps its first position but takes the later icon.
		Map<String, Integer> menuData = new LinkedHashMap<String, Integer>();
		boolean isSuperAdmin = false;
		// pm is the stored user permission. -1 skips every moderator item, 0 and -2 unlock the
		// full moderator set, and 1 or 2 unlock the channel items only for kinds in the stored
		// kind list.
		int pm = SettingsPrefs.getInstance().getSPm();
		if (pm != -1) {
			if ((pm == 0) || (pm == -2)) {
				// The build constant chooses between a single pin-to-hot item and a recommend
				// pair. In both cases a topFlag of 0 shows the set text and any other value shows
				// the cancel text.
				if (!Constants.XQ_INNER_VER.contains("qin")) {
					menuItems[4] = topFlag == 0 ? menuItems[4] : getString(R.string.oc_posts_details_more_cancel_hot);
					menuData.put(menuItems[4], R.drawable.post_details_hot_top_ico);
				} else {
					menuItems[6] = isRecommendPost ? getString(R.string.oc_cancel_recommend) : menuItems[6];
					menuData.put(menuItems[6], R.drawable.post_details_pd_recommend_ico);
					// 置顶图标
					menuItems[4] = topFlag == 0 ? getString(R.string.oc_posts_details_to_top_recommend) : getString(R.string.oc_posts_details_to_top_recommend_cancel);
					menuData.put(menuItems[4], R.drawable.post_details_pd_recommend_ico);
				}
				isSuperAdmin = true;
			}
			if ((pm == 0) || (pm == -2)) {
				// 推送
				menuData.put(menuItems[15], R.drawable.post_details_push_icon);
			}
			boolean hasChannelRight = false;
			if ((pm == 2) || (pm == 1)) {
				// The kind list is matched as an underscore-separated string. With a stored
				// "12_34_", the test searches "_12_34_" for "_34_", so kind 34 matches and kind 4
				// does not. The last id therefore needs a trailing underscore to match.
				if (postDetails.getKind_id() != null && ("_" + SettingsPrefs.getInstance().getSKindPm()).contains("_" + postDetails.getKind_id() + "_")) {
					hasChannelRight = true;
				}
			} else {
				hasChannelRight = true;
			}

			if (hasChannelRight) {
				// notPinned picks the pin or cancel label, and bits 2 and 4 of the post flag pick
				// the set or cancel label for the next two toggles. All three are added only with
				// channel rights.
				menuItems[5] = notPinned ? FileDownloadUtil.formatWithDefault(menuItems[5]) : FileDownloadUtil.formatWithDefault(getString(R.string.oc_posts_details_more_cancel_pd));
				// 加精
				menuItems[7] = ((postDetails.getFlag() & 2) > 0) ? getString(R.string.oc_posts_details_to_better_flag_cancel) : getString(R.string.oc_posts_details_to_better_flag);
				// 加热
				menuItems[8] = ((postDetails.getFlag() & 4) > 0) ? getString(R.string.oc_posts_details_to_hot_flag_cancel) : getString(R.string.oc_posts_details_to_hot_flag);

				menuData.put(menuItems[5], R.drawable.post_details_hot_top_ico); // 置顶图标
				menuData.put(menuItems[7], R.drawable.post_details_pd_good_ico);// 加精图标
				menuData.put(menuItems[8], R.drawable.post_details_pd_hot_ico);// 加热图标
			}
			if (isSuperAdmin) {
				// 设置幻灯片显示(包括取消)
				menuItems[9] = postDetails.isSlide_post() ? getString(R.string.xn_cancel_ppt) : getString(R.string.xn_set_ppt);
				menuData.put(menuItems[9], R.drawable.post_details_set_banner_ico); // 设置ppt
			}

			if (hasChannelRight) {
				// 开关评论
				menuItems[10] = ((postDetails.getFlag() & 64) > 0) ? getString(R.string.xn_allow_comment) : getString(R.string.xn_stop_comment);
				menuData.put(menuItems[10], R.drawable.post_details_stop_comment_ico); // 开关评论
			}

			if (isSuperAdmin) {
				menuData.put(menuItems[11], R.drawable.post_details_move_ico);// 转移
			}

			// The popup width is set to half the screen only when at least one moderator item was
			// added.
			if (menuData.size() != 0) {
				moreMenu.setListSize(ScreenUtil.getScreenWidth(this) / 2, WindowManager.LayoutParams.WRAP_CONTENT);
			}

		}

		// This check sits outside the pm block. It still needs pm other than -1 and excludes
		// k_status 4 and 2.
		if (pm != -1 && postDetails.getK_status() != 4 && postDetails.getK_status() != 2) {
			menuData.put(menuItems[13], R.drawable.post_details_set_template); // 设为模板
		}

		if (postDetails != null && postDetails.getUid() != null) {
			// Once isOwner is true it stays true. Otherwise it becomes true when the post uid
			// equals the stored user id.
			isOwner = isOwner || postDetails.getUid().equals(SettingsPrefs.getInstance().getSUdid());
		}

		// Authors, holders of a post permission of 0 or more, and pm 0 or -2 get delete. Edit is
		// left out for hlink posts and for k_status 4, 256 and 128, and the purchase record
		// appears only for k_status 32 or 64.
		if (isOwner || postPm >= 0 || (pm == 0) || (pm == -2)) {
			if (!postDetails.getPost_view().equalsIgnoreCase("hlink")) {
				// 编辑
				if (postDetails.getK_status() != 4 && postDetails.getK_status() != 256 && postDetails.getK_status() != 128) {
					menuData.put(menuItems[0], R.drawable.post_details_bj);
				}
				// 购买记录
				if (postDetails.getK_status() == 32 || postDetails.getK_status() == 64) {
					menuData.put(menuItems[14], R.drawable.post_details_buy_record);
				}
			}
			menuData.put(menuItems[1], R.drawable.post_details_del);
		}
		menuData.put(menuItems[2], R.drawable.post_details_re);
		// Report is offered only when the viewer is not the author. getUid must be non-null at
		// this point.
		if (!postDetails.getUid().equals(SettingsPrefs.getInstance().getSUdid())) {
			menuData.put(menuItems[12], R.drawable.post_details_report_ico);
		}
		menuData.put(menuItems[3], R.drawable.post_details_zjfk);

		moreMenu.addMappedItems(menuData);
		moreMenu.setOnItemClickListener(new MoreMenuClickListener(this, menuItems));

		moreMenu.showAt(titleLayout.getRightExpandLL());
	}

	final void loadPushCount() {
		progressDialog.showLoading(getString(R.string.oc_x_list_view_loading));
		// Shows a loading dialog, then requests the push count for the app kind. bindUntilEvent
		// ties the subscription to DESTROY, so the result is dropped once the activity is
		// destroyed.
		ApiClient.getApiService().getAppPushCount(getResources().getString(R.string.ibg_kind)).compose(RxSchedulers.<PushCountApi>applySchedulers()).compose(this.<PushCountApi>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new PushCountSubscriber(this));
	}

	/**
	 * 设置模板提示框
	 */
	final void showSetTemplateDialog() {
		PromptDialogs.showPromptDialog(this, R.string.xn_set_template_tip, R.string.xn_dialog_open, R.string.cancel, new SetTemplateClickListener(this), new NoopClickListener(this));
	}

	/**
	 * 刷新帖子详情
	 */
	final void reloadPost() {
		// The shared WebView list and the collected images are cleared before the reload, so the
		// re-rendered body does not add to stale entries, and reply paging restarts at page 0.
		SuperLinkRL.webViews.clear();
		imageInfos.clear();
		resetReplies();
		loadPostIfNeeded();
	}

	/**
	 * 编辑帖子
	 */
	final void editPost() {
		if (!needLogin(new Intent())) {
			// Content stays null until details arrive, so a tap before then shows a loading toast
			// instead of opening an empty editor.
			if (postDetails.getContent() == null) {
				Toast.makeText(LbbsPostViewActivity.this, getString(R.string.xlistview_header_hint_loading),
						Toast.LENGTH_SHORT).show();
			} else {
				Intent editIntent = null;
				//交易信息、行业认证帖子跳到交易编辑页面
				if (postDetails.getK_status()==64||postDetails.getK_status()==32){
					editIntent = new Intent(LbbsPostViewActivity.this, EditTradePostActivity.class);
				}else{
					editIntent = new Intent(LbbsPostViewActivity.this, EditPostActivity.class);
				}
				editIntent.putExtra("post_id", postDetails.getPost_id());
				editIntent.putExtra("subject", postDetails.getSubject());
				editIntent.putExtra("content", postDetails.getContent());
				editIntent.putExtra("uid", postDetails.getUid());
				// The audio id is sent as a string, built by concatenating it with an empty
				// string.
				editIntent.putExtra("audio_id", "" + postDetails.getXid());
				editIntent.putExtra("audio_len", postDetails.getXlen());
				editIntent.putExtra("kind", postDetails.getKind());
				editIntent.putExtra("img_wh", postDetails.getImg_wh());
				editIntent.putExtra("king_status", postDetails.getK_status());
				editIntent.putExtra("file_info", postDetails.getFile_info());
				editIntent.putExtra("post_num", postDetails.getPost_num());
				startActivityForResult(editIntent, 89);
			}
		}

	}

	/**
	 * 设置或取消幻灯片
	 */
	void togglePpt(boolean flag) {
		// Only setting (flag true) is checked. Cancelling skips the checks and goes straight to
		// the request.
		if (flag) {
			if (postDetails.getK_status() == 64 || postDetails.getK_status() == 32) {
				// For k_status 64 or 32, content_simple must contain an image tag such as
				// "[img:12345]". The tag may be followed by up to 20 characters and a bracketed
				// number. With no match, the method stops with a toast for hlink posts or with a
				// prompt that opens the trade editor.
				imagePattern = Pattern.compile("\\[img:[0-9]{1,15}\\]{1,1}(.{1,20}\\(\\d{1,15}\\))*");
				Matcher matcher = imagePattern.matcher(postDetails.getContent_simple());
				if (matcher == null || !matcher.find()) {
					// 富文本
					if (postDetails.getPost_view().equalsIgnoreCase("hlink")) {
						Toast.makeText(this, getString(R.string.xn_set_ppt_rich_text), Toast.LENGTH_SHORT).show();
						return;
					}else{
						// 设置显示
						PromptDialogs.showPromptDialog(this, R.string.xn_set_ppt_pay_preview, R.string.oc_me_logout_dialog_sure, R.string.cancel,
								new EditTradePostClickListener(this));
						return;
					}
				}
			} else if (TextUtils.isEmpty(postDetails.getImg_id()) || "0".equals(postDetails.getImg_id())) {
				// 富文本
				if (postDetails.getPost_view().equalsIgnoreCase("hlink")) {
					Toast.makeText(this, getString(R.string.xn_set_ppt_rich_text), Toast.LENGTH_SHORT).show();
					return;
				}
				PromptDialogs.showPromptDialog(this, R.string.xn_set_ppt_preview, R.string.oc_me_logout_dialog_sure, R.string.cancel, new EditPostClickListener(this));
				return;
			}
		}

		// Reached when cancelling, or when the image checks pass. Shows a loading dialog and sends
		// the slide request, and SlidePostSubscriber receives the same flag.
		loadingDialog.showLoading(context.getString(R.string.loading_now));

		requestSlidePost(flag, new SlidePostSubscriber(this, flag));
	}

	/**
	 * Applies a flag change locally after a moderator action. type is the bit value: true adds it
	 * and false subtracts it, so callers must add only a clear bit and remove only a set one. For
	 * example, flag 3 with type 4 and true gives 7. Types other than 1, 2, 4 and 64 leave the flag
	 * as it is, but the subject is still re-rendered.
	 */
	public void updatePostFlag(boolean flag, int type) {
		if (postDetails != null) {
			if (type == 1) {
				// Only type 1 keeps notPinned in step, so the menu's pin label follows the change.
				notPinned = !flag;
				postDetails.setFlag(flag ? postDetails.getFlag() + 1 : postDetails.getFlag() - 1);
			} else if (type == 2) {
				postDetails.setFlag(flag ? postDetails.getFlag() + 2 : postDetails.getFlag() - 2);
			} else if (type == 4) {
				postDetails.setFlag(flag ? postDetails.getFlag() + 4 : postDetails.getFlag() - 4);
			} else if (type == 64) {
				postDetails.setFlag(flag ? postDetails.getFlag() + 64 : postDetails.getFlag() - 64);
			}

			if (subjectView != null) {
				// Re-renders the subject with FlagTextFormat's prefix, so the change shows without
				// reloading the post.
				subjectView
						.setText(Html.fromHtml(FlagTextFormat.format(postDetails.getFlag()) + nullToEmpty(postDetails.getSubject())));
				subjectView.setVisibility(subjectView.getText().toString().equals("") ? View.GONE : View.VISIBLE);
			}

			// RESULT_OK tells the calling screen that the post changed.
			setResult(Activity.RESULT_OK);
		}
	}

	void initListView() {
		listView = (ListView) findViewById(R.id.list);
		listView.setOnScrollListener(this);
		// Double-clicks on the title bar are wired to the list.
		titleLayout.setDoubleClickListener(listView);
	}

	/**
	 * 初始化 头部布局
	 */
	void initHeaderView() {
		headerView = getLayoutInflater().inflate(R.layout.dgc_post_top_view, null);
		initAudioViews();// 初始化音频布局
		initHeaderViews();
		sequenceView = (ImageView) headerView.findViewById(R.id.iv_sequence);
		sequenceView.setOnClickListener(this);
		RelativeLayout top = (RelativeLayout) headerView.findViewById(R.id.post_top); // 圈子信息
		top.setOnClickListener(new OpenSectionClickListener(this));

		rewardLayout = (RewardLayout) headerView.findViewById(R.id.points_reward_rl);// 悬赏布局
		rewardLayout.setVisibility(View.GONE);
		tradeLayout = (TradeLayout) headerView.findViewById(R.id.points_trade_rl);// 交易信息布局
		tradeLayout.setVisibility(View.GONE);
		reviewLayout = (ReviewLayout) headerView.findViewById(R.id.points_review_rl);// 审核状态布局
		reviewLayout.setVisibility(View.GONE);
		payImageView = (TextView) headerView.findViewById(R.id.tv_pay_image);// 提示可购买图片
		payImageView.setVisibility(View.GONE);
		// 微信分享链接
		headerView.findViewById(R.id.posts_details_wechat_ll).setOnClickListener(new WechatShareClickListener(this));
		// 朋友圈分享链接
		headerView.findViewById(R.id.posts_details_share_friend_ll).setOnClickListener(new MomentsShareClickListener(this));
		// 分享QQ链接
		headerView.findViewById(R.id.posts_details_share_qq_ll).setOnClickListener(new QqShareClickListener(this));
		zanIcon = (ImageView) headerView.findViewById(R.id.posts_details_zan_iv);
		zanLayout = (LinearLayout) headerView.findViewById(R.id.posts_details_zan_ll);
		zanLayout.setOnClickListener(new PraiseClickListener(this));
		shareLayout = headerView.findViewById(R.id.posts_details_share_rl);
		// 分享点赞评论布局
		datePostBar = (DatePostBarView) headerView.findViewById(R.id.dpbv_date_bar);
		commentView = (TextView) headerView.findViewById(R.id.tv_comment);
		commentView.setOnClickListener(this);
		// The header is added before any adapter is set. Older Android versions require
		// addHeaderView to be called before setAdapter.
		listView.addHeaderView(headerView);

	}

	void initAdapter() {
		try {
			// Sets a PostListAdapter only while there are no replies, so the header and footer can
			// appear before any reply page loads. Any exception here is ignored.
			if (replyList == null || replyList.size() == 0) {
				PostListAdapter adapter = new PostListAdapter(this);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new ItemClickListener(this));
			}
		} catch (Exception e1) {
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open comment box, and only a later press leaves. isFinishing is
		// passed into rich content rendering in bindPostData.
		if (commentControl.getVisibility() == View.VISIBLE) {
			commentControl.setVisibility(View.GONE);
		} else {
			isFinishing = true;
			super.onBackPressed();
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent lets later getIntent calls, such as the posted_page check in bindPostData, see
		// the new intent. parseIntent does not run again, so only the post_id extra is taken from
		// it.
		this.setIntent(intent);

		resetReplies();

		String postId = intent.getStringExtra("post_id");
		if (postId != null) {
			postDetails.setPost_id(postId);
		}

		loadPostIfNeeded();

	}

	/**
	 * Each page value selects which extra carries the post. The serializable extras are cast and
	 * read without null checks, so the intent must carry the object for its page. A missing or
	 * unknown page falls back to the post_id string extra.
	 */
	void parseIntent() {
		Intent intent = getIntent();
		String page = intent.getStringExtra("page");

		if (page != null && page.equals("audio_page")) {
			AudioInfo info = (AudioInfo) intent.getSerializableExtra("audioInfo");
			postDetails.setPost_id(info.getPost_id());
			postDetails.setUid(info.getUid());

		} else if (page != null && page.equals("hotInfo_page")) {
			PostsSimpleInfo info = (PostsSimpleInfo) intent.getSerializableExtra("hotInfo");
			postDetails.setPost_id(info.getPost_id());
			postDetails.setKind_id(info.getKind_id());
			postDetails.setKind(info.getBbs_kind()); // 圈子名字
		} else if (page != null && page.equals("simpleInfo_page")) {
			PostsSimpleInfo info = (PostsSimpleInfo) intent.getSerializableExtra("simpleInfo");
			postDetails.setPost_id(info.getPost_id());
			postDetails.setKind_id(getIntent().getStringExtra("kind_id"));
		} else if (page != null && page.equals("imagesInfo_page")) {
			MainImgsInfo info = (MainImgsInfo) intent.getSerializableExtra("mainImgsInfo");
			postDetails.setPost_id(info.getPost_id());
		} else if ((page != null && page.equals("posted_page"))) {
			// 从发布文章进入
			postDetails.setPost_id(intent.getStringExtra("post_id"));
			postDetails.setKind_id(intent.getStringExtra("kind_id"));
			postDetails.setUid(intent.getStringExtra("uid"));
			// exp and point default to 0 and feed the one-time reward popup that bindPostData
			// shows for posted_page.
			postExp = intent.getIntExtra("exp", 0);
			postPoint = intent.getIntExtra("point", 0);
		} else if (page != null && page.equals("acts_page")) {
			// 从活动消息进入
			ActsInfo info = (ActsInfo) intent.getSerializableExtra("acts_info");
			postDetails.setPost_id(info.getPost_id());
			postDetails.setKind_id(info.getKind_id());
			postDetails.setUid(info.getOwner_uid());
		} else if (page != null && page.equals("inbox_me")) {
			postDetails.setPost_id(intent.getStringExtra("post_id"));
		} else {
			postDetails.setPost_id(intent.getStringExtra("post_id"));
		}

	}

	String nullToEmpty(String info) {
		return info == null ? "" : info;
	}

	void share() {
		// The menu path passes no platform and asks for the share panel to be shown.
		loadShareUrl(null, false, true);
	}

	/**
	 * The share URL is fetched first. platform, openDialog and fromMenu travel with
	 * SharePostSubscriber, which receives the result.
	 */
	void loadShareUrl(String platform, boolean openDialog, boolean fromMenu) {
		ApiClient.getApiService().sharePostWap(getString(R.string.ibg_kind), postDetails.getPost_id())
				.compose(RxSchedulers.<SharePostApi>applySchedulers()).subscribe(new SharePostSubscriber(this, platform, openDialog, fromMenu));
	}

	/**
	 * @Description 显示分享控件
	 */
	public void showShareDialog(String platform, boolean openDialog, boolean fromMenu, String postUrl) {
		// 初始化ShareSDK
		ShareSDK.initSDK(this, getResources().getString(R.string.shard_sdk_key));
		// When shareMenu is set it is reused unchanged and only fromMenu matters. Otherwise a
		// fresh OnekeyShare is filled in below.
		OnekeyShare oks = null;
		if (shareMenu == null) {
			oks = new OnekeyShare();
		} else {
			oks = shareMenu;
		}
		if (shareMenu == null) {

			// title 标题
			oks.setTitle("" + postDetails.getSubject());
			oks.setTitleUrl(postUrl);
			// text是分享文本，所有平台都需要这个字段
			String contentSimple = "";
			// hlink posts share content_simple and other posts share their trimmed content. Empty
			// or null content leaves the text empty.
			if (postDetails != null && !TextUtils.isEmpty(postDetails.getContent())) {
				if (postDetails.getPost_view().equalsIgnoreCase("hlink")) {
					contentSimple = "" + postDetails.getContent_simple();
				}else{
					contentSimple = (""+postDetails.getContent()).trim();
				}
			}

			// 处理内容为空情况
			int minimumCount = 2;
			// Text shorter than two characters gets the share-from line appended.
			// TextHighlighter.clean then runs on whichever form results.
			contentSimple = TextHighlighter.clean(contentSimple.length() < minimumCount
					? contentSimple + String.format(getString(R.string.oc_posts_details_share_from), getString(R.string.app_name))
					: contentSimple);
			// Keeps text, a space and the URL within 140 characters. With a 39-character URL, text
			// longer than 100 is cut to 100 and followed by " " and the URL.
			if (contentSimple != null && contentSimple.length() > 139 - postUrl.length()) {
				contentSimple = contentSimple.substring(0, 139 - postUrl.length()) + " " + postUrl;
			}
			oks.setText("" + contentSimple);

			// imageUrl是图片的网络路径
			String logoId = ImageTagFormat.findImageId(contentView);
			if (logoId == null) {
				logoId = getString(R.string.app_logo_id);
			}
			if (logoId != null) {
				oks.setImageUrl(ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, logoId, 100, 100,false));
			}
			if(imageInfos.size() > 0) {
				oks.setImageUrl(ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, imageInfos.get(0).getText(), 500, 500, false));
			}

			oks.setUrl(postUrl);
			// comment是我对这条分享的评论
			oks.setComment(contentSimple);
			// site是分享此内容的网站名称
			oks.setSite(getString(R.string.app_name));

			oks.setSiteUrl(postUrl);

			oks.setVenueName(getString(R.string.app_name));
			oks.setVenueDescription(getString(R.string.app_desc));

			// 地理标签
			try {
				oks.setLatitude(Float.parseFloat(SettingsPrefs.getInstance().getLatitude()));
				oks.setLongitude(Float.parseFloat(SettingsPrefs.getInstance().getLongitude()));
			} catch (Exception e) {
			}
			oks.setCallback(new ShareCallback(this));
			// 静默分享
			oks.setSilent(true);
			if (platform != null) {
				oks.setPlatform(platform);
			}

			oks.setShareContentCustomizeCallback(new SinaWeiboShareCallback(this));// 设置分享时的文本编辑监听

			oks.setCustomerLogo(BitmapFactory.decodeResource(getResources(), R.drawable.share_more),
					getString(R.string.oc_me_more_platform), new MoreShareClickListener(this, postUrl));

		}

		// Only the menu path shows the panel. Other callers just get the prepared share object.
		if (fromMenu) {
			oks.show(this);
		}
	}

	void initHeaderViews() {
		dynamicLayout = (LinearLayout) headerView.findViewById(R.id.dynamic_view);
		subjectView = (TextView) headerView.findViewById(R.id.subject);
		contentView = (TextView) headerView.findViewById(R.id.content);
		((CommTextView) contentView).setImgGoodShow(true);

		// 弹性布局用于显示用户信息
		userInfoFlow = (FlowLayout) headerView.findViewById(R.id.flowlayout);
		// 用户名
		userNameView = new TextView(this);
		// 用户等级
		userLevelView = new TextView(this);
		// 用户标签
		userTagView = new TextView(this);
		// 用户权限
		userPmView = new TextView(this);

		logoView = (ImageView) headerView.findViewById(R.id.logo);

		kindView = (TextView) headerView.findViewById(R.id.kind);
		// Fake bold draws the kind name in bold with the default typeface.
		TextPaint tp = kindView.getPaint();
		if (tp != null) {
			tp.setFakeBoldText(true);
		}
		timeView = (TextView) headerView.findViewById(R.id.time);
		distanceView = (TextView) headerView.findViewById(R.id.distance);
		replyNumTipLayout = (LinearLayout) headerView.findViewById(R.id.reply_num_tip_ll);
		replyNumTipView = (TextView) headerView.findViewById(R.id.reply_num_tip);
		replyNumTipLayout.setVisibility(View.GONE);
		avatarView = (ImageView) headerView.findViewById(R.id.touxiang);
		zanCountView = (TextView) headerView.findViewById(R.id.posts_details_zan_tv);

		// 加载页面
		loadingStatus = new LoadingStatusLayout(this);
		// The loading status footer also acts as a tap target for loading more replies.
		listView.addFooterView(loadingStatus);
		loadingStatus.setOnClickListener(new LoadMoreClickListener(this));

		locationLayout = (LinearLayout) headerView.findViewById(R.id.posts_loc); // 定位布局
		locationLayout.setOnClickListener(new MapOverlayClickListener(this));

		// 点击到用户页面
		UserPageClickListener listener = new UserPageClickListener(this);
		// The avatar and the user name share one listener, so both open the same user page.
		avatarView.setOnClickListener(listener);
		userNameView.setOnClickListener(listener);

	}

	/**
	 * 切换评论排序
	 */
	void toggleReplyOrder() {
		// Flipping the order resets paging to page 0 and requests the first page in the new order
		// straight away.
		reverseOrder = !reverseOrder;
		if (reverseOrder) {
			Toast.makeText(getApplicationContext(), getString(R.string.oc_posts_details_desc_replays), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getApplicationContext(), getString(R.string.oc_posts_details_acs_replays), Toast.LENGTH_SHORT).show();
		}
		resetReplies();
		loadMoreReplies();
	}

	/**
	 * 置顶
	 */
	void toggleTop(String postId, int flag) {
		// Sends the pin request with the given flag. TopPostSubscriber also receives the flag to
		// apply it once the request returns.
		requestSetTop(flag, new TopPostSubscriber(this, flag));
	}

	/**
	 * 推荐
	 */
	void toggleRecommend(boolean cancel) {
		requestRecommend(cancel, new RecommendSubscriber(this, cancel));
	}

	/**
	 * 分析所获的数据，展示在界面
	 */
	void bindPostData(HashMap<String, String> imgMap) {
		if (context != null) {
			// Ownership is recomputed from the stored user id on every bind.
			isOwner = postDetails.getUid() != null && postDetails.getUid().equals(SettingsPrefs.getInstance().getSUdid());
			subjectView.setText(Html.fromHtml(FlagTextFormat.format(postDetails.getFlag()) + nullToEmpty(postDetails.getSubject())));// 标题

			subjectView.setVisibility(subjectView.getText().toString().equals("") ? View.GONE : View.VISIBLE);
			// 清空弹性布局
			userInfoFlow.removeAllViews();
			// 用户名字
			TextStyleUtil.applyStyle(this, userNameView, 13, 1, 0, "");
			// 用户等级
			TextStyleUtil.applyStyle(this, userLevelView, 10, 3, postDetails.getUser_level(), "");
			// 用户标签
			TextStyleUtil.applyStyle(this, userTagView, 10, 2, 0, "");
			// 用户权限
			TextStyleUtil.applyStyle(this, userPmView, 10, 4, postDetails.getPost_pm(), "");
			// 设置各个控件属性
			userNameView.setText(nullToEmpty(postDetails.getUser_name()));
			userNameView.setTextColor(Color.parseColor("#3769B0"));
			// 添加到主布局中
			userInfoFlow.addView(userNameView, TextStyleUtil.createLayoutParams(this));
			userInfoFlow.addView(userLevelView, TextStyleUtil.createLayoutParams(this));
			userInfoFlow.addView(userTagView, TextStyleUtil.createLayoutParams(this));
			// The permission label is added only if applyStyle left it visible.
			if (userPmView.getVisibility() == View.VISIBLE) {
				userInfoFlow.addView(userPmView, TextStyleUtil.createLayoutParams(this));
			}
			// 用户分组
			if (postDetails.getUser_group() != null) {
				// Shows at most five group labels and skips entries whose name is null or empty.
				// For example, seven groups with the second one blank show four labels.
				for (int i = 0; i < (postDetails.getUser_group().size() > 5 ? 5 : postDetails.getUser_group().size()); i++) {
					if (postDetails.getUser_group().get(i).getLabel_name() != null
							&& !postDetails.getUser_group().get(i).getLabel_name()
									.equals("")) {
						TextView userGroup = new TextView(this);
						TextStyleUtil
								.applyStyle(
										this,
										userGroup,
										10,
										5,
										0,
										""
												+ postDetails.getUser_group().get(i)
														.getLabel_color());
						userGroup.setText(""+ postDetails.getUser_group().get(i).getLabel_name());
						userInfoFlow.addView(userGroup,	TextStyleUtil.createLayoutParams(this));
					}
				}
			}

			// 赞数量
			zanCountView.setText("" + postDetails.getPraise_num());
			if (!Constants.XQ_INNER_VER.contains("qin")) {
			}
			// create_time is in seconds and is multiplied into milliseconds for formatting.
			timeView.setText("" + DateUtil.formatShortRelativeTime(postDetails.getCreate_time() * 1000L));

			// 阅读数量显示
			if (postDetails.getRead_num().equals("0")) {
				replyNumTipLayout.setVisibility(View.GONE);
			} else {
				replyNumTipLayout.setVisibility(View.VISIBLE);
				replyNumTipView.setText("" + postDetails.getRead_num());
			}
			distanceView.setText("" + postDetails.getAddr());

			String address = "" + postDetails.getAddr();
			// The location row is hidden for an empty address or either of the two no-address
			// strings.
			if (address.equals("")
					|| address.equals(getString(R.string.oc_posts_details_unknown_address))
					|| address.equals(getString(R.string.oc_select_address_no_show))) {
				locationLayout.setVisibility(View.GONE);
			} else {
				locationLayout.setVisibility(View.VISIBLE);
			}

			kindView.setText(nullToEmpty(postDetails.getKind()));

			String url = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, postDetails.getK_imgid());
			Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(logoView);

			loadAvatar();

			if (postDetails.getK_status() == 128) {
				titleLayout.setTitleText("认证详情");
			}

			// 悬赏布局
			if (postDetails.getK_status() != 64 && postDetails.getK_status() != 32) {
				if (postDetails.getK_status() == 128 && postDetails.getAuth_status() != null && !postDetails.getAuth_status().equals("")) {
					// 圈子审核状态布局
					reviewLayout.setVisibility(View.VISIBLE);
					rewardLayout.setVisibility(View.GONE);
					tradeLayout.setVisibility(View.GONE);
				} else {
					// 普通圈子悬赏布局
					rewardLayout.setVisibility(View.VISIBLE);
					tradeLayout.setVisibility(View.GONE);
					reviewLayout.setVisibility(View.GONE);
				}
			} else {
				// 交易布局
				tradeLayout.setVisibility(View.VISIBLE);
				rewardLayout.setVisibility(View.GONE);
				reviewLayout.setVisibility(View.GONE);
			}
			if (rewardLayout.getVisibility() == View.VISIBLE) {
				rewardLayout.setPreClickData(postDetails);
				rewardLayout.loadReward(postDetails.getPost_id());
			}
			if (reviewLayout.getVisibility() == View.VISIBLE) {
				reviewLayout.setPreClickData(postDetails);
			}
			if (tradeLayout.getVisibility() == View.VISIBLE) {
				tradeLayout.setPreClickData(postDetails);
			}

			// 交易未购买时只显示简要内容
			if (tradeLayout.getVisibility() == View.VISIBLE && !postDetails.is_purchase()) {
				postDetails.setContent(postDetails.getContent_simple());
				postDetails.setPost_view("text");
				payImageView.setVisibility(View.VISIBLE);
				int imgSize = postDetails.getImg_size();
				int fileSize = postDetails.getFile_size();
				String imgStr = imgSize > 0 ? String.format(getString(R.string.xn_img_count), imgSize) : "";// 图片数量
				String fileStr = fileSize > 0 ? String.format(getString(R.string.xn_file_count), fileSize) : "";// 文件数量
				// The pay hint shows the content size, and omits image or file counts of zero by
				// passing empty strings.
				String text = String.format(getString(R.string.xn_pay_img_info), String.valueOf(postDetails.getContent_size()), imgStr, fileStr);
				payImageView.setText(Html.fromHtml(text));
			} else {
				payImageView.setVisibility(View.GONE);
			}

			String postView = postDetails.getPost_view();
			// 富文本混排处理
			if (postView != null && postView.equalsIgnoreCase("hlink")) {
				contentHelper.showRichContent(this, postDetails.getContent(), dynamicLayout, postDetails.getPost_id(), postDetails.getSubject(), isFinishing, listView);
			} else {
				headerView.setOnClickListener(null);
				// 文件附件
				contentHelper.showFiles(postDetails.getFile_info(), postDetails.getFile_list(), postDetails.getPost_id());
				// 正文内容解析
				contentHelper.showContent(this, postDetails.getContent(), dynamicLayout, postDetails.getPost_id(), postDetails.getKind_id(), audioLayouts, imgMap, imageInfos, postDetails);
			}

			if (!publishToastShown && getIntent().getStringExtra("page") != null
					&& getIntent().getStringExtra("page").equals("posted_page")) {
				new ExpPointPopup(this, getWindow().getDecorView()).showReward(getString(R.string.oc_post_publish_success), postExp, postPoint);
				publishToastShown = true;
			}

			// k_status 256 swaps in the date bar and start button, hides all three info layouts
			// and the comment area, and sets the title and money text. All other posts show the
			// comment area.
			if(postDetails.getK_status() == 256) {
				titleLayout.setTitleText(getString(R.string.oc_browse_service));
				datePostBar.setVisibility(View.VISIBLE);
				shareLayout.setVisibility(View.GONE);
				commentView.setVisibility(View.VISIBLE);
				sequenceView.setVisibility(View.GONE);
				findViewById(R.id.rl_start_date_area).setVisibility(View.VISIBLE);
				collectDateView.setOnClickListener(this);
				findViewById(R.id.iv_share_date).setOnClickListener(this);
				dateMoneyView.setSmallTextSize(R.style.text_size_big);
				dateMoneyView.setText(postDetails.getPay_value());
				datePostBar.setDateCount(postDetails.getPay_num());

				commentAreaLayout.setVisibility(View.GONE);
				tradeLayout.setVisibility(View.GONE);
				reviewLayout.setVisibility(View.GONE);
				rewardLayout.setVisibility(View.GONE);

				datePostBar.setStar(postDetails.getOrder_score());
				datePostBar.setRefundTime(TimeUtil.formatTime(postDetails.getRefund_time()));

				commentView.setVisibility(View.VISIBLE);
				TextView tvCommentCount = (TextView) headerView.findViewById(R.id.tv_comment_count);
				// The comment count adds top-level replies and sub replies. For example, 3 plus 2
				// appends "(5)", while zero leaves the bare label.
				int commentCount = postDetails.getReply_num() + postDetails.getSubr_num();
				tvCommentCount.setText(R.string.oc_comment);
				if(commentCount > 0) {
					tvCommentCount.append("(" + commentCount + ")");
				}

				findViewById(R.id.view_line).setVisibility(View.GONE);
			} else {
				commentAreaLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setTitleVisible(boolean visible) {
		if (titleLayout != null) {
			titleLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_start_date:
				// The start button needs a login and refuses the author's own post. Otherwise
				// PostPayService starts the order for this post.
				if (!needLogin(new Intent())) {
					if(postDetails.getUid().equals(SettingsPrefs.getInstance().getSUdid())) {
						BaseFragmentActivity.showToast(context, context.getString(R.string.oc_date_refuse_myself));
						return;
					}
					PostPayService payService = new PostPayService(this);
					payService.getChannelOrder(postDetails);
				}
				break;
			case R.id.iv_sequence://升降序
				toggleReplyOrder();
				break;
			case R.id.tv_comment://评论
				openComment();
				break;
			case R.id.rl_message:
				// The header count is the index of the first reply row, so this jumps to the
				// replies.
				listView.setSelection(listView.getHeaderViewsCount());
				break;
			case R.id.iv_collect:
			case R.id.iv_collect_date:
				if (needLogin(new Intent())) {
					break;
				}
				// Reads the collect state that applyDetails stored. An entry must exist for this
				// post id, and applyDetails writes one only when a user name is stored.
				if(collectMap.get(postDetails.getPost_id()).booleanValue()){
					uncollectPost();
				} else {
					collectPost();
				}
				break;
			case R.id.iv_share:
			case R.id.iv_share_date:
				share();
				break;
			default:
				break;
		}
	}

	public TradeLayout getTradeLayout() {
		return tradeLayout;
	}

	/**
	 * @Description 回复提交
	 */
	@Override
	public void onCommentSubmit(String content, String audioId, long audioLen) {
		// 如果禁言或者没有回复权限，回复失败
		if (!needLogin(new Intent())) {
			// 提交回复内容
			if (canSubmitReply) {
				// A reply is sent only when no earlier reply is still pending.
				submitReply(content, audioId, audioLen);
			} else {
				BaseFragmentActivity.showToast(context, getResources().getString(R.string.oc_post_ing));
			}
		}
	}

	@Override
	public void onReply(LbbsPostReplyInfo info) {
		// Same bit-64 test as openComment, applied when replying to a single row.
		if ((postDetails.getFlag() & 64) > 0) {
			Toast.makeText(LbbsPostViewActivity.this, getString(R.string.xn_cur_no_allow_comment), Toast.LENGTH_SHORT).show();
		} else {
			commentControl.openForReply(info);
		}
	}

	/**
	 * Opens the profile of the reply this listener was built with, passing its uid, user name and
	 * tx id.
	 */
	public class ReplyUserClickListener implements OnClickListener {

		LbbsPostReplyInfo replyInfo = null;

		public ReplyUserClickListener(LbbsPostReplyInfo info) {
			replyInfo = info;

		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(LbbsPostViewActivity.this, PersonalMainActivity.class);
			intent.putExtra("user_id", replyInfo.uid);
			intent.putExtra("name", replyInfo.userName);
			intent.putExtra("tx_id", replyInfo.txId);
			LbbsPostViewActivity.this.startActivity(intent);
		}
	}

	void loadAvatar() {
		// A null or "0" tx_id leaves the avatar as it is.
		if (postDetails.getTx_id() != null && !postDetails.getTx_id().equals("0")) {
			String url = ImageUrlUtil.getImageUrl(this, R.string.comm_cut_img_url, postDetails.getTx_id());
			Glide.with(this).load(url)
					.into(avatarView);
		}
	}

	void initAudioViews() {
		audioPlayLayout = (AudioPlayLayout) headerView.findViewById(R.id.play_audio);
		audioArea = headerView.findViewById(R.id.audio_play_area);
	}

	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		// The comment control sees every result first. This method then handles the request and
		// result codes it knows.
		commentControl.onActivityResult(reqCode, resultCode, data);
		// Request 2 with result 99 hands the chosen photos to the comment box.
		if (reqCode == 2) {
			if (resultCode == 99 && data != null) {
				List images = (List) data.getSerializableExtra("chosen_photos_data");
				commentControl.setImage(images);
			}
		} else if (reqCode == 68 && resultCode == Activity.RESULT_OK) {
				// 刷新悬赏帖子
				if (rewardLayout != null) {
					rewardLayout.loadReward(postDetails.getPost_id());
				}
				// 打赏成功后弹出的浮层
				String msg = data.getStringExtra("msg");
				int exp = data.getIntExtra("exp", 0);
				int point = data.getIntExtra("point", 0);
				new ExpPointPopup(this, findViewById(R.id.root_view)).showReward("" + msg, exp, point);
				return;
		}
		// Request 89 comes from editPost. Result 90 closes this screen, and any other non-cancel
		// result shows the new subject and content and then reloads the details and replies.
		if (reqCode == 89 && resultCode != RESULT_CANCELED) {
	    	if (resultCode == 90) { // 删除
	    		finish();
			}else {
			    String subject = data.getStringExtra("subject");
			    String content = data.getStringExtra("content");
			    contentView.setText(content);
			    subjectView.setText(subject);
			    resetReplies();
			    loadPostIfNeeded();
			}
		} else if (resultCode == 90) { // 刷新回复列表
			if (replyAdapter != null) {
				replyAdapter.notifyDataSetChanged();
			}
			Logger.debug("2014-1-8 16:23   刷新适配器");
		} else if ( resultCode == 88) {
			// 帖子详情页图片点赞 刷新数据
			if (replyAdapter != null) {
				replyAdapter.notifyDataSetChanged();
			}
		}
	}

	void showDeleteDialog() {
		// The positive button goes to LbbsPostViewDialogListener, and the negative button just
		// dismisses the dialog.
		new AlertDialog.Builder(this).setTitle(getString(R.string.oc_posts_details_delete_ensure))
				.setMessage(getString(R.string.oc_delete_warning))
				.setPositiveButton(getString(R.string.oc_delete),
						new LbbsPostViewDialogListener(this))
				.setNegativeButton(getString(R.string.oc_cancel), null).create().show();
	}

	private void loadPostIfNeeded() {
		// Without a post id nothing can be loaded, so the screen reports the error and closes.
		if (postDetails == null || postDetails.getPost_id() == null) {
			showMessage(getString(R.string.oc_comm_posts_id_error_hint));
			finish();
			return;
		}

		// A request already in flight wins, and this call is dropped rather than queued.
		if (isLoadingPost) {
			return;
		}
		isLoadingPost = true;
		scrollToEndPending = false;
		progressDialog.showLoading(getString(R.string.oc_x_list_view_loading));
		requestPostDetails(10, new PostsDetailsSubscriber(this));
	}

	/**
	 * Appends a page and advances paging. A full page of 10 increments pageIndex, and a shorter
	 * page sets -2 so loadMoreReplies stops. For example, pages of 10, 10 and 4 end at -2 with 24
	 * rows.
	 */
	void appendReplies(List<LbbsPostReplyInfo> data) {
		if (replyList == null) {
			replyList = new ArrayList<LbbsPostReplyInfo>();
		}
		// 将数据添加到集合中
		replyList.addAll(data);
		// 更新界面
		if (replyAdapter != null) {
			replyAdapter.notifyDataSetChanged();
		}
		// 重新记入页数
		if (data.size() < 10) {
			pageIndex = -2;
		} else {
			pageIndex++;
		}
	}

	void applyDetails(PostsDetailsApi json) {

		// The history save runs on the io scheduler as a fire-and-forget background task, off the
		// main thread.
		Completable.fromAction(new SaveHistoryAction(this, json)).subscribeOn(Schedulers.io()).subscribe();

		// Bit 1 set means the post is pinned.
		notPinned = (json.getFlag() & 1) > 0 ? false : true;
		topFlag = json.getTop_flag();
		isRecommendPost = json.isTj_post();
		postPm = json.getPm(); // 权限

		// 回复数量
		int msgNum = postDetails.getReply_num() + postDetails.getSubr_num();

		messageCountView.setText("" + msgNum);
		// 收藏
		if (SettingsPrefs.getInstance().getUserName() != null && SettingsPrefs.getInstance().getUserName().length() > 0) {
			collectMap.put(postDetails.getPost_id(), postDetails.isCollect());
			if (postDetails.isCollect() == true) {
				collectView.setBackgroundResource(R.drawable.ic_collected);
				collectDateView.setBackgroundResource(R.drawable.ic_collected);
			} else {
				collectView.setBackgroundResource(R.drawable.ic_collect);
				collectDateView.setBackgroundResource(R.drawable.ic_collect);
			}
		}
		headerView.setVisibility(View.VISIBLE);
		// 长度大于0, 并且音频id不为0
		if (json.getXlen() <= 0 || json.getXid() == 0) {
			audioArea.setVisibility(View.GONE);
		} else {
			audioPlayLayout.setAudio("" + json.getXid(), json.getXlen() * 1000L);// 音频
			// Added to audioLayouts so that onPause stops it. Each reload adds the same player to
			// the list again.
			audioLayouts.add(audioPlayLayout);
			audioArea.setVisibility(View.VISIBLE);
			audioPlayLayout.setVisibility(View.VISIBLE);
		}

		bindPostData(json.getImg_wh());//加载文章主体信息

	}

	/**
	 * 加载评论列表返回处理回调
	 *
	 * @param success  是否成功
	 * @param newCount 本次请求返回的数量
	 * @param fail     是否请求失败
	 */
	void onRepliesLoaded(boolean success, int newCount, boolean fail) {
		// The footer is reset to its has-more state on every result before the cases are checked.
		loadingStatus.showHasMore();
		try {
			if (success) {
				// A page with fewer than 10 rows means the end of the list.
				if (newCount < 10) {
					loadingStatus.showNoMore();
				}
				// 刷新列表(判断适配器是否为空)
				if (replyAdapter == null) {
					replyAdapter = new PostReplyAdapter(this, replyList, handler);
					replyAdapter.setOnReplyActionListener(this);
					listView.setAdapter(replyAdapter);
				} else {
					Parcelable state = listView.onSaveInstanceState();
					replyAdapter.notifyDataSetChanged();
					listView.onRestoreInstanceState(state);
				}

				// 跳到评论开始位置
				if (scrollToEndPending && ((pageIndex <= 1 &&
						(replyList == null || replyList.size() <= 10))
				)) {
					listView.setSelection(listView.getHeaderViewsCount());
				}
			} else {
				// A failure sets -2 so scrolling stops requesting. Both branches leave the footer
				// in its has-more state.
				if (fail == true) {
					// 请求失败，直接显示到最后
					pageIndex = -2;
					loadingStatus.showHasMore();
				} else {
					loadingStatus.showHasMore();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 回复帖子
	 */
	void submitReply(String text, String audioId, long audioLen) {
		if (!needLogin(new Intent())) {
			replyImages.clear();
			// The text is encoded before it is sent and before it is kept in pendingContent.
			text = ContentEncoder.encode(text);
			String uid = SettingsPrefs.getInstance().getSUdid();
			canSubmitReply = false;
			loadingDialog.showLoading(getString(R.string.oc_post_ing));
			pendingContent = text;
			// Reply level 1 answers the post. Level 2 answers the row chosen in the comment
			// control, and when no row is set, submitting is re-enabled and nothing is sent.
			if (commentControl.getReplyLevel() == 1) { // 回复楼主
				requestReply(text, audioId, audioLen, new ReplyPostSubscriber(this,audioId,audioLen));
			} else if (commentControl.getReplyLevel() == 2) { // 回复用户
				LbbsPostReplyInfo reply = commentControl.getLbbsPostReplyInfo();
				if (reply != null) {
					requestSubReply(reply.replyId, text, new ReplyCommentSubscriber(this, reply, uid));
				} else {
					canSubmitReply = true;
				}
			}
			// Hides the keyboard. getCurrentFocus must return a view at this point.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	void onReplySuccess(ReplyPostResult result, String audioId, long audioLen) {
		try {
			if (result.isRet()) {
				commentControl.reset();
				sentContent = pendingContent;
				LbbsPostReplyInfo replyInfo = LbbsPostReplyInfo.createFromPostResult(result, postDetails, sentContent, audioId, audioLen);
				new ExpPointPopup(this, findViewById(R.id.root_view)).showReward(getString(R.string.oc_me_comm_success), result.getExp(), result.getPoint());

				int index = listView.getHeaderViewsCount();
				// An empty list restarts paging from page 0 instead of inserting the new row
				// locally.
				if (replyList == null || replyList.size() == 0) {
					resetReplies();
					loadMoreReplies();
				} else {
					// In reverse order the new reply goes first, and ScrollRunnable runs after
					// 1000 ms. In normal order it is appended and selected: with one header and
					// four rows before, the index is 1 + 4 = 5, which is the new row.
					if (reverseOrder) {
						replyList.add(0, replyInfo);
					} else {
						replyList.add(replyInfo);
						index += replyList.size() - 1;
					}
					replyAdapter.notifyDataSetChanged();
				}
				listView.setAdapter(replyAdapter);
				if (reverseOrder) {
					handler.postDelayed(new ScrollRunnable(this), 1000l);
				} else {
					listView.setSelection(index);
				}

				// Clears the sent fields once the row is built.
				sentContent = "";
				sentReplyId = "0";
				sentTime = 0;
			}
		} catch (Exception e) {
			// Any exception while building or placing the row is printed and reported with the
			// json error toast.
			e.printStackTrace();
			BaseFragmentActivity
					.showToast(context, getResources().getString(R.string.oc_json_error));
		}
	}

	/**
	 * 重置评论列表
	 */
	void resetReplies() {
		// Drops the list and adapter so the next loaded page builds a fresh adapter. The ListView
		// keeps showing its current adapter until then.
		replyList = null;
		replyAdapter = null;
		pageIndex = 0;
		loadedCount = 0;
	}

	/**
	 * 加载更多
	 */
	void loadMoreReplies() {
		// -2 marks the end of the list or a failed load, and stops requests until resetReplies
		// sets page 0.
		if (pageIndex == -2) {
			return;
		}

		if (isLoadingMore) {
			return;
		}
		isLoadingMore = true;
		// Records the row count before the request and shows the loading footer.
		loadedCount = (replyList == null ? 0 : replyList.size());
		loadingStatus.showLoading();
		requestReplies(reverseOrder, pageIndex, 10, new ReplyListSubscriber(this));
	}

	/**
	 * Blocks overlapping page requests from repeated scroll callbacks.
	 */
	boolean isLoadingMore = false;
	/**
	 * Blocks repeated delete requests.
	 */
	boolean isDeletingPost = false;

	void deletePost() {
		if (!needLogin(new Intent())) {
			if (isDeletingPost) {
				return;
			}
			isDeletingPost = true;
			requestDeletePost(new DeletePostSubscriber(this));
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Fires when the last item is visible; for example, first item 5 plus 8 visible equals 13
		// in total. The replyList size check means at least one full page of 10 must already be
		// loaded.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			if (totalItemCount != 0 && replyList != null && replyList.size() >= 10) {
				loadMoreReplies();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A touch scroll closes an open comment box and hides the keyboard.
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL && commentControl != null && commentControl.getVisibility() == View.VISIBLE) {
			commentControl.setVisibility(View.GONE);
			KeyboardUtil.hideSoftInput(view);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each shared WebView's onResume is called by reflection. Any of the three reflection
		// exceptions is printed, and the timers still resume.
		for (WebView webView : SuperLinkRL.webViews) {
			//通过反射调用onResume()
			try {
				Method onResume = webView.getClass().getMethod("onResume");
				onResume.invoke(webView, (Object[]) null);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			webView.resumeTimers();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops every audio player registered from the header and the body.
		for (AudioPlayLayout audioLayout : audioLayouts) {
			audioLayout.stopPlay();// 暂停音频播放
		}
		// Pauses each shared WebView by reflection, then pauses its timers, mirroring onResume.
		for (WebView webView : SuperLinkRL.webViews) {
			try {
				Method onPause = webView.getClass().getMethod("onPause");
				onPause.invoke(webView, (Object[]) null);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			webView.pauseTimers();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Each shared WebView is detached from its parent and emptied before the static list is
		// cleared.
		for (WebView webView : SuperLinkRL.webViews) {
			ViewGroup vp = (ViewGroup) webView.getParent();
			if (vp != null) {
				vp.removeView(webView);
			}
			webView.removeAllViews();
		}
		// Any exception during this cleanup is logged, and the remaining release steps still run.
		try {
			dynamicLayout.removeAllViews();
			dynamicLayout = null;
			SuperLinkRL.webViews.clear();
			// Removing callbacks drops any pending ScrollRunnable before the handler is set to
			// null.
			handler.removeCallbacksAndMessages(null);
			handler = null;
			currentActivity = null;
			context = null;
		} catch (Exception ex) {
			Logger.error(ex.getMessage(), ex);
		}
		if (contentHelper!= null) {
			contentHelper.release();
		}
		EventBus.getDefault().unregister(this);
		// Releases the request helpers after unregistering, so no further events or results reach
		// this screen.
		releaseRequests();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(LoginStatusEvent event) {
		// A login change restarts reply paging and reloads the details, which recomputes ownership
		// and collect state.
		resetReplies();
		loadPostIfNeeded();
	}

	/**
	 * 到店确认回调事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ArrivalEvent event) {
		// An arrival event is handled exactly like a login change.
		onEventMainThread(new LoginStatusEvent());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(DatePayEvent event) {
		// Acts only for k_status 256. It opens the payment success screen with the order sn and an
		// OrderBean, and a non-numeric order id leaves order_id unset.
		if(postDetails != null && postDetails.getK_status() == 256) {
			Intent intent = new Intent(this, PayDateSuccessActivity.class);
			intent.putExtra("order_sn", event.getOrderSn());
			OrderListApi.OrderBean orderBean = new OrderListApi.OrderBean();
			orderBean.setOrder_sn(event.getOrderSn());
			try {
				orderBean.setUid(postDetails.getUid());
				orderBean.setOrder_id(Integer.parseInt(event.getOrderId()));
			} catch(Exception e) {
				e.printStackTrace();
			}
			orderBean.setUser_name(postDetails.getUser_name());
			orderBean.setPhone(SettingsPrefs.getInstance().getPhoneNum());
			intent.putExtra("orderBean", orderBean);
			startActivity(intent);
		}
	}

	/**
	 * JS交互监听
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(JSEvent event) {
		// An event whose source id is 3 hides the share row in the header.
		if(event.fromActivityId == 3) {
			if(shareLayout != null) {
				findViewById(R.id.posts_details_share_rl).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 领取分享积分
	 */
	public void claimSharePoints() {
		// Needs the author uid. Sends the current user id, app kind, kind id, post id, author uid
		// and flag, and ShareSubscriber receives the result.
		if (postDetails != null && postDetails.getUid() != null) {
			ApiClient.getApiService().sharePost(SettingsPrefs.getInstance().getSUdid(), getString(R.string.ibg_kind), postDetails.getKind_id(), postDetails.getPost_id(), postDetails.getUid(), postDetails.getFlag())
					.compose(RxSchedulers.<LevelPointsResultApi>applySchedulers()).subscribe(new ShareSubscriber(this));
		}
	}

}
