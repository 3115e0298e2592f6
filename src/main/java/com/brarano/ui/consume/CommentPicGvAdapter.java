/*
 * Shows a review's picture URLs as square-ish grid cells and opens a full-screen preview when a
 * cell is tapped. setPics stores the URLs and builds a parallel LocalMedia list, so index i in
 * both lists is the same picture. getView loads the picture and tags the cell with its position,
 * and the click handler reads that tag to start the preview at the right page.
 */
package com.brarano.ui.consume;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CommentPicGvAdapter extends BaseAdapter {

    private ArrayList<String> pics;
    private YjhActivity activity;
    /**
     * Rebuilt on every setPics call and kept index-aligned with pics for the preview.
     */
    private List<LocalMedia> ms = new ArrayList<>();
    /**
     * Computed once when the class loads and shared by every instance: (screen width − 78dp) / 3.
     * For example, a 1080px-wide screen at density 3 gives (1080 − 234) / 3 = 282px.
     */
    private static int height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(78)) / 3;

    public CommentPicGvAdapter(YjhActivity activity) {
        this.activity = activity;
    }

    /**
     * pics must be non-null, because the loop and getCount both dereference it. Call this before
     * the grid shows the adapter.
     */
    public void setPics(ArrayList<String> pics) {
        this.pics = pics;

        ms.clear();
        for (String path : pics) {
            // Each URL is wrapped as an image entry with a zero duration and the extension taken
            // from the path.
            LocalMedia media = new LocalMedia(path, 0l, PictureMimeType.ofImage(), FileUtils.getFileExtension(path));
            ms.add(media);
        }
    }

    @Override
    public int getCount() {
        return pics.size();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.gvitem_comment_pic, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }

        ImageWorker.loadPic(activity, pics.get(i), R.mipmap.default_image, holder.iv);

        // The position is stored on the view, not captured in the listener, so a recycled cell
        // reports its current index when tapped.
        holder.iv.setTag(R.id.TAG_VIEW, i);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag(R.id.TAG_VIEW);

                PictureSelector.create(activity)
                        .themeStyle(R.style.picture_white_style)
                        .openExternalPreview(position, ms);
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv)
        CornerImageView iv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);

            // Assumes the inflated parent is a FrameLayout, because the cast fails otherwise. The
            // height is changed before the first layout pass, so no relayout is requested.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.height = height;
            iv.setRadius(5);
        }
    }
}
