/*
 * Search entry screen that fetches hot keywords into a flow layout of tappable chips and shows
 * past searches, newest first, in a grid. Every search, typed or tapped, goes through clickItem.
 * clickItem opens SearchResultActivity with the keyword and the tab index this screen was started
 * with, then moves the keyword to the front of the history. Searches made later on the results
 * screen arrive as a KEYWORD_UPDATE EventBus event and update the same list. The history is read
 * from SPUtils on create and written back in onDestroy, capped at 20 entries.
 */
package com.brarano.ui.search;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhActivity;
import com.brarano.util.EventModel;
import com.brarano.widget.FlowLayout;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends YjhActivity {
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.v_title)
    LinearLayout vTitle;

    @BindView(R.id.fl)
    FlowLayout fl;
    @BindView(R.id.gv)
    GridView gv;

    /**
     * Newest first, without duplicates; the grid adapter holds this same list, so a change only
     * needs freshAdapter to show.
     */
    private LinkedList<String> histories = new LinkedList<>();
    private HistoryAdapter adapter;
    private ArrayList<String> hots;
    /**
     * Tab to open on the results screen; passed on unchanged.
     */
    private int index;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        Intent intent = getIntent();
        index = intent.getIntExtra("index", 0);

        hotGetI();
        getSearchHistory();

        // Registering lets this screen receive keywords typed on SearchResultActivity while it
        // sits underneath; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        String history;
        // Newer keywords are added at the front, so taking from the front keeps the 20 most
        // recent; e.g. 23 entries save the first 20 and drop the 3 oldest.
        if (histories.size() > 20) {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < 20; i++) {
                list.add(histories.removeFirst());
            }
            history = JsonConvert.toJson(list);
        } else {
            history = JsonConvert.toJson(histories);
        }
        SPUtils.getInstance().put("search_history", history);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.v_search, R.id.v_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.v_search:
                String key = et.getText().toString().trim();
                // Blank or whitespace-only input is ignored, and the keyboard stays open.
                if (!StringUtils.isEmpty(key)) {
                    KeyboardUtils.hideSoftInput(view);
                    clickItem(key);
                }
                break;
            case R.id.v_clear:
                // Only the in-memory list is cleared; onDestroy then overwrites the stored history
                // with the empty list.
                histories.clear();
                freshAdapter();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case KEYWORD_UPDATE:
                freshHistory((String) event.getObject());
                break;
            default:
                break;
        }
    }

    private void getSearchHistory() {
        String history = SPUtils.getInstance().getString("search_history");
        Type type = new TypeToken<List<String>>() {
        }.getType();
        // A null result leaves the history empty.
        List<String> list = JsonConvert.fromJson(history, type);
        histories.clear();
        if (list != null) {
            histories.addAll(list);
        }
        freshAdapter();
    }

    private void freshAdapter() {
        // The first call creates the adapter over histories; later calls only notify it.
        if (adapter == null) {
            adapter = new HistoryAdapter(this, histories);
            gv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    public void clickItem(String key) {
        Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
        intent.putExtra("keyword", key);
        intent.putExtra("index", index);
        startActivity(intent);

        // The history is updated after the results screen is started.
        freshHistory(key);
    }

    private void freshHistory(String key) {
        // Example: with [b, a, c], searching c finds position 2, so c moves to the front to give
        // [c, b, a]; searching b finds 0 and nothing changes; a new keyword is inserted at the
        // front.
        int position = getIndex(key);
        if (position == -1) {
            histories.addFirst(key);
            freshAdapter();
        } else if (position != 0) {
            histories.remove(position);
            histories.addFirst(key);
            freshAdapter();
        }
    }

    /**
     * Returns the first position whose entry equals key, or -1; equals makes the match
     * case-sensitive.
     */
    private int getIndex(String key) {
        int res = -1;
        int len = histories.size();
        for (int i = 0; i < len; i++) {
            if (histories.get(i).equals(key)) {
                res = i;
                break;
            }
        }
        return res;
    }

    private void setHot() {
        // Nothing is drawn when the reply had no keywords, so the layout stays as it was.
        if (hots == null || hots.isEmpty()) {
            return;
        }
        // Clearing first keeps the chips from doubling if this runs again.
        fl.removeAllViews();
        for (final String s : hots) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_search_hot, null);
            TextView tv = view.findViewById(R.id.tv_hot);
            tv.setText(s);
            // The keyword is stored as the tag and read back in the click handler.
            tv.setTag(s);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String key = (String) v.getTag();
                    clickItem(key);
                }
            });
            fl.addView(view);
        }

    }

    private void hotGetI() {
        netWorker.hotKeywordGet(new JsonCallback<BaseModel<ListModel<String>>>() {
            @Override
            public void onStart(Request<BaseModel<ListModel<String>>, ? extends Request> request) {
                super.onStart(request);
                // progressBar is shown for the request and dismissed in onFinish, which runs on
                // both success and failure.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ListModel<String>>> response) {
                hots = response.body().getInfor().getListItems();
                setHot();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

}
