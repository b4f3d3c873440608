/*
 * Builds each AlertDialog on the given context, shows it at once, and passes button presses on to
 * the caller's callbacks. The confirm/cancel dialogs are non-cancelable, so the user closes them
 * only with a button, and each button reaches the listener. The photo chooser stays cancelable.
 */
package com.bradeza.mengjie.home.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 通用对话框
 */
public class DialogManager {

    /**
     * 确定/取消的回调
     */
    public interface OnClickListener {
        void confirm();

        void cancel();
    }

    /**
     * 拍照/相册的回调
     */
    public interface OnChooseClick {
        void takePhoto();

        void choosePhoto();
    }

    /**
     * 两个按钮的对话框
     * @param context
     * @param title 标题，null时不显示
     * @param message
     * @param listener
     * @param buttons {取消按钮文字, 确定按钮文字}，null时为"取消"/"确定"
     */
    public static void dialogTwo(Context context, String title, String message,
                                 final OnClickListener listener, String[] buttons) {
        String cancelText = "取消";
        String confirmText = "确定";
        // Any array that does not have exactly two entries, such as a single label, falls back to
        // both default labels.
        if (buttons != null && buttons.length == 2) {
            cancelText = buttons[0];
            confirmText = buttons[1];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        // Because the dialog is non-cancelable, back presses and taps outside it do nothing.
        builder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The listener must not be null, because both buttons call it without
                        // checking.
                        listener.cancel();
                    }
                })
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.confirm();
                    }
                })
                .show();
    }

    /**
     * 只有一个"确定"按钮的提示框
     * @param context
     * @param title 标题，null时不显示
     * @param message
     * @param listener
     */
    public static void dialog(Context context, String title, String message, final OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.confirm();
                    }
                })
                .show();
    }

    /**
     * 分享确认框
     * @param context
     * @param listener confirm 时开始分享
     */
    public static void shareDialog(Context context, OnClickListener listener) {
        // The labels follow dialogTwo's order: the cancel label first, then the confirm label.
        dialogTwo(context, "分享", "分享本次服务给好友？", listener, new String[]{"取消", "分享"});
    }

    /**
     * 选择拍照或相册
     * @param context
     * @param listener
     */
    public static void chooseDialog(Context context, final OnChooseClick listener) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // which is the index of the tapped item in the array: 0 is the first
                        // entry, and any other index goes to choosePhoto.
                        if (which == 0) {
                            listener.takePhoto();
                        } else {
                            listener.choosePhoto();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
