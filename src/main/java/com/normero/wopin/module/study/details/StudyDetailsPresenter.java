/*
 * Drives the study details screen through mModel and mView. It loads the article, records views
 * and shares, toggles praise, publishes replies with optional images, and runs buy-now, adding
 * every subscription to mRxManage. Most actions show the wait progress on subscribe and hide it on
 * both success and error. Results go either to the view or to a Consumer callback supplied by the
 * caller. A response counts as success only when it is non-null and its result equals 1.
 */
package com.normero.wopin.module.study.details;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.normero.lib.thirdutils.utils.Compressor;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.CartBean;
import com.normero.wopin.module.bean.ImageBean;
import com.normero.wopin.module.event.StudyLookEvent;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class StudyDetailsPresenter extends StudyDetailsContract.StudyDetailsBasePresenter {

    /**
     * Turns a list of local paths or URLs into a single emission of ImageBeans whose url fields
     * hold the remote addresses. Null or empty input, or a list whose entries are all empty, gives
     * an error observable instead, so the flatMap in publishReply never runs. Empty strings are
     * skipped, so three paths with one empty give a list of two.
     */
    private Observable<ArrayList<ImageBean>> uploadImages(ArrayList<String> paths) {
        ArrayList<Observable<String>> observables = Lists.newArrayList();
        if (paths == null || paths.isEmpty()) {
            return Observable.error(new Throwable("参数数据为空"));
        }
        for (String path : paths) {
            if (TextUtils.isEmpty(path)) continue;
            observables.add(uploadImage(path));
        }
        if (observables.isEmpty()) {
            return Observable.error(new Throwable("参数数据为空"));
        }
        // concatArray takes an array, so the list is copied into one of matching size.
        Observable<String>[] otherArray;
        otherArray = new Observable[observables.size()];
        observables.toArray(otherArray);
        // Uploads run one after another through concatArray, so image order follows path order. A
        // failed upload fails the outer stream and the list is not emitted.
        return Observable.create(e -> {
            final ArrayList<ImageBean> images = Lists.newArrayList();
            Observable.concatArray(otherArray).subscribe(o -> {
                ImageBean bean = new ImageBean();
                bean.url = o;
                images.add(bean);
            }, e::onError, () -> {
                e.onNext(images);
                e.onComplete();
            });
        });
    }

    /**
     * Paths that are already http or https URLs pass through unchanged with no upload. Any other
     * path is treated as a local file. Compression and request building happen here when the
     * method is called, before any subscription, and the upload then emits the url from the
     * response data.
     */
    private Observable<String> uploadImage(String path) {
        if (TextUtils.isEmpty(path) || URLUtil.isHttpUrl(path) || URLUtil.isHttpsUrl(path)) {
            return Observable.just(path);
        }
        File file = new File(path);
        Compressor compressor = Compressor.getDefault(context);
        File compressedImage = compressor.compressToFile(file, Bitmap.CompressFormat.JPEG);
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
        // The multipart form field is named photo and carries the compressed file's name.
        MultipartBody.Part uploadFile = MultipartBody.Part.createFormData("photo", compressedImage.getName(), image);
        return mModel.uploadFile(uploadFile).map(bean -> bean.data.url);
    }

    /**
     * The response is ignored and errors only print a stack trace, with no progress or message
     * shown.
     */
    public void reportShareSuccess() {
        mRxManage.add(mModel.onShareSuccess().subscribe(bean -> {}, Throwable::printStackTrace));
    }

    /**
     * 获取详情
     * @param studyId
     */
    public void loadStudyDetails(String studyId) {
        mRxManage.add(
                mModel.getStudyDetails(studyId)
                .doOnSubscribe(disposable -> mView.showWaitProgress())
                .subscribe(baseHttpBean -> {
                    // Success needs a non-null response, result 1 and non-null data; otherwise the
                    // view receives null, plus the server message when a response exists.
                    if(baseHttpBean != null && baseHttpBean.result == 1 && baseHttpBean.data != null) {
                        mView.showDetails(baseHttpBean.data);
                    } else {
                        mView.showDetails(null);
                        if (baseHttpBean != null) {
                            mView.showMsg(baseHttpBean.message);
                        }
                    }
                    mView.hideWaitProgress();
                }, throwable -> {
                    // A network error also gives the view null details, but no message is shown.
                    mView.showDetails(null);
                    throwable.printStackTrace();
                    mView.hideWaitProgress();
                })
        );
    }

    /**
     * Sends data_id and praise_type to the add-praise endpoint. The callback, when present, gets
     * true only for result 1 and false for any other result or an error. The server message is
     * shown whenever a response arrives, success or not.
     */
    public void addPraise(String id, String type, Consumer<Boolean> callback) {
        HashMap map = Maps.newHashMap();
        map.put("data_id", id);
        map.put("praise_type", type);
        mRxManage.add(
                mModel.addLove(map)
                        .doOnSubscribe(disposable -> mView.showWaitProgress())
                        .subscribe(baseHttpBean -> {
                            if (baseHttpBean != null && baseHttpBean.result == 1) {
                                if (callback != null) {
                                    callback.accept(true);
                                }
                            } else {
                                if (callback != null) {
                                    callback.accept(false);
                                }
                            }
                            if (baseHttpBean != null) {
                                mView.showMsg(baseHttpBean.message);
                            }
                            mView.hideWaitProgress();
                        }, throwable -> {
                            // On error a fixed retry message is shown in place of a server
                            // message.
                            mView.showMsg("失败，请重试!");
                            if (callback != null) {
                                callback.accept(false);
                            }
                            throwable.printStackTrace();
                            mView.hideWaitProgress();
                        })
        );
    }

    /**
     * This mirrors addPraise with the same map keys, but targets the delete-praise endpoint.
     */
    public void cancelPraise(String id, String type, Consumer<Boolean> callback) {
        HashMap map = Maps.newHashMap();
        map.put("data_id", id);
        map.put("praise_type", type);
        mRxManage.add(
                mModel.deleteLove(map)
                        .doOnSubscribe(disposable -> mView.showWaitProgress())
                        .subscribe(baseHttpBean -> {
                            if (baseHttpBean != null && baseHttpBean.result == 1) {
                                if (callback != null) {
                                    callback.accept(true);
                                }
                            } else {
                                if (callback != null) {
                                    callback.accept(false);
                                }
                            }
                            if (baseHttpBean != null) {
                                mView.showMsg(baseHttpBean.message);
                            }
                            mView.hideWaitProgress();
                        }, throwable -> {
                            mView.showMsg("收藏失败，请重试!");
                            if (callback != null) {
                                callback.accept(false);
                            }
                            throwable.printStackTrace();
                            mView.hideWaitProgress();
                        })
        );
    }

    /**
     * The reply_type value is always 1 here. When images are given, uploadImages runs first and
     * addReply is chained through flatMap, so the reply is sent only after every upload has
     * succeeded, and an upload failure reaches the error branch. Without images, an empty images
     * list is sent.
     */
    public void publishReply(String dataId, String replyContent, ArrayList<String> imgs, Consumer<StudyDetailsReplyBean> callback) {
        Observable<BaseHttpBean<StudyDetailsReplyBean>> observable;
        HashMap map = Maps.newHashMap();
        map.put("data_id", dataId);
        map.put("reply_content", replyContent);
        map.put("reply_type", "1");
        if (imgs != null && !imgs.isEmpty()) {
            Observable<ArrayList<ImageBean>> upload = uploadImages(imgs);
            observable = upload.flatMap(images -> {
                map.put("images", images == null || images.isEmpty() ? Lists.newArrayList() : images);
                return mModel.addReply(map);
            });
        } else {
            map.put("images", Lists.newArrayList());
            observable = mModel.addReply(map);
        }
        // The scheduler is applied here because the model's addReply and uploadFile return
        // observables without it.
        mRxManage.add(
                observable
                        .compose(RxSchedulers.io_main())
                        .doOnSubscribe(disposable -> mView.showWaitProgress())
                        .subscribe(baseHttpBean -> {
                            if (baseHttpBean != null && baseHttpBean.result == 1) {
                                // The callback is called without a null check on both branches, so
                                // callers must pass one.
                                callback.accept(baseHttpBean.data);
                                mView.showMsg("评论成功");
                            } else {
                                callback.accept(null);
                                if (baseHttpBean != null) {
                                    mView.showMsg(baseHttpBean.message);
                                }
                            }
                            mView.hideWaitProgress();
                        }, throwable -> {
                            mView.showMsg("评论失败，请重试!");
                            callback.accept(null);
                            throwable.printStackTrace();
                            mView.hideWaitProgress();
                        })
        );
    }

    /**
     * Posts the item maps to the direct-add endpoint, then fetches the cart with showtype checked,
     * whatever the first response held. It emits that cart's data list. The callback gets the
     * list, or null when either call fails.
     */
    public void buyNow(ArrayList<Map<String, String>> map, Consumer<ArrayList<CartBean>> callback) {
        mRxManage.add(
                mModel.onImmediatePay(map).flatMap(baseHttpBean -> mModel.getCart("checked").map(baseHttpListBean -> {
                    // RxJava 2 rejects null items, so a null cart response or null data becomes an
                    // error here and the callback receives null.
                    if (baseHttpListBean == null) return null;
                    return baseHttpListBean.data;
                }))
                        .compose(RxSchedulers.io_main())
                        .doOnSubscribe(disposable -> mView.showWaitProgress())
                        .subscribe(cartBeans -> {
                            if (callback != null) {
                                callback.accept(cartBeans);
                            }
                            mView.hideWaitProgress();
                        }, throwable -> {
                            if (callback != null) {
                                callback.accept(null);
                            }
                            throwable.printStackTrace();
                            mView.hideWaitProgress();
                        })
        );
    }

    /**
     * remark 记录观看数量
     * @param id
     */
    public void recordLook(String id) {
        // A StudyLookEvent carrying this id is posted only when the result is 1; failures are only
        // printed.
        mRxManage.add(mModel.addLook(id).subscribe(bean -> {
            if (bean != null && bean.result == 1) {
                EventBus.getInstance().postEvent(new StudyLookEvent(id));
            }
        }, Throwable::printStackTrace));
    }
}
