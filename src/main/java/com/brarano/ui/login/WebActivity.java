/*
 * Shows a titled page built from Intent extras. afterCreated sets the title, then shows either the
 * web view loading url or the scrolling text view holding text, and the back button finishes the
 * screen.
 */
package com.brarano.ui.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.brarano.widget.ClientWebView;

public class WebActivity extends YjhActivity {

    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web)
    ClientWebView web;
    @BindView(R.id.text)
    TextView vText;
    @BindView(R.id.scroll_view)
    ScrollView vScrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        String text = getIntent().getStringExtra("text");

        tvTitle.setText(title);

        // url takes precedence: when both extras are given, only the page loads. When neither is
        // given, both views keep the visibility set in the layout.
        if (url != null) {
            web.setVisibility(View.VISIBLE);
            vScrollView.setVisibility(View.GONE);

            web.loadUrl(url);
        } else if (text != null) {
            web.setVisibility(View.GONE);
            vScrollView.setVisibility(View.VISIBLE);

            vText.setText(text);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closing is the only action, and the page's loading state is left to the view.
        finish();
    }
}
