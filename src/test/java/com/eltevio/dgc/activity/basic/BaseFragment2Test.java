package com.eltevio.dgc.activity.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.MainActivity;
import com.waychel.tools.widget.listview.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class BaseFragment2Test {

    /** A list page written the way the app's BaseFragment2 pages are. */
    public static class PageFragment extends BaseFragment2 implements XListView.XListViewListener {
        final PublishSubject<List<String>> server = PublishSubject.create();
        XListView listView;
        int page;

        @Override
        public View createView(LayoutInflater inflater, ViewGroup container) {
            return new XListView(getActivity());
        }

        @Override
        public void initViews(View view) {
            listView = (XListView) view;
            listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1));
            listView.setPullLoadEnable(true);
            listView.setXListViewListener(this);
        }

        @Override
        public void refreshData() {
            listView.setDataError("加载中");
            server.compose(this.<List<String>>bindUntilEvent(LifecycleEvent.DESTROY_VIEW))
                    .subscribe(items -> listView.setDataError(items.isEmpty() ? "暂无数据" : null),
                            e -> listView.setDataError(e.getMessage()));
        }

        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
            page++;
        }
    }

    static String footerText(XListView listView) {
        ListAdapter adapter = listView.getAdapter();
        return ((TextView) adapter.getView(adapter.getCount() - 1, null, listView)).getText().toString();
    }

    static PageFragment start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageFragment fragment = new PageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "page").commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void templateShowsLoadingThenEmptyAndStopsWithTheView() {
        PageFragment fragment = start();
        assertEquals("加载中", footerText(fragment.listView));

        fragment.server.onNext(new ArrayList<String>());
        assertEquals("暂无数据", footerText(fragment.listView));

        assertTrue(fragment.server.hasObservers());
        fragment.getFragmentManager().beginTransaction().remove(fragment).commit();
        fragment.getFragmentManager().executePendingTransactions();
        assertFalse(fragment.server.hasObservers());
    }

    @Test
    public void footerLoadsMoreOncePerPageUntilNoMoreData() {
        PageFragment fragment = start();
        View footer = fragment.listView.getAdapter().getView(fragment.listView.getAdapter().getCount() - 1, null, fragment.listView);

        footer.performClick();
        footer.performClick();
        assertEquals(1, fragment.page);

        fragment.listView.stopLoadMore();
        footer.performClick();
        assertEquals(2, fragment.page);

        fragment.listView.stopLoadMore();
        fragment.listView.showNoMoreData();
        footer.performClick();
        assertEquals(2, fragment.page);
    }
}
