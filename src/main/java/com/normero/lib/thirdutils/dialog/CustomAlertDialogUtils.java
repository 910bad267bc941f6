/*
 * Builds alert dialogs through CommonAlertDialog.Builder. Each static method makes a builder from
 * the given context and chains a title, a content part (a view, a message or a list of items),
 * buttons with their click listeners, a dismiss listener and the outside-touch flag, then calls
 * create(). Every method except the last returns the dialog without showing it, so the caller must
 * call show(). The last overload shows the dialog itself and returns nothing. No state is kept
 * between calls.
 */
package com.normero.lib.thirdutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class CustomAlertDialogUtils {
    /**
     * 显示自定义布局的提示框
     */
    public static Dialog showCustomAlertDialog(Context context, String title, View contentView, String positive, DialogInterface.OnClickListener positiveListener
            , String nagative, DialogInterface.OnClickListener negtiveListener
            , DialogInterface.OnDismissListener dismisslistener, boolean isdismiss) {
        // isdismiss goes to setCanceledOnTouchOutside, so true lets a touch outside the dialog
        // cancel it. This overload and the message overload below both take nine parameters that
        // differ only in View versus String, so a literal null as the third argument needs a cast
        // to compile.
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setTitle(title)
                .setContentView(contentView)
                .setNegativeButton(nagative, negtiveListener)
                .setPositiveButton(positive, positiveListener)
                .setOnDismissListener(dismisslistener)
                .setCanceledOnTouchOutside(isdismiss);
        // The method name says show, but the dialog is only created here; the caller still has to
        // show it.
        return builder.create();
    }

    /**
     * 显示可单选的列表提示框
     */
    public static Dialog createCustomListAlertDialog(Context context, String title, CharSequence[] items, int selected, DialogInterface.OnClickListener itemListener, DialogInterface.OnDismissListener dismisslistener, boolean isdismiss) {
        // selected is passed with the items to setItems. No buttons are added, so the item and
        // dismiss listeners are the only callbacks.
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setTitle(title)
                .setItems(items, selected, itemListener)
                .setOnDismissListener(dismisslistener)
                .setCanceledOnTouchOutside(isdismiss);
        return builder.create();

    }

    /**
     * 显示可多选的列表提示框
     */
    public static Dialog createCustomMultiChoiceAlertDialog(Context context, String title, CharSequence[] items, DialogInterface.OnMultiChoiceClickListener itemListener
            , DialogInterface.OnDismissListener dismisslistener, boolean isdismiss) {
        // Uses the two-argument setMultiChoiceItems, which takes no array of initial checks; the
        // next method is the variant that supplies one.
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setTitle(title)
                .setMultiChoiceItems(items, itemListener)
                .setOnDismissListener(dismisslistener)
                .setCanceledOnTouchOutside(isdismiss);
        return builder.create();
    }

    /**
     * 显示可多选并有已选项的列表提示框
     */
    public static Dialog createCustomHasAlreadyMultiChoiceAlertDialog(Context context, String title, CharSequence[] items, boolean[] itemscheck, DialogInterface.OnMultiChoiceClickListener itemListener, DialogInterface.OnDismissListener dismisslistener, boolean isdismiss) {
        // Passes itemscheck with items to the three-argument setMultiChoiceItems; the rest matches
        // the method above.
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setTitle(title)
                .setMultiChoiceItems(items, itemscheck, itemListener)
                .setOnDismissListener(dismisslistener)
                .setCanceledOnTouchOutside(isdismiss);
        return builder.create();
    }

    /**
     * 显示有一个按钮的提示框
     */
    public static Dialog createCustomDialogWithOnce(Context context, String title, View contentView, String selectLabel, DialogInterface.OnClickListener selectListener, DialogInterface.OnDismissListener dismisslistener, boolean isdismiss) {
        // The single button goes in the negative slot. The one-button message overload at the end
        // uses the positive slot instead.
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setTitle(title)
                .setContentView(contentView)
                .setNegativeButton(selectLabel, selectListener)
                .setOnDismissListener(dismisslistener)
                .setCanceledOnTouchOutside(isdismiss);
        return builder.create();
    }

    /**
     * 创建自定义布局的提示框
     */
    public static Dialog createCustomDialog(Context context, String title, View contentView, DialogInterface.OnDismissListener dismisslistener, boolean isdismiss) {
        // No buttons are set, so apart from an outside touch when isdismiss is true, closing must
        // come from contentView or from the caller through the returned dialog.
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setTitle(title)
                .setContentView(contentView)
                .setOnDismissListener(dismisslistener)
                .setCanceledOnTouchOutside(isdismiss);
        return builder.create();
    }

    /**
     * Combines a single-choice list with one button in the negative slot. selecteditem is passed
     * through to setItems.
     */
    public static Dialog createCustomAlertDialogWithOnce(Context context, String title, String selectLabel, DialogInterface.OnClickListener selectListener, CharSequence[] items, int selecteditem, DialogInterface.OnClickListener itemsListener, DialogInterface.OnDismissListener dismisslistener, boolean isdismiss) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setTitle(title)
                .setNegativeButton(selectLabel, selectListener)
                .setItems(items, selecteditem, itemsListener)
                .setOnDismissListener(dismisslistener)
                .setCanceledOnTouchOutside(isdismiss);
        return builder.create();
    }

    /**
     * 显示自定义提示框
     */
    public static Dialog showCustomAlertDialog(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener, DialogInterface.OnDismissListener dismisslistener, boolean isdismiss) {
        // Text version of the two-button dialog: message takes the place of the custom view, and
        // the buttons are set in the same order as in the view version.
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener)
                .setOnDismissListener(dismisslistener)
                .setCanceledOnTouchOutside(isdismiss);

        return builder.create();
    }

    /**
     * 显示仅有一个按钮的提示框
     */
    public static void showCustomAlertDialog(Context context, String title, String message, String showText, DialogInterface.OnClickListener showTextListener, DialogInterface.OnDismissListener dismisslistener, boolean isdismiss) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(showText, showTextListener)
                .setOnDismissListener(dismisslistener)
                .setCanceledOnTouchOutside(isdismiss);
        // create() is typed as CommonAlertDialog here, while the other methods return it as a
        // plain Dialog.
        CommonAlertDialog dialog = builder.create();
        // The dialog is shown at once and no reference is returned, so the caller cannot dismiss
        // it later.
        dialog.show();
    }
}
