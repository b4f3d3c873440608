/*
 * Shows the signed-in member's profile page and routes taps on its rows to other screens. initView
 * reads photo, name, phone, signature, store name and grade code from DataManager and fills the
 * bound views, choosing the rank label and icon from the grade. onActivityResult calls initView
 * again when a screen started with SELF_INFO returns RESULT_OK, so edits made there appear on
 * return. onClick opens one activity per row id; the manager row first checks for a stored store
 * code and asks for a store if there is none. getUserPoint fetches the point balance, writes it
 * back to the login info, its stored record and DataManager, posts it on RxBus, and then updates
 * tvPoint.
 */
package com.bradeza.mengjie.home.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.widget.EaseImageView;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.base.MBaseFragment;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.DialogManager;
import com.bradeza.mengjie.home.manager.ServerManager;
import com.bradeza.mengjie.home.model.LoginInfo;
import com.bradeza.mengjie.home.model.PointInfo;
import com.bradeza.mengjie.home.ui.activity.ChangeSignatureActivity;
import com.bradeza.mengjie.home.ui.activity.MainActivity;
import com.bradeza.mengjie.home.ui.activity.MemberRightsActivity;
import com.bradeza.mengjie.home.ui.activity.MyCollectionActivity;
import com.bradeza.mengjie.home.ui.activity.MyManagerDetailActivity;
import com.bradeza.mengjie.home.ui.activity.MyServiceActivity;
import com.bradeza.mengjie.home.ui.activity.MySettingActivity;
import com.bradeza.mengjie.home.ui.activity.MyWalletActivity;
import com.bradeza.mengjie.home.ui.activity.ReceiptAddrListActivty;
import com.bradeza.mengjie.home.ui.activity.SelectStoreActivity;
import com.bradeza.mengjie.home.ui.activity.UserInfoActivity;
import com.bradeza.mengjie.home.ui.activity.WirteAddressActivity;
import com.bradeza.mengjie.home.utils.PhotoUtil;
import com.bradeza.mengjie.home.utils.RxBus;

/**
 * The class implements View.OnClickListener so the binder's listeners can forward to onClick.
 * setListener stays empty because those listeners are installed during binding.
 */
public class MineFragment extends MBaseFragment implements View.OnClickListener {
    /**
     * These fields are package-private because the binder in this package assigns them directly.
     * They are null before binding and after unbind.
     */
    @Bind(R.id.my_header)
    EaseImageView myHeader;
    @Bind(R.id.iv_my_level)
    ImageView ivMyLevel;
    @Bind(R.id.rel_my_header)
    RelativeLayout relMyHeader;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.tv_phonenum)
    TextView tvPhonenum;
    @Bind(R.id.member_rank)
    TextView memberRank;
    @Bind(R.id.tv_point)
    TextView tvPoint;
    @Bind(R.id.tv_store)
    TextView tvStore;
    @Bind(R.id.rel_userInfo)
    RelativeLayout relUserInfo;
    @Bind(R.id.tv_signature)
    TextView tvSignature;
    @Bind(R.id.user_info)
    RelativeLayout userInfo;
    @Bind(R.id.iv_my_order)
    ImageView ivMyOrder;
    @Bind(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    @Bind(R.id.iv_my_service)
    ImageView ivMyService;
    @Bind(R.id.rl_my_service)
    RelativeLayout rlMyService;

    @Bind(R.id.iv_my_serviceAddr)
    ImageView ivMyServiceAddr;
    @Bind(R.id.rl_my_serviceAddr)
    RelativeLayout rlMyServiceAddr;

    @Bind(R.id.iv_mall_address)
    ImageView ivMallAddress;


    @Bind(R.id.iv_my_rights)
    ImageView ivMyRights;
    @Bind(R.id.rl_my_rights)
    RelativeLayout rlMyRights;
    @Bind(R.id.iv_my_collection)
    ImageView ivMyCollection;
    @Bind(R.id.rl_my_collection)
    RelativeLayout rlMyCollection;
    @Bind(R.id.iv_my_manager)
    ImageView ivMyManager;
    @Bind(R.id.rl_my_manager)
    RelativeLayout rlMyManager;
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.my_setting)
    RelativeLayout mySetting;
    @Bind(R.id.rl_my_wallet)
    RelativeLayout rlMyWallet;
    @Bind(R.id.my_manager)
    TextView myManager;

    /**
     * One request code is shared by the profile, signature and manager-detail screens, so a
     * RESULT_OK from any of them reruns initView.
     */
    private static final int SELF_INFO = 0;

    /**
     * Holds the signature read in initView. onClick passes it to the signature editor, and
     * onActivityResult redisplays it for request 2.
     */
    String signing;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // The grade code drives the manager label, the rank label and icon, and the store prefix
        // below, with 03 and 04 handled apart from the rest. It must be non-null, because equals
        // is called on it.
        String Grade_Code = DataManager.getInstance().getLoginInfo().getGradeCode();//用户等级


        //        头像
        PhotoUtil.setHeaderImg(getActivity(), myHeader, DataManager.getInstance()
                .getLoginInfo().getPhoto());
//        昵称
        String NAME = DataManager.getInstance().getLoginInfo().getName();
        //                手机号
        String Mobile = DataManager.getInstance().getLoginInfo().getMobile();
//        绑定门店
        String Store = DataManager.getInstance().getStoreName();
//        签名
        signing = DataManager.getInstance().getLoginInfo().getSignature();

        // 我的管家/门店

        if (!Grade_Code.equals("03") && !Grade_Code.equals("04")) {
            myManager.setText("我的门店");
        } else {
            myManager.setText("我的管家");
        }
        // Any code outside 00–04 falls to default and is shown exactly like 00. Case 04 sets
        // myManager to the same text the if above has already chosen for it.
        switch (Grade_Code) {
            case "00":
                memberRank.setText("注册会员");
                ivMyLevel.setImageResource(R.mipmap.ic_zc_white);
                break;
            case "01":
                memberRank.setText("翡翠会员");
                ivMyLevel.setImageResource(R.mipmap.ic_fc_white);
                break;
            case "02":
                memberRank.setText("白金会员");
                ivMyLevel.setImageResource(R.mipmap.ic_bj_white);
                break;
            case "03":
                memberRank.setText("钻石会员");
                ivMyLevel.setImageResource(R.mipmap.ic_zs_white);
                break;
            case "04":
                memberRank.setText("金钻会员");
                ivMyLevel.setImageResource(R.mipmap.ic_bj_white);
                myManager.setText("我的管家");
                break;
            default:
                memberRank.setText("注册会员");
                ivMyLevel.setImageResource(R.mipmap.ic_zc_white);
                break;
        }

        // Masks the middle digits: "12345678901" becomes "123****8901", keeping the first 3
        // characters and everything from index 7 on. An empty string shows a placeholder instead.
        // The number needs at least 7 characters, or substring throws.
        tvPhonenum.setText("".equals(Mobile) ? "暂无" : (Mobile.substring(0, 3) + "****" + Mobile.substring(7)));

        tvUsername.setText(NAME);
        // Uses the same 03/04 test as myManager to pick the prefix. Store is concatenated as-is,
        // so a null store name prints as "null".
        tvStore.setText(!Grade_Code.equals("03") && !Grade_Code.equals("04") ? "绑定门店:" + Store : "专属门店:" + Store);


        tvSignature.setText(signing);

    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.my_header, R.id.tv_signature, R.id.rel_userInfo, R.id.rl_my_order, R.id.rl_my_service, R.id.rl_my_wallet, R.id.rl_my_serviceAddr,
            R.id.rl_mall_address, R.id.rl_my_manager, R.id.rl_my_collection, R.id.rl_my_rights, R.id.my_setting
    })
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // The header and the user-info row open the same screen under SELF_INFO, so returning
            // with RESULT_OK refreshes the whole page.
            case R.id.my_header:
                intent.setClass(getActivity(), UserInfoActivity.class);
                startActivityForResult(intent, SELF_INFO);
                break;
            case R.id.rel_userInfo:
                intent.setClass(getActivity(), UserInfoActivity.class);
                startActivityForResult(intent, SELF_INFO);
                break;
            case R.id.tv_signature:
                intent.setClass(getActivity(), ChangeSignatureActivity.class);
                intent.putExtra("signature", signing);
                startActivityForResult(intent, SELF_INFO);
                break;
            case R.id.rl_my_service://我的售后
                intent.setClass(getActivity(), MyServiceActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_my_wallet:
                intent.setClass(getActivity(), MyWalletActivity.class);
                startActivity(intent);
                break;
            // Both address rows open the same list activity, and only the type extra distinguishes
            // them.
            case R.id.rl_my_serviceAddr:
                intent.setClass(getActivity(), ReceiptAddrListActivty.class);
                intent.putExtra("type", 3); //上门地址请求码
                startActivity(intent);
                break;

            case R.id.rl_mall_address:
                intent.setClass(getActivity(), ReceiptAddrListActivty.class);
                intent.putExtra("type", 4); //商城地址请求码
                startActivity(intent);
                break;
            case R.id.rl_my_manager:
                // An empty store code means no store is chosen yet, so the user is asked to pick
                // one instead of seeing the manager detail. A null code takes the else branch,
                // because "".equals(null) is false.
                if ("".equals(DataManager.getInstance().getStoreCode())) {
                    popupSimpleDialog();
                } else {
                    intent.setClass(getContext(), MyManagerDetailActivity.class);
                    startActivityForResult(intent, SELF_INFO);
                }
                break;
            case R.id.rl_my_collection:
                intent.setClass(getActivity(), MyCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_rights:
                intent.setClass(getActivity(), MemberRightsActivity.class);
                startActivity(intent);
                break;
            case R.id.my_setting:
                intent.setClass(getActivity(), MySettingActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The host must be MainActivity, or the cast throws. isConflict takes precedence, so when
        // both conditions hold only isConflict is saved.
        if (((MainActivity) (getActivity())).isConflict) {
            outState.putBoolean("isConflict", true);
        } else if (((MainActivity) (getActivity())).getCurrentAccountRemoved()) {
            outState.putBoolean("account_removed", true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. SELF_INFO rereads everything from DataManager, while
        // request 2 only redisplays the cached signing value without rereading it.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case SELF_INFO:
                    initView();
                    break;
                case 2:
                    tvSignature.setText(signing);
                default:
                    break;
            }
    }

    /**
     * Confirm opens the store picker tagged with from=MyFragment, and cancel does nothing. The two
     * button labels are passed as an array in the order dialogTwo expects.
     */
    private void popupVIPDialog() {

        DialogManager.dialogTwo(getContext(), "设置专属管家", "您已经可以设置自己的专属管家了，是否现在设置",
                new DialogManager.OnClickListener() {
                    @Override
                    public void confirm() {
                        Intent in = new Intent();
                        in.setClass(getActivity(), SelectStoreActivity.class);
                        in.putExtra("from", "MyFragment");
                        startActivity(in);
                    }

                    @Override
                    public void cancel() {

                    }
                }, new String[]{"不要", "好的"});
    }

    /**
     * The dialog has a null title. Confirm opens the address writer in store-setting mode under
     * request code 1, and cancel leaves the user on this page.
     */
    private void popupSimpleDialog() {
        DialogManager.dialog(getContext(), null, "请选择一家梦洁门店", new DialogManager.OnClickListener() {
            @Override
            public void confirm() {
                Intent in = new Intent();
                in.setClass(getActivity(), WirteAddressActivity.class);
                in.putExtra("type", 5); //设置门店请求码
                in.putExtra("mode", "mine"); //说明是从我的页面跳转过去的
                startActivityForResult(in, 1);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * In onNext the in-memory login info and the LoginInfo POINT record are updated first, then
     * RxBus subscribers receive the PointInfo, and then DataManager's own point is set. That last
     * write must come before tvPoint reads it back. onError is empty, so a failed request leaves
     * the label unchanged.
     */
    public void getUserPoint() {
        ServerManager.getUserPoint(DataManager.getInstance().getLoginInfo().getMemberId(), new AbsAPICallback<PointInfo>() {
            @Override
            protected void onError(ApiException ex) {
            }

            @Override
            public void onNext(PointInfo result) {
                DataManager.getInstance().getLoginInfo().setPoint(result.getPoint());
                DataManager.getInstance().update(LoginInfo.class, "POINT", result.getPoint());
                RxBus.getDefault().post(result);
                DataManager.getInstance().setPoint(result.getPoint());
                // The value shown is the one read back from DataManager: "120" shows 120积分, while
                // "" or "-5" shows 0积分. A non-numeric value makes parseInt throw.
                tvPoint.setText(!"".equals(DataManager.getInstance().getPoint()) && Integer.parseInt(DataManager.getInstance().getPoint()) >= 0 ? result.getPoint() + "积分" : "0积分");
            }
        });
    }
}
