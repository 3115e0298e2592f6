/*
 * The signed-in user's delivery addresses: lists them, adds, edits and deletes them, and, when
 * opened with the "back" extra set (by the order screens), hands a tapped address back as the
 * "address" extra of the result. AddressRvAdapter calls toEdit and deleteI with the row in its
 * addressDto field. One form below the list serves adding and editing: editing holds the address
 * being edited, or null when a new one is added.
 */
package com.brarano.ui.personal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.view.SimpleDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class AddressListActivity extends YjhActivity {

    /**
     * Read from the "back" extra; when set, tapping an address returns it to the caller.
     */
    public boolean needBack;

    private SwipeRefreshLayout srl;
    private TextView vEmpty;
    private ProgressBar bar;
    private View vForm;
    private EditText etLinkman, etPhone, etProvince, etCity, etDistrict, etAddress;
    private CheckBox cbDefault;

    /**
     * Shared with the adapter by reference: listI refills this same list in place and then
     * notifies. Reassigning it would leave the adapter showing the old list.
     */
    private ArrayList<AddressDto> ads = new ArrayList<>();
    private AddressRvAdapter adapter;
    /**
     * Set only by toEdit, and checkSave reads it to choose between add and edit. It keeps its
     * value after the form is cancelled, but in this class the form is opened only through toEdit,
     * which resets it.
     */
    private AddressDto editing;
    /**
     * Built on first use and reused; its button listener is replaced on every delete.
     */
    private SimpleDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        needBack = getIntent().getBooleanExtra("back", false);
        ((TextView) findViewById(R.id.tv_title)).setText("收货地址");
        srl = findViewById(R.id.srl);
        vEmpty = findViewById(R.id.v_empty);
        bar = findViewById(R.id.bar);
        vForm = findViewById(R.id.v_form);
        etLinkman = findViewById(R.id.et_linkman);
        etPhone = findViewById(R.id.et_phone);
        etProvince = findViewById(R.id.et_province);
        etCity = findViewById(R.id.et_city);
        etDistrict = findViewById(R.id.et_district);
        etAddress = findViewById(R.id.et_address);
        cbDefault = findViewById(R.id.cb_default);

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity so its rows can call toEdit and deleteI.
        adapter = new AddressRvAdapter(this, ads);
        rv.setAdapter(adapter);

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listI();
            }
        });

        // One listener serves the four buttons; onViewClicked tells them apart by view id.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(click);
        findViewById(R.id.tv_add).setOnClickListener(click);
        findViewById(R.id.tv_save).setOnClickListener(click);
        findViewById(R.id.tv_cancel).setOnClickListener(click);

        // The centre bar covers only the first load; later loads come from pull-to-refresh or
        // after a save or delete. listI's onFinish hides both the bar and the swipe spinner.
        bar.setVisibility(View.VISIBLE);
        listI();
    }

    /**
     * Ids not listed in the switch do nothing.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The keyboard is hidden before finishing, since a form field may hold focus.
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.tv_add:
                toEdit(null);
                break;
            case R.id.tv_save:
                checkSave();
                break;
            case R.id.tv_cancel:
                KeyboardUtils.hideSoftInput(view);
                // Cancel only hides the form; editing and the field text stay until the next
                // toEdit overwrites them.
                vForm.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the form for the given address, or an empty form for a new one when dto is null.
     */
    public void toEdit(AddressDto dto) {
        editing = dto;
        // Every field is reset, so a form opened for adding never shows text left over from an
        // earlier edit.
        etLinkman.setText(dto == null ? "" : dto.getLinkman());
        etPhone.setText(dto == null ? "" : dto.getPhone());
        etProvince.setText(dto == null ? "" : dto.getProvince());
        etCity.setText(dto == null ? "" : dto.getCity());
        etDistrict.setText(dto == null ? "" : dto.getDistrict());
        etAddress.setText(dto == null ? "" : dto.getAddress());
        // The first address becomes the default one unless the user unticks it.
        cbDefault.setChecked(dto == null ? ads.isEmpty() : "1".equals(dto.getIs_default()));
        vForm.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes the address the adapter last stored in addressDto, after the user confirms.
     */
    public void deleteI() {
        // Captured as final when deleteI runs, so a confirmation deletes the row chosen now even
        // if addressDto changes before the user answers.
        final AddressDto dto = adapter.addressDto;
        if (dto == null) {
            return;
        }
        if (deleteDialog == null) {
            deleteDialog = new SimpleDialog(this);
            deleteDialog.setContent("确定删除该收货地址?");
        }
        // The listener is set on every call, not only when the dialog is created, because it
        // captures this call's dto. E.g. deleting A and then B confirms B, not A.
        deleteDialog.setOnButtonOptionListener(new SimpleDialog.OnButtonOptionListener() {
            @Override
            public void onNext() {
                netWorker.myAddressDelete(getToken(), dto.getId(), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtils.showShort("删除成功");
                        // The list is reloaded from the server rather than having the row removed
                        // locally.
                        listI();
                    }
                });
            }
        });
        deleteDialog.show();
    }

    /**
     * Checks the trimmed fields in order and stops at the first empty one with a toast. E.g. a
     * blank receiver and a blank phone show only the receiver prompt. The region needs all three
     * of province, city and district.
     */
    private void checkSave() {
        String linkman = etLinkman.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String province = etProvince.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        String district = etDistrict.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (StringUtils.isEmpty(linkman)) {
            ToastUtils.showShort("请输入收货人");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(province) || StringUtils.isEmpty(city) || StringUtils.isEmpty(district)) {
            ToastUtils.showShort("请输入所在地区");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtils.showShort("请输入详细地址");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // The checkbox is sent as "1" or "0", the same coding that AddressDto's is_default uses.
        String isDefault = cbDefault.isChecked() ? "1" : "0";
        JsonCallback<BaseModel<Void>> callback = new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtils.showShort("保存成功");
                vForm.setVisibility(View.GONE);
                listI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        };
        // A null editing means the form was opened for adding; the add call sends null where the
        // edit call sends the address id.
        if (editing == null) {
            netWorker.myAddressAdd(getToken(), null, linkman, phone, isDefault, province, city, district, address, callback);
        } else {
            netWorker.myAddressEdit(getToken(), editing.getId(), linkman, phone, isDefault, province, city, district, address, callback);
        }
    }

    /**
     * The request takes no page, so each call replaces the whole list with the server's answer.
     */
    private void listI() {
        netWorker.myAddressList(getToken(), new JsonCallback<BaseModel<ListModel<AddressDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<AddressDto>>> response) {
                ads.clear();
                ads.addAll(response.body().getInfor().getListItems());
                adapter.notifyDataSetChanged();
                // The empty view shows only when the server returns zero addresses.
                vEmpty.setVisibility(ads.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // onFinish runs after success or failure, so both spinners stop even when the load
            // fails.
            @Override
            public void onFinish() {
                super.onFinish();
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
            }
        });
    }
}
