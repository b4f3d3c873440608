/*
 * Holds one store record as a flat, mutable set of text values. Each field is a String that its
 * own setter writes and its matching getter reads back unchanged. Nothing is parsed, checked or
 * derived, so values that look like dates, amounts, areas, counts or yes/no flags keep whatever
 * text the caller supplied. A new instance has every field null until its setter runs. Setters may
 * be called in any order and any number of times, and the last call wins. The class declares no
 * constructor, so the implicit no-argument one is the only way to create it.
 */
package com.bradeza.mengjie.home.model;

/**
 * No equals, hashCode or toString is declared. Two instances holding identical text are therefore
 * still unequal, print in the default Object form, and are matched by identity in hash-based
 * collections.
 */
public class SelectStore {

	/**
	 * id is kept as text rather than a number, so leading zeros and non-digit characters survive,
	 * but comparisons are textual: "10" sorts before "9".
	 */
	private String id;
	/**
	 * branchCode and code are independent fields, and nothing here ties one to the other or checks
	 * that either is set.
	 */
	private String branchCode;
	private String code;
	private String name;
	private String fullName;
	private String salesBrand;
	private String storeLevel;
	private String orientation;
	private String expandType;
	private String selfOrJoin;
	private String stationStatus;
	private String saleStatus;
	private String isSelfStore;
	/**
	 * contractSignDate and contractExpireDate are separate strings with no check that one comes
	 * before the other. String.compareTo only matches date order when both values share the same
	 * zero-padded layout, so callers must parse both before comparing.
	 */
	private String contractSignDate;
	private String contractExpireDate;
	/**
	 * annualRent and transferFee are stored as text, so a caller that adds them must parse each
	 * one and decide how to treat null, empty or non-numeric values. For example,
	 * Integer.parseInt("1,200") throws NumberFormatException because of the comma.
	 */
	private String annualRent;
	private String transferFee;
	/**
	 * saleArea1 and saleArea2 are two unrelated strings here; no sum, ordering or relationship
	 * between them is kept.
	 */
	private String saleArea1;
	private String saleArea2;
	private String franchisee;
	/**
	 * province, city, district and town are stored separately. Nothing here keeps them consistent
	 * with each other or with address and street.
	 */
	private String province;
	private String city;
	private String district;
	private String town;
	private String marketLevel;
	private String address;
	private String street;
	private String circleLevel;
	private String circleName;
	private String contact;
	/**
	 * contactTel stays text, so a leading zero or plus sign is kept exactly as given.
	 */
	private String contactTel;
	private String businessArea;
	private String floor;
	private String firstFloorArea;
	private String warehouseArea;
	/**
	 * For storeWidth, storeFaceQty and bedQty, null, the empty string and "0" are three distinct
	 * states. Code that treats a missing count as zero must map the first two itself.
	 */
	private String storeWidth;
	private String storeFaceQty;
	private String bedQty;
	private String quiltCover;
	private String duvetCover;
	/**
	 * openDate is only text and is not checked against closeDate or openFlag.
	 */
	private String openDate;
	private String lastTransformTime;
	private String transformBeforeArea;
	private String mallSystem;
	private String shopSystem;
	private String shoppingmall;
	private String textilesFloor;
	private String textilesArea;
	private String textilesBrandQty;
	private String shopPostion;
	private String shopPostionLevel;
	/**
	 * status and storeType accept any string. No fixed set of allowed values is enforced here.
	 */
	private String status;
	private String storeType;
	/**
	 * alarmDate, alarmDay and delayProcessDay are stored independently. No code here derives one
	 * from another, so updating one leaves the others as they were.
	 */
	private String alarmDate;
	private String alarmDay;
	private String delayProcessDay;
	/**
	 * startDate and endDate follow the same rule as the contract dates: plain text with no
	 * ordering check between them.
	 */
	private String startDate;
	private String endDate;
	/**
	 * The group from kunnrOld to adrnr is carried as opaque text. This class neither validates
	 * these values nor maps them to anything else.
	 */
	private String kunnrOld;
	private String ktokd;
	private String ktokdTxt;
	private String bukrs;
	private String vkorg;
	private String vtweg;
	private String spart;
	private String adrnr;
	private String orderNo;
	private String brandCode;
	private String remrak;
	/**
	 * isDelete and the other flag-style fields are String rather than boolean, so they have no
	 * false default. An unset flag reads as null, and callers must agree on which text means yes.
	 */
	private String isDelete;
	/**
	 * createdBy, creationDate, lastUpdatedBy and lastUpdateDate are not filled in automatically.
	 * They change only when a caller invokes their setters.
	 */
	private String createdBy;
	private String creationDate;
	private String lastUpdatedBy;
	private String lastUpdateDate;
	private String sperr;
	private String isIssued;
	/**
	 * codename is stored on its own and is not built from code or name, so changing either of
	 * those leaves codename as it was.
	 */
	private String codename;
	private String shopxxtype;
	private String closeshopres;
	private String isgwpostion;
	private String mqsfyzdjz;
	private String mqjdk;
	private String mlisgld;
	private String ispainkingspace;
	private String istj;
	private String tjnumber;
	private String mzwidth;
	private String mzheight;
	private String mziszdw;
	private String ishavecc;
	private String ccnumber;
	private String ccarea;
	private String shoplev;
	/**
	 * saletotalmoney, yearsalemoney and the other sales figures below are text. Summing or
	 * averaging them needs parsing first, and a null or blank value makes that parse throw
	 * NumberFormatException.
	 */
	private String saletotalmoney;
	private String shopstaettime;
	private String yearsalemoney;
	private String ishavepaking;
	private String isgj;
	private String gjxz;
	private String zdgheight;
	private String yearaveyuesalemoney;
	private String tjbxsaleavprice;
	private String yearavgsalexs;
	private String bedsaletotalmoney;
	/**
	 * storeForm, like every field here, starts as null until its setter is called.
	 */
	private String storeForm;
	private String crmIssued;
	/**
	 * errorNum and idrpErrorNum are text, so counting up means parsing, adding and storing back
	 * through the setter. If the value was never set, Integer.parseInt(null) throws
	 * NumberFormatException.
	 */
	private String errorNum;
	private String idrpIssued;
	private String idrpErrorNum;
	/**
	 * openFlag and closeDate are independent. Setting a closeDate does not change openFlag, and
	 * clearing openFlag does not clear closeDate.
	 */
	private String openFlag;
	private String closeDate;

	/**
	 * Each setter stores the reference it is given as is, with no trimming, null check or copy.
	 * Because String is immutable, the caller cannot change the stored text afterwards.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setSalesBrand(String salesBrand) {
		this.salesBrand = salesBrand;
	}

	public void setStoreLevel(String storeLevel) {
		this.storeLevel = storeLevel;
	}

	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}

	public void setExpandType(String expandType) {
		this.expandType = expandType;
	}

	public void setSelfOrJoin(String selfOrJoin) {
		this.selfOrJoin = selfOrJoin;
	}

	public void setStationStatus(String stationStatus) {
		this.stationStatus = stationStatus;
	}

	public void setSaleStatus(String saleStatus) {
		this.saleStatus = saleStatus;
	}

	/**
	 * The getter and setter pair here is named getIsSelfStore and setIsSelfStore, so under
	 * JavaBeans naming the property is isSelfStore. Since the type is String, there is no boolean
	 * is-getter form.
	 */
	public void setIsSelfStore(String isSelfStore) {
		this.isSelfStore = isSelfStore;
	}

	public void setContractSignDate(String contractSignDate) {
		this.contractSignDate = contractSignDate;
	}

	public void setContractExpireDate(String contractExpireDate) {
		this.contractExpireDate = contractExpireDate;
	}

	public void setAnnualRent(String annualRent) {
		this.annualRent = annualRent;
	}

	public void setTransferFee(String transferFee) {
		this.transferFee = transferFee;
	}

	public void setSaleArea1(String saleArea1) {
		this.saleArea1 = saleArea1;
	}

	public void setSaleArea2(String saleArea2) {
		this.saleArea2 = saleArea2;
	}

	public void setFranchisee(String franchisee) {
		this.franchisee = franchisee;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public void setMarketLevel(String marketLevel) {
		this.marketLevel = marketLevel;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setCircleLevel(String circleLevel) {
		this.circleLevel = circleLevel;
	}

	public void setCircleName(String circleName) {
		this.circleName = circleName;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public void setBusinessArea(String businessArea) {
		this.businessArea = businessArea;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public void setFirstFloorArea(String firstFloorArea) {
		this.firstFloorArea = firstFloorArea;
	}

	public void setWarehouseArea(String warehouseArea) {
		this.warehouseArea = warehouseArea;
	}

	public void setStoreWidth(String storeWidth) {
		this.storeWidth = storeWidth;
	}

	public void setStoreFaceQty(String storeFaceQty) {
		this.storeFaceQty = storeFaceQty;
	}

	public void setBedQty(String bedQty) {
		this.bedQty = bedQty;
	}

	public void setQuiltCover(String quiltCover) {
		this.quiltCover = quiltCover;
	}

	public void setDuvetCover(String duvetCover) {
		this.duvetCover = duvetCover;
	}

	public void setOpenDate(String openDate) {
		this.openDate = openDate;
	}

	public void setLastTransformTime(String lastTransformTime) {
		this.lastTransformTime = lastTransformTime;
	}

	public void setTransformBeforeArea(String transformBeforeArea) {
		this.transformBeforeArea = transformBeforeArea;
	}

	public void setMallSystem(String mallSystem) {
		this.mallSystem = mallSystem;
	}

	public void setShopSystem(String shopSystem) {
		this.shopSystem = shopSystem;
	}

	public void setShoppingmall(String shoppingmall) {
		this.shoppingmall = shoppingmall;
	}

	public void setTextilesFloor(String textilesFloor) {
		this.textilesFloor = textilesFloor;
	}

	public void setTextilesArea(String textilesArea) {
		this.textilesArea = textilesArea;
	}

	public void setTextilesBrandQty(String textilesBrandQty) {
		this.textilesBrandQty = textilesBrandQty;
	}

	public void setShopPostion(String shopPostion) {
		this.shopPostion = shopPostion;
	}

	public void setShopPostionLevel(String shopPostionLevel) {
		this.shopPostionLevel = shopPostionLevel;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public void setAlarmDate(String alarmDate) {
		this.alarmDate = alarmDate;
	}

	public void setAlarmDay(String alarmDay) {
		this.alarmDay = alarmDay;
	}

	public void setDelayProcessDay(String delayProcessDay) {
		this.delayProcessDay = delayProcessDay;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setKunnrOld(String kunnrOld) {
		this.kunnrOld = kunnrOld;
	}

	public void setKtokd(String ktokd) {
		this.ktokd = ktokd;
	}

	public void setKtokdTxt(String ktokdTxt) {
		this.ktokdTxt = ktokdTxt;
	}

	public void setBukrs(String bukrs) {
		this.bukrs = bukrs;
	}

	public void setVkorg(String vkorg) {
		this.vkorg = vkorg;
	}

	public void setVtweg(String vtweg) {
		this.vtweg = vtweg;
	}

	public void setSpart(String spart) {
		this.spart = spart;
	}

	public void setAdrnr(String adrnr) {
		this.adrnr = adrnr;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	/**
	 * Under JavaBeans naming, the property name comes from this setter and its getter exactly as
	 * spelled, remrak. Any reflection-based mapping must use that spelling.
	 */
	public void setRemrak(String remrak) {
		this.remrak = remrak;
	}

	/**
	 * Passing null here stores null, which the getter then returns. An empty string stays distinct
	 * from null.
	 */
	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public void setLastUpdatedBy(String lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}

	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public void setSperr(String sperr) {
		this.sperr = sperr;
	}

	public void setIsIssued(String isIssued) {
		this.isIssued = isIssued;
	}

	public void setCodename(String codename) {
		this.codename = codename;
	}

	public void setShopxxtype(String shopxxtype) {
		this.shopxxtype = shopxxtype;
	}

	public void setCloseshopres(String closeshopres) {
		this.closeshopres = closeshopres;
	}

	public void setIsgwpostion(String isgwpostion) {
		this.isgwpostion = isgwpostion;
	}

	public void setMqsfyzdjz(String mqsfyzdjz) {
		this.mqsfyzdjz = mqsfyzdjz;
	}

	public void setMqjdk(String mqjdk) {
		this.mqjdk = mqjdk;
	}

	public void setMlisgld(String mlisgld) {
		this.mlisgld = mlisgld;
	}

	public void setIspainkingspace(String ispainkingspace) {
		this.ispainkingspace = ispainkingspace;
	}

	public void setIstj(String istj) {
		this.istj = istj;
	}

	public void setTjnumber(String tjnumber) {
		this.tjnumber = tjnumber;
	}

	public void setMzwidth(String mzwidth) {
		this.mzwidth = mzwidth;
	}

	public void setMzheight(String mzheight) {
		this.mzheight = mzheight;
	}

	public void setMziszdw(String mziszdw) {
		this.mziszdw = mziszdw;
	}

	public void setIshavecc(String ishavecc) {
		this.ishavecc = ishavecc;
	}

	public void setCcnumber(String ccnumber) {
		this.ccnumber = ccnumber;
	}

	public void setCcarea(String ccarea) {
		this.ccarea = ccarea;
	}

	public void setShoplev(String shoplev) {
		this.shoplev = shoplev;
	}

	public void setSaletotalmoney(String saletotalmoney) {
		this.saletotalmoney = saletotalmoney;
	}

	public void setShopstaettime(String shopstaettime) {
		this.shopstaettime = shopstaettime;
	}

	public void setYearsalemoney(String yearsalemoney) {
		this.yearsalemoney = yearsalemoney;
	}

	public void setIshavepaking(String ishavepaking) {
		this.ishavepaking = ishavepaking;
	}

	public void setIsgj(String isgj) {
		this.isgj = isgj;
	}

	public void setGjxz(String gjxz) {
		this.gjxz = gjxz;
	}

	public void setZdgheight(String zdgheight) {
		this.zdgheight = zdgheight;
	}

	public void setYearaveyuesalemoney(String yearaveyuesalemoney) {
		this.yearaveyuesalemoney = yearaveyuesalemoney;
	}

	public void setTjbxsaleavprice(String tjbxsaleavprice) {
		this.tjbxsaleavprice = tjbxsaleavprice;
	}

	public void setYearavgsalexs(String yearavgsalexs) {
		this.yearavgsalexs = yearavgsalexs;
	}

	public void setBedsaletotalmoney(String bedsaletotalmoney) {
		this.bedsaletotalmoney = bedsaletotalmoney;
	}

	public void setStoreForm(String storeForm) {
		this.storeForm = storeForm;
	}

	public void setCrmIssued(String crmIssued) {
		this.crmIssued = crmIssued;
	}

	public void setErrorNum(String errorNum) {
		this.errorNum = errorNum;
	}

	public void setIdrpIssued(String idrpIssued) {
		this.idrpIssued = idrpIssued;
	}

	public void setIdrpErrorNum(String idrpErrorNum) {
		this.idrpErrorNum = idrpErrorNum;
	}

	public void setOpenFlag(String openFlag) {
		this.openFlag = openFlag;
	}

	public void setCloseDate(String closeDate) {
		this.closeDate = closeDate;
	}

	/**
	 * Each getter returns the stored reference unchanged. It returns null when the setter was
	 * never called or was last called with null.
	 */
	public String getId() {
		return id;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getFullName() {
		return fullName;
	}

	public String getSalesBrand() {
		return salesBrand;
	}

	public String getStoreLevel() {
		return storeLevel;
	}

	public String getOrientation() {
		return orientation;
	}

	public String getExpandType() {
		return expandType;
	}

	public String getSelfOrJoin() {
		return selfOrJoin;
	}

	public String getStationStatus() {
		return stationStatus;
	}

	public String getSaleStatus() {
		return saleStatus;
	}

	public String getIsSelfStore() {
		return isSelfStore;
	}

	public String getContractSignDate() {
		return contractSignDate;
	}

	public String getContractExpireDate() {
		return contractExpireDate;
	}

	public String getAnnualRent() {
		return annualRent;
	}

	public String getTransferFee() {
		return transferFee;
	}

	public String getSaleArea1() {
		return saleArea1;
	}

	public String getSaleArea2() {
		return saleArea2;
	}

	public String getFranchisee() {
		return franchisee;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getTown() {
		return town;
	}

	public String getMarketLevel() {
		return marketLevel;
	}

	public String getAddress() {
		return address;
	}

	public String getStreet() {
		return street;
	}

	public String getCircleLevel() {
		return circleLevel;
	}

	public String getCircleName() {
		return circleName;
	}

	public String getContact() {
		return contact;
	}

	public String getContactTel() {
		return contactTel;
	}

	public String getBusinessArea() {
		return businessArea;
	}

	public String getFloor() {
		return floor;
	}

	public String getFirstFloorArea() {
		return firstFloorArea;
	}

	public String getWarehouseArea() {
		return warehouseArea;
	}

	public String getStoreWidth() {
		return storeWidth;
	}

	public String getStoreFaceQty() {
		return storeFaceQty;
	}

	public String getBedQty() {
		return bedQty;
	}

	public String getQuiltCover() {
		return quiltCover;
	}

	public String getDuvetCover() {
		return duvetCover;
	}

	public String getOpenDate() {
		return openDate;
	}

	public String getLastTransformTime() {
		return lastTransformTime;
	}

	public String getTransformBeforeArea() {
		return transformBeforeArea;
	}

	public String getMallSystem() {
		return mallSystem;
	}

	public String getShopSystem() {
		return shopSystem;
	}

	public String getShoppingmall() {
		return shoppingmall;
	}

	public String getTextilesFloor() {
		return textilesFloor;
	}

	public String getTextilesArea() {
		return textilesArea;
	}

	public String getTextilesBrandQty() {
		return textilesBrandQty;
	}

	public String getShopPostion() {
		return shopPostion;
	}

	public String getShopPostionLevel() {
		return shopPostionLevel;
	}

	public String getStatus() {
		return status;
	}

	public String getStoreType() {
		return storeType;
	}

	public String getAlarmDate() {
		return alarmDate;
	}

	public String getAlarmDay() {
		return alarmDay;
	}

	public String getDelayProcessDay() {
		return delayProcessDay;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getKunnrOld() {
		return kunnrOld;
	}

	public String getKtokd() {
		return ktokd;
	}

	public String getKtokdTxt() {
		return ktokdTxt;
	}

	public String getBukrs() {
		return bukrs;
	}

	public String getVkorg() {
		return vkorg;
	}

	public String getVtweg() {
		return vtweg;
	}

	public String getSpart() {
		return spart;
	}

	public String getAdrnr() {
		return adrnr;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public String getRemrak() {
		return remrak;
	}

	/**
	 * getIsDelete returns whatever text was set, so deciding whether a record counts as deleted is
	 * left to the caller's reading of that text.
	 */
	public String getIsDelete() {
		return isDelete;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public String getLastUpdatedBy() {
		return lastUpdatedBy;
	}

	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	public String getSperr() {
		return sperr;
	}

	public String getIsIssued() {
		return isIssued;
	}

	public String getCodename() {
		return codename;
	}

	public String getShopxxtype() {
		return shopxxtype;
	}

	public String getCloseshopres() {
		return closeshopres;
	}

	public String getIsgwpostion() {
		return isgwpostion;
	}

	public String getMqsfyzdjz() {
		return mqsfyzdjz;
	}

	public String getMqjdk() {
		return mqjdk;
	}

	public String getMlisgld() {
		return mlisgld;
	}

	public String getIspainkingspace() {
		return ispainkingspace;
	}

	public String getIstj() {
		return istj;
	}

	public String getTjnumber() {
		return tjnumber;
	}

	public String getMzwidth() {
		return mzwidth;
	}

	public String getMzheight() {
		return mzheight;
	}

	public String getMziszdw() {
		return mziszdw;
	}

	public String getIshavecc() {
		return ishavecc;
	}

	public String getCcnumber() {
		return ccnumber;
	}

	public String getCcarea() {
		return ccarea;
	}

	public String getShoplev() {
		return shoplev;
	}

	public String getSaletotalmoney() {
		return saletotalmoney;
	}

	public String getShopstaettime() {
		return shopstaettime;
	}

	public String getYearsalemoney() {
		return yearsalemoney;
	}

	public String getIshavepaking() {
		return ishavepaking;
	}

	public String getIsgj() {
		return isgj;
	}

	public String getGjxz() {
		return gjxz;
	}

	public String getZdgheight() {
		return zdgheight;
	}

	public String getYearaveyuesalemoney() {
		return yearaveyuesalemoney;
	}

	public String getTjbxsaleavprice() {
		return tjbxsaleavprice;
	}

	public String getYearavgsalexs() {
		return yearavgsalexs;
	}

	public String getBedsaletotalmoney() {
		return bedsaletotalmoney;
	}

	public String getStoreForm() {
		return storeForm;
	}

	public String getCrmIssued() {
		return crmIssued;
	}

	public String getErrorNum() {
		return errorNum;
	}

	public String getIdrpIssued() {
		return idrpIssued;
	}

	public String getIdrpErrorNum() {
		return idrpErrorNum;
	}

	public String getOpenFlag() {
		return openFlag;
	}

	/**
	 * closeDate is returned as stored text with no check against openDate or openFlag, matching
	 * how every other getter in this class works.
	 */
	public String getCloseDate() {
		return closeDate;
	}
}
