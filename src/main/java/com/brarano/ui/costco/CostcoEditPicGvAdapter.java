/*
 * Backs a grid that shows the pictures in the shared PicDto list, followed by one add cell, with
 * at most nine cells in all. Each picture cell loads its local path or else its URL. Tapping a
 * picture opens a full-screen preview of every picture, and tapping its delete mark removes it
 * from the list. The add cell only forwards taps to an OnPicAddListener set by the caller. The
 * constructor keeps the caller's list reference, so removals here change that list, and a caller
 * that adds pictures must call notifyDataSetChanged.
 */
package com.brarano.ui.costco;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.model.PicDto;
import com.brarano.ui.YjhActivity;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CostcoEditPicGvAdapter extends BaseAdapter {
    private YjhActivity context;
    private ArrayList<PicDto> pds;
    private static final int TYPE_ADD = 0;
    private static final int TYPE_IMAGE = 1;
    /**
     * Cell height in pixels, computed once when the class loads, using integer division at each
     * step. On a 1080px screen at 3 px/dp: (1080 - 150) / 3 = 310, then 310 * 4 / 5 = 248, then
     * 248 - 15 = 233.
     */
    private static int item_height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) / 3 * 4 / 5 - SizeUtils.dp2px(5);
    private OnPicAddListener onPicAddListener;

    static class PicHolder {
        @BindView(R.id.iv)
        CornerImageView iv;
        @BindView(R.id.cha)
        ImageView cha;

        PicHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            itemView.setTag(R.id.TAG_HOLDER, this);
            iv.getLayoutParams().height = item_height;
            iv.setRadius(5);
        }
    }

    static class AddHolder {
        @BindView(R.id.add)
        ImageView add;

        AddHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            itemView.setTag(R.id.TAG_HOLDER, this);
            add.getLayoutParams().height = item_height;
        }
    }

    public CostcoEditPicGvAdapter(YjhActivity context, ArrayList<PicDto> pds) {
        this.context = context;
        this.pds = pds;
    }

    @Override
    public int getCount() {
        // One extra cell for the add button while fewer than 9 pictures are present
        int picCount = (pds == null ? 0 : pds.size());
        // A null list gives 1, which is only the add cell. Three pictures give 4, and nine or more
        // give 9 with no add cell.
        return picCount < 9 ? picCount + 1 : 9;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        int picCount = (pds == null ? 0 : pds.size());
        int count = getCount();
        // With 3 pictures, count is 4 and position 3 is TYPE_ADD. With 9 pictures, every position
        // is a picture.
        return (picCount < 9 && position == count - 1) ? TYPE_ADD : TYPE_IMAGE;
    }

    @Override
    public int getViewTypeCount() {
        // Two types make the grid recycle each layout only into cells of the same type, so the
        // holder cast in getView matches the view.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (convertView == null) {
            // Holders attach themselves to the view as its TAG_HOLDER tag
            if (type == TYPE_IMAGE) {
                convertView = LayoutInflater.from(context).inflate(R.layout.gvitem_costco_add_pic, parent, false);
                new PicHolder(convertView);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.gvitem_costco_add_pic_add, parent, false);
                new AddHolder(convertView);
            }
        }
        if (type == TYPE_IMAGE) {
            PicHolder picHolder = (PicHolder) convertView.getTag(R.id.TAG_HOLDER);
            setData(picHolder, position);
        } else {
            AddHolder addHolder = (AddHolder) convertView.getTag(R.id.TAG_HOLDER);
            // This listener is set on every bind and reads onPicAddListener at tap time, so a
            // listener set after the grid is shown still receives taps.
            addHolder.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPicAddListener != null) {
                        onPicAddListener.onAdd();
                    }
                }
            });
        }
        return convertView;
    }

    private void setData(PicHolder holder, int position) {
        PicDto pd = pds.get(position);
        if (StringUtils.isEmpty(pd.getPath())) {
            ImageWorker.loadPic(context, pd.getUrl(), R.mipmap.default_image, holder.iv);
        } else {
            ImageWorker.loadPic(context, pd.getPath(), R.mipmap.default_image, holder.iv);
        }
        // The position is stored on the view and read back at tap time. A recycled view is rebound
        // to another position, and its listener is replaced here.
        holder.iv.setTag(R.id.TAG_VIEW, position);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.TAG_VIEW);
                showLargePic(position);
            }
        });
        holder.cha.setTag(R.id.TAG_VIEW, position);
        holder.cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.TAG_VIEW);
                // Removing shifts later pictures down one index. notifyDataSetChanged rebinds
                // every cell so their stored positions match again. Going from 9 pictures to 8
                // brings the add cell back.
                pds.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    private void showLargePic(int position) {
        List<LocalMedia> selectList = new ArrayList<>();
        for (PicDto pd : pds) {
            // Entries are built in list order, so the tapped position indexes the same picture in
            // the preview. As in setData, the path is preferred over the URL.
            LocalMedia localMedia = StringUtils.isEmpty(pd.getPath()) ? new LocalMedia(pd.getUrl(), 0, PictureMimeType.ofImage(), FileUtils.getFileExtension(pd.getUrl())) : new LocalMedia(pd.getPath(), 0, PictureMimeType.ofImage(), FileUtils.getFileExtension(pd.getPath()));
            selectList.add(localMedia);
        }
        PictureSelector.create(context).themeStyle(R.style.picture_white_style).openExternalPreview(position, selectList);
    }

    public interface OnPicAddListener {
        void onAdd();
    }

    public void setOnPicAddListener(OnPicAddListener onPicAddListener) {
        this.onPicAddListener = onPicAddListener;
    }
}
