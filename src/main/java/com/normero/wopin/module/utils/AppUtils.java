/*
 * Static helpers shared across screens: styled tag and badge views, price and time formatting, a
 * server-side login gate for Rx requests, push alias binding, wheel picker styling, confirm
 * dialogs, video opening, WeChat sharing, and filling a goods list item binding. Most methods are
 * independent and keep no state. The aliasBound flag is the exception: bindPushAlias sets it and
 * unbindPushAlias clears it. In the share dialog, the friend and favourites buttons go through an
 * intent sent to a named WeChat activity, and the moments button goes through the WeChat SDK image
 * request.
 */
package com.normero.wopin.module.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.dialog.CustomAlertDialogUtils;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.lib.thirdutils.utils.Compressor;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.api.time.ServiceTime;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.R;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.api.ApiService;
import com.normero.wopin.databinding.GoodItemBinding;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.bean.TicketBean;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.good.details.GoodDetailsFragment;
import com.normero.wopin.module.view.BadgeView;
import com.normero.wopin.module.view.FlowLayout;
import com.normero.wopin.module.view.picker.WheelPickerOptions;
import com.normero.wopin.module.view.picker.WheelView;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.igexin.sdk.PushManager;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils {
    /**
     * Once set to true by a successful bind it stays true until unbindPushAlias clears it, so later
     * calls to bindPushAlias do nothing in between.
     */
    private static boolean aliasBound;
    public static int cartCount;
    /**
     * Marks a failure caused by a missing or rejected login, so subscribers of loginRequired can
     * tell it apart from server errors, which arrive as a plain Throwable carrying the server's
     * message.
     */
    public static class LoginErrorException extends Throwable {
        public LoginErrorException(String message) {
            super(message);
        }
    }

    /**
     * Null and empty both give 0; otherwise the char count, so a surrogate pair counts as two.
     */
    public static int getLength(String text) {
        if (text != null && !"".equals(text)) {
            return text.length();
        }
        return 0;
    }

    /**
     * isCate true gives a grey, centred category chip showing the text as is; false gives an
     * italic monospace, right-aligned hashtag with no background, e.g. "sale" shows as "#sale ".
     * Both are single-line, 20dp tall, 40 to 100dp wide, ellipsized at the end, and carry
     * FlowLayout params with a 5dp right margin.
     */
    public static TextView createTagView(Context context, String text,boolean isCate) {
        TextView tagView;
        if(isCate){
            tagView = new TextView(context);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            tagView.setTextColor(context.getResources().getColor(R.color.gray_b7_text));
            tagView.setEllipsize(TextUtils.TruncateAt.END);
            tagView.setGravity(Gravity.CENTER);
            tagView.setBackgroundColor(context.getResources().getColor(R.color.gray_f5_text));
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                    FlowLayout.LayoutParams.WRAP_CONTENT,
                    ScreenUtil.dip2px(20));
            params.setMargins(0, 0, ScreenUtil.dip2px(5), 0);
            tagView.setMinWidth(ScreenUtil.dip2px(40));
            tagView.setPadding(ScreenUtil.dip2px(5), 0, ScreenUtil.dip2px(5), 0);
            tagView.setLayoutParams(params);
            tagView.setMaxWidth(ScreenUtil.dip2px(100));
            tagView.setSingleLine(true);
            tagView.setText(text);
        }
        else{
            tagView = new TextView(context);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            tagView.setTextColor(context.getResources().getColor(R.color.text_tag));
            tagView.setEllipsize(TextUtils.TruncateAt.END);
            tagView.setGravity(Gravity.RIGHT);
            tagView.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                    FlowLayout.LayoutParams.WRAP_CONTENT,
                    ScreenUtil.dip2px(20));
            params.setMargins(0, 0, ScreenUtil.dip2px(5), 0);
            params.gravity = (Gravity.RIGHT);
            tagView.setMinWidth(ScreenUtil.dip2px(40));
            tagView.setPadding(ScreenUtil.dip2px(5), 0, ScreenUtil.dip2px(0), 0);
            tagView.setLayoutParams(params);
            tagView.setMaxWidth(ScreenUtil.dip2px(100));
            tagView.setSingleLine(true);
            tagView.setText("#" + text + " ");
        }

        return tagView;
    }

    public static BadgeView createBadgeView(Context context, View parent) {
        BadgeView badgeView = new BadgeView(context, parent);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBadgeBackgroundColor(Color.BLACK);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        badgeView.show();
        return badgeView;
    }



    /**
     * 先向服务器确认登录状态，已登录才执行传入的请求
     */
    public static <R> Observable<R> loginRequired(Context context, Observable<R> observable) {
        // A missing or empty local ticket fails at once, without any network call.
        TicketBean ticketBean = TicketBean.getInstance(context);
        if (ticketBean == null || TextUtils.isEmpty(ticketBean.ticket)) {
            return Observable.error(new LoginErrorException("请登录后操作"));
        }
        // Otherwise the server's isLogin result decides. State 1 subscribes the wrapped observable
        // on io; a non-empty error string becomes a plain Throwable; anything else, including a
        // null result or null data, becomes LoginErrorException.
        return new Api<>(ApiService.class, new ApiConfig()).getApiService()
                .isLogin()
                .flatMap(result -> {
                    if (result == null){
                        //什么也不做
                    }
                    else if (result.data != null&& result.data.state == 1){
                        // The wrapped request is subscribed only here, so it never runs while
                        // logged out.
                        return observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
                    }
                    else if (!TextUtils.isEmpty(result.error)) {
                        return Observable.error(new Throwable(result.error));
                    }
                    return Observable.error(new LoginErrorException("请登录后操作"));
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Elapsed time is taken against ServiceTime's current time, not the device clock, and
     * timeStamp is in milliseconds. The largest unit whose count exceeds 1 wins. Example:
     * 5,400,000 ms (90 min) gives mDay = rint(0.0625) = 0 and mHour = ceil(1.5) = 2, so the output
     * is 2小时前.
     */
    public static String formatTimeAgo(Context context ,long timeStamp) {
        StringBuilder sb = new StringBuilder("");
        long time = ServiceTime.getCurrentTime(context) - timeStamp;

        // time / 1000 is long division, so seconds are truncated; minutes and hours divide by a
        // float and round up, and days round to nearest.
        long mSec = (long) Math.ceil(time / 1000);
        long mMin = (long) Math.ceil(time / 60 / 1000f);
        long mHour = (long) Math.ceil(time / 60 / 60 / 1000f);
        long mDay = (long) Math.rint(time / 24 / 60 / 60 / 1000f);

        // mDay - 1 > 0 means at least 2 days. A 30-hour gap gives mDay = rint(1.25) = 1, so it
        // falls to the hour branch, where 30 >= 24 prints 1天.
        if (mDay - 1 > 0) {
            sb.append(mDay).append("天");
        } else if (mHour - 1 > 0) {
            if (mHour >= 24) {
                sb.append("1").append("天");
            } else {
                sb.append(mHour).append("小时");
            }
        } else if (mMin - 1 > 0) {
            // Ceil can reach 60 while mHour is still 1, e.g. 59.5 min gives mHour = ceil(0.99) = 1
            // and mMin = 60, so 1小时 is printed.
            if (mMin == 60) {
                sb.append("1").append("小时");
            } else {
                sb.append(mMin).append("分钟");
            }
        } else if (mSec - 1 > 0) {
            // At exactly 60,000 ms mMin is 1 and is skipped, while mSec is 60, so 1分钟 is printed.
            if (mSec == 60) {
                sb.append("1").append("分钟");
            } else {
                sb.append(mSec).append("秒");
            }
        } else {
            // Gaps under 2,000 ms land here, including negative gaps from a timestamp ahead of
            // server time.
            sb.append("刚刚");
        }
        if (!sb.toString().equals("刚刚")) {
            sb.append("前");
        }
        return sb.toString();
    }


    /**
     * Null gives ¥0; otherwise up to two decimals with no trailing zeros, e.g. 12.5 gives ¥12.5
     * and 3.0 gives ¥3.
     */
    public static String formatPrice(Double price){
        if (price == null){
            return "\u00a50";
        }
        DecimalFormat decimalFormat = new DecimalFormat("\u00a50.##");//使用ROUND_HALF_EVEN舍入模式

        return decimalFormat.format(price);
    }

    /**
     * Takes seconds, not milliseconds, and multiplies by 1000. Null, zero or negative give "". The
     * default pattern uses hh, so hours show on a 12-hour clock, e.g. 15:30 prints as 03:30.
     */
    public static String formatTimestamp(Long timestampS, String pattern) {
        if(pattern == null) {
            pattern = "yyyy-MM-dd hh:mm:ss";
        }
        if(timestampS == null || timestampS <= 0) {
            return "";
        }
        return formatDate(new Date(timestampS * 1000), pattern);
    }

    /**
     * Uses the default locale and time zone. An invalid pattern throws IllegalArgumentException
     * from the constructor, before the try.
     */
    public static String formatDate(Date date, String pattern) {
        if(date == null) {
            return "";
        }
        if(pattern == null) {
            pattern = "yyyy-MM-dd";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 调整图片比例
     * @param context
     * @param view
     * @param offset 左右couting偏移量
     * @param factor 比例
     */
    public static void adjustViewHeight( Context context, View view, int offset, double factor){
        // Height is (smaller screen side minus dip2px(offset)) / factor. For example, 1080 px,
        // dip2px(20) = 60 and factor 1.5 give (1080 - 60) / 1.5 = 680 px.
        int height = (int) ((ScreenUtil.getMinScreenWH(context)- (offset == 0 ? 0 : ScreenUtil.dip2px(offset)))/factor);
        view.getLayoutParams().height = height;
    }

    /**
     * The alias is the member ID as a decimal string. A null user, a null or non-positive ID, or
     * an earlier successful bind skips the call; a failed bind leaves the flag false so the next
     * call retries.
     */
    public static void bindPushAlias(Context context, UserInfo userInfo) {
        // 绑定别名
        if (!aliasBound && userInfo != null && userInfo.memberID != null && userInfo.memberID > 0){
            aliasBound = PushManager.getInstance().bindAlias(context, String.valueOf(userInfo.memberID));
        }

    }

    /**
     * Reads the stored UserInfo itself, so it must run before that info is cleared. The flag is
     * reset even when no valid ID is found.
     */
    public static void unbindPushAlias(Context context) {
        UserInfo userInfo = UserInfo.getInstance(context);
        if (userInfo != null && userInfo.memberID != null && userInfo.memberID > 0){
            PushManager.getInstance().unBindAlias(context, String.valueOf(userInfo.memberID), true);
        }
        aliasBound = false;
    }

    public static boolean isLoggedIn(Context context) {
        TicketBean ticketBean = TicketBean.getInstance(context);
        return ticketBean != null && !TextUtils.isEmpty(ticketBean.ticket);
    }



    /**
     * Applies the white, divider-lined picker look by mutating options in place.
     */
    public static void styleWheelPicker(Context context, WheelPickerOptions options) {
        boolean cn = Locale.getDefault().getDisplayLanguage().contains("中文");
        options.setBackgroundColor(context.getResources().getColor(R.color.white));
        options.setTopBackgroundColor(R.color.white);
        options.setContentPadding(0, 0, 0, 0);
        options.setCycleEnabled(false);
        options.setTopBarColor(context.getResources().getColor(android.R.color.transparent));
        options.setTopBarHeight(ScreenUtil.dip2px(20));
        options.setTopLineColor(context.getResources().getColor(android.R.color.transparent));
        options.setTopLineHeight(ScreenUtil.dip2px(1));
        options.setLabelTextColor(0xFF999999);
        options.setLabelTextSize(12);
        options.setCancelTextColor(context.getResources().getColor(R.color.gray_text));
        options.setCancelTextSize(14);
        options.setSubmitTextColor(context.getResources().getColor(R.color.black_text));
        options.setSubmitTextSize(14);
        WheelView.WheelDividerStyle dividerStyle = new WheelView.WheelDividerStyle();
        dividerStyle.setColor(context.getResources().getColor(R.color.divider));
        dividerStyle.setThickness(1.0F);
        options.setDividerStyle(dividerStyle);

        options.setDividerVisible(true);
        options.setTextColor(context.getResources().getColor(R.color.black_text), context.getResources().getColor(R.color.gray_8d_text));
        options.setLineColor(context.getResources().getColor(R.color.gray_8d_text));

        options.setTitleTextColor(context.getResources().getColor(R.color.black_text));
    }

    /**
     * 打开视的播选择
     *
     * @param context
     * @param url
     */
    public static void openVideo(Context context, String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "video/*");
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Either runnable may be null; each button's listener runs its runnable only if it is given.
     */
    public static void showAlertDialog(String title, String message, Context context, String positiveText, Runnable positiveRunnable, String negativeText,
                                       Runnable negativeRunnable) {
        CustomAlertDialogUtils.showCustomAlertDialog(
        context, title, message,positiveText, (dialog, which) -> {
            if (positiveRunnable != null) {
                positiveRunnable.run();
            }
        },
                negativeText, (dialog, which) -> {
                    if (negativeRunnable != null) {
                        negativeRunnable.run();
                    }
                },
                null, true
        ).show();

    }

    /**
     * title becomes the message body under an empty title, with buttons 确定 and 取消.
     */
    public static void showConfirmDialog(String title, Context context, Runnable confirm, Runnable cancel) {
        showAlertDialog("", title, context, "确定", confirm, "取消", cancel);
    }

    public static void showCustomConfirmDialog(String title, Context context, String ConfirmText, Runnable confirm, String CancelText , Runnable cancel) {
        showAlertDialog("", title, context, ConfirmText, confirm, CancelText, cancel);
    }

    /**
     * True when at least one activity resolves ACTION_VIEW for the uri. Flags 0 means no
     * MATCH_DEFAULT_ONLY filter, so activities without the DEFAULT category also count.
     */
    public static boolean canOpenUri(Activity activity,Uri uri){
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        List<ResolveInfo> activities = activity.getPackageManager().queryIntentActivities(intent, 0);
        return activities.size()>0;
    }

    /**
     * Length only, 6 to 20 chars inclusive: 5 fails and 20 passes. Null or empty fails before
     * length is read.
     */
    public static boolean isValidPassword(String password) {
        //TODO 具体的密码的要求
        return !TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 20;
    }

    private static void shareToWeChatActivity(Context context, String comment, ArrayList<File> files, String activityName) throws Exception {
        KLog.e("share","分享的内容：" + comment);
        ArrayList<Uri> imageUris = Lists.newArrayList();
        for (File f : files) {
            imageUris.add( Uri.fromFile(f));
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.tencent.mm", activityName));
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.setPackage("com.tencent.mm");
        intent.putExtra("Kdescription", comment);
        intent.putExtra(Intent.EXTRA_STREAM, imageUris);

        try {
            context.startActivity(Intent.createChooser(intent, "选择分享"));
        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }



    /**
     * Every target swallows share errors and then dismisses the dialog. Friend and favourites send
     * all files through the intent route; moments sends only the first file through the SDK image
     * request.
     */
    public static void showShareDialog(Context context, String content, ArrayList<File> files) {

        View view = LayoutInflater.from(context).inflate(R.layout.wx_share_dialog, null);
        Dialog dialog = CustomAlertDialogUtils.createCustomDialog(context, null, view, null, true);

        View mSendToFriendLayout = view.findViewById(R.id.mSendToFriend);
        View mSendToCircleLayout = view.findViewById(R.id.mSendToCircle);
        View mSendToFaveriteLayout = view.findViewById(R.id.mSendToFaverite);
        View mCloseBtn = view.findViewById(R.id.mCloseBtn);

        //点击外部
        view.setOnClickListener(v -> dialog.dismiss());
        mCloseBtn.setOnClickListener(v -> dialog.dismiss());

        mSendToFriendLayout.setOnClickListener(v -> {
            try {
                AppUtils.shareToWeChatActivity(context, content, files, "com.tencent.mm.ui.tools.ShareImgUI");
            } catch (Exception ignored) {
            }
            dialog.dismiss();
        });

        mSendToCircleLayout.setOnClickListener(v -> {
            // With null or empty files, moments returns before dismiss, so the dialog stays open.
            if (files == null) {
                return;
            }
            if (files.size() == 0) {
                return;
            }
            try {
                AppUtils.shareImageToWeChat(context, files.get(0).getAbsolutePath(), content);
            } catch (Exception ignored) {
            }
            dialog.dismiss();
        });

        mSendToFaveriteLayout.setOnClickListener(v -> {
            try {
                AppUtils.shareToWeChatActivity(context, content, files, "com.tencent.mm.ui.tools.AddFavoriteUI");
            } catch (Exception ignored) {
            }
            dialog.dismiss();
        });

        dialog.show();
    }



    /**
     * Posts a local image path to the Timeline scene, with message used as both title and
     * description. The "img" plus current-millis transaction tags each request; sendReq's result
     * is ignored.
     */
    private static void shareImageToWeChat(Context context, String path, String message) {
        final String APP_ID = "YOUR_WECHAT_APP_ID";
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(path);

        WXMediaMessage msg = new WXMediaMessage();
        msg.description = message;
        msg.title = message;
        msg.mediaObject = imageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        WXAPIFactory.createWXAPI(context, APP_ID).sendReq(req);
    }

    /**
     * scene 0 sends to a chat session; any other value, e.g. 1, posts to Timeline. The title
     * doubles as the description, and no thumbnail is set.
     */
    public static void shareWebpageToWeChat(Context context, String url, String title, int scene) {
        final String APP_ID = "YOUR_WECHAT_APP_ID";

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = title;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        WXAPIFactory.createWXAPI(context, APP_ID).sendReq(req);


    }


    /**
     * The thumbnail is imagePat compressed to at most 150x150, or when imagePat is null, the
     * launcher icon scaled to exactly 150x150. Either way it is stored as bytes in thumbData.
     */
    public static void shareVideoToWeChat(Context context, String title, String description, String url, File imagePat) {
        final String APP_ID = "YOUR_WECHAT_APP_ID";

        WXVideoObject videoObject = new WXVideoObject();
        videoObject.videoUrl = url;

        WXMediaMessage msg = new WXMediaMessage(videoObject);
        msg.title = title;
        msg.description = description;

        Bitmap bitmap;
        if (imagePat != null){
            bitmap = new Compressor.Builder(context)
                    .setMaxHeight(150f)
                    .setMaxWidth(150F)
                    .build().compressToBitmap(imagePat);
        }else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        }

        msg.thumbData = FileUtil.bitmapToByteArray(bitmap, true);


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "video" + System.currentTimeMillis();
        req.message = msg;
        //分享场景 WXSceneTimeline 分享到朋友圈 , WXSceneSession 分享到会话
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        WXAPIFactory.createWXAPI(context, APP_ID).sendReq(req);

    }

    /**
     * Fills one goods card and tolerates a null item: text becomes empty or 0, prices become 0,
     * and the click listener is removed. A positive width makes the content that wide and the
     * thumbnail a width×width square.
     */
    public static void bindGoodItem(GoodItemBinding binding, GoodBean item, String imageUrl, int width) {
        //GOOD 的布局商品

        if (width>0) {
            //重设布局尺寸
            ViewGroup.LayoutParams params = binding.contentLayout.getLayoutParams();
            params.width = width;
            binding.contentLayout.setLayoutParams(params);

            params = binding.thumbnailView.getLayoutParams();
            params.width = width;
            params.height = width;
            binding.thumbnailView.setLayoutParams(params);
        }


        GlideProxy.getInstance(binding.thumbnailView)
                .setDefaultDrawableId(R.drawable.gray_image)
                .setFailureDrawableId(R.drawable.gray_image)
                .loadNetImage(imageUrl);



        String title = item == null ? "" : item.name;
        if(TextUtils.isEmpty(title)){
            title = item == null ? "" : item.goodsName;
        }
        binding.nameView.setText(Strings.nullToEmpty(title));


        // Missing prices become 0, so with no mktPrice the struck-through price hides (price >= 0)
        // and no discount is computed.
        final double price = item != null && item.price != null ? item.price : 0D;
        final double prePrice = item != null && item.mktPrice != null ? item.mktPrice : 0D;


        binding.goodPriceView.setText(AppUtils.formatPrice(price));
        binding.goodAmountView.setText(AppUtils.formatPrice(prePrice));
        binding.goodAmountView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        if (price >= prePrice){
            binding.goodAmountView.setVisibility(View.GONE);
        }else {
            binding.goodAmountView.setVisibility(View.VISIBLE);
        }


        binding.descriptionView.setText(item == null ? "" : Strings.nullToEmpty(item.description));

        binding.integralTextView.setText(item != null && item.exchangePoint != null ? String.valueOf(item.exchangePoint) : "0" );
        // The points block shows the market price, not price; a null item shows a plain "0" rather
        // than ¥0.
        binding.integralPriceView.setText(item == null ? "0":AppUtils.formatPrice(prePrice));


        // Points mode replaces price mode only when enableExchange is exactly 1; a null anywhere
        // in the chain keeps price mode.
        if (item != null && item.exchange != null && item.exchange.enableExchange != null && item.exchange.enableExchange == 1){
            binding.integralLayout.setVisibility(View.VISIBLE);
            binding.priceLayout.setVisibility(View.GONE);
        }else {
            binding.integralLayout.setVisibility(View.GONE);
            binding.priceLayout.setVisibility(View.VISIBLE);
        }

        //用户自己点赞的状态
        binding.likeButton.setSelected(item != null  && item.favorited != null && item.favorited);


        // The discount is in tenths: price 68 and mktPrice 80 give 68 * 10 / 80 = 8.5, shown as
        // 8.5折. String.format uses the default locale, so the decimal separator may be a comma.
        if ( price > 0 && prePrice > price){
            double disCount = price * 10 / prePrice;
            binding.discountView.setText(String.format("%.1f", disCount) + "折");
            binding.topDiscountView.setText(String.format("%.1f", disCount) + "折");

        }else {
            if (binding.topDiscountView.getVisibility() == View.VISIBLE){
                binding.topDiscountView.setVisibility(View.INVISIBLE);
            }else {
                binding.topDiscountView.setVisibility(View.GONE);
            }
            binding.discountView.setVisibility(View.GONE);

        }





        // The view's context must be a BaseActivity, whose start opens GoodDetailsFragment for
        // item.goodsId.
        binding.getRoot().setOnClickListener(item == null ? null : v -> {
            BaseActivity baseActivity = (BaseActivity) v.getContext();
            baseActivity.start(GoodDetailsFragment.newInstance(item.goodsId));
        });
    }

}
