/*
 * Shows a popup dialog with an optional title, a content line and ok and cancel buttons, with its
 * views bound through ButterKnife. The constructor fills the text from its varargs. The chained
 * setters then set button labels and per-button listeners. Both buttons go through one onClick,
 * which runs the matching callbacks and then always dismisses.
 */
package com.bradeza.mengjie.home.ui.view;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.bradeza.mengjie.home.R;

import razerdp.basepopup.BasePopupWindow;

public class IOSDialog extends BasePopupWindow implements View.OnClickListener {

    private View.OnClickListener okListener;


    private View.OnClickListener cancelListener;

    private onDialogClike dialogClike;
    @Bind(R.id.dialog_cancel)
    TextView cancel;
    @Bind(R.id.dialog_ok)
    TextView ok;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.content)
    TextView content;

    /**
     * One string fills the content and hides the title, and two strings fill the title and then
     * the content. Any other count, zero included, leaves whatever text the layout already has.
     */
    public IOSDialog(Activity context, String... strings) {
        super(context);
        // Binding has to come before the text is set, because the fields used below are null until
        // then.
        ButterKnife.bind(this, mPopupView);
        if (strings.length == 1) {
            content.setText(strings[0]);
            title.setVisibility(View.GONE);
        } else if (strings.length == 2) {
            title.setText(strings[0]);
            content.setText(strings[1]);
        }
        // Both buttons send their clicks to this dialog's onClick rather than to the stored
        // listeners directly.
        setViewClickListener(this, ok, cancel);
    }

    public IOSDialog setNegativeButton(String s) {
        // A null listener leaves the cancel button with no callback of its own, so a tap only
        // dismisses.
        return setNegativeButton(s, null);
    }

    public IOSDialog setNegativeButton(String s, View.OnClickListener listener) {
        cancel.setVisibility(View.VISIBLE);
        cancel.setText(s);
        cancelListener = listener;
        return this;
    }

    /**
     * Unlike setNegativeButton, this does not change the ok button's visibility.
     */
    public IOSDialog setPositiveButton(String msg, View.OnClickListener listener) {
        ok.setText(msg);
        okListener = listener;
        return this;
    }

    public void setOndialogClick(onDialogClike dialogClike) {
        this.dialogClike = dialogClike;
    }


    @Nullable
    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Nullable
    @Override
    protected View getClickToDismissView() {
        return null;
    }

    @Override
    public View getPopupView() {
        return getPopupViewById(R.layout.dialog_currency);
    }

    @Nullable
    @Override
    public View getAnimaView() {
        return null;
    }

    /**
     * Returning true consumes every touch on popup_view.
     */
    @OnTouch(R.id.popup_view)
    protected boolean onTouch(){
        return true;
    }

    @Override
    public void onClick(View v) {

        // Only dialog_ok reaches the commit callback. Each button also calls its own listener, if set.
        switch (v.getId()) {
            case R.id.dialog_ok:
                if (dialogClike != null)
                    dialogClike.onDialogCommit(v);
                if (okListener != null)
                    okListener.onClick(v);
                break;
            case R.id.dialog_cancel:
                if (cancelListener != null)
                    cancelListener.onClick(v);
                break;
            default:
                break;
        }
        // Runs after the switch, so a tap on either button closes the dialog even when no listener
        // is set.
        dismiss();
    }

    @Override
    public void setBackPressEnable(boolean backPressEnable) {
        super.setBackPressEnable(backPressEnable);
    }

    public interface onDialogClike {
        void onDialogCommit(View v);
    }

}
