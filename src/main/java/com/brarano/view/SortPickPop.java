/*
 * Shows a full-screen picker with three linked wheels over a category tree: FirstSort entries,
 * their second-level categories, and each second level's third-level TypeModel list. index1,
 * index2 and index3 hold the current selection. Changing an upper wheel resets the lower indexes
 * to 0 and rebuilds the lower wheels through update2 and update3. On next, clickOk reads the
 * indexes back into the tree and passes the chosen objects to OnTypeSelectedListener.
 */
package com.brarano.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.model.TypeModel;
import com.brarano.ui.consume.FirstSort;
import com.brarano.util.BaseUtil;
import com.brarano.widget.wheel.DataWheelAdapter;
import com.brarano.widget.wheel.WheelView;

import java.util.ArrayList;

public class SortPickPop {
    private PopupWindow popup;
    private View root;
    private ArrayList<FirstSort> firstTypes;
    @BindView(R.id.loop_1st)
    WheelView loop1;
    @BindView(R.id.loop_2nd)
    WheelView loop2;
    @BindView(R.id.loop_3rd)
    WheelView loop3;
    @BindView(R.id.cancel)
    View vCancel;
    @BindView(R.id.next)
    View vNext;
    /**
     * Zero-based positions into the first, second and third levels; they start at 0, so the
     * initial selection is the first entry of each level.
     */
    private int index1;
    private int index2;
    private int index3;
    /**
     * data2 and data3 are reused: each update clears and refills them instead of allocating new
     * lists.
     */
    private ArrayList<String> data2;
    private ArrayList<String> data3;
    private DataWheelAdapter adapter2;
    private DataWheelAdapter adapter3;
    private OnTypeSelectedListener onTypeSelectedListener;

    public SortPickPop(Context context, ArrayList<FirstSort> firstTypes) {
        this.firstTypes = firstTypes;
        popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        BaseUtil.fitPopupWindowOverStatusBar(popup, true);
        root = LayoutInflater.from(context).inflate(R.layout.pop_sort_pick, null);
        ButterKnife.bind(this, root);
        popup.setContentView(root);
        vCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before the listener is notified; with no listener set, next
                // only closes it.
                popup.dismiss();
                clickOk();
            }
        });
        loop1.setCyclic(false);
        loop2.setCyclic(false);
        loop3.setCyclic(false);
        loop1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Example: choosing first entry 2 sets index1 to 2 and resets index2 and index3 to
                // 0. update2 then lists the second levels of entry 2, and update3 lists the third
                // levels of its first second level.
                index1 = index;
                index2 = 0;
                index3 = 0;
                update2();
            }
        });
        loop2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only the third wheel depends on this one, so only update3 runs.
                index2 = index;
                index3 = 0;
                update3();
            }
        });
        loop3.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                index3 = index;
            }
        });
        // initData runs last, after the wheels are bound and their listeners set, and fills all
        // three wheels from index 0.
        initData();
    }

    private void initData() {
        ArrayList<String> data1 = new ArrayList<>();
        for (FirstSort type : firstTypes) {
            data1.add(type.getName());
        }
        DataWheelAdapter adapter1 = new DataWheelAdapter();
        adapter1.setData(data1);
        loop1.setAdapter(adapter1);
        adapter2 = new DataWheelAdapter();
        adapter3 = new DataWheelAdapter();
        data2 = new ArrayList<>();
        data3 = new ArrayList<>();
        // update2 also calls update3, so this single call fills both lower wheels.
        update2();
    }

    private void update2() {
        data2.clear();
        ArrayList<FirstSort.SecondSort> secondTypes = firstTypes.get(index1).getSecondCategorys();
        for (FirstSort.SecondSort secondType : secondTypes) {
            data2.add(secondType.getName());
        }
        adapter2.setData(data2);
        loop2.setAdapter(adapter2);
        update3();
    }

    private void update3() {
        data3.clear();
        // The path is read again from index1 and index2, so index2 must already be valid for the
        // current index1 when this runs.
        ArrayList<FirstSort.SecondSort> secondTypes = firstTypes.get(index1).getSecondCategorys();
        ArrayList<TypeModel> thirdTypes = secondTypes.get(index2).getThirdCategorys();
        for (TypeModel type : thirdTypes) {
            data3.add(type.getName());
        }
        adapter3.setData(data3);
        loop3.setAdapter(adapter3);
    }

    private void clickOk() {
        // Every level on the selected path must be non-empty. For example, a second level with no
        // third categories makes get throw IndexOutOfBoundsException here.
        FirstSort firstSort = firstTypes.get(index1);
        FirstSort.SecondSort secondSort = firstSort.getSecondCategorys().get(index2);
        TypeModel thirdSort = secondSort.getThirdCategorys().get(index3);
        if (onTypeSelectedListener != null) {
            onTypeSelectedListener.onTypeSelected(firstSort, secondSort, thirdSort);
        }
    }

    public void showPop() {
        popup.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
    }

    public void setOnTypeSelectedListener(OnTypeSelectedListener onTypeSelectedListener) {
        this.onTypeSelectedListener = onTypeSelectedListener;
    }

    public interface OnTypeSelectedListener {

        void onTypeSelected(TypeModel firstSort, TypeModel secondSort, TypeModel thirdSort);
    }
}
