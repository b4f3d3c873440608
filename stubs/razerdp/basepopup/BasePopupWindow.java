// Stand-in for the BasePopup 1.x library (razerdp.basepopup): only the members this app calls.
package razerdp.basepopup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * A full-screen popup over an activity, built from the view that getPopupView() returns. The
 * view from getClickToDismissView() (if any) dismisses it on a click; the view from
 * getAnimaView() plays getShowAnimation() when shown.
 */
public abstract class BasePopupWindow {

    protected View mPopupView;
    protected Activity mContext;
    private PopupWindow mPopupWindow;

    public BasePopupWindow(Activity context) {
        mContext = context;
        mPopupView = getPopupView();
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    protected abstract Animation getShowAnimation();

    protected abstract View getClickToDismissView();

    public abstract View getPopupView();

    public abstract View getAnimaView();

    /**
     * Inflates a layout for getPopupView().
     */
    public View getPopupViewById(int resId) {
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    public void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    public void showPopupWindow() {
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        Animation animation = getShowAnimation();
        View animaView = getAnimaView();
        if (animation != null && animaView != null) {
            animaView.startAnimation(animation);
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * Whether the back key dismisses the popup (it takes the key only while it has focus).
     */
    public void setBackPressEnable(boolean backPressEnable) {
        mPopupWindow.setFocusable(backPressEnable);
        if (mPopupWindow.isShowing()) {
            mPopupWindow.update();
        }
    }
}
