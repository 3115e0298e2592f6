/*
 * A screen listing the line items of one service order so each can be reviewed or have its review
 * viewed. It reads the order id from the launching intent, fetches the item list from the network,
 * and fills a single reused adapter. It also listens on EventBus and fetches again when a service
 * order reply event arrives, so the list reflects reviews made on other screens.
 */
package com.brarano.ui.order.service;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.util.EventModel;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceOrderCommentActivity extends YjhActivity
{
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.lv)
    ListView lv;

    private String id;

    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place and never
     * replaced.
     */
    private ArrayList<OrderProject> projects = new ArrayList<>();
    private ServiceOrderCommentAdapter adapter;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_order_comment_list;
    }

    @Override
    protected View getViewAddMargin()
    {
        return vTitle;
    }

    @Override
    protected void afterCreated()
    {
        // The order id comes from the "id" extra, and the list fetch and the adapter both depend
        // on it.
        id = getIntent().getStringExtra("id");
        lv.setPadding(0, SizeUtils.dp2px(10), 0, 0);

        projectListI();

        // Registration follows the first fetch, and it is undone in onDestroy before super so no
        // events reach a finished screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked()
    {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event)
    {
        // Only SERVICE_ORDER_REPLY is handled, and it re-runs the whole fetch.
        switch (event.getType())
        {
            case SERVICE_ORDER_REPLY:
                projectListI();
                break;
        }
    }

    /**
     * The adapter is created on the first successful fetch, and later fetches only notify it,
     * since it already reads the same projects list.
     */
    private void freshAdapter()
    {
        if (adapter == null)
        {
            adapter = new ServiceOrderCommentAdapter(this, id, projects);
            lv.setAdapter(adapter);
        }
        else
        {
            adapter.notifyDataSetChanged();
        }
    }

    //订单项列表
    private void projectListI()
    {
        netWorker.serviceOrderProjectList(getToken(), id, new JsonCallback<BaseModel<ListModel<OrderProject>>>()
        {
            @Override
            public void onStart(Request<BaseModel<ListModel<OrderProject>>, ? extends Request> request)
            {
                super.onStart(request);
                // The progress bar appears when the request starts and is hidden in onFinish,
                // which runs after success or failure alike.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ListModel<OrderProject>>> response)
            {
                // The old items are dropped before the new ones are added, so a repeat fetch
                // replaces the list rather than appending to it.
                projects.clear();
                projects.addAll(response.body().getInfor().getListItems());
                freshAdapter();
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
