/*
 * Renders chat rows for ImFragment from the same Message list the fragment edits, keeping a
 * ViewHolder as each row's tag. Own messages get an avatar on the right and the peer's messages an
 * avatar on the left; the message itself fills in the rest of the row through showMessage.
 */
package com.normero.wopin.module.im;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.wopin.R;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.im.bean.Message;

import java.util.List;

public class MessageAdapter extends ArrayAdapter<Message> {

    private int layoutId;
    /**
     * Own avatar URL, read once from UserInfo when the adapter is built; empty when no user info
     * is available.
     */
    private String selfFace;
    /**
     * Peer avatar URL, set by ImFragment once the profile loads; rows drawn before that use the
     * empty value until the next redraw.
     */
    public String peerFace = "";


    public MessageAdapter(Context context, int resource, List<Message> messages) {
        super(context, resource, messages);
        layoutId = resource;
        UserInfo info = UserInfo.getInstance(context);
        selfFace = info == null ? "" : info.face;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Recycled rows carry their ViewHolder as tag, so the findViewById lookups run only when a
        // row is first inflated.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(layoutId, null);
            viewHolder = new ViewHolder();
            viewHolder.leftAvatar = (ImageView) convertView.findViewById(R.id.leftAvatar);
            viewHolder.rightAvatar = (ImageView) convertView.findViewById(R.id.rightAvatar);
            viewHolder.leftMessage = (RelativeLayout) convertView.findViewById(R.id.leftMessage);
            viewHolder.rightMessage = (RelativeLayout) convertView.findViewById(R.id.rightMessage);
            viewHolder.leftPanel = (RelativeLayout) convertView.findViewById(R.id.leftPanel);
            viewHolder.rightPanel = (RelativeLayout) convertView.findViewById(R.id.rightPanel);
            viewHolder.sendingProgress = (ProgressBar) convertView.findViewById(R.id.sending);
            viewHolder.sendError = (ImageView) convertView.findViewById(R.id.sendError);
            viewHolder.sender = (TextView) convertView.findViewById(R.id.sender);
            viewHolder.rightDesc = (TextView) convertView.findViewById(R.id.rightDesc);
            viewHolder.systemMessage = (TextView) convertView.findViewById(R.id.systemMessage);
            convertView.setTag(viewHolder);
        }
        // A position outside the current list returns the row unchanged instead of reading an
        // item.
        if (position >= getCount()){
            return convertView;
        }
        Message message = getItem(position);
        if (message == null){
            return convertView;
        }
        // Only one side's avatar is loaded, with a gray circle used both as placeholder and on
        // failure.
        if (message.isSelf()) {
            GlideProxy.getInstance(viewHolder.rightAvatar).setFailureDrawableId(R.drawable.gray_circle_image).setDefaultDrawableId(R.drawable.gray_circle_image).circleCrop().loadNetImage(selfFace);
        } else {
            GlideProxy.getInstance(viewHolder.leftAvatar).setFailureDrawableId(R.drawable.gray_circle_image).setDefaultDrawableId(R.drawable.gray_circle_image).circleCrop().loadNetImage(peerFace);
        }
        message.showMessage(viewHolder, getContext());
        return convertView;
    }

    /**
     * Holds every view a row may use, and is passed to Message.showMessage so the message can fill
     * the row without new lookups.
     */
    public class ViewHolder {

        public ProgressBar sendingProgress;
        // 消息发送状态的感叹号
        public ImageView sendError;
        // 头像
        public ImageView leftAvatar, rightAvatar;
        // 正常消息内容
        public RelativeLayout leftMessage, rightMessage;
        // 自定义消息内容
        public RelativeLayout leftPanel, rightPanel;
        // 发送者名字
        public TextView sender;
        // 右侧描述文字
        public TextView rightDesc;
        // 系统消息
        public TextView systemMessage;
    }

}
