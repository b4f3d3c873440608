/*
 * Form for creating an address. It prefills the contact name and phone from the logged-in user,
 * adapts its titles to the incoming "type" extra, and gets the location from
 * AddAddressMapActivity. On submit it validates the fields and saves through
 * ServerManager.addAdress, sometimes twice: once as kind 1 and then as kind 2, with the second
 * save chained from the first one's success callback. For type 5 it then hands the place to
 * SelectStoreActivity, and a successful result from there ends this screen with RESULT_OK.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.ServerManager;
import com.bradeza.mengjie.home.model.LoginInfo;
import com.bradeza.mengjie.home.model.requestBody.ResetAddDress;
import com.bradeza.mengjie.home.utils.Utils;

//写地址
public class WirteAddressActivity extends BaseActivity {

	LoginInfo loginInfo;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.et_name)
	EditText etName;
	@Bind(R.id.et_phone)
	EditText etPhone;
	@Bind(R.id.adress_name)
	TextView adressName;
	@Bind(R.id.et_doorplate_name)
	EditText etDoorplateName;
	@Bind(R.id.cb_select)
	CheckBox cbSelect;
	@Bind(R.id.le_server)
	LinearLayout leServer;
	@Bind(R.id.btn_submit)
	Button btnSubmit;
	@Bind(R.id.tv_ad_or_server)
	TextView tvAdOrServer;
	@Bind(R.id.addr_title)
	TextView addrTitle;
	@Bind(R.id.cb_select2)
	CheckBox cbSelect2;
	@Bind(R.id.le_mall)
	LinearLayout leMall;
	@Bind(R.id.address_icon)
	ImageView addressIcon;
	/**
	 * Set only from the map picker's result; submit refuses to proceed while it is null.
	 */
	PoiInfo poiInfo;
	ReverseGeoCodeResult.AddressComponent addressDetail;
	/**
	 * Screen mode taken from the intent, 0 when there are no extras. type1 is the address kind it
	 * maps to: 1 for types 1 and 3, 2 for types 2 and 4, and 0 otherwise.
	 */
	int type;
	int type1;
	private static final int WRITEADDRESSACTIVITY_TOSELECTSRTORE = 1;
	String mode;
	private static final int INTENT_ADDRESS = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int setLayout() {
		return R.layout.activity_wirter_adress;
	}

	@Override
	protected void initView() {
		loginInfo = DataManager.getInstance().getLoginInfo();
		etName.setText(loginInfo.getName());
		// Puts the cursor after the prefilled name.
		etName.setSelection(loginInfo.getName().length());
		etPhone.setText(loginInfo.getMobile());
		if (getIntent().getExtras() != null) {
			type = getIntent().getIntExtra("type", 0);
			mode = getIntent().getStringExtra("mode");
		}
		//处理页面展示
		if (type == 1 || type == 3) {
			tvTitle.setText("新增服务地址");
			tvAdOrServer.setText("同步到收货地址");
			addrTitle.setText("服务地址");
			type1 = 1;
		} else if (type == 2 || type == 4) {
			tvTitle.setText("新增收货地址");
			tvAdOrServer.setText("同步到服务地址");
			type1 = 2;
		} else if (type == 5) {
			tvTitle.setText("新建地址");
			addrTitle.setText("地址");
			leMall.setVisibility(View.VISIBLE);
		}

	}

	@OnClick({R.id.btn_submit, R.id.adress_name})
	public void onClick(View view) {
		Intent intent = new Intent();

		switch (view.getId()) {
			case R.id.btn_submit:
				if (poiInfo == null) {
					Utils.showShortToast(this, "请选择地址");
					return;
				}
				if (TextUtils.isEmpty(etDoorplateName.getText().toString().trim())) {
					Utils.showShortToast(this, "请填写详细门牌号");
					return;
				}
				String linkMan = etName.getText().toString().trim();
				String linkPhone = etPhone.getText().toString().trim();
				// Outside type 5, an unchecked cbSelect saves once as kind type1. A checked one
				// saves kind 1 and then, from its callback, kind 2, so the screen finishes with
				// RESULT_OK only after the last save.
				if (type != 5 && Utils.checkName(this, linkMan) && Utils.checkPhone(WirteAddressActivity.this, linkPhone)) {
					if (!cbSelect.isChecked()) {
						addAddress(linkMan, linkPhone, type1, true);
					} else if (cbSelect.isChecked()) {
						addAddress(linkMan, linkPhone, 1, false);
					}
				} else if (type == 5 && Utils.checkName(this, linkMan) && Utils.checkPhone(this, linkPhone)) {
					if (cbSelect.isChecked()) {
						if (cbSelect2.isChecked()) {
							addAddress(linkMan, linkPhone, 1, false);
						} else {
							addAddress(linkMan, linkPhone, 1, true);
						}
					} else {
						if (cbSelect2.isChecked()) {
							addAddress(linkMan, linkPhone, 2, true);
						} else {
							intent.putExtra("POI_INFO", poiInfo);
							intent.putExtra("mode", mode);
							intent.setClass(this, SelectStoreActivity.class);
							startActivityForResult(intent, WRITEADDRESSACTIVITY_TOSELECTSRTORE);
						}
					}
				}
				break;
			case R.id.adress_name:
				intent.setClass(this, AddAddressMapActivity.class);
				startActivityForResult(intent, INTENT_ADDRESS);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, which leaves the form as it was.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case WRITEADDRESSACTIVITY_TOSELECTSRTORE:
					// Passes the store selection's success back to this screen's caller.
					setResult(RESULT_OK);
					finish();
					break;
				case INTENT_ADDRESS:
					poiInfo = data.getParcelableExtra("POI_INFO");
					addressDetail = data.getParcelableExtra("ADDRESS");
					adressName.setText(poiInfo.name);
					adressName.setTextColor(getResources().getColor(R.color.text_content));
					addressIcon.setImageResource(R.mipmap.ic_mall_adress_choose);
					break;
				default:
					break;
			}
		}
	}

	private void addAddress(final String linkMan, final String linkPhone, int type1, final boolean isDouble) {
		String lat = String.valueOf(poiInfo.location.latitude);
		String lon = String.valueOf(poiInfo.location.longitude);
		ResetAddDress addDress = new ResetAddDress(lat, lon, 0, loginInfo.getMemberId(), type1, poiInfo.address, linkMan, linkPhone);
		// When the reverse geocode reports the same province and city, for example both "北京市", the
		// city is sent as "市辖区" instead.
		if (addressDetail.province.equals(addressDetail.city)) {
			addDress.setCity("市辖区");
		} else {
			addDress.setCity(addressDetail.city);
		}
		addDress.setProvince(addressDetail.province);
		addDress.setDistrict(addressDetail.district);
		// The sent address is the picked place name followed directly by the doorplate text, so
		// "X" and "3-201" give "X3-201".
		addDress.setAddress((adressName.getText().toString().trim() + etDoorplateName.getText().toString().trim()));
		ServerManager.addAdress(addDress, new AbsAPICallback<String>() {
			@Override
			protected void onError(ApiException ex) {
				Utils.showShortToast(WirteAddressActivity.this, ex.getDisplayMessage());
			}

			@Override
			public void onNext(String string) {
				// isDouble marks the last save of a chain. Otherwise this recurses once more as
				// kind 2 with isDouble true, so a chain makes at most two requests. An error at
				// any step shows its message and stops the chain.
				if (type != 5) {
					Utils.showShortToast(WirteAddressActivity.this, "成功添加地址");
					if (isDouble) {
						setResult(RESULT_OK);
						finish();
					} else {
						addAddress(linkMan, linkPhone, 2, true);
					}
				} else {
					if (isDouble) {
						Intent intent = new Intent();
						intent.putExtra("POI_INFO", poiInfo);
						intent.putExtra("mode", mode);
						intent.setClass(WirteAddressActivity.this, SelectStoreActivity.class);
						startActivityForResult(intent, WRITEADDRESSACTIVITY_TOSELECTSRTORE);
					} else {
						addAddress(linkMan, linkPhone, 2, true);
					}
				}
			}
		});
	}
}
