/*
 * One page of the home channel grid: an icon and a label per TypeModel. getItem returns the
 * TypeModel, which the pager's click listener reads back. The label is the channel title, or the
 * category name when the entry has no title.
 */
package com.brarano.ui.consume;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.TypeModel;
import com.brarano.util.ImageWorker;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class HomeTypeGvAdapter extends BaseAdapter {
    private Context context;
    private List<TypeModel> models;

    public HomeTypeGvAdapter(Context context, List<TypeModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gvitem_home_type, parent, false);
        }
        ImageView icon = convertView.findViewById(R.id.icon);
        TextView name = convertView.findViewById(R.id.name);
        TypeModel model = models.get(position);
        ImageWorker.loadPic(context, model.getImage_url(), R.mipmap.default_image, icon);
        name.setText(StringUtils.isEmpty(model.getTitle()) ? model.getName() : model.getTitle());
        return convertView;
    }
}
