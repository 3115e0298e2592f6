/*
 * Feeds a grid with at most three image cells for one blog post. The constructor picks a cell
 * height from the total image count. getView recycles cells through a holder kept in the view's
 * tag. setData resets each cell, loads its image and marks videos with a play icon; when the post
 * has more images than fit, it labels the last cell with a total. Every cell opens the whole post
 * in BlogDetailActivity, whichever image was tapped.
 */
package com.brarano.ui.blog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.model.Blog;
import com.brarano.model.ImageDto;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

public class BlogPicGvAdapter extends BaseAdapter {
	// 少于3张时的宽度
	private static int width_2 = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24)) / 2;
	// 3张及以上时的宽度
	private static int width_3 = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28)) / 3;
	private Context context;
	private ArrayList<ImageDto> is;
	/**
	 * Shared by every cell, so all cells shown for one post get the same height.
	 */
	private FrameLayout.LayoutParams lp;
	private Blog blog;

	public BlogPicGvAdapter(Context context, Blog blog, ArrayList<ImageDto> is) {
		this.context = context;
		this.blog = blog;
		this.is = is;
		// The column width is used as the cell height. On a 1080 px screen at density 3, three or
		// more images give (1080 - 84) / 3 = 332 px, and fewer give (1080 - 72) / 2 = 504 px.
		if (is.size() >= 3) {
			lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width_3);
		} else {
			lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width_2);
		}
	}

	@Override
	public int getCount() {
		// Never more than three cells, however long the list is.
		return is.size() <= 3 ? is.size() : 3;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.gvitem_blog_pic, viewGroup, false);
			holder = new ViewHolder(view);
		} else {
			// The ViewHolder constructor stored the holder under TAG_HOLDER when this view was
			// first inflated.
			holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
		}
		setData(holder, i);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, BlogDetailActivity.class);
				intent.putExtra("blog", blog);
				context.startActivity(intent);
			}
		});
		return view;
	}

	private void setData(ViewHolder holder, int i) {
		// The badge and play icon are hidden first because a recycled view may still show them
		// from an earlier position.
		holder.count.setVisibility(View.INVISIBLE);
		holder.play.setVisibility(View.INVISIBLE);
		holder.cover.setLayoutParams(lp);
		ImageDto dto = is.get(i);
		ImageWorker.loadPic(context, dto.getUrl(), R.mipmap.default_image, holder.cover);
		if (dto.isVideo()) {
			holder.play.setVisibility(View.VISIBLE);
		}
		int size = is.size();
		// Only the third cell of a post with more than three images gets the total. A leading
		// video is left out of the count, so five entries with a video first read 4.
		if (size > 3 && i == 2) {
			holder.count.setVisibility(View.VISIBLE);
			if (is.get(0).isVideo()) {
				size = size - 1;
			}
			holder.count.setText("共" + size + "张");
		}
	}

	static class ViewHolder {
		@BindView(R.id.cover)
		CornerImageView cover;
		@BindView(R.id.play)
		ImageView play;
		@BindView(R.id.count)
		TextView count;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
			view.setTag(R.id.TAG_HOLDER, this);
			cover.setRadius(5);
		}
	}
}
