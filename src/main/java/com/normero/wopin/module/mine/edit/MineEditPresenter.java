/*
 * Saves an edited profile. Each set field of a UserInfo is copied into a string map, which is
 * posted together with a multipart image part. When the save succeeds, the member record is
 * fetched again, cached, and broadcast as a LoginEvent. The optional callback receives true or
 * false, and the progress indicator is shown on subscribe and hidden in both the success and the
 * error handler. The subscription is added to mRxManage.
 */
package com.normero.wopin.module.mine.edit;

import android.text.TextUtils;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.event.LoginEvent;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MineEditPresenter extends MineEditContract.MineEditBasePresenter {


    /**
     * info must be non-null because its fields are read directly. Empty strings and null boxed
     * values are left out of the map, so only set fields are sent. call may be null.
     */
    public void updateUserInfo(UserInfo info, MultipartBody.Part file, Consumer<Boolean> call){
        HashMap<String, String> stringHashMap = Maps.newHashMap();
        if(!TextUtils.isEmpty(info.name)){
            stringHashMap.put("name",info.name);
        }
        // Non-string fields are checked against null and turned into text with +"", so a value of
        // 1 is sent as "1".
        if(info.sex != null){
            stringHashMap.put("sex",info.sex+"");
        }

        if(info.birthday != null){
            stringHashMap.put("birthday",info.birthday+"");
        }

        if(!TextUtils.isEmpty(info.province)){
            stringHashMap.put("province",info.province);
        }

        if(info.province_id != null){
            stringHashMap.put("province_id",info.province_id+"");
        }

        if(!TextUtils.isEmpty(info.city)){
            stringHashMap.put("city",info.city);
        }
        if(info.city_id != null){
            stringHashMap.put("city_id",info.city_id+"");
        }

        if(!TextUtils.isEmpty(info.region)){
            stringHashMap.put("region",info.region);
        }

        if(info.region_id != null){
            stringHashMap.put("region_id",info.region_id+"");
        }

        if(!TextUtils.isEmpty(info.address)){
            stringHashMap.put("address",info.address);
        }

        if(!TextUtils.isEmpty(info.mobile)){
            stringHashMap.put("mobile",info.mobile);
        }

        if(!TextUtils.isEmpty(info.zip)){
            stringHashMap.put("zip",info.zip);
        }

        if(!TextUtils.isEmpty(info.tel)){
            stringHashMap.put("tel",info.tel);
        }

        if(!TextUtils.isEmpty(info.constellation)){
            stringHashMap.put("constellation", Strings.nullToEmpty(info.constellation));
        }

        if(!TextUtils.isEmpty(info.occupation)){
            stringHashMap.put("occupation",Strings.nullToEmpty(info.occupation));
        }

        if(!TextUtils.isEmpty(info.personality_signature)){
            stringHashMap.put("personality_signature",Strings.nullToEmpty(info.personality_signature));
        }
        if(!TextUtils.isEmpty(info.age_group)){
            stringHashMap.put("age_group",Strings.nullToEmpty(info.age_group));
        }
        // With no chosen image, a fixed placeholder part is attached so the multipart request
        // always carries one file part.
        if(file == null){
            file = MultipartBody.Part.createFormData("asd", "asdasd", RequestBody.create(MediaType.parse("applicaiton/otcet-stream"),"asda".getBytes()));
        }
        // Posts the fields first, then continues to getUserMember only when result is 1. A null
        // response or any other result becomes Observable.error, which reaches the throwable
        // handler below.
        mRxManage.add(mModel.saveUserInfo(stringHashMap, file).flatMap(data->{
            if(data != null && data.result == 1){
                return mModel.getUserMember().map(userBase->userBase == null?null: (UserInfo) userBase.data);
            }else{
                return Observable.error(new Throwable("error"));
            }
        }).compose(RxSchedulers.io_main()).doOnSubscribe(disposable -> mView.showWaitProgress()).subscribe(user->{
            // On success the callback gets true before the user is stored with updateUserBean and
            // the LoginEvent is posted.
            if(user != null){
                if(call != null){call.accept(true);}
                UserInfo.updateUserBean(context,user);
                EventBus.getInstance().postEvent(new LoginEvent(user));
            }else{
                if(call != null){call.accept(false);}
            }
            // The progress indicator is hidden on both branches here and in the error handler, so
            // it closes however the chain ends.
            mView.hideWaitProgress();
        }, throwable -> {
            if(call != null){call.accept(false);}
            throwable.printStackTrace();
            mView.hideWaitProgress();
        }));
    }

}
