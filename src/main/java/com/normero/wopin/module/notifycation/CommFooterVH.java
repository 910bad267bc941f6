/*
 * Footer row of the notification list that opens ImListFragment.newInstance(true) when tapped. On
 * Android 6.0 and above it first requests RECORD_AUDIO through TedPermission and navigates only
 * once the permission is granted; on denial it shows a short toast instead.
 */
package com.normero.wopin.module.notifycation;

import android.Manifest;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.widget.Toast;

import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.TedPermission;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.module.im.list.ImListFragment;

import java.util.ArrayList;

public class CommFooterVH extends BaseViewHolder<NotificationListBean> {
    public CommFooterVH(Context context) {
        super(context);
    }

    /**
     * The view type is the footer layout id itself, so the item argument is never consulted and
     * every footer shares one type.
     */
    @Override
    public int getViewType(NotificationListBean item) {
        return R.layout.notification_system_list_foot;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, int position, NotificationListBean item) {
        if (dataBinding == null) {
            return;
        }

        // The listener is set again on each bind and never reads the item, so any bean bound as
        // footer behaves the same.
        dataBinding.getRoot().setOnClickListener((view) -> {
            // 进入资讯客服
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                new TedPermission(view.getContext())
                        .setPermissionListener(new PermissionListener() {
                            // Navigation requires the row's context to be a BaseActivity, since it
                            // is cast before start is called.
                            @Override
                            public void onPermissionGranted() {
                                ((BaseActivity) view.getContext()).start(ImListFragment.newInstance(true));
                            }

                            @Override
                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                // Denial leaves the user on the list; nothing is retried until the
                                // footer is tapped again.
                                Toast.makeText(mContext, "请开通音频权限后再资讯客服!", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setPermissions(Manifest.permission.RECORD_AUDIO)
                        .check();
            } else {
                ((BaseActivity) view.getContext()).start(ImListFragment.newInstance(true));
            }
        });
    }
}
