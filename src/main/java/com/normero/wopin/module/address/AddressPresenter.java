/*
 * Each job subscribes to a model call, shows the wait progress on subscribe, hides it on both
 * outcomes, and registers the subscription with mRxManage. Add and edit turn the address into a
 * flat string map through toParams and share save, which decides success and reports through a
 * callback. Deletion reports straight to the list view.
 */
package com.normero.wopin.module.address;

import com.normero.wopin.module.address.bean.AreaPickerBean;
import com.normero.wopin.module.bean.AddressBean;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The buyer's address jobs: list rows come from AddressItemBean; this adds, edits (also used to
 * make an address the default), deletes and loads the region levels. The shop server answers
 * result 1 on success.
 */
public class AddressPresenter extends AddressContract.BaseAddressPresenter {

    /**
     * One region level under cityId (0: provinces); the callback gets null on error.
     */
    public void loadCityList(int cityId, final Consumer<ArrayList<AreaPickerBean>> callback) {
        // The callback runs before the progress is hidden and receives the raw data list, which
        // may itself be null.
        mRxManage.add(mModel.getCityData(cityId)
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(bean -> {
                    callback.accept(bean == null ? null : bean.data);
                    mView.hideWaitProgress();
                }, throwable -> {
                    callback.accept(null);
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                }));
    }

    /**
     * The callback gets the response on success, else null after the server's message is shown.
     */
    public void addAddress2(AddressBean address, final Consumer<Object> callback) {
        // Sends only the toParams fields, with no addr_id.
        save(mModel.addAddress(toParams(address)), callback);
    }

    /**
     * Sends every field with addr_id; the callback gets the response on success, else null.
     */
    public void editAddress2(AddressBean address, final Consumer<Object> callback) {
        HashMap<String, String> params = toParams(address);
        // Added on top of the toParams fields, so an edit sends fifteen parameters against add's
        // fourteen.
        params.put("addr_id", String.valueOf(address.addr_id));
        save(mModel.editAddress(params), callback);
    }

    /**
     * Deletes the address; on success the list view is told which one went.
     */
    public void onAddressDeleted(int addrId) {
        mRxManage.add(mModel.deleteAddress(addrId)
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(res -> {
                    // Success needs a non-null body with result 1. The attached view must then be
                    // an AddressListView, because the deletion is reported through that cast.
                    if (res != null && res.result == 1) {
                        mView.showMsg("删除成功！");
                        ((AddressContract.AddressListView) mView).showAddressDeleted(addrId);
                    } else {
                        mView.showMsg("删除失败请重试！");
                    }
                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.showMsg("删除失败请重试！");
                    mView.hideWaitProgress();
                }));
    }

    /**
     * Shared by add and edit. For example, a body with result 0 and message "x" shows "x" and
     * passes null, while result 1 passes the body itself. A transport error passes null and shows
     * the exception's message.
     */
    private void save(Observable<BaseHttpBean> request, final Consumer<Object> callback) {
        mRxManage.add(request
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(res -> {
                    boolean ok = res != null && res.result == 1;
                    if (!ok) mView.showMsg(res == null ? "" : Strings.nullToEmpty(res.message));
                    // Callers treat a non-null argument as success, so null is the only failure
                    // signal.
                    callback.accept(ok ? res : null);
                    mView.hideWaitProgress();
                }, throwable -> {
                    callback.accept(null);
                    throwable.printStackTrace();
                    mView.showMsg(throwable.getMessage());
                    mView.hideWaitProgress();
                }));
    }

    // Query values may not be null, so missing texts go as "".
    private static HashMap<String, String> toParams(AddressBean address) {
        HashMap<String, String> params = Maps.newHashMap();
        params.put("name", Strings.nullToEmpty(address.name));
        params.put("mobile", Strings.nullToEmpty(address.mobile));
        params.put("tel", Strings.nullToEmpty(address.tel));
        params.put("zip", Strings.nullToEmpty(address.zip));
        // Numeric fields are always sent, with 0 for unset levels, because an int cannot be null.
        params.put("province_id", String.valueOf(address.province_id));
        params.put("province", Strings.nullToEmpty(address.province));
        params.put("city_id", String.valueOf(address.city_id));
        params.put("city", Strings.nullToEmpty(address.city));
        params.put("region_id", String.valueOf(address.region_id));
        params.put("region", Strings.nullToEmpty(address.region));
        params.put("town_id", String.valueOf(address.town_id));
        params.put("town", Strings.nullToEmpty(address.town));
        params.put("addr", Strings.nullToEmpty(address.addr));
        // def_addr is 1 for the default address and 0 otherwise, as the edit screen's switch sets
        // it.
        params.put("def_addr", String.valueOf(address.def_addr));
        return params;
    }
}
