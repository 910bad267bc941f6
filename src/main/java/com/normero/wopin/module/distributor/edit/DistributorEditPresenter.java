/*
 * Turns a DistributorInfo into query options plus a multipart part, posts them, and reports
 * success or failure as a Boolean to the caller. Any server code other than 0 is routed into the
 * error path, so both failure kinds reach the same callback(false) branch.
 */
package com.normero.wopin.module.distributor.edit;

import android.text.TextUtils;

import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.distributor.DistributorInfo;
import com.google.common.collect.Maps;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DistributorEditPresenter extends DistributorEditContract.EditPresenter {

    /**
     * Name and bank are left out when null or empty. Phone, cardholder and card number are left
     * out only when null, so an empty string is still sent: phone "" becomes phone="".
     */
    public void submitDistributorInfo(DistributorInfo info, MultipartBody.Part part, Consumer<Boolean> callback) {
        HashMap<String, String> options = Maps.newHashMap();
        if (!TextUtils.isEmpty(info.name)) {
            options.put("name", info.name);
        }
        if (info.phone != null) {
            options.put("phone", "" + info.phone);
        }
        if (info.cardholder != null) {
            options.put("cardholder", "" + info.cardholder);
        }
        if (!TextUtils.isEmpty(info.bank)) {
            options.put("bank", info.bank);
        }
        if (info.bankcard_number != null) {
            options.put("bankcard_number", "" + info.bankcard_number);
        }

        // The multipart request needs a part even when no photo was chosen
        MultipartBody.Part part2 = part;
        if (part2 == null) {
            part2 = MultipartBody.Part.createFormData("asd", "asdasd", RequestBody.create(MediaType.parse("applicaiton/otcet-stream"), "asda".getBytes()));
        }

        // The flatMap turns a null response or code != 0 into an error, so those cases end in the
        // error consumer below.
        mRxManage.add(
                mModel.saveDistributorInfo(options, part2)
                        .flatMap(new Function<BaseHttpBean, Observable<DistributorInfo>>() {
                            @Override
                            public Observable<DistributorInfo> apply(BaseHttpBean bean) throws Exception {
                                // On success the submitted info is emitted unchanged, because the
                                // server response carries no updated record.
                                if (bean != null && bean.code == 0) {
                                    return Observable.just(info);
                                }
                                return Observable.error(new Throwable("error"));
                            }
                        })
                        .compose(RxSchedulers.io_main())
                        .doOnSubscribe(disposable -> mView.showWaitProgress())
                        .subscribe(res -> {
                            // The success path always receives info itself, so b is true whenever
                            // a non-null info was submitted.
                            boolean b = false;
                            if (res != null) {
                                b = true;
                            }
                            if (callback != null) {
                                callback.accept(b);
                            }
                            mView.hideWaitProgress();
                        }, throwable -> {
                            // callback is optional; a null callback only skips the report, and the
                            // progress is still hidden.
                            if (callback != null) {
                                callback.accept(false);
                            }
                            throwable.printStackTrace();
                            mView.hideWaitProgress();
                        })
        );
    }
}
