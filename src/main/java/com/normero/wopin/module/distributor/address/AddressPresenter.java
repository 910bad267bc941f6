/*
 * Wraps the address endpoints (city lookup, add, edit, delete, set default) as Rx subscriptions
 * registered with mRxManage. Each call shows the view's wait progress on subscribe and hides it
 * when the result or error arrives. Most methods report back through a Consumer that receives the
 * response on success and null on failure or rejection. Deletion instead reports to the view,
 * which must be an AddressContract.AddressListView.
 */
package com.normero.wopin.module.distributor.address;

import com.normero.wopin.module.bean.distributor.AddressBean;
import com.normero.wopin.module.distributor.address.bean.AreaPickerBean;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class AddressPresenter extends AddressContract.BaseAddressPresenter {

    /**
     * Asks the model for the areas under cityId and passes the response's data list to callback,
     * or null if the response is null or the request fails.
     */
    public void loadCityList(int cityId, final Consumer<ArrayList<AreaPickerBean>> callback) {
        mRxManage.add(
                mModel.getCityData(cityId)
                        .doOnSubscribe(disposable -> mView.showWaitProgress())
                        .subscribe(response -> {
                            // A null response and an error both reach callback as null, so callers
                            // cannot tell an empty lookup from a failure.
                            callback.accept(response == null ? null : response.data);
                            mView.hideWaitProgress();
                        }, throwable -> {
                            callback.accept(null);
                            throwable.printStackTrace();
                            mView.hideWaitProgress();
                        }));
    }

    /**
     * Sends the full address, including its id, as string form fields. Here success means result
     * == 1, unlike the code == 0 check used by the add and set-default calls.
     */
    public void editAddress3(AddressBean address, final Consumer<Object> callback) {
        final HashMap<String, String> params =  Maps.newHashMap();
        params.put("name", address.name);
        params.put("mobile", address.mobile);
        params.put("province_name", address.province);
        params.put("city_name", address.city);
        params.put("county_name", address.district);
        params.put("detail", address.detail);
        params.put("is_default", String.valueOf(address.is_default));
        // The id is what makes this an edit rather than the add performed by addAddress3, which
        // builds the same map without it.
        params.put("id", address.id);
        mRxManage.add(
                mModel.editAddress(params)
                        .doOnSubscribe(disposable -> mView.showWaitProgress())
                        .subscribe(res -> {
                            // A response with any result other than 1 is handed to callback as
                            // null, and no message is shown for it.
                            callback.accept(res.result == 1 ? res : null);
                            mView.hideWaitProgress();
                        }, throwable -> {
                            callback.accept(null);
                            throwable.printStackTrace();
                            mView.showMsg(throwable.getMessage());
                            mView.hideWaitProgress();
                        }));
    }

    /**
     * Deletes the address by id. On success it shows a message and passes the id back to the list
     * view, so the caller can drop that row.
     */
    public void deleteAddress2(String id) {
        mRxManage.add(
                mModel.deleteAddress(id)
                        .doOnSubscribe(disposable -> mView.showWaitProgress())
                        .subscribe(baseHttpBean -> {
                            // The cast below throws ClassCastException unless mView implements
                            // AddressContract.AddressListView.
                            mView.showMsg("删除成功！");
                            ((AddressContract.AddressListView)mView).showMessage(id);
                            mView.hideWaitProgress();
                        }, throwable -> {
                            throwable.printStackTrace();
                            mView.showMsg("删除失败请重试！");
                            mView.hideWaitProgress();
                        }));
    }

    /**
     * Marks the address with this id as the default. callback gets the response when code == 0 and
     * null otherwise, including on network error.
     */
    public void setDefaultAddress2(String id, final Consumer<Object> callback) {
        mRxManage.add(
                mModel.setDefaultAddress(id)
                        .doOnSubscribe(disposable -> mView.showWaitProgress())
                        .subscribe(res -> {
                            callback.accept(res.code == 0 ? res : null);
                            mView.hideWaitProgress();
                        }, throwable -> {
                            callback.accept(null);
                            throwable.printStackTrace();
                            mView.showMsg(throwable.getMessage());
                            mView.hideWaitProgress();
                        }));
    }

    /**
     * Same field mapping as editAddress3 without an id, so the server creates a new address.
     * is_default is sent as its decimal text, for example 1 becomes "1".
     */
    public void addAddress3(AddressBean address, final Consumer<Object> callback) {
        final HashMap<String, String> params =  Maps.newHashMap();
        params.put("name", address.name);
        params.put("mobile", address.mobile);
        params.put("province_name", address.province);
        params.put("city_name", address.city);
        params.put("county_name", address.district);
        params.put("detail", address.detail);
        params.put("is_default", String.valueOf(address.is_default));
        mRxManage.add(
                mModel.addAddress(params)
                        .doOnSubscribe(disposable -> mView.showWaitProgress())
                        .subscribe(res -> {
                            // A rejected add (code != 0) shows the server message, or an empty
                            // string if msg is null, before callback receives null.
                            if(res.code != 0)mView.showMsg(Strings.nullToEmpty(res.msg));
                            callback.accept(res.code == 0 ? res : null);
                            mView.hideWaitProgress();
                        }, throwable -> {
                            callback.accept(null);
                            throwable.printStackTrace();
                            mView.showMsg(throwable.getMessage());
                            mView.hideWaitProgress();
                        }));
    }
}
