// Stand-in for the Tencent IM SDK (old 4.x API) class of the same name: an in-memory replacement.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Profiles are set by each user through modifyProfile; others come back with only their id. */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();
    private final Map<String, TIMUserProfile> profiles = new ConcurrentHashMap<>();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        if (TIMManager.getInstance().getLoginUser() == null) {
            callBack.onError(6014, "not logged in");
            return;
        }
        List<TIMUserProfile> result = new ArrayList<>();
        for (String id : identifiers) {
            TIMUserProfile p = profiles.get(id);
            result.add(p != null ? p : new TIMUserProfile(id));
        }
        callBack.onSuccess(result);
    }

    /** Changes the logged-in user's profile; unset fields keep their value. */
    public void modifyProfile(ModifyUserProfileParam param, TIMCallBack callBack) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null) {
            callBack.onError(6014, "not logged in");
            return;
        }
        TIMUserProfile p = profiles.get(self);
        if (p == null) p = new TIMUserProfile(self);
        // Only the face URL and nickname are kept; allowType and birthday from the param are
        // dropped, while the real SDK stores them too.
        if (param.faceUrl != null) p.faceUrl = param.faceUrl;
        if (param.nickname != null) p.nickName = param.nickname;
        profiles.put(self, p);
        callBack.onSuccess();
    }

    public static class ModifyUserProfileParam {
        String faceUrl;
        String nickname;
        TIMFriendAllowType allowType;
        long birthday;

        public ModifyUserProfileParam setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
            return this;
        }

        public ModifyUserProfileParam setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public ModifyUserProfileParam setAllowType(TIMFriendAllowType allowType) {
            this.allowType = allowType;
            return this;
        }

        public ModifyUserProfileParam setBirthday(long birthday) {
            this.birthday = birthday;
            return this;
        }
    }
}
