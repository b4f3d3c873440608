/*
 * Holds a set of location and code text fields together with a v_result string and a list of
 * nested VStoresEntity entries. Each entry is a flat group of text fields for one store.
 * Everything is mutable and exposed through setter and getter pairs, with no parsing or
 * validation.
 */
package com.bradeza.mengjie.home.model;

import java.util.List;

/**
 * No equals or hashCode is declared, so instances compare by identity.
 */
public class VipAvailableServiceStore {

	private String branchCode;
	private String city;
	private String distric;
	/**
	 * lat and lng are strings, so any distance calculation must parse them first and handle null
	 * or blank values itself.
	 */
	private String lat;
	private String lng;
	private String memberFlag;
	private String province;
	private String serviceId;
	private String storeCode;
	private String v_result;
	/**
	 * v_stores is null until set. The setter keeps the caller's list reference without copying, so
	 * later changes to that list show up here, and the getter hands back that same list.
	 */
	private List<VStoresEntity> v_stores;

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDistric(String distric) {
		this.distric = distric;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public void setMemberFlag(String memberFlag) {
		this.memberFlag = memberFlag;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public void setV_result(String v_result) {
		this.v_result = v_result;
	}

	public void setV_stores(List<VStoresEntity> v_stores) {
		this.v_stores = v_stores;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public String getCity() {
		return city;
	}

	public String getDistric() {
		return distric;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getMemberFlag() {
		return memberFlag;
	}

	public String getProvince() {
		return province;
	}

	public String getServiceId() {
		return serviceId;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public String getV_result() {
		return v_result;
	}

	public List<VStoresEntity> getV_stores() {
		return v_stores;
	}

	/**
	 * Being a static nested class, VStoresEntity can be created without an enclosing instance.
	 * Under java.beans.Introspector rules, getters such as getDISTANCE keep all-capital property
	 * names like DISTANCE, because their first two letters are upper case.
	 */
	public static class VStoresEntity {

		/**
		 * DISTANCE and SERVE_DISTANCE are text, so comparing them as strings orders "10" before
		 * "9". They must be parsed before any numeric comparison.
		 */
		private String DISTANCE;
		private String ID;
		private String LAT;
		private String LNG;
		private String SERVE_DISTANCE;
		private String STORE_ADDRESS;
		private String STORE_CODE;
		private String STORE_ID;
		private String STORE_NAME;

		public void setDISTANCE(String DISTANCE) {
			this.DISTANCE = DISTANCE;
		}

		public void setID(String ID) {
			this.ID = ID;
		}

		public void setLAT(String LAT) {
			this.LAT = LAT;
		}

		public void setLNG(String LNG) {
			this.LNG = LNG;
		}

		public void setSERVE_DISTANCE(String SERVE_DISTANCE) {
			this.SERVE_DISTANCE = SERVE_DISTANCE;
		}

		public void setSTORE_ADDRESS(String STORE_ADDRESS) {
			this.STORE_ADDRESS = STORE_ADDRESS;
		}

		public void setSTORE_CODE(String STORE_CODE) {
			this.STORE_CODE = STORE_CODE;
		}

		public void setSTORE_ID(String STORE_ID) {
			this.STORE_ID = STORE_ID;
		}

		public void setSTORE_NAME(String STORE_NAME) {
			this.STORE_NAME = STORE_NAME;
		}

		public String getDISTANCE() {
			return DISTANCE;
		}

		public String getID() {
			return ID;
		}

		public String getLAT() {
			return LAT;
		}

		public String getLNG() {
			return LNG;
		}

		public String getSERVE_DISTANCE() {
			return SERVE_DISTANCE;
		}

		public String getSTORE_ADDRESS() {
			return STORE_ADDRESS;
		}

		public String getSTORE_CODE() {
			return STORE_CODE;
		}

		public String getSTORE_ID() {
			return STORE_ID;
		}

		public String getSTORE_NAME() {
			return STORE_NAME;
		}
	}
}
