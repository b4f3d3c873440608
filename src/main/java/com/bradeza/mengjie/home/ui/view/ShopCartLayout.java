/*
 * Provides a shopping-cart bar layout with a cart button, a total price and a submit button, plus
 * a goods panel holding a title, a clean button and a RecyclerView. Construction inflates the
 * layout, caches the child views, applies the styled XML attributes and then attaches the
 * listeners, in that order. The showing flag holds the panel's open state: the cart button toggles
 * it, a touch outside the panel closes it, and each of the three buttons reports to an optional
 * listener.
 */
package com.bradeza.mengjie.home.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;

import java.text.DecimalFormat;

public class ShopCartLayout extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    //view
    private RelativeLayout goodsLayout;
    private TextView tvTitle;
    private Button btnClean;
    private RecyclerView recyclerView;
    private TextView tvPriceName;
    private TextView tvPrice;
    private Button btnSubmit;
    private ImageButton ibCart;

    //data
    private double totalPrice = 0;

    /**
     * Holds the panel state last applied by showShopCarts. The touch and click handlers read it.
     */
    private boolean showing;

    public ShopCartLayout(Context context) {
        this(context, null);
    }

    public ShopCartLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttrs must run after initView because it writes to the cached views. setListener comes
     * last because it needs the buttons to be non-null.
     */
    public ShopCartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_shop_cart, this);
        initView();
        initAttrs(context, attrs);
        setListener();
    }


    /**
     * The result is truncated, not rounded. For example, 100 dp at a density of 2.0 gives 200 px,
     * and 1.5 dp at 1.5 gives 2 px, where the exact value is 2.25.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Visits only the attributes actually set in XML, so the defaults given in initAttr apply only
     * when a value present there fails to resolve.
     */
    private void initAttrs(Context context,AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.ShopCartLayout);
        int N = typedArray.getIndexCount();
        for (int i = 0 ; i < N ; i++) {
            initAttr(typedArray.getIndex(i),typedArray);
        }
        // The TypedArray is recycled after the loop, so it must not be used afterwards.
        typedArray.recycle();
    }

    private void initView() {
        goodsLayout = getViewById(R.id.goods_layout);
        tvTitle = getViewById(R.id.tv_title);
        btnClean = getViewById(R.id.btn_clean);
        recyclerView = getViewById(R.id.recycler_view);
        tvPriceName = getViewById(R.id.tv_price_name);
        tvPrice = getViewById(R.id.tv_price);
        btnSubmit = getViewById(R.id.btn_submit);
        ibCart = getViewById(R.id.ib_cart);
    }

    protected void setListener() {
        btnClean.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        ibCart.setOnClickListener(this);
        setOnTouchListener(this);
        goodsLayout.setOnTouchListener(this);
    }

    /**
     * The attr value is an index into R.styleable.ShopCartLayout, compared here as a raw number.
     * The order of the attributes in that styleable must therefore match indices 0 to 11.
     */
    protected void initAttr(int attr, TypedArray typedArray) {
        if (attr == 0) {//商品布局顶部边距
            MarginLayoutParams layoutParams = (MarginLayoutParams) goodsLayout.getLayoutParams();
            layoutParams.topMargin = typedArray.getDimensionPixelSize(attr,dp2px(getContext(),100));
            goodsLayout.setLayoutParams(layoutParams);
        } else if (attr == 1) {//标题
            tvTitle.setText(typedArray.getText(attr));
        } else if (attr == 2) {//标题文字颜色
            tvTitle.setTextColor(typedArray.getColor(attr,Color.BLACK));
        } else if (attr == 3) {//清空按钮文字
            btnClean.setText(typedArray.getText(attr));
        } else if (attr == 4) {//清空按钮文字颜色
            btnClean.setTextColor(typedArray.getColor(attr,Color.BLACK));
        } else if (attr == 5) {//总价text
            tvPriceName.setText(typedArray.getText(attr));
        } else if (attr == 6) {//总价text颜色
            tvPriceName.setTextColor(typedArray.getColor(attr,Color.BLACK));
        } else if (attr == 7) {//总价钱颜色
            tvPrice.setTextColor(typedArray.getColor(attr, Color.BLACK));
        } else if (attr == 8) {//提交按钮text
            btnSubmit.setText(typedArray.getText(attr));
        } else if (attr == 9) {//提交按钮背景颜色
            btnSubmit.setBackgroundColor(typedArray.getColor(attr,0xffffff00));
        } else if (attr == 10) {//购物车按钮图标
            ibCart.setImageResource(typedArray.getResourceId(attr, R.drawable.ic_launcher));
        } else if (attr == 11) {//购物车按钮背景图标
            ibCart.setBackgroundResource(typedArray.getResourceId(attr, 0xffffff00));
        }
    }


    /**
     * Exposed so the caller can attach its own layout manager and adapter to the goods list.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public ImageButton getImageButton() {
        return ibCart;
    }

    public double getTotalPrice() {
        return totalPrice;
    }


    public void setTotalPrice(double price) {
        this.totalPrice = price;
        // Yen sign plus the amount with at most two decimals. For example, 1250 shows ¥1250 and
        // 19.9 shows ¥19.9.
        String priceStr = "\u00A5" + new DecimalFormat("0.##").format(totalPrice);
        tvPrice.setText(priceStr);
    }

    /**
     * showing是目前的状态,而非想显示的状态
     */
    public void showShopCarts(boolean show) {
        // The state is recorded before the views change, so listeners and touch handling see the
        // new value.
        showing = show;
        if (show) {
            ibCart.setSelected(true);
            goodsLayout.setVisibility(View.VISIBLE);
            // The color is ARGB with an alpha of 0x40 (64 of 255, about a quarter opaque), which
            // dims whatever lies behind the layout while the panel is open.
            setBackgroundColor(Color.parseColor("#40000000"));
        } else {
            ibCart.setSelected(false);
            goodsLayout.setVisibility(View.GONE);
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public boolean getShowStatus() {
        return showing;
    }

    private OnShopCartListener onShopCartListener;

    public void setOnShopCartListener(OnShopCartListener listener) {
        this.onShopCartListener = listener;
    }

    /**
     * The cast is unchecked, so the type the caller assigns to decides it, and a mismatch only
     * surfaces as a ClassCastException at that assignment.
     */
    protected  <VT extends View> VT getViewById(@IdRes int id) {
        return (VT)findViewById(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                if (onShopCartListener != null) {
                    onShopCartListener.onSubmitClick();
                }
                break;
            case R.id.btn_clean:
                if (onShopCartListener != null) {
                    onShopCartListener.onCleanClick();
                }
                break;
            case R.id.ib_cart:
                // The panel is toggled before the listener runs, so onShopCartClick can read the
                // new state through getShowStatus.
                showShopCarts(!showing);
                if (onShopCartListener != null) {
                    onShopCartListener.onShopCartClick();
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean flag = true;
        // Touches on the goods panel are always consumed, so they never reach the outer layout's
        // handler that closes the panel.
        if (v.getId() == R.id.goods_layout) {

        } else {
            // A touch outside the panel closes it while it is open and is consumed. When the panel
            // is already closed, false lets the touch go unhandled.
            if (showing) {
                showShopCarts(false);
            } else {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * 监听类
     */
    public interface OnShopCartListener {

        void onSubmitClick();

        void onCleanClick();

        void onShopCartClick();
    }
}
