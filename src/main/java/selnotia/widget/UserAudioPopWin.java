/*
 * Shows a dialog listing the user's recorded audio clips, which are loaded from the server page by
 * page, and reports the clip that is picked. show inflates the list, adds a loading-status footer
 * that is given refresh and load-more listeners bound to this window, resets the paging state and
 * requests the first page. PageLoader then calls onLoadFinish and onPageData, which append parsed
 * items to one shared list, create or refresh the adapter, and switch the footer between has-more,
 * no-more and error states. finish closes the dialog and passes a clip id and length to the pick
 * listener given to show.
 */
package selnotia.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.selnotia.AudioPlayLayout;
import com.selnotia.CSShareLayout;
import com.selnotia.PageLoader;

import selnotia.config.ConfigHelper;
import selnotia.http.HttpAsync;
import selnotia.hjlly.R;
import selnotia.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserAudioPopWin
    implements PageLoader.PageLoadListener
{
    Context context = null;
    HttpAsync netClient = null;
    PageLoader pageLoader = null;
    ConfigHelper localCache = null;

    LayoutInflater inflater = null;
    LoadingStatusLayout loadingLayout ;
    ListView listView = null;

    /**
     * Null until the first non-empty page arrives. The adapter is built on this same list object,
     * so later pages appended here appear after notifyDataSetChanged.
     */
    List<AudioItem> audioItems = null;
    AudioListAdapter adapter = null;

    AudioPickListener listener = null;

    /**
     * Number of pages fetched so far, used to compute the request offset. -2 marks that the server
     * has no more clips, and loadPage then returns without sending a request.
     */
    int pageIndex = 0;
    int pageSize = 20;
    /**
     * Size of audioItems as recorded in onLoadFinish. onPageData scrolls the list to this position
     * when it adds a later page.
     */
    int loadedCount = 0;

    AlertDialog dialog = null;

    public UserAudioPopWin( Context context )
    {
        localCache = new ConfigHelper( context );
        netClient = new HttpAsync( localCache );
        pageLoader = new PageLoader( netClient );

        this.context = context;
        inflater = LayoutInflater.from( context );
    }

    /**
     * Clears the list and paging state so that a reopened dialog starts again from offset 0 with a
     * new adapter.
     */
    void reset()
    {
        audioItems = null;
        adapter = null;

        pageIndex = 0;
        loadedCount = 0;
    }

    public void show( AudioPickListener listener )
    {
        this.listener = listener;

        // init views
        View viewLayout = inflater.inflate(
                R.layout.user_audio_list, null );

        loadingLayout = new LoadingStatusLayout( context );
        listView = (ListView)viewLayout.findViewById( R.id.list );
        // The footer is added before any adapter is set, which older ListView versions require for
        // a footer to show.
        listView.addFooterView( loadingLayout );
        loadingLayout.setRefreshListener(
                new RefreshClickListener( this ) );
        loadingLayout.setLoadingMoreListener(
                new LoadMoreClickListener( this ) );

        // reset
        reset();

        // load first page
        loadPage();

        // show dialog
        dialog = new AlertDialog.Builder( context )
                .setTitle("选择语音：")
                .setView( viewLayout )
                .create() ;

        dialog.show();
    }

    /**
     * Dismisses the dialog before notifying and always reports true with "success". With no
     * listener the dialog simply closes.
     */
    void finish( String audioId, long length )
    {
        dialog.dismiss();
        dialog.cancel();

        if( listener != null )
            listener.onResult( true, "success", audioId, length );
    }

    void loadPage()
    {
        // Once the last page has been seen, further load requests are ignored.
        if( pageIndex == -2 )
            return;

        // init reqeust
        pageLoader.attach( this );

        // The value stored under ibg_udid is sent as the uid parameter.
        String udid = localCache.getString( "ibg_udid" );

        // The offset is the page number times the page size. For example, pageIndex 2 with
        // pageSize 20 asks for 20 items starting at 40.
        pageLoader.request( R.string.user_audios_url,
                "uid", udid,
                "begin", pageIndex * pageSize,
                "plen", pageSize );
    }

    @Override
    public void onLoadFinish()
    {
        // Records the current item count, which onPageData uses as its scroll target, and puts the
        // footer into its loading state.
        this.loadedCount = audioItems == null ? 0 : audioItems.size();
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

                // A successful reply with an empty list changes nothing: no items are added,
                // paging stays as it was and the footer is not updated.
                if( itemListJSon != null && itemListJSon.length() > 0 )
                {
                    if( audioItems == null )
                        this.audioItems = new ArrayList<AudioItem>();

                    for( int i = 0 ; i < itemListJSon.length() ; i++ )
                    {
                        // parse base info
                        JSONObject itemJSon = itemListJSon.getJSONObject( i );

                        AudioItem item = new AudioItem();

                        item.id = itemJSon.getString( "id" );
                        item.length = itemJSon.getLong( "len" );
                        item.time = itemJSon.getLong( "time" );

                        audioItems.add( item );
                    }

                    // The first page creates the adapter and scrolls to the top. Later pages only
                    // refresh the adapter and scroll to loadedCount.
                    if( adapter == null )
                    {
                        adapter = new AudioListAdapter( context, audioItems );
                        listView.setAdapter( adapter );
                        listView.setSelection( 0 );
                    }
                    else
                    {
                        adapter.notifyDataSetChanged();
                        listView.setSelection( loadedCount );
                    }

                    // A full page means more may follow: 20 items with pageSize 20 moves pageIndex
                    // from 0 to 1 and shows has-more, while 7 items sets -2 and shows no-more.
                    if( itemListJSon.length() >= pageSize )
                    {
                        pageIndex ++;
                        this.loadingLayout.showHasMore();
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
                // A not_have flag on an unsuccessful reply also ends paging instead of showing an
                // error.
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
            // If parsing fails partway through, the items added before the failure stay in the
            // list. The adapter is not refreshed and the footer keeps its last state.
            e.printStackTrace();
        }

        // Returns true whatever the reply contained.
        return true;
    }

    @Override
    public boolean onPageFailed( JSONObject jsonObject )
    {
        // Failures are acknowledged without touching the footer or the paging state.
        return true;
    }

    /**
     * One clip as sent by the server: id, len as length, and time, which is later multiplied by
     * 1000 for display.
     */
    public class AudioItem
    {
        public String id;
        public long length;
        public long time;
    }

    public class AudioListAdapter extends BaseAdapter
    {
        public String TAG = "BbsKindAdapter-TAG";

        Context context = null;

        private List<AudioItem> audioItems;
        private LayoutInflater inflater;

        // enclosing pop window, used by the item click listeners
        final UserAudioPopWin owner = UserAudioPopWin.this;

        public AudioListAdapter( Context context,
                                 List<AudioItem> items )
        {
            this.context = context;
            this.audioItems = items;

            inflater = LayoutInflater.from( context );
        }

        @Override
        public int getCount()
        {
            return audioItems.size();
        }

        @Override
        public Object getItem( int index )
        {
            return audioItems.get( index );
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
            AudioItem item = audioItems.get( index );

            View convertView = null;
            // A row is inflated only when none is recycled. The holder keeps the child views so
            // that recycled rows skip the lookups.
            if( convertViewRef == null )
            {
                convertView = inflater.inflate(
                        R.layout.user_audio_item, null );

                AudioItemHolder holder = new AudioItemHolder();

                holder.timeView = (TextView)convertView.
                        findViewById( R.id.time );
                holder.playLayout = (AudioPlayLayout)convertView
                        .findViewById( R.id.audio_play );
                holder.checkBox = (CheckBox)convertView
                        .findViewById( R.id.check_box );

                // Sharing is wired up only when the hosting context implements the share listener.
                if( context instanceof CSShareLayout.CSShareListener )
                {
                    holder.playLayout.setShareFromCSListener( (CSShareLayout.CSShareListener) context );
                }


                convertView.setTag( holder );
            }
            else
            {
                convertView = convertViewRef;
            }

            AudioItemHolder holder = (AudioItemHolder)convertView.getTag();

            // The stored time is multiplied by 1000 before formatting, so 1600 becomes 1600000.
            holder.timeView.setText( "" + DateUtil.formatShortRelativeTime(
                    item.time * 1000 ) );

            holder.playLayout.setAudio( item.id, item.length );

            // A recycled row may still carry an old check state and an old listener, so each bind
            // unchecks the box and attaches a listener for this row's item.
            holder.checkBox.setChecked( false );
            holder.checkBox.setOnClickListener(
                    new AudioItemClickListener( this, item ) );

            return convertView;
        }

        private class AudioItemHolder
        {
            TextView timeView;
            AudioPlayLayout playLayout = null;
            CheckBox checkBox;
        }
    }

    /**
     * Implemented by callers of show to receive the chosen clip id and its length.
     */
    public interface AudioPickListener
    {
        public void onResult( boolean bFlag, String msg, String audioId,
                              long length );
    }
}
