/*
 * Shows a dialog listing the user's uploaded images, fetched from the server page by page, and
 * reports the image that is picked. show builds the list with a loading-status footer, registers
 * this window as the scroll listener, resets paging and requests the first page. A loading flag
 * that is set on request and cleared in onLoadFinish keeps only one request in flight. onPageData
 * appends parsed items to a shared list and drives the footer. Scrolling to the end asks for the
 * next page, and each time scrolling stops, items more than three rows outside the visible range
 * are flagged so that their rows release their images. finish closes the dialog and passes an
 * image id to the pick listener.
 */
package selnotia.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.selnotia.PageLoader;
import com.selnotia.image.ImageUtil;

import selnotia.config.ConfigHelper;
import selnotia.http.HttpAsync;
import selnotia.hjlly.R;
import selnotia.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserImgsPopWin
    implements AbsListView.OnScrollListener, PageLoader.PageLoadListener
{
    public static String TAG = "UserImgsPopWin-TAG";

    Context context = null;
    HttpAsync netClient = null;
    PageLoader pageLoader = null;
    ImageUtil thumbCache = null;
    ConfigHelper localCache = null;

    LayoutInflater inflater = null;
    LoadingStatusLayout loadingLayout ;
    ListView listView = null;

    /**
     * Null until the first non-empty page arrives. The adapter shares this list object, and
     * updateVisibleRange sets the unloaded flags on its items.
     */
    List<ImgItem> imgItems = null;
    ImgListAdapter adapter = null;

    ImgPickListener listener = null;

    /**
     * Pages fetched so far, used to compute the request offset. -2 means the server has no more
     * images, and every later loadPage does nothing.
     */
    int pageIndex = 0;
    int pageSize = 20;
    int loadedCount = 0;
    /**
     * Set when a request goes out and cleared in onLoadFinish. onScroll fires repeatedly at the
     * list end, so without this flag the same page would be requested many times.
     */
    boolean loading = false;

    AlertDialog dialog = null;

    public UserImgsPopWin( Context context )
    {
        localCache = new ConfigHelper( context );
        netClient = new HttpAsync( localCache );
        pageLoader = new PageLoader( netClient );
        thumbCache = new ImageUtil( context, 200, 200 );

        this.context = context;
        inflater = LayoutInflater.from( context );
    }

    void reset()
    {
        imgItems = null;
        adapter = null;

        pageIndex = 0;
        loadedCount = 0;
    }

    public void show( ImgPickListener listener )
    {
        this.listener = listener;

        // init views
        View viewLayout = inflater.inflate(
                R.layout.user_img_list, null );

        loadingLayout = new LoadingStatusLayout( context );
        listView = (ListView)viewLayout.findViewById( R.id.list );
        listView.addFooterView( loadingLayout );
        // Scroll events drive both paging, through onScroll, and image release, through
        // onScrollStateChanged.
        listView.setOnScrollListener( this );
        loadingLayout.setRefreshListener(
                new ImgRefreshClickListener( this ) );
        loadingLayout.setLoadingMoreListener(
                new ImgLoadMoreClickListener( this ) );

        // reset
        reset();

        // load first page
        loadPage();

        // show dialog
        dialog = new AlertDialog.Builder( context )
                .setTitle("选择图片：")
                .setView( viewLayout )
                .create() ;

        dialog.show();
    }

    /**
     * Dismisses the dialog and then reports true with "success". With no listener the dialog
     * simply closes.
     */
    void finish( String imgId )
    {
        dialog.dismiss();
        dialog.cancel();

        if( listener != null )
            listener.onResult( true, "success", imgId );
    }

    void loadPage()
    {
        // The flag is set before the request is sent, so a second call that arrives while the
        // first is pending is turned away.
        if( pageIndex == -2 || loading )
            return;
        loading = true;

        // init reqeust
        pageLoader.attach( this );

        String udid = localCache.getString( "ibg_udid" );

        // For example, pageIndex 1 with pageSize 20 requests 20 images starting at 20.
        pageLoader.request( R.string.user_imgs_url,
                "uid", udid,
                "begin", pageIndex * pageSize,
                "plen", pageSize );
    }

    @Override
    public void onLoadFinish()
    {
        // Clearing the flag here lets the next scroll to the end request another page.
        this.loading = false;
        this.loadedCount = imgItems == null ? 0 : imgItems.size();
        this.loadingLayout.showLoading();
    }

    @Override
    public boolean onPageData( JSONObject jsonObject )
    {
        try
        {
            if( jsonObject != null && jsonObject.getBoolean( "ret" ) )
            {
                JSONArray itemListJSon = jsonObject.getJSONArray( "list" );

                // A successful reply with an empty list adds nothing and leaves the paging and
                // footer state unchanged.
                if( itemListJSon != null && itemListJSon.length() > 0 )
                {
                    if( this.imgItems == null )
                        this.imgItems = new ArrayList<ImgItem>();

                    for( int i = 0 ; i < itemListJSon.length() ; i++ )
                    {
                        // parse base info
                        JSONObject itemJSon = itemListJSon.getJSONObject( i );

                        ImgItem item = new ImgItem();

                        item.id = itemJSon.getString( "id" );
                        item.time = itemJSon.getLong( "time" );
                        item.thumb = null;

                        this.imgItems.add( item );
                    }

                    if( adapter == null )
                    {
                        adapter = new ImgListAdapter( context, this.imgItems );
                        listView.setAdapter( adapter );
                        listView.setSelection( 0 );
                    }
                    else
                    {
                        adapter.notifyDataSetChanged();
                        listView.setSelection( loadedCount );
                    }

                    // A full page only advances pageIndex, and the footer keeps whatever state it
                    // was last given. A short page, for example 5 of 20, sets -2 and shows
                    // no-more.
                    if( itemListJSon.length() >= pageSize )
                    {
                        pageIndex ++;
                    }
                    else
                    {
                        pageIndex = -2;
                        this.loadingLayout.showNoMore();
                    }
                }
            }
            else if( jsonObject != null && jsonObject.optBoolean("not_have") )
            {
                // A not_have flag ends paging instead of showing an error.
                pageIndex = -2;
                this.loadingLayout.showNoMore();
            }
            else
            {
                // Any other reply, a null one included, shows an error, with the server's msg
                // appended when the reply exists.
                String reason = jsonObject != null ? "原因:" + jsonObject.optString("msg") : "";
                this.loadingLayout.showError( "无法获取数据！" + reason );
            }
        }
        catch( Exception e )
        {
            // Items parsed before a failure stay in the list, but the adapter is not refreshed.
            e.printStackTrace();
        }

        // Returns true whatever the reply contained. onPageFailed likewise returns true and
        // changes nothing.
        return true;
    }

    @Override
    public boolean onPageFailed( JSONObject jsonObject )
    {
        return true;
    }

    /**
     * unloaded is set by updateVisibleRange for rows far from the screen, and getView then
     * releases that row's images.
     */
    public class ImgItem
    {
        public String id;
        public long time;
        public Drawable thumb;
        public boolean unloaded = false;
    }

    public class ImgListAdapter extends BaseAdapter
    {
        public String TAG = "BbsKindAdapter-TAG";

        Context context = null;

        private List<ImgItem> imgItems;
        private LayoutInflater inflater;

        // enclosing pop window, used by the item click listeners
        final UserImgsPopWin owner = UserImgsPopWin.this;

        public ImgListAdapter( Context context,
                                 List<ImgItem> items )
        {
            this.context = context;
            this.imgItems = items;

            inflater = LayoutInflater.from( context );
        }

        @Override
        public int getCount()
        {
            return imgItems.size();
        }

        @Override
        public Object getItem( int index )
        {
            return imgItems.get( index );
        }

        @Override
        public long getItemId( int index )
        {
            // Ids are simply row positions.
            return index;
        }

        @Override
        public View getView( int index, View convertViewRef, ViewGroup parent )
        {
            ImgItem item = imgItems.get( index );

            View convertView = null;
            // A row is inflated only when none is recycled. The holder caches the child views for
            // reuse.
            if( convertViewRef == null )
            {
                convertView = inflater.inflate(
                        R.layout.user_img_item, null );

                ImgItemHolder holder = new ImgItemHolder();

                holder.timeView = (TextView)convertView.
                        findViewById( R.id.time );
                holder.imgView = (CommTextView)convertView
                        .findViewById( R.id.img );
                holder.checkBox = (CheckBox)convertView
                        .findViewById( R.id.check_box );

                convertView.setTag( holder );
            }
            else
            {
                convertView = convertViewRef;
            }

            ImgItemHolder holder = (ImgItemHolder)convertView.getTag();

            holder.timeView.setText( "" + DateUtil.formatShortRelativeTime(
                    item.time * 1000 ) );

            // The image is displayed by giving the view text in the form [img:id], built from the
            // item id.
            holder.imgView.setText( "[img:" + item.id + "]" );

            // Recycled rows may keep an old check state and listener, so each bind unchecks the
            // box and binds a listener for this item.
            holder.checkBox.setChecked( false );
            holder.checkBox.setOnClickListener(
                    new ImgItemClickListener( this, item ) );

            // items far from the visible range drop their images
            if( item.unloaded )
            {
                holder.imgView.recycleImages();
            }

            return convertView;
        }

        private class ImgItemHolder
        {
            TextView timeView;
            CommTextView imgView = null;
            CheckBox checkBox;
        }
    }

    @Override
    public void onScroll( AbsListView listView, int firstVisibleItem,
            int visibleItemCount, int totalItemCount )
    {
        // Fires when the last row, the footer included, is on screen. For example, 20 items plus
        // the footer gives a total of 21, and a first visible row of 15 with 6 rows visible
        // reaches 21.
        if( firstVisibleItem + visibleItemCount == totalItemCount )
        {
            // An empty list reports 0 equal to 0, so this case is ignored.
            if( totalItemCount == 0 )
                return;

            // If fewer items than pageSize are held, the first page was already short, so
            // scrolling sends no request. Repeats are blocked by the loading flag and by the -2
            // marker.
            if( imgItems != null && imgItems.size() >= pageSize )
                loadPage();
        }
    }

    @Override
    public void onScrollStateChanged( AbsListView listView, int scrollState )
    {
        switch( scrollState) {
            // Only a stop recomputes the range, so rows are not re-flagged and refreshed while the
            // list is moving.
            case SCROLL_STATE_IDLE:
                updateVisibleRange();
                break;
        }
    }

    /**
     * Keeps images for the visible rows plus three on each side and flags all the others. For
     * example, with visible positions 10 to 15 and 30 items, rows 7 to 18 are kept. With only 12
     * items the end is clamped to 11, so rows 0 to 6 are flagged and 7 to 11 are kept. The adapter
     * is then refreshed so that getView applies the flags.
     */
    void updateVisibleRange()
    {
        // The last position can be the footer's, which lies past the items. The clamp below brings
        // it back within the item list.
        int firstIndex = listView.getFirstVisiblePosition() - 3;
        int lastIndex = listView.getLastVisiblePosition() + 3;

        if( imgItems == null || imgItems.size() <= 0 )
            return;

        int maxIndex = imgItems.size();
        if( firstIndex < 0 )
            firstIndex = 0;

        if( lastIndex >= maxIndex )
            lastIndex = maxIndex - 1;

        if( lastIndex < 0 )
            lastIndex = 0;

        for( int i = 0 ; i < firstIndex && i < imgItems.size() ; i ++ )
        {
            ImgItem img = imgItems.get( i );
            img.unloaded = true;
        }

        for( int i = firstIndex ; i <= lastIndex && i < imgItems.size() ; i ++ )
        {
            ImgItem img = imgItems.get( i );
            img.unloaded = false;
        }

        for( int i = lastIndex + 1 ; i < imgItems.size() ; i ++ )
        {
            ImgItem img = imgItems.get( i );
            img.unloaded = true;
        }

        if( adapter != null )
            adapter.notifyDataSetChanged();
    }

    /**
     * Implemented by callers of show to receive the chosen image id.
     */
    public interface ImgPickListener
    {
        public void onResult( boolean bFlag, String msg, String imgId );
    }
}
