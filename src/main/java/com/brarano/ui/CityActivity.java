/*
 * Lets the user pick a city and returns it to the caller as the 'city' extra with RESULT_OK. A
 * list header shows the located city, hot cities from the server and a recent-history list
 * restored from SPUtils. The main ListView shows all cities grouped by index letter, with a letter
 * bar for jumping and a search field for substring filtering. Picking any entry moves it to the
 * front of the history, sets the result and finishes, and onDestroy then saves up to ten history
 * entries. Location updates arrive through EventBus while the screen is open.
 */
package com.brarano.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.CityDto;
import com.brarano.model.CityIndexModel;
import com.brarano.model.CityListModel;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.util.EventModel;
import com.brarano.widget.FlowLayout;
import com.brarano.widget.LetterListView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市页
 */
public class CityActivity extends YjhActivity {
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.v_title)
    LinearLayout vTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.letter)
    LetterListView vLetter;
    private CityAdapter adapter;

    @Override
    protected android.view.View getViewAddMargin() {
        return vTitle;
    }

    /**
     * Full city list built by dealCity; searches filter into a new list and never change this one.
     */
    private ArrayList<CityDto> cities=new ArrayList<>();
    /**
     * Most recent first, because freshHistory adds at the head.
     */
    private LinkedList<String> histories =new LinkedList<>();//历史
    private ArrayList<String> hots;//热门
    /**
     * Letter to list position map taken from the adapter after every data change; it stays null
     * until dealCity or handleSearch runs.
     */
    private HashMap<String, Integer> alphaIndexer;

    @Override
    protected void afterCreated() {//行为
        vLetter.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                KeyboardUtils.hideSoftInput(vLetter);
                // '#' jumps to the very top, which shows the header.
                if ("#".equals(s)) {
                    lv.setSelection(0);
                } else if (alphaIndexer != null && alphaIndexer.get(s) != null) {
                    lv.setSelection(alphaIndexer.get(s) + 1);
                }
            }
        });
        // Registered here and unregistered in onDestroy; initList runs before the request because
        // the callback uses viewHolder and adapter.
        EventBus.getDefault().register(this);
        initList();
        cityGetI();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        String toJson;
        // Keeps only the 10 newest entries, e.g. 12 stored names save the first 10 and drop the 2
        // oldest.
        if(histories.size()>10){
            ArrayList<String> data=new ArrayList<>();
            for(int i=0;i<10;i++){
                data.add(histories.removeFirst());
            }
            toJson = JsonConvert.toJson(data);

        }else {
            toJson = JsonConvert.toJson(histories);
        }
        // Stored as a JSON array of names, which initList reads back with a List<String>
        // TypeToken.
        SPUtils.getInstance().put("city_history",toJson);
        super.onDestroy();
    }

    /**
     * 注册点击
     */
    @OnClick({R.id.iv_back, R.id.v_search})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.v_search:
                KeyboardUtils.hideSoftInput(view);
                handleSearch();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case CITY_LOC:
                // Skips the refresh until initList has created the header; initList reads the
                // stored location itself.
                if(viewHolder!=null){
                    setLoc();
                }
                break;
        }
    }

    private ViewHolder viewHolder;

    private void initList() {
        android.view.View view = LayoutInflater.from(this).inflate(R.layout.header_city, lv, false);
        viewHolder=new ViewHolder(view);

        setLoc();
        viewHolder.tvLoc.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                String loc = viewHolder.tvLoc.getText().toString();
                // Taps are ignored while the label is blank or still shows the waiting text that
                // setLoc puts there.
                if (StringUtils.isTrimEmpty(loc) || "定位中".equals(loc)) return;
                clickItem(loc);

            }
        });
        // list can be null when nothing valid is stored, hence the check below.
        List<String> list = JsonConvert.fromJson(SPUtils.getInstance().getString("city_history"), new TypeToken<List<String>>() {
        }.getType());
        histories.clear();
        if(list!=null&&list.size()>0){
            histories.addAll(list);
            setHistory();
        }
        // The header is added before setAdapter and marked not selectable, so its own child views
        // take the clicks and adapter positions shift by one.
        lv.addHeaderView(view,null,false);
        adapter = new CityAdapter(this);
        adapter.setCities(cities);
        lv.setAdapter(adapter);
    }

    private void setLoc() {
        // Falls back to '定位中' when no location has been stored; the tvLoc click handler ignores
        // that value.
        String loc = SPUtils.getInstance().getString("loc_city", "定位中");
        viewHolder.tvLoc.setText(loc);
    }

    static class ViewHolder{
        @BindView(R.id.tv_loc)
        TextView tvLoc;
        @BindView(R.id.fl_hot)
        FlowLayout flHot;
        @BindView(R.id.v_hot)
        LinearLayout vHot;
        @BindView(R.id.fl_history)
        FlowLayout flHistory;
        @BindView(R.id.v_history)
        LinearLayout vHistory;

        ViewHolder(android.view.View view){
            ButterKnife.bind(this,view);
        }
    }


    private void setHistory() {
        viewHolder.vHistory.setVisibility(android.view.View.VISIBLE);
        // Rebuilds all chips in history order, most recent first, each tagged with its name for
        // the click handler.
        viewHolder.flHistory.removeAllViews();
        for(String s: histories){
            android.view.View itemView = LayoutInflater.from(this).inflate(R.layout.item_city, null);
            TextView textView = itemView.findViewById(R.id.tv_loc);
            textView.setText(s);
            textView.setTag(s);
            textView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    String tag= (String) v.getTag();
                    clickItem(tag);
                }
            });
            viewHolder.flHistory.addView(itemView);
        }
    }

    private void setHot() {
        // With no hot cities the section keeps the visibility its layout gives it.
        if (hots == null || hots.size() <= 0) return;
        viewHolder.vHot.setVisibility(android.view.View.VISIBLE);
        viewHolder.flHot.removeAllViews();
        for (String s : hots) {
            android.view.View view = LayoutInflater.from(this).inflate(R.layout.item_city, null);
            TextView textView = view.findViewById(R.id.tv_loc);
            textView.setText(s);
            textView.setTag(s);
            textView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    String tag= (String) v.getTag();
                    clickItem(tag);
                }
            });
            viewHolder.flHot.addView(view);
        }
    }

    private void dealCity(ArrayList<CityIndexModel> listItems) {
        // Flattens each index group into one CityDto per name, tagged with the group's charindex
        // and kept in server order, e.g. group 'B' with two names adds two 'B' entries; null or
        // empty groups add nothing.
        cities.clear();
        if(listItems!=null&&listItems.size()>0){
            for(CityIndexModel c:listItems){
                if (c.getNames()!=null&&c.getNames().size()>0){
                    for(String s:c.getNames()){
                        CityDto dto = new CityDto(s, c.getCharindex());
                        cities.add(dto);
                    }
                }
            }
        }
        adapter.setCities(cities);
        adapter.notifyDataSetChanged();
        // Read again after every adapter change so letter jumps match the rows shown.
        alphaIndexer = adapter.getAlphaIndexer();
    }

    /**
     * 处理搜索
     */
    private void handleSearch() {
        // An empty query restores the full list; otherwise a plain substring match on the name,
        // e.g. '州' keeps every city whose name contains that character.
        String search = et.getText().toString().trim();
        if (StringUtils.isEmpty(search)) {
            adapter.setCities(cities);
        } else {
            ArrayList<CityDto> listTemp = new ArrayList<>();
            for (CityDto c : cities) {
                if (c.getName().contains(search)) {
                    listTemp.add(c);
                }
            }
            adapter.setCities(listTemp);
        }
        adapter.notifyDataSetChanged();
        alphaIndexer = adapter.getAlphaIndexer();
    }

    /**
     * 点击选择
     *  @param loc 地点
     */
    public void clickItem(String loc) {
        // History is updated before finish so onDestroy saves the new order.
        freshHistory(loc);
        Intent intent = new Intent();
        intent.putExtra("city", loc);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void freshHistory(String loc) {
        // Move-to-front: with [A, B, C], picking C gives [C, A, B], picking A leaves it unchanged,
        // and a new D gives [D, A, B, C].
        int index = getIndex(loc);
        if (index == -1) {
            histories.addFirst(loc);
        }else if (index==0){
            return;
        }else {
            histories.remove(index);
            histories.addFirst(loc);
        }
    }

    /**
     * 历史里有值的角标
     *  @param loc 地点
     */
    private int getIndex(String loc) {
        // Linear search with equals; returns the first match, or -1 when the name is absent.
        int size = histories.size();
        int index=-1;
        for(int i=0;i<size;i++){
            if(histories.get(i).equals(loc)){
                index=i;
                break;
            }
        }
        return index;
    }

    /**
     * 城市
     */
    private void cityGetI() {
        // The anonymous subclass fixes the response type to BaseModel<CityListModel>, which
        // convertResponse resolves by reflection; a reply flagged as failed throws there, so
        // onSuccess only sees successful data.
        netWorker.cityList(new JsonCallback<BaseModel<CityListModel>>() {

            @Override
            public void onStart(Request<BaseModel<CityListModel>, ? extends Request> request) {
                // super.onStart signs the request before the progress bar appears.
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<CityListModel>> response) {
                // Assumes a successful reply carries its payload, as getInfor is used without a
                // null check.
                CityListModel data = response.body().getInfor();
                hots = data.getHotCitys();
                setHot();
                dealCity(data.getListItems());
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and error, so the progress bar is dismissed
                // either way.
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {//必须实现
        return R.layout.activity_city;
    }

}
