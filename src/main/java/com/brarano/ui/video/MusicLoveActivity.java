/*
 * Shows the user's favourite music in a paged list and plays a track on tap. It follows the same
 * load flow as the category list but calls myMusicLoveList with no category filter. Loads go
 * through musicListI: page 0 replaces ms, later pages append, and freshAdapter builds or refreshes
 * the adapter. The paging fields are shared between the scroll listener and the network callbacks
 * in the same way. The difference is in unliking: a successful loveRemoveI removes the track from
 * ms, so the list shrinks and can fall back to the empty view.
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

public class MusicLoveActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    @Override protected View getViewAddMargin() {
        return vTitle;
    }

    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    /**
     * Zero-based page number; page 0 means the next successful response replaces the whole list.
     */
    private int page = 0;
    // page to restore if the current request fails
    private int aidPage = 0;
    /**
     * Decided after each successful load by comparing the returned item count with the system page
     * size.
     */
    private boolean canLoadMore;
    /**
     * Blocks a second load-more while one is in flight. Only the scroll path sets it, and onFinish
     * clears it.
     */
    private boolean isLoading;

    /**
     * Holds the rows the adapter shows. The same instance is mutated in place, including the
     * removals made by loveRemoveI.
     */
    private ArrayList<Music> ms = new ArrayList<>();
    private MusicLvAdapter adapter;
    /**
     * Limits the no-more toast to once per fresh load; it is reset when page 0 succeeds.
     */
    private boolean noMoreShowed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lv_simple;
    }

    @Override
    protected void afterCreated() {

        // The title here is fixed, because this screen reads no extras from its intent.
        tvTitle.setText("收藏");

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                getList();
            }
        });
        // Refresh is turned on only by onFinish, after the first request completes.
        srl.setEnabled(false);

        lv.setPadding(0, SizeUtils.dp2px(10), 0, 0);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Scroll state 0 is idle; paging starts only when the scrolling has stopped on the
                // last row.
                if (scrollState == 0 && view.getLastVisiblePosition() == (view.getCount() - 1)) {

                    if (isLoading) return;

                    if (canLoadMore) {
                        // Saves the current page before incrementing. If page is 4, aidPage
                        // becomes 4 and page 5, and an error returns page to 4.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        musicListI();
                    } else {
                        // When there are no more pages, the toast is shown once until the next
                        // page-0 load.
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

                // Only one row may be marked as clicked, so all flags are reset before the tapped
                // row is set.
                for (Music music : ms) {
                    music.setClicked(false);
                }

                // The adapter position is used as the index into ms directly.
                Music music = ms.get(position);
                music.setClicked(true);
                adapter.notifyDataSetChanged();

                VoicePlayer.getInstance().playMusic(music.getPlay_url());
            }
        });

        getList();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen is paused, so no track keeps playing in the background.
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

        switch (model.getType()) {
            // Any MUSIC_SELECTED event closes this screen; other types fall through with no
            // effect.
            case MUSIC_SELECTED:
                finish();
                break;

        }
    }

    /**
     * Used for the first load and for pull-to-refresh. It keeps the previous page so a failure can
     * restore it.
     */
    private void getList() {
        aidPage = page;
        page = 0;
        musicListI();
    }

    private void freshAdapter() {

        // Shows the empty view whenever ms is empty, including after the last favourite has been
        // removed.
        if (ms.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }

        // The adapter and its love listener are set up once; after that only notifyDataSetChanged
        // runs.
        if (adapter == null) {
            adapter = new MusicLvAdapter(MusicLoveActivity.this, ms);
            lv.setAdapter(adapter);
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
        netWorker.myMusicLoveList(getToken(), Integer.toString(reqPage), new JsonCallback<BaseModel<ListModel<Music>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Music>>> response) {

                ArrayList<Music> listItems = response.body().getInfor().getListItems();

                // The page this request was sent for decides between replacing (page 0) and
                // appending.
                if (reqPage == 0) {

                    ms.clear();
                    ms.addAll(listItems);
                    freshAdapter();

                    // Fewer items than the system page size means the last page. For example, a
                    // size of 10 with 10 items allows another load, while 3 items do not.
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
                        // An empty later page turns paging off and shows the toast directly.
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<Music>>> response) {
                super.onError(response);
                // Puts back the page saved before this request so that paging stays consistent
                // after a failure.
                page = aidPage;
            }

            @Override public void onFinish() {
                // Runs after success and after error. It ends the refresh animation, hides the
                // progress bar and clears isLoading.
                super.onFinish();
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    private void loveAddI() {
        // Targets the adapter's mMusic at call time and sets the local flag to "1" only after the server
        // reports success.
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
                music.setIs_love("0");
                // Unlike the category list, a successful unlike drops the row. freshAdapter then
                // refreshes the list and the empty view.
                ms.remove(music);
                freshAdapter();
            }
        });
    }
}
