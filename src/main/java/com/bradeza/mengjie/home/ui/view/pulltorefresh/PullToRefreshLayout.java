/*
 * Shifts the Pullable content, with a header above and a footer below it, by pullDownY + pullUpY.
 * dispatchTouchEvent sees each gesture before the children do. When the content allows it, the
 * gesture's vertical moves become pull distances and the child's own gesture is cancelled;
 * onLayout then moves all three views. hide animates the distances to their rest values, and
 * finish posts hide once the result has been shown. A pull in one direction only begins while the
 * other distance is zero, so at most one of them is non-zero.
 */
package com.bradeza.mengjie.home.ui.view.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A container whose content (its first child that implements Pullable) can be pulled down to
 * refresh and pulled up to load more. The header above and the footer below the content are
 * made here and show the state in words.
 *
 * States (getState()): INIT 0, RELEASE_TO_REFRESH 1, REFRESHING 2, RELEASE_TO_LOAD 3,
 * LOADING 4, DONE 5. Releasing a pull that went past the header's (footer's) height enters
 * REFRESHING (LOADING) and calls the listener's onRefresh (onLoadMore); the header (footer) then
 * stays shown until refreshFinish (loadmoreFinish) is called with SUCCEED 0 or FAIL 1, which
 * shows the result (state DONE) for a second, hides it and returns to INIT.
 */
public class PullToRefreshLayout extends RelativeLayout {

    public static final int INIT = 0;
    public static final int RELEASE_TO_REFRESH = 1;
    public static final int REFRESHING = 2;
    public static final int RELEASE_TO_LOAD = 3;
    public static final int LOADING = 4;
    public static final int DONE = 5;

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /** A finger move of 2 px moves the content 1 px. */
    private static final float RESISTANCE = 2f;
    /**
     * Time in ms the success or failure text stays before hide runs.
     */
    private static final long RESULT_SHOW_TIME = 1000;
    /**
     * Length in ms of the hide animation.
     */
    private static final long BACK_DURATION = 200;

    private int state = INIT;
    private OnRefreshListener onRefreshListener;

    private TextView headerView;
    private TextView footerView;
    private View contentView;
    /**
     * Null when no child implements Pullable; dispatchTouchEvent then passes everything through
     * and no pull ever happens.
     */
    private Pullable pullable;

    /** How far the content is pulled down (>= 0) or up (<= 0), in px. */
    private float pullDownY;
    /**
     * How far the content is pulled up, always <= 0 px.
     */
    private float pullUpY;

    /**
     * y of the previous event, so each move adds only its own step.
     */
    private float lastY;
    /**
     * Set once this gesture has moved the content; from then on the gesture is consumed here.
     */
    private boolean pulling;
    /**
     * The child has been sent its single ACTION_CANCEL for this gesture.
     */
    private boolean childCancelled;
    /**
     * The running hide animation, cleared when it is cancelled or reaches its end.
     */
    private ValueAnimator backAnimator;

    /**
     * Posted by finish; a new pull removes it, so a finger-held pull is not snapped back.
     */
    private final Runnable hideAfterResult = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Pullable) {
                contentView = child;
                pullable = (Pullable) child;
                break;
            }
        }
        // With no Pullable child, the first child is still shifted in onLayout but can never be
        // pulled.
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        // Header and footer are added after inflation as the last children, and onLayout positions
        // them by hand.
        headerView = makeTipView();
        footerView = makeTipView();
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // State is INIT here, so this sets the default pull texts.
        showStateText(SUCCEED);
    }

    private TextView makeTipView() {
        TextView tv = new TextView(getContext());
        // The 16dp padding above and below sets their measured heights, which are also the pull
        // distances needed to reach RELEASE_TO_REFRESH and RELEASE_TO_LOAD.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        tv.setPadding(0, padding, 0, padding);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public int getState() {
        return state;
    }

    /**
     * Ends a refresh with SUCCEED (0) or FAIL (1).
     */
    public void refreshFinish(int refreshResult) {
        finish(refreshResult);
    }

    /**
     * Ends a load-more with SUCCEED (0) or FAIL (1).
     */
    public void loadmoreFinish(int loadResult) {
        finish(loadResult);
    }

    private void finish(int result) {
        changeState(DONE, result);
        // If the content is still pulled open, the result stays for RESULT_SHOW_TIME and hide then
        // slides back and sets INIT. Otherwise it goes straight to INIT. Removing first leaves at
        // most one hide pending.
        if (pullDownY > 0 || pullUpY < 0) {
            removeCallbacks(hideAfterResult);
            postDelayed(hideAfterResult, RESULT_SHOW_TIME);
        } else {
            changeState(INIT, result);
        }
    }

    private void changeState(int newState, int result) {
        state = newState;
        showStateText(result);
    }

    private void showStateText(int result) {
        switch (state) {
            case RELEASE_TO_REFRESH:
                headerView.setText("释放立即刷新");
                break;
            case REFRESHING:
                headerView.setText("正在刷新...");
                break;
            case RELEASE_TO_LOAD:
                footerView.setText("释放立即加载");
                break;
            case LOADING:
                footerView.setText("正在加载...");
                break;
            // The same result sets both texts; in every other state the result argument is
            // ignored.
            case DONE:
                headerView.setText(result == SUCCEED ? "刷新成功" : "刷新失败");
                footerView.setText(result == SUCCEED ? "加载成功" : "加载失败");
                break;
            default:
                headerView.setText("下拉刷新");
                footerView.setText("上拉加载更多");
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView == null) {
            return;
        }
        // Only one distance is non-zero, so their sum is the shift. Example: pulled down 30 px
        // with a 48 px header, the content moves 30 px down and the bottom 30 px of the header
        // show above it.
        int offset = (int) (pullDownY + pullUpY);
        int top = contentView.getTop() + offset;
        int bottom = contentView.getBottom() + offset;
        contentView.layout(contentView.getLeft(), top, contentView.getRight(), bottom);
        headerView.layout(0, top - headerView.getMeasuredHeight(), getWidth(), top);
        footerView.layout(0, bottom, getWidth(), bottom + footerView.getMeasuredHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (pullable == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                childCancelled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // A pull down goes on while open. It begins only on a downward step, with no up
                // pull open, while not loading, and when the content is at its top.
                if (pullDownY > 0 || (dy > 0 && pullUpY == 0 && state != LOADING && pullable.canPullDown())) {
                    // The finger step is divided by RESISTANCE and clamped to 0..own height; a 40
                    // px finger move opens 20 px.
                    pullDownY = Math.max(0, Math.min(getMeasuredHeight(), pullDownY + dy / RESISTANCE));
                    // While refreshing the text does not change; otherwise crossing the header's
                    // height switches between release and initial text.
                    if (state != REFRESHING) {
                        changeState(pullDownY >= headerView.getMeasuredHeight() ? RELEASE_TO_REFRESH : INIT, SUCCEED);
                    }
                    pulling = true;
                } else if (pullUpY < 0 || (dy < 0 && pullDownY == 0 && state != REFRESHING && pullable.canPullUp())) {
                    pullUpY = Math.min(0, Math.max(-getMeasuredHeight(), pullUpY + dy / RESISTANCE));
                    if (state != LOADING) {
                        changeState(-pullUpY >= footerView.getMeasuredHeight() ? RELEASE_TO_LOAD : INIT, SUCCEED);
                    }
                    pulling = true;
                }
                // Once pulling, any return animation and pending hide are stopped so they do not
                // fight the finger.
                if (pulling) {
                    stopBackAnimation();
                    removeCallbacks(hideAfterResult);
                    requestLayout();
                    // The child gets one cancel copy of this event so it ends its own press or
                    // scroll; later moves are not passed to it.
                    if (!childCancelled) {
                        childCancelled = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The state is switched before the listener and before hide, so hide sees
                // REFRESHING or LOADING and keeps the header or footer in view.
                if (state == RELEASE_TO_REFRESH) {
                    changeState(REFRESHING, SUCCEED);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    changeState(LOADING, SUCCEED);
                    if (onRefreshListener != null) {
                        onRefreshListener.onLoadMore(this);
                    }
                }
                if (pullDownY > 0 || pullUpY < 0) {
                    hide();
                }
                // A gesture that pulled ends here, since its child was already cancelled; any
                // other release goes to the children as usual.
                if (pulling) {
                    pulling = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void stopBackAnimation() {
        if (backAnimator != null) {
            backAnimator.cancel();
            backAnimator = null;
        }
    }

    /**
     * Slides the content to where the state keeps it: the header (footer) stays in view while
     * refreshing (loading); otherwise everything goes back, and a shown result turns into INIT.
     */
    private void hide() {
        stopBackAnimation();
        final float fromDown = pullDownY;
        final float fromUp = pullUpY;
        // While refreshing, at most the header's height stays open: pulled 120 px with a 48 px
        // header, the animation goes to 48. In any other state it goes to 0.
        final float toDown = state == REFRESHING ? Math.min(pullDownY, headerView.getMeasuredHeight()) : 0;
        final float toUp = state == LOADING ? Math.max(pullUpY, -footerView.getMeasuredHeight()) : 0;
        final ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(BACK_DURATION);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                pullDownY = fromDown + (toDown - fromDown) * f;
                pullUpY = fromUp + (toUp - fromUp) * f;
                requestLayout();
                // Only the animator still stored in backAnimator clears the field and turns a
                // shown result into INIT.
                if (f >= 1f && backAnimator == anim) {
                    backAnimator = null;
                    if (state == DONE) {
                        changeState(INIT, SUCCEED);
                    }
                }
            }
        });
        backAnimator = anim;
        anim.start();
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
