/*
 * The music tab of the search results: tracks whose name matches the keyword, in a list drawn by
 * MusicLvAdapter, paged like the other result tabs and loaded lazily once visible. A row plays
 * its track (marking it as the clicked one), its heart adds it to or removes it from the user's
 * favourites, and playing stops when the page is left.
 */
package com.brarano.ui.search;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.model.Music;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.video.MusicLvAdapter;
import com.brarano.util.VoicePlayer;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * Keeps the shown tracks in ms, which the adapter reads directly. Each Music carries a clicked
 * flag for the highlighted row and an is_love value of "1" or "0" for the heart.
 */
public class MusicSearchFragment extends YjhFragment {

    private SwipeRefreshLayout srl;
    private TextView vEmpty;
    private ProgressBar bar;
    private ListView lv;
    private MusicLvAdapter adapter;
    private ArrayList<Music> ms = new ArrayList<>();
    private String keyword;
    private int page = 0;
    private int aidPage = 0;
    private boolean canLoadMore;
    private boolean isLoading;
    private boolean isPrepared;
    private boolean isLazyLoaded;

    public static MusicSearchFragment newInstance() {
        Bundle args = new Bundle();
        MusicSearchFragment fragment = new MusicSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music_search;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        View root = getView();
        srl = root.findViewById(R.id.srl);
        vEmpty = root.findViewById(R.id.v_empty);
        bar = root.findViewById(R.id.bar);
        lv = root.findViewById(R.id.lv);
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        srl.setEnabled(false);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The next page is asked for only when scrolling has stopped with the last row
                // visible, no request is running and the last page was full. aidPage keeps the old
                // page so that an error can restore it.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
                        && !isLoading && canLoadMore) {
                    aidPage = page;
                    page++;
                    isLoading = true;
                    listI();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stops the current track first, then clears every clicked flag, so that exactly
                // one row is marked before the tapped track's play_url starts.
                VoicePlayer.getInstance().stopPlay();
                for (Music music : ms) {
                    music.setClicked(false);
                }
                Music music = ms.get(position);
                music.setClicked(true);
                adapter.notifyDataSetChanged();
                VoicePlayer.getInstance().playMusic(music.getPlay_url());
            }
        });
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Empties the list and resets paging. The new load starts now only if the tab is visible and
     * laid out.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        ms.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        canLoadMore = false;
        isLazyLoaded = false;
        page = 0;
        aidPage = 0;
        lazyLoad();
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            vEmpty.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            srl.setEnabled(false);
            getList();
        }
    }

    /**
     * Restarts from page 0, for the first load and for pull to refresh. aidPage keeps the old page
     * in case the request fails.
     */
    private void getList() {
        aidPage = page;
        page = 0;
        listI();
    }

    private void freshAdapter() {
        vEmpty.setVisibility(ms.isEmpty() ? View.VISIBLE : View.GONE);
        if (adapter == null) {
            // The adapter and its heart listener are created once, on the first response. Later
            // responses only notify it.
            adapter = new MusicLvAdapter(getContext(), ms);
            lv.setAdapter(adapter);
            adapter.setOperateListener(new MusicLvAdapter.OnOperateListener() {
                @Override
                public void loveAdd() {
                    // The track passed on is the one the adapter holds in mMusic when its heart is
                    // tapped.
                    loveI(adapter.mMusic, true);
                }

                @Override
                public void loveRemove() {
                    loveI(adapter.mMusic, false);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void listI() {
        final int reqPage = page;
        // Copied into finals so that the callback knows which page and keyword it answers.
        final String reqKeyword = keyword;
        JsonCallback<BaseModel<ListModel<Music>>> callback = new JsonCallback<BaseModel<ListModel<Music>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Music>>> response) {
                // A reply for an earlier keyword is dropped.
                if (!TextUtils.equals(reqKeyword, keyword)) {
                    return;
                }
                ArrayList<Music> list = response.body().getInfor().getListItems();
                // Page 0 replaces the list. A later page that comes back empty shows the "no more"
                // toast and adds nothing.
                if (reqPage == 0) {
                    ms.clear();
                } else if (list.isEmpty()) {
                    ToastUtils.showShort("没有更多了");
                }
                ms.addAll(list);
                freshAdapter();
                // A page holding at least the system page size of items allows another page to be
                // loaded.
                canLoadMore = list.size() >= YjhApplication.getInstance().getSysInfo().getSys_pagesize();
            }

            @Override
            public void onError(Response<BaseModel<ListModel<Music>>> response) {
                super.onError(response);
                // Puts page back to its value before the failed request.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                // Runs after success or error. It hides progress, stops the spinner, enables pull
                // to refresh and clears isLoading.
                super.onFinish();
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        };
        // The search passes the keyword and the page; the two other filters are left null.
        netWorker.musicList(getToken(), reqKeyword, null, null, Integer.toString(reqPage), callback);
    }

    /**
     * The heart changes only after the server accepts the change. is_love becomes "1" for an add
     * and "0" for a removal, and on failure the row keeps its old state.
     */
    private void loveI(final Music music, final boolean love) {
        JsonCallback<BaseModel<Void>> callback = new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                music.setIs_love(love ? "1" : "0");
                adapter.notifyDataSetChanged();
            }
        };
        if (love) {
            netWorker.musicLoveAdd(getToken(), music.getId(), callback);
        } else {
            netWorker.musicLoveRemove(getToken(), music.getId(), callback);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the tab stops playback. The lazy load check still runs for either visibility.
        if (!isVisibleToUser) {
            VoicePlayer.getInstance().stopPlay();
        }
        lazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback also stops when the page is paused, for example when another screen covers it.
        VoicePlayer.getInstance().stopPlay();
    }
}
