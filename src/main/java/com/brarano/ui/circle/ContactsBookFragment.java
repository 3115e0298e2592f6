/*
 * The phone-book page of the contacts tab: reads the phone numbers stored on the device (asking
 * for the contacts permission first), sends them to contactsBookList, and shows which of them use
 * the app, grouped by initial letter, through BookAdapter. The follow button of a row calls
 * focusAddI or focusRemoveI, which act on the adapter's info field and flip its state once the
 * server agrees. The list loads the first time the page is visible, and on pull-to-refresh.
 */
package com.brarano.ui.circle;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhFragment;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactsBookFragment extends YjhFragment {

    /**
     * Request code that onRequestPermissionsResult checks, so permission answers for other
     * requests made through this fragment are ignored.
     */
    private static final int REQUEST_CONTACTS = 1;

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * Replaced with a new BookAdapter on every load by showList, and null until the first load
     * finishes, so the follow methods depend on a row having been drawn from it.
     */
    private BookAdapter adapter;
    /**
     * Set only in afterCreated, once the views are bound; setUserVisibleHint can be called before
     * that, when lv, vEmpty and bar are not bound yet.
     */
    private boolean isPrepared;
    /**
     * Keeps the visibility-triggered load to once; after it, only pull-to-refresh reloads the
     * list.
     */
    private boolean isLazyLoaded;

    public static ContactsBookFragment newInstance() {
        Bundle args = new Bundle();
        ContactsBookFragment fragment = new ContactsBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lv_simple;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // Needs all three conditions, so whichever of afterCreated and setUserVisibleHint(true)
        // comes last starts the first load.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            vEmpty.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            getList();
        }
    }

    private void getList() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            bookListI(readPhones());
        } else {
            // Without the permission nothing loads now; the list waits for
            // onRequestPermissionsResult, and the progress bar stays shown until then.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CONTACTS) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, counts as denied: an empty
        // list is shown with the no-permission message.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            bookListI(readPhones());
        } else {
            showList(new ArrayList<Map<String, List<ContactsInfo>>>());
            vEmpty.setText("未获得通讯录权限");
        }
    }

    /**
     * The device's phone numbers, digits only and without the +86 country code, each once.
     */
    private ArrayList<String> readPhones() {
        // A LinkedHashSet drops numbers that several contacts share and keeps the order in which
        // they were first read.
        Set<String> phones = new LinkedHashSet<>();
        Cursor cursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String number = cursor.getString(0);
                if (number == null) {
                    continue;
                }
                // Example: "+86 139 1234 5678" becomes "8613912345678", 13 digits starting with
                // 86, so the last 11, "13912345678", are kept; numbers of 11 digits or fewer are
                // kept whole.
                String digits = number.replaceAll("[^0-9]", "");
                if (digits.length() > 11 && digits.startsWith("86")) {
                    digits = digits.substring(digits.length() - 11);
                }
                if (!digits.isEmpty()) {
                    phones.add(digits);
                }
            }
            // Closed only after the loop has read every row.
            cursor.close();
        }
        return new ArrayList<>(phones);
    }

    private void showList(ArrayList<Map<String, List<ContactsInfo>>> groups) {
        // BookAdapter flattens the groups when it is built, so every load gets a new one.
        adapter = new BookAdapter(this, groups);
        lv.setAdapter(adapter);
        // The empty view appears whenever the flattened adapter has no rows, which covers no
        // contacts, no matching users and a denied permission.
        vEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        srl.setRefreshing(false);
        bar.setVisibility(View.GONE);
    }

    private void bookListI(ArrayList<String> phones) {
        // No request is sent for an empty phone book; the empty list is shown at once.
        if (phones.isEmpty()) {
            showList(new ArrayList<Map<String, List<ContactsInfo>>>());
            return;
        }
        // The numbers go as a JSON array, the way the app sends lists of ids.
        netWorker.contactsBookList(getToken(), JsonConvert.toJson(phones),
                new JsonCallback<BaseModel<ListModel<Map<String, List<ContactsInfo>>>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<Map<String, List<ContactsInfo>>>>> response) {
                        showList(response.body().getInfor().getListItems());
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after a failure as well as a success, so both spinners
                        // stop either way; on failure showList is not called and the previous list
                        // stays.
                        super.onFinish();
                        srl.setRefreshing(false);
                        bar.setVisibility(View.GONE);
                    }
                });
    }

    public void focusAddI() {
        // adapter.info is the row whose button was tapped last; its state becomes "1" only after
        // the server reports success, so a failed request leaves the button unchanged.
        netWorker.clientFocusAdd(getToken(), adapter.info.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                adapter.info.setState("1");
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void focusRemoveI() {
        // The remove call takes a JSON array of ids, so the single id is wrapped in a one-element
        // array, which JsonConvert writes as ["<id>"].
        String[] cIds = {adapter.info.getId()};
        netWorker.clientFocusRemove(getToken(), JsonConvert.toJson(cIds), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                adapter.info.setState("0");
                adapter.notifyDataSetChanged();
            }
        });
    }
}
