/*
 * Handles links that open an app screen chosen by a numeric page id. initMaps fills two static
 * tables from parallel arrays, id to Activity class and page name to id, and must run before any
 * click. onClick turns the link id into an Intent and adds extras for certain pages. It starts the
 * Intent from the view's Activity, or shows a toast when the id has no screen.
 */
package selnotia.commlink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.activity.PersonalMainActivity;
import com.eltevio.xiaonei.activity.CreateSectionActivity;

import selnotia.hjlly.R;
import selnotia.util.AppLog;
import selnotia.util.StringUtil;

import java.util.HashMap;

public class PageLink extends BaseLink
{
	protected static String pageLabel = "页面";
	
	public PageLink()
	{
		
	}
	
	public PageLink( TextView textView, LinkInfo info, int st, int end )
	{
		super( textView, info, st, end );
	}
	
	protected static HashMap<Integer, Class<?>> pageClassMap =
			new HashMap<Integer, Class<?>>();
	
	protected static HashMap<String, Integer> pageIdMap =
			new HashMap<String, Integer>();
	
	// 与 pageIds 一一对应：个人中心、频道、首页在主界面，创建话说频道，他的话说、他的参与在个人主页；其余页面没有
	protected static final Class<?>[] pageClasses =
	{
			MainActivity.class, MainActivity.class, MainActivity.class,
			null, null, null, CreateSectionActivity.class, null, null, null, null,
			PersonalMainActivity.class, PersonalMainActivity.class
	};
	
	protected static final int[] pageIds =
	{
			101, 103, 107, 108, 109, 110,
			111, 112, 113, 114, 115, 117, 119, 
			120, 125, 130, 
			135, 137, 145, 149, 153, 155,
			160, 165, 169,
			180, 185, 190, 195, 200
	};
	
	protected static final String[] pageNames =
	{
			"个人中心", "频道", "首页", 
			"常用功能", "生活频道", "关注频道", 
			"创建话说频道", "热门频道", "推荐频道", 
			"我话我说", "我的参与", "他的话说", 
			"他的参与", "附近的人", "浏览历史",
			"话说动态", "系统消息", "推荐关注",
			"关于话说", "添加云通讯录", "创建云通讯录",
			"频道动态", "关注话说频道", "推荐频道",
			"附近的频道", "附近的社群", "最新互动",
			"热门话题", "附近的动态"
	};
	
	public static void initMaps()
	{
		// Each loop stops at the shorter array, so only the first 13 ids get a class entry, and
		// some of those entries are null.
		for( int i=0; i<pageIds.length && i<pageClasses.length; i++  )
		{
			pageClassMap.put( pageIds[i], pageClasses[i] );
		}
		for( int i=0; i<pageIds.length && i<pageNames.length; i++ )
		{
			// A name listed twice keeps the id of its later position.
			pageIdMap.put( pageNames[i], pageIds[i] );
		}
	}
	
	public static Intent buildIntent( Context context, String infoId )
	{
		if( ! StringUtil.isNotEmpty(infoId) )
			return null;
	
		// A non-numeric id makes parseInt throw; an id such as -1 simply has no entry and yields
		// null.
		int id = Integer.parseInt(infoId);
		Class<?> clz = pageClassMap.get( id );
		if( clz == null )
			return null;
		
		return new Intent( context, clz );
	}
	
	@Override
	public BaseLink create(TextView tv, LinkInfo info, int st, int end )
	{
		return new PageLink( tv, info, st, end );
	}

	@Override
	public String getLabel()
	{
		return this.pageLabel;
	}
	
	public static int getPageId( String pname )
	{
		Integer ret = pageIdMap.get(pname);
		return ret==null ? -1 : ret;
	}
	
	@Override
	public void onClick( View v )
	{
		AppLog.log("CSInnerPage-TAG", "into onClick!" );
		
		if( info == null || textView == null 
				|| ! (textView.getContext() instanceof Activity) )
			return;
		
		Activity activity = (Activity)(textView.getContext());
		Intent intent = buildIntent( activity, info.id );
		if( intent == null )
		{
			// Reached for ids that are empty, unknown, or mapped to a null class.
			Toast.makeText( textView.getContext(), 
				textView.getContext().getString( R.string.cs_unexist ), 
				Toast.LENGTH_SHORT ).show();
			return;
		}
		
		intent.putExtra( "user_start", true );
		
		if( info.id.equals( "" + getPageId("他的话说")) 
				|| info.id.equals( "" + getPageId("他的参与")) )
		{
			// For the two personal pages, ids 117 and 119, the content is split at dots: p.n.7
			// passes name n and user_id 7, and fewer than three parts adds neither.
			String [] strs = info.content.split( "\\." );
			AppLog.log( "CSInnerPage-TAG", "strs:" + strs );
			if( strs != null && strs.length >= 3 )
			{
				intent.putExtra( "user_id", strs[2] );
				intent.putExtra( "name", strs[1] );
			}
		}
		
		if( info.id.equals( "" + getPageId("推荐频道") ) )	
		{
			intent.putExtra( "loc", "false" );
		}
		
		activity.startActivity( intent );
	}
}
