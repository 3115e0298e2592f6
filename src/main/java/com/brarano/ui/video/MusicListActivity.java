/*
 * Shows one category's music in a paged list and plays a track when the user taps it. afterCreated
 * reads the category and title from the intent, sets up pull-to-refresh and load-more on scroll,
 * and starts the first request. Every load goes through musicListI: page 0 replaces the contents
 * of ms and any later page appends to it, and then freshAdapter creates or refreshes the
 * MusicLvAdapter. The scroll listener and the network callbacks share page, aidPage, canLoadMore
 * and isLoading, and isLoading stays set from a load-more until onFinish clears it. Love buttons
 * in the adapter call loveAddI or loveRemoveI, a MUSIC_SELECTED event closes the screen, and
 * playback stops in onPause.
 */
package com.brarano.ui.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.model.Music;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.util.EventModel;
import com.brarano.util.VoicePlayer;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicListActivity extends YjhActivity {


    private String id;
    /**
     * Zero-based page sent to the server as a string; onSuccess reads it again to choose between
     * replacing and appending.
     */
    private int page = 0;
    // page to restore if the current request fails
    private int aidPage = 0;
    /**
     * Set after each successful load: true only when that load returned a full page.
     */
    private boolean canLoadMore;
    /**
     * Set by the scroll load-more path and by getList, and cleared in onFinish whether the request
     * succeeded or failed.
     */
    private boolean isLoading;

    /**
     * Passed once to the adapter when it is created, and afterwards changed only in place through
     * clear, addAll and per-item setters.
     */
    private ArrayList<Music> ms = new ArrayList<>();
    /**
     * Stays null until the first successful load calls freshAdapter, so the love callbacks can
     * only arrive after that.
     */
    private MusicLvAdapter adapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    @Override protected View getViewAddMargin() {
        return vTitle;
    }

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * Keeps the no-more toast from repeating every time the user scrolls to the bottom; a fresh
     * page-0 load resets it.
     */
    private boolean noMoreShowed;
    @BindView(R.id.v_empty)
    TextView vEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lv_simple;
    }

    @Override
    protected void afterCreated() {

        // The id goes to musicList as its fourth argument on every request, and the "type" extra
        // only supplies the title text.
        id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("type");
        tvTitle.setText(title);

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays disabled until onFinish runs for the first request, so a pull
        // cannot race the initial load.
        srl.setEnabled(false);

        lv.setPadding(0, SizeUtils.dp2px(10), 0, 0);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {

                // State 0 is the idle state, so this fires only when scrolling stops with the last
                // row on screen. For example, with 20 rows the last visible position must be 19.
                if (scrollState == 0 && view.getLastVisiblePosition() == (view.getCount() - 1)) {

                    if (isLoading) return;

                    if (canLoadMore) {
                        // Keeps the old page so onError can roll back. For example, page 2 becomes
                        // 3 with aidPage 2, and a failed request restores page 2.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        musicListI();
                    } else {
                        if (!noMoreShowed) {
                            ToastUtils.showShort("没有更多了");
                            noMoreShowed = true;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                VoicePlayer.getInstance().stopPlay();

                // Clears every row's clicked flag first so that only the tapped row ends up
                // marked.
                for (Music music : ms) {
                    music.setClicked(false);
                }

                // Uses position directly as the index into ms, which holds only because the list
                // has no header rows.
                Music music = ms.get(position);
                music.setClicked(true);
                adapter.notifyDataSetChanged();

                VoicePlayer.getInstance().playMusic(music.getPlay_url());
            }
        });

        getList();

        // Registered here and unregistered in onDestroy, so events reach this screen for its whole
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any track this screen started, so audio does not keep playing after the user
        // leaves.
        VoicePlayer.getInstance().stopPlay();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {

        // Only MUSIC_SELECTED is handled; other event types are ignored. The handler runs on the
        // main thread because finish touches the UI.
        switch (model.getType()) {
            case MUSIC_SELECTED:
                finish();
                break;

        }
    }

    /**
     * Reloads from page 0 and saves the current page first, so a failed refresh puts back the page
     * the user had reached.
     */
    private void getList() {
        aidPage = page;
        page = 0;
        isLoading = true;
        musicListI();
    }

    private void freshAdapter() {

        // The empty view follows ms, so a page-0 result with no items shows it even before the
        // adapter exists.
        if (ms.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }

        if (adapter == null) {
            adapter = new MusicLvAdapter(MusicListActivity.this, ms);
            lv.setAdapter(adapter);
            // The love callbacks are attached only once, when the adapter is created; later calls
            // just notify.
            adapter.setOperateListener(new MusicLvAdapter.OnOperateListener() {
                @Override public void loveAdd() {
                    loveAddI();
                }

                @Override public void loveRemove() {
                    loveRemoveI();
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void musicListI() {
        final int reqPage = page;
        netWorker.musicList(getToken(), null, null, id, Integer.toString(page), new JsonCallback<BaseModel<ListModel<Music>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Music>>> response) {

                if (reqPage != page) return;

                ArrayList<Music> listItems = response.body().getInfor().getListItems();

                if (page == 0) {

                    ms.clear();
                    ms.addAll(listItems);
                    freshAdapter();

                    // A full page means more may follow. With a system page size of 10, 10 items
                    // keep paging on and 7 items turn it off.
                    if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;

                } else {

                    if (listItems.size() > 0) {
                        ms.addAll(listItems);
                        freshAdapter();

                        if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        // An empty later page ends paging and shows the toast directly, without
                        // going through noMoreShowed.
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<Music>>> response) {
                super.onError(response);
                // Undoes the increment or reset made before the request, so the next attempt asks
                // for the same page again.
                if (reqPage == page) page = aidPage;
            }

            // onFinish runs after success or error. It re-enables refresh, stops the spinner,
            // hides the first-load bar, and lets load-more run again.
            @Override public void onFinish() {
                super.onFinish();
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    private void loveAddI() {
        // Acts on whichever Music the adapter holds in mMusic at call time. The local love flag
        // changes only after the server reports success.
        final Music music = adapter.mMusic;
        netWorker.musicLoveAdd(getToken(), music.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                music.setIs_love("1");
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void loveRemoveI() {
        final Music music = adapter.mMusic;
        netWorker.musicLoveRemove(getToken(), music.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Unliking here only flips the flag to "0" and the row stays in the list.
                music.setIs_love("0");
                adapter.notifyDataSetChanged();
            }
        });
    }
}
