/*
 * Runs the screen's two network flows: uploading a row's picked photos in order, and submitting
 * all comments at once. Both show the wait progress on subscribe, hide it when they finish or
 * fail, and register their subscription with mRxManage.
 */
package com.normero.wopin.module.order.comment.edit;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.normero.lib.thirdutils.utils.Compressor;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.module.event.OrderCommentEvent;
import com.google.common.collect.Lists;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderCommentEditPresenter extends OrderCommentEditContract.Presenter {

    // 上传本地文件
    private Observable<String> uploadIfLocal(String localUrl) {
        // Empty strings and http or https URLs are treated as final, so a photo uploaded earlier
        // is passed back unchanged and not sent again.
        if (TextUtils.isEmpty(localUrl) || URLUtil.isHttpUrl(localUrl) || URLUtil.isHttpsUrl(localUrl)) {
            return Observable.just(localUrl);
        }
        // Compression and request building run right away on the calling thread, before anything
        // subscribes.
        File file = Compressor.getDefault(context).compressToFile(new File(localUrl),
                Bitmap.CompressFormat.JPEG);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server receives the compressed JPEG as form field "photo", under the compressed
        // file's name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("photo", file.getName(), requestBody);
        return mModel.uploadFile(part).map(bean -> bean.data.url);
    }
    //提交订单评价
    public void submitComment(ArrayList<OrderCommentEditBean> beans) {
        mRxManage.add(mModel.addOrderComment(beans)
                .doOnSubscribe(d->mView.showWaitProgress())
                .subscribe(data -> {
                    if (data != null) {
                        // Only result 1 counts as success; any other result shows the server's
                        // message and keeps the screen open.
                        if (data.result == 1) {
                            mView.showMsg("提交成功");
                            mView.pop();
                            EventBus.getInstance().postEvent(new OrderCommentEvent(0));
                        } else {
                            mView.showMsg(data.message);
                        }
                    }
                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                    mView.showMsg("提交失败");
                }));
    }
    public void uploadImages(List<String> imageList, Consumer<ArrayList<String>> callback) {
        ArrayList<String> dest = Lists.newArrayList();
        int size = imageList.size();
        Observable<String>[] array = new Observable[imageList.size()];
        for (int i = 0; i < size; i++) {
            array[i] = uploadIfLocal(imageList.get(i));
        }
        // concatArray subscribes to each upload only after the previous one completes, so dest
        // ends up in the same order as imageList; an empty imageList completes at once and hands
        // the callback an empty list.
        mRxManage.add(Observable.concatArray(array).compose(RxSchedulers.io_main())
                .doOnSubscribe(v -> mView.showWaitProgress())
                .subscribe(StringListCollector.of(dest), throwable -> {
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                    mView.showMsg("上传失败");
                }, () -> {
                    // The callback runs only on completion; after a failed upload it is never
                    // called, and dest keeps whatever arrived before the failure.
                    callback.accept(dest);
                    mView.hideWaitProgress();
                })
        );
    }
}
