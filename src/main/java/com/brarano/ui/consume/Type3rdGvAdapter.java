/*
 * The icon grid under a second-level heading of the category screen: a picture and a name per
 * third-level category. getItem returns the TypeModel, which the screen sends on as "type".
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

import java.util.ArrayList;

/**
 * Cells are built from the list reference the constructor stores, with getView filling each cell
 * from the TypeModel at its position. getItem returns that TypeModel and getItemId just the
 * position.
 */
public class Type3rdGvAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<TypeModel> models;

    public Type3rdGvAdapter(Context context, ArrayList<TypeModel> models) {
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
            // Only new cells are inflated; a recycled cell has both its picture and its name
            // overwritten below, so no stale content is left.
            convertView = LayoutInflater.from(context).inflate(R.layout.gvitem_type_3rd, parent, false);
        }
        ImageView icon = convertView.findViewById(R.id.icon);
        TextView name = convertView.findViewById(R.id.name);
        TypeModel model = models.get(position);
        ImageWorker.loadPic(context, model.getImage_url(), R.mipmap.default_image, icon);
        // Unlike the home channel grid, the label here is always the name and never falls back to
        // or prefers the title.
        name.setText(model.getName());
        return convertView;
    }
}
