/*
 * Shows the blog home screen: a title bar with a publish action over a tab strip and a pager
 * holding one list fragment per blog category. afterCreated labels the bar and starts the category
 * request. When that request succeeds, the returned categories replace the stored list and
 * initView rebuilds the titles, fragments and adapter from them, so the pager stays empty until
 * the response arrives. Tapping publish sends a signed-out user to login; otherwise it asks for
 * camera, microphone and storage permissions before opening the compose screen.
 */
package com.brarano.ui.blog;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.TypeModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.YjhFragmentVpAdapter;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.widget.PagerTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class BlogMainActivity extends YjhActivity {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.v_title)
	FrameLayout vTitle;
	@BindView(R.id.tab)
	PagerTabLayout tab;
	@BindView(R.id.vp)
	ViewPager vp;

	/**
	 * Categories from the last successful response. initView reads them in order, so the tab order
	 * follows the order of the server's list.
	 */
	private ArrayList<TypeModel> types = new ArrayList<>();
	/**
	 * titles and fragments are parallel lists: entry i of each comes from entry i of types, and
	 * the adapter pairs them by index.
	 */
	private ArrayList<String> titles = new ArrayList<>();
	private ArrayList<YjhFragment> fragments = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_blog_main;
	}

	@Override
	protected View getViewAddMargin() {
		return vTitle;
	}

	@Override
	protected void afterCreated() {
		tvTitle.setText("悦信");
		tvRight.setText("发布");
		tvRight.setVisibility(View.VISIBLE);
		typeGetI();
	}

	@OnClick({R.id.iv_back, R.id.tv_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_right:
				if (noLogin()) {
					ActivityUtils.startActivity(LoginOrRegisterActivity.class);
				} else {
					// The callback is attached before request is called so the result has a
					// handler. Only a full grant opens BlogAddActivity.
					PermissionUtils permission = PermissionUtils.permission("CAMERA", "MICROPHONE", "STORAGE");
					permission.callback(new PermissionUtils.SimpleCallback() {
						@Override
						public void onGranted() {
							ActivityUtils.startActivity(BlogAddActivity.class);
						}

						@Override
						public void onDenied() {

						}
					});
					permission.request();
				}
				break;
		}
	}

	private void initView() {
		// Both lists are cleared first so that a repeated call rebuilds them instead of appending
		// a second set of tabs.
		titles.clear();
		fragments.clear();
		for (TypeModel model : types) {
			titles.add(model.getName());
			fragments.add(BlogListFragment.newInstance(model.getId()));
		}
		YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getSupportFragmentManager(), titles, fragments);
		vp.setAdapter(adapter);
		// Sizes are given in sp and converted to pixels: 13 for unselected tabs and 16 for the
		// selected one.
		tab.setTextSize(ConvertUtils.sp2px(13));
		tab.setSelectedTextSize(ConvertUtils.sp2px(16));
		tab.setTextColorResource(R.color.txt_hint);
		tab.setSelectedTextColorResource(R.color.txt_black);
		tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
		tab.setViewPager(vp);
	}

	private void typeGetI() {
		netWorker.blogType(new JsonCallback<BaseModel<ArrayList<TypeModel>>>() {

			@Override
			public void onStart(Request<BaseModel<ArrayList<TypeModel>>, ? extends Request> request) {
				super.onStart(request);
				// The spinner is shown when the request starts and dismissed in onFinish, which
				// runs after an error as well as after success.
				progressBar.show();
			}

			@Override
			public void onSuccess(Response<BaseModel<ArrayList<TypeModel>>> response) {
				// The server list replaces the stored one rather than being added to it, before
				// the pager is rebuilt.
				types.clear();
				types.addAll(response.body().getInfor());
				initView();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				progressBar.dismiss();
			}
		});
	}
}
