/*
 * Product detail screen: it loads the product's variants (one ProductModel per spec), shows them
 * in three pager fragments, and offers a bottom dialog for choosing a spec and quantity.
 * Confirming in the dialog either posts the choice to the cart, then plays a fly-to-cart animation
 * and refreshes the cart badge, or opens CartOrderActivity for one line item. The products list,
 * the selected index tag and stockNum are shared state: products is filled by getProductDetail,
 * tag by the tag selector, and stockNum by showBSDialog, which must run before the quantity
 * buttons or confirm are used. Until products arrives, the buy and add buttons do nothing.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DensityUtil;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.ConsultPagerAdapter;
import com.bradeza.mengjie.home.adapter.TagAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.CartManager;
import com.bradeza.mengjie.home.manager.ProductManager;
import com.bradeza.mengjie.home.model.CartModel;
import com.bradeza.mengjie.home.model.ProductListModel;
import com.bradeza.mengjie.home.model.ProductModel;
import com.bradeza.mengjie.home.model.requestBody.AddProModel;
import com.bradeza.mengjie.home.ui.fragment.BasicInfoFragment;
import com.bradeza.mengjie.home.ui.fragment.PhotoTextFragment;
import com.bradeza.mengjie.home.ui.fragment.SpecificationFragment;
import com.bradeza.mengjie.home.ui.view.CustomBottomDialog;
import com.bradeza.mengjie.home.utils.PhotoUtil;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class ProductDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Indicator lines under the three tabs; index i matches pager page i.
     */
    @Bind({R.id.line1, R.id.line2, R.id.line3})
    List<View> views;
    @Bind(R.id.viewpager_pro)
    ViewPager viewpagerPro;
    @Bind(R.id.btn_add_cart)
    Button btnAddCart;
    @Bind(R.id.btn_buy_now)
    Button btnBuyNow;
    CustomBottomDialog dialog;
    ImageView ivCancel;
    EaseImageView imageView;
    FlowTagLayout flowTag;
    TagAdapter<String> mSizeTagAdapter;
    String size = "1.5米";
    /**
     * Index into products of the selected spec; the tag adapter lists specs in the same order, so
     * both indices agree.
     */
    int tag = 0;
    Button ivConfirm;
    private List<Fragment> fragments;
    private BasicInfoFragment basicInfoFragment;
    private PhotoTextFragment photoTextFragment;
    private SpecificationFragment specificationFragment;
    private ConsultPagerAdapter consultPagerAdapter;
    @Bind(R.id.tv_setting)
    ImageView tvSetting;
    @Bind(R.id.product_number)
    TextView productNumber;
    String memberId = "";
    private int currentTabIndex = 0;
    //加在购物车动画
    private FrameLayout animation_viewGroup;
    // 动画时长
    private int AnimationDuration = 1000;
    /**
     * Count of fly-to-cart animations now running; the overlay is only cleared once it drops back
     * to zero.
     */
    private int number = 0;
    private boolean isClean = false;
    public List<ProductModel> products;
    private int cartNumber = 0;
    /**
     * Handles message 0 after the last animation ends. The try absorbs the case where the overlay
     * was never created.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        animation_viewGroup.removeAllViews();
                    } catch (Exception e) {
                    }
                    isClean = false;
                    break;
            }
        }
    };
    @Bind(R.id.tv_product_cart)
    RelativeLayout tvProductCart;
    public ProductListModel productListModel;
    TextView title;
    TextView stock;
    TextView price;
    TextView showNum;
    Button btnMinus;
    Button btnAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("商品详情");
        // memberId is read once here and reused for every cart refresh.
        memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        tvSetting.setVisibility(View.VISIBLE);
        tvSetting.setImageResource(R.mipmap.ic_cart);
        productListModel = getIntent().getParcelableExtra("productListModel");
        // Shows the indicator for the starting page 0; the others stay as the layout sets them
        // until onPageSelected.
        views.get(currentTabIndex).setVisibility(View.VISIBLE);
        initData();
        // initDialog creates flowTag and the dialog views, which setListener, showBSDialog and the
        // data callbacks all use.
        initDialog();

        // Without a network nothing is requested, so products stays null and the buy buttons stay
        // inert.
        if (Utils.hasNet()) {
            getCartList(memberId);
            getProductDetail();
        }

    }

    public void initData() {
        fragments = new ArrayList<>();
        basicInfoFragment = new BasicInfoFragment();
        photoTextFragment = new PhotoTextFragment();
        specificationFragment = new SpecificationFragment();
        fragments.add(basicInfoFragment);
        fragments.add(photoTextFragment);
        fragments.add(specificationFragment);
        // The list order (basic info, photo and text, specification) sets the page numbers that
        // rl_1 to rl_3 and views refer to.
        consultPagerAdapter = new ConsultPagerAdapter(getSupportFragmentManager(), fragments);
        viewpagerPro.setAdapter(consultPagerAdapter);
        // A limit of 3 keeps every page retained, so none of the three fragments is dropped while
        // paging.
        viewpagerPro.setOffscreenPageLimit(3);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // flowTag exists only after initDialog, so that must have run before this method.
        viewpagerPro.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Hides the old indicator before showing the new one; e.g. moving from page 0 to 2
                // hides line1, shows line3 and stores 2.
                views.get(currentTabIndex).setVisibility(View.INVISIBLE);
                views.get(position).setVisibility(View.VISIBLE);
                currentTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        flowTag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Single-check mode gives one selected index; it becomes tag, and the dialog is
                // redrawn for that spec.
                tag = selectedList.get(0);
                showBSDialog();
            }
        });

    }

    @OnClick({R.id.rl_2, R.id.rl_3, R.id.btn_add_cart, R.id.btn_buy_now, R.id.rl_1, R.id.tv_product_cart, R.id.product_number})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_cart:
                // products is null until getProductDetail succeeds, so clicks before that are
                // ignored.
                if (products != null) {
                    // isCart records which button opened the dialog, so the shared confirm button
                    // knows whether to add to the cart or buy now.
                    isCart = true;
                    showBSDialog();
                    dialog.show();//显示数量选择dialog
                }
                break;
            case R.id.btn_buy_now:
                if (products != null) {
                    isCart = false;
                    showBSDialog();
                    dialog.show();//显示数量选择dialog
                }
                break;
            // iv_cancle, btn_confirm, btn_minus and btn_add live in the dialog and reach this
            // method through setOnClickListener(this) in initDialog.
            case R.id.iv_cancle:
                dialog.dismiss();
                break;
            case R.id.rl_1:
                viewpagerPro.setCurrentItem(0);
                break;
            case R.id.rl_2:
                viewpagerPro.setCurrentItem(1);
                break;
            case R.id.rl_3:
                viewpagerPro.setCurrentItem(2);
                break;
            case R.id.btn_confirm:
                if (Utils.hasNet()) {
                    // stockNum holds the stock that showBSDialog last read for the selected spec.
                    if (stockNum == 0) {
                        Utils.showShortToast(this, "库存不够了哦~~");
                    } else {
                        if (isCart) {
                            //加入购物车
                            addProInCart();
                        } else {
                            // Buy now skips the cart: it builds one checked CartModel from the
                            // selected spec and the typed quantity and passes it as a one-item
                            // list.
                            ProductModel productModel = products.get(tag);
                            //立即购买,转到订单页面
                            Intent intent = new Intent(this, CartOrderActivity.class);
                            CartModel cartModel = new CartModel();
                            cartModel.setID(productListModel.getId());
                            cartModel.setMEASUREMENT(productModel.getSpec());
                            cartModel.setGOODSSKU(productModel.getSkuCode());
                            cartModel.setNAME(productModel.getName());
                            cartModel.setRETAILPRICE(productModel.getRetailPrice());
                            cartModel.setQUANTITY(showNum.getText().toString().trim());
                            cartModel.setPICURL(productListModel.getPicUrl());
                            cartModel.setCheck(true);
                            cartModel.setREPERTORY(productModel.getStockQuantity());
                            ArrayList<CartModel> list = new ArrayList<>();
                            list.add(cartModel);
                            // Total is quantity times retail price via CartManager.multiply; e.g.
                            // quantity "2" and price "30" would give 60.
                            String num = String.valueOf(CartManager.multiply(cartModel.getQUANTITY(), productModel.getRetailPrice()));
                            intent.putParcelableArrayListExtra("list", list);
                            intent.putExtra("totalMoney", num);
                            startActivity(intent);
                        }
                    }
                    // The dialog is closed after every confirm with a network, including the
                    // no-stock case; without a network it stays open.
                    dialog.dismiss();//隐藏数量选择dialog
                }

                break;
            case R.id.btn_minus:
                // Decrements down to 1 and no lower; e.g. 3 becomes 2 and re-enables add, while
                // pressing at 1 only disables minus.
                int num = Integer.valueOf(showNum.getText().toString());
                if (num > 1) {
                    String t = String.valueOf(num - 1);
                    showNum.setText(t);
                    btnAdd.setEnabled(true);
                } else {
                    btnMinus.setEnabled(false);
                }
                break;
            case R.id.btn_add:
                // At the stock limit add is disabled instead; e.g. stock 5 showing 5 disables add,
                // and showing 4 replaces the text with CartManager.add's result.
                if (stockNum == Integer.parseInt(showNum.getText().toString())) {
                    btnAdd.setEnabled(false);
                } else {
                    String t = CartManager.add(showNum.getText().toString());
                    showNum.setText(t);
                    btnMinus.setEnabled(true);
                }
                break;
            //点击购物车
            case R.id.tv_product_cart:
                Intent cartIntent = new Intent(this, ShopCartActivity.class);
                // Request code 1 is matched in onActivityResult to refresh the badge when the cart
                // returns RESULT_OK.
                startActivityForResult(cartIntent, 1);
                break;
            //点击购物车数量的图标
            case R.id.product_number:
                Intent cartIntent2 = new Intent(this, ShopCartActivity.class);
                startActivityForResult(cartIntent2, 1);
                break;
        }
    }

    //库存,数量
    int stockNum;
    boolean isCart;

    /**
     * 初始化dialog
     */
    private void initDialog() {
        dialog = new CustomBottomDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_prosize, null);
        dialog.setContentView(view);
        ivCancel = (ImageView) view.findViewById(R.id.iv_cancle);
        imageView = (EaseImageView) view.findViewById(R.id.pro_pic);
        flowTag = (FlowTagLayout) view.findViewById(R.id.size_flow_layout);
        llProInfo = (LinearLayout) view.findViewById(R.id.ll_pro_info);
        mSizeTagAdapter = new TagAdapter<>(this);
        flowTag.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowTag.setAdapter(mSizeTagAdapter);

        title = (TextView) view.findViewById(R.id.tv_pro_name);
        stock = (TextView) view.findViewById(R.id.tv_pro_stock);
        price = (TextView) view.findViewById(R.id.tv_pro_price);
        ivConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnMinus = (Button) view.findViewById(R.id.btn_minus);
        btnAdd = (Button) view.findViewById(R.id.btn_add);
        showNum = (TextView) view.findViewById(R.id.tv_num);
        ivConfirm.setOnClickListener(this);
        btnMinus.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        ivCancel.setOnClickListener(this);

        // Full-width, wrap-content window with x 0 and y set to the display height;
        // onWindowAttributesChanged applies them to the dialog.
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
    }

    LinearLayout llProInfo;

    /**
     * 在dialog中显示选中规格的信息
     */
    private void showBSDialog() {
        // Reads products[tag], so products must already be loaded; parseInt throws if the stock
        // string is not an integer.
        ProductModel productModel = products.get(tag);
        title.setText(productModel.getName());
        stock.setText("库存" + productModel.getStockQuantity() + productModel.getUnit());
        price.setText("¥" + Utils.getToPointStr(productModel.getRetailPrice()));
        stockNum = Integer.parseInt(productModel.getStockQuantity());
        // With no stock the quantity is shown as 1 and both buttons are locked; confirm then shows
        // the out-of-stock toast.
        if (stockNum == 0) {
            showNum.setText("1");
            btnMinus.setEnabled(false);
            btnAdd.setEnabled(false);
        } else {
            // Clamps the current quantity to stock; e.g. showing 8 with stock 5 sets 5 and
            // disables add, while showing 2 with stock 5 enables both buttons.
            if (stockNum <= Integer.valueOf(showNum.getText().toString())) {
                showNum.setText(String.valueOf(stockNum));
                btnAdd.setEnabled(false);
            } else {
                btnMinus.setEnabled(true);
                btnAdd.setEnabled(true);
            }
        }

        // Uses the first home image when present; otherwise the empty URL leaves the placeholder
        // icon.
        if (productModel.getHomeUrl().size() > 0) {
            PhotoUtil.setNetworkImage(this, imageView, productModel.getHomeUrl().get(0), R.mipmap.ic_cart_pro);
        } else {
            PhotoUtil.setNetworkImage(this, imageView, "", R.mipmap.ic_cart_pro);
        }

    }

    /**
     * 直接获取商品详情
     */
    public void getProductDetail() {
        showLoading();
        String code = productListModel.getId();
        // The product id from the list screen is the request key; both callbacks close the loading
        // view.
        ProductManager.getProductDetail(code, new AbsAPICallback<List<ProductModel>>() {
            @Override
            protected void onError(ApiException ex) {
                Utils.showLongToast(ProductDetailActivity.this, ex.getDisplayMessage());
                closeLoading();
            }

            @Override
            public void onNext(List<ProductModel> product) {
                products = product;
                basicInfoFragment.initData(product);
                photoTextFragment.initData(product);
                specificationFragment.initData(product);
                // Preselects the first tag so the selection starts in step with tag's default of
                // 0.
                flowTag.setDefault(0);
                List<String> sizes = new ArrayList<>();
                for (ProductModel productModel : product) {
                    sizes.add(productModel.getSpec());
                }
                // Specs are added in the same order as products, which keeps tag valid as an index
                // into products.
                mSizeTagAdapter.onlyAddAll(sizes);
                closeLoading();

            }
        });
    }

    /**
     * 添加商品到购物车
     */
    public void addProInCart() {
        // Sends the selected spec's sku, size, stock and price with the typed quantity, the
        // product id, a fixed colour "red" and the member id parsed as an int.
        ProductModel productModel = products.get(tag);
        AddProModel addProModel = new AddProModel();
        addProModel.setColor("red");
        addProModel.setGoodsId(productListModel.getId());
        addProModel.setMemberId(Integer.parseInt(DataManager.getInstance().getLoginInfo().getMemberId()));
        addProModel.setQuantity(showNum.getText().toString().trim());
        addProModel.setSize(productModel.getSpec());
        addProModel.setSku(productModel.getSkuCode());
        addProModel.setRepertory(productModel.getStockQuantity());
        addProModel.setRetailPrice(productModel.getRetailPrice());
        //创建动画层
        if (animation_viewGroup == null) {
            animation_viewGroup = createAnimLayout();
        }

        CartManager.addProInCart(addProModel, new AbsAPICallback<String>() {
            @Override
            protected void onError(ApiException ex) {
                Utils.showLongToast(ProductDetailActivity.this, ex.getDisplayMessage());
            }

            @Override
            public void onNext(String resultResponse) {
                // 动画效果
                int[] start_location = new int[2];
                // The animation starts at the add-to-cart button's window position, using the
                // product image currently shown in the dialog.
                btnAddCart.getLocationInWindow(start_location);

                Drawable drawable = imageView.getDrawable();
                doAnim(drawable, start_location);
            }
        });
    }

    // 开始动画
    private void doAnim(Drawable drawable, int[] start_location) {
        // If the overlay is marked for clearing, old image views are removed before the new
        // animation is added.
        if (!isClean) {
            setAnim(drawable, start_location);
        } else {
            try {
                animation_viewGroup.removeAllViews();
                isClean = false;
                setAnim(drawable, start_location);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                isClean = true;
            }
        }
    }

    //添加一次性imageview高亮显示层
    private FrameLayout createAnimLayout() {
        // A transparent full-screen FrameLayout on the decor view lets the flying image be drawn
        // above all content without moving it.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        FrameLayout animLayout = new FrameLayout(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * 添加一次性iamgeview高亮
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        // Places a 90dp square at the start point using margins; the view is added first and its
        // params set afterwards.
        int x = location[0];
        int y = location[1];
        vg.addView(view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                DensityUtil.dip2px(this, 90),
                DensityUtil.dip2px(this, 90));
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setPadding(5, 5, 5, 5);
        view.setLayoutParams(lp);
        return view;
    }

    private void setAnim(Drawable drawable, int[] start_location) {

        // Shrinks from 1.5 times size to nothing around a pivot at 10% of its own width and
        // height, while fill-after keeps the final state.
        Animation mScaleAnimation = new ScaleAnimation(1.5f, 0.0f,
                1.5f, 0.0f, Animation.RELATIVE_TO_SELF, 0.1f,
                Animation.RELATIVE_TO_SELF, 0.1f);

        mScaleAnimation.setDuration(AnimationDuration);
        mScaleAnimation.setFillAfter(true);


        ImageView iview = new ImageView(this);
        iview.setImageDrawable(drawable);
        final View view = addViewToAnimLayout(animation_viewGroup, iview,
                start_location);
        view.setAlpha(0.6f);
        int[] end_location = new int[2];// 存储动画结束位置的X、Y坐标
        // 加入购物车飞入动画
        tvSetting.getLocationInWindow(end_location);
        // endX and endY are the gap between icon and button. For example, a button at
        // (40, 1700) and an icon at (980, 60) give a move of (940, -1640).
        int endX = end_location[0] - start_location[0];// 动画位移的X坐标
        int endY = end_location[1] - start_location[1];// 动画位移的y坐标
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(
                0, endX, 0, endY);
        // Half a turn around the centre; with a shared interpolator, all three parts run together
        // for AnimationDuration (1000 ms).
        Animation mRotateAnimation = new RotateAnimation(0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        mRotateAnimation.setDuration(AnimationDuration);
        mTranslateAnimation.setDuration(AnimationDuration);
        AnimationSet mAnimationSet = new AnimationSet(true);
        mAnimationSet.setFillAfter(true);
        mAnimationSet.addAnimation(mRotateAnimation);
        mAnimationSet.addAnimation(mScaleAnimation);
        mAnimationSet.addAnimation(mTranslateAnimation);

        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Each animation start counts itself and refreshes the badge from the server, so
                // the count reflects the item just added.
                number++;
                getCartList(memberId);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                productNumber.setVisibility(View.VISIBLE);
                // When the last running animation ends, isClean is set and message 0 tells
                // myHandler to empty the overlay.
                number--;
                if (number == 0) {
                    isClean = true;
                    myHandler.sendEmptyMessage(0);
                }
            }
        });
        view.startAnimation(mAnimationSet);
    }

    @Override
    public void onLowMemory() {
        isClean = true;
        try {
            // Empties the overlay; a never-created overlay ends in the catch.
            animation_viewGroup.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isClean = false;
        super.onLowMemory();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * 获取购物车列表
     */
    public void getCartList(String memberId) {
        showLoading();
        CartManager.getCartList(memberId, new AbsAPICallback<List<CartModel>>() {
            @Override
            protected void onError(ApiException ex) {
                Utils.showShortToast(ProductDetailActivity.this, ex.getDisplayMessage());
                closeLoading();
            }

            @Override
            public void onNext(List<CartModel> cartModels) {
                closeLoading();
                cartNumber = 0;
                // A null list hides the badge; otherwise quantities are summed, e.g. 40 and 60
                // give 100, shown as "99+"; a total of 0 hides it.
                if (cartModels == null) {
                    productNumber.setVisibility(View.GONE);
                } else {
                    for (CartModel cartModel : cartModels) {
                        // Integer.valueOf throws if a quantity is not an integer string.
                        cartNumber += Integer.valueOf(cartModel.getQUANTITY());
                    }
                    if (cartNumber == 0) {
                        productNumber.setVisibility(View.GONE);
                    } else if (cartNumber >= 99) {
                        productNumber.setVisibility(View.VISIBLE);
                        productNumber.setText("99+");
                    } else {
                        productNumber.setVisibility(View.VISIBLE);
                        productNumber.setText(String.valueOf(cartNumber));
                    }
                }


            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:

                    getCartList(memberId);

                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void back(View view) {
        // Returns RESULT_OK to the caller before the base back handling runs.
        setResult(RESULT_OK);
        super.back(view);
    }


}
