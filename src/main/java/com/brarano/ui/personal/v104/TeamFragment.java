/*
 * One page of the team screen: type 0 lists the members who became my friends through my invite
 * (teamFanList), type 1 my fans (teamSetList). With a keyword (TeamSearchActivity) the same list
 * is narrowed to members whose phone number matches it. The list loads once, the first time the
 * page is both laid out and visible, and again on pull-to-refresh; a row opens the member's page.
 */
package com.brarano.ui.personal.v104;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.client.ClientCenterActivity;
import com.brarano.util.ImageWorker;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * Reads its type and keyword from the arguments in afterCreated, builds the list and then tries
 * lazyLoad. The pager can also trigger lazyLoad through setUserVisibleHint. Two flags make the
 * first load happen exactly once, when the views exist and the page is visible, whichever of the
 * two calls comes last. Later loads come only from pull-to-refresh, and both paths go through
 * listI. listI refills the list that the adapter shares, then clears both the spinner and the
 * refresh indicator.
 */
public class TeamFragment extends YjhFragment {

    private SwipeRefreshLayout srl;
    private TextView vEmpty;
    private ProgressBar bar;

    /**
     * 1 picks the fans request in listI; 0 and any other value pick the friends request.
     */
    private int type;
    /**
     * Null when the fragment is made by newInstance(int); it is passed unchanged to either list
     * request.
     */
    private String keyword;
    /**
     * The same list object is handed to the adapter, so listI only clears and refills it and never
     * replaces it; otherwise the adapter would keep showing the old list.
     */
    private ArrayList<TeamInfo> members = new ArrayList<>();
    private TeamAdapter adapter;
    /**
     * Set only once the views are found, so lazyLoad never reaches the progress bar before it
     * exists.
     */
    private boolean isPrepared;
    /**
     * Stops a second automatic load when the page is hidden and shown again.
     */
    private boolean isLazyLoaded;

    public static TeamFragment newInstance(int type) {
        return newInstance(type, null);
    }

    static TeamFragment newInstance(int type, String keyword) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("keyword", keyword);
        TeamFragment fragment = new TeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        // Requires arguments set through newInstance; the fragment's own constructor leaves them
        // null.
        type = getArguments().getInt("type");
        keyword = getArguments().getString("keyword");
        View root = getView();
        srl = root.findViewById(R.id.srl);
        vEmpty = root.findViewById(R.id.v_empty);
        bar = root.findViewById(R.id.bar);
        ListView lv = root.findViewById(R.id.lv);
        adapter = new TeamAdapter(getContext(), members);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), ClientCenterActivity.class);
                // The position indexes the shared list directly, which works because this ListView
                // has no header rows.
                intent.putExtra("id", members.get(position).getId());
                startActivity(intent);
            }
        });
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listI();
            }
        });
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can call this before the views are created; lazyLoad then just waits for
        // afterCreated.
        lazyLoad();
    }

    private void lazyLoad() {
        // For example, a page that starts hidden in a pager runs afterCreated with the hint false
        // and does not load, then loads when the user swipes to it; added outside a pager, as
        // TeamSearchActivity does, the hint keeps its default of true and the page loads in
        // afterCreated.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            // Set before the request goes out, so a failed first load is not retried
            // automatically; only pull-to-refresh loads again.
            isLazyLoaded = true;
            bar.setVisibility(View.VISIBLE);
            listI();
        }
    }

    private void listI() {
        JsonCallback<BaseModel<ListModel<TeamInfo>>> callback = new JsonCallback<BaseModel<ListModel<TeamInfo>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<TeamInfo>>> response) {
                members.clear();
                members.addAll(response.body().getInfor().getListItems());
                adapter.notifyDataSetChanged();
                // Updated only on success, so after a failed request the empty view keeps its
                // previous state.
                vEmpty.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the pull indicator and the
                // first-load spinner always stop.
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
            }
        };
        if (type == 1) {
            netWorker.teamSetList(getToken(), keyword, callback);
        } else {
            netWorker.teamFanList(getToken(), keyword, callback);
        }
    }

    private static class TeamAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<TeamInfo> members;

        TeamAdapter(Context context, ArrayList<TeamInfo> members) {
            this.context = context;
            this.members = members;
        }

        @Override
        public int getCount() {
            return members.size();
        }

        @Override
        public Object getItem(int position) {
            return members.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep the previous member's avatar and texts until all four are set
            // again below.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_team, parent, false);
            }
            TeamInfo info = members.get(position);
            ImageWorker.loadCirclePic(context, info.getAvatar(), R.mipmap.default_avatar,
                    (ImageView) convertView.findViewById(R.id.avatar));
            ((TextView) convertView.findViewById(R.id.nickname)).setText(info.getNickname());
            ((TextView) convertView.findViewById(R.id.phone)).setText(info.getUsername());
            ((TextView) convertView.findViewById(R.id.time)).setText(info.getCreate_time());
            return convertView;
        }
    }
}
