/*
 * Holds one service order's detail (adviser summary, order record, process photos, share link and
 * code) and carries it between Android components through a Parcel. MyServiceDetail nests an
 * AdviserEntity and a ServiceOrderEntity, and ServiceOrderEntity nests a list of OrderLogsEntity.
 * Each Parcelable type writes its fields in a fixed order in writeToParcel, and its protected
 * Parcel constructor reads them back in exactly that order. Each static CREATOR calls that
 * constructor. For JSON, Gson's @JsonAdapter hands drpHouseAdvisers to ListTypeAdapterFactory,
 * while every other field takes Gson's default handling.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.bradeza.mengjie.home.utils.gson.ListTypeAdapterFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level container whose flags argument is passed on to both nested writeParcelable calls. Any
 * field added here must be written and read at the same position in writeToParcel and the Parcel
 * constructor, or every later field is read from the wrong bytes.
 */
public class MyServiceDetail implements Parcelable {

	/**
	 * Parcelled with writeParcelable, so a null adviser survives a round trip as null rather than
	 * failing.
	 */
	private AdviserEntity adviser;

	/**
	 * Parcelled second, right after adviser; its own writeToParcel appends 57 strings and two
	 * lists inside this slot.
	 */
	private ServiceOrderEntity serviceOrder;

	/**
	 * 服务过程照
	 */
	private List<PhotoModel> servicePhoto;

    /**
     * Both share values are written after the photo list and read back in the same order, so
     * moving either declaration is harmless but reordering the write or read calls is not.
     */
    private String shareUrl;
    private String shareCode;

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public AdviserEntity getAdviser() {
		return adviser;
	}

	public void setAdviser(AdviserEntity adviser) {
		this.adviser = adviser;
	}

	public ServiceOrderEntity getServiceOrder() {
		return serviceOrder;
	}

	public void setServiceOrder(ServiceOrderEntity serviceOrderEntity) {
		this.serviceOrder = serviceOrderEntity;
	}

	/**
	 * Returns the stored list itself with no copy, so changes a caller makes to it show up in this
	 * object and in any later parcel of it.
	 */
	public List<PhotoModel> getServicePhoto() {
		return servicePhoto;
	}

	public void setServicePhoto(List<PhotoModel> servicePhoto) {
		this.servicePhoto = servicePhoto;
	}

	/**
	 * Zero means none of these objects carry file descriptors, which holds because every field is
	 * a string, a list or another such Parcelable.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is adviser, serviceOrder, servicePhoto, shareUrl, shareCode; the constructor
		// below must read these five in the same order.
		dest.writeParcelable(this.adviser, flags);
		dest.writeParcelable(this.serviceOrder, flags);
		// writeTypedList writes the size first and then each PhotoModel without a class name. A
		// null list is written as size -1, which createTypedArrayList turns back into null, so the
		// photo list keeps its null state across a round trip.
		dest.writeTypedList(servicePhoto);
        dest.writeString(shareUrl);
        dest.writeString(shareCode);
	}

	/**
	 * Leaves every field null; callers fill it through the setters.
	 */
	public MyServiceDetail() {
	}

	protected MyServiceDetail(Parcel in) {
		// The class loader lets readParcelable resolve the class name that writeParcelable stored
		// ahead of the adviser's data.
		this.adviser = in.readParcelable(AdviserEntity.class
				.getClassLoader());
		this.serviceOrder = in
				.readParcelable(ServiceOrderEntity.class.getClassLoader());
		// createTypedArrayList relies on PhotoModel.CREATOR because writeTypedList stored no class
		// name for the elements.
		this.servicePhoto = in.createTypedArrayList(PhotoModel.CREATOR);
        this.shareUrl = in.readString();
        this.shareCode = in.readString();
	}

	/**
	 * Android finds this static field by the name CREATOR when it unparcels a MyServiceDetail, for
	 * example through readParcelable. Renaming the field or making it non-static breaks
	 * unparcelling.
	 */
	public static final Creator<MyServiceDetail> CREATOR = new Creator<MyServiceDetail>() {
		@Override
		public MyServiceDetail createFromParcel(Parcel source) {
			return new MyServiceDetail(source);
		}

		@Override
		public MyServiceDetail[] newArray(int size) {
			// Parcel uses this to size arrays of this type; the array holds nulls until it is
			// filled.
			return new MyServiceDetail[size];
		}
	};

	/**
	 * Flat order record in which every value is a String, including amounts, coordinates, flags
	 * and times. Nothing here parses or checks them, so callers must convert, and a null or
	 * non-numeric string reaches them unchanged.
	 */
	public static class ServiceOrderEntity implements Parcelable {
		private String address;
		private String addressId;
		private String adviser;
		private String adviserClientId;
		private String cancelReason;
		private String costPoint;
		private String costRmb;
		private String costTime;
		private String couponMoney;
		private String couponSn;
		private String createTime;
		private String creator;
		private String curStep;
		private String dispatchMan;
		private String dispatchTime;
		private String endTime;
		private String evaluateContent;
		private String flow;
		private String flowVerId;
		private String houseAdviserName;
		private String houseadviserId;
		private String id;
		private String isCancel;
		private String isDispatch;
		private String isDone;
		private String isEvaluate;
		private String isValid;
		private String linkMan;
		private String linkPhone;
		private String memberId;
		private String memberMobile;
		private String memberName;
		private String memorandum;
		private String orderAmount;
		private String orderNo;
		private String orderState;
		private String paidMondy;
		private String payMode;
		private String pickupType;
		private String remark;
		private String reqDate;
		private String serveOrigin;
		private String serveStatus;
		private String serveStoreId;
		private String serveStoreName;
		private String serviceCode;
		private String serviceId;
		private String serviceIndoor;
		private String serviceLat;
		private String serviceLon;
		private String serviceName;
		private String stars;
		private String startTime;
		private String trafficFee;
		private String trafficTool;
		private String updateTime;
		private String updator;

		/**
		 * Gson sends this one list through ListTypeAdapterFactory instead of its default
		 * collection adapter. The annotation has no effect on the Parcel path below.
		 */
		@JsonAdapter(ListTypeAdapterFactory.class)
		private List<MyHousAdviserInfo> drpHouseAdvisers;
		/**
		 * Log entries for this order. Gson deserializes them by default and Parcel writes them
		 * with writeList.
		 */
		private List<OrderLogsEntity> orderLogs;

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getAddressId() {
			return addressId;
		}

		public void setAddressId(String addressId) {
			this.addressId = addressId;
		}

		public String getAdviser() {
			return adviser;
		}

		public void setAdviser(String adviser) {
			this.adviser = adviser;
		}

		public String getAdviserClientId() {
			return adviserClientId;
		}

		public void setAdviserClientId(String adviserClientId) {
			this.adviserClientId = adviserClientId;
		}

		public String getCancelReason() {
			return cancelReason;
		}

		public void setCancelReason(String cancelReason) {
			this.cancelReason = cancelReason;
		}

		public String getCostPoint() {
			return costPoint;
		}

		public void setCostPoint(String costPoint) {
			this.costPoint = costPoint;
		}

		public String getCostRmb() {
			return costRmb;
		}

		public void setCostRmb(String costRmb) {
			this.costRmb = costRmb;
		}

		public String getCostTime() {
			return costTime;
		}

		public void setCostTime(String costTime) {
			this.costTime = costTime;
		}

		public String getCouponMoney() {
			return couponMoney;
		}

		public void setCouponMoney(String couponMoney) {
			this.couponMoney = couponMoney;
		}

		public String getCouponSn() {
			return couponSn;
		}

		public void setCouponSn(String couponSn) {
			this.couponSn = couponSn;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getCreator() {
			return creator;
		}

		public void setCreator(String creator) {
			this.creator = creator;
		}

		public String getCurStep() {
			return curStep;
		}

		public void setCurStep(String curStep) {
			this.curStep = curStep;
		}

		public String getDispatchMan() {
			return dispatchMan;
		}

		public void setDispatchMan(String dispatchMan) {
			this.dispatchMan = dispatchMan;
		}

		public String getDispatchTime() {
			return dispatchTime;
		}

		public void setDispatchTime(String dispatchTime) {
			this.dispatchTime = dispatchTime;
		}

		public String getEndTime() {
			return endTime;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public String getEvaluateContent() {
			return evaluateContent;
		}

		public void setEvaluateContent(String evaluateContent) {
			this.evaluateContent = evaluateContent;
		}

		public String getFlow() {
			return flow;
		}

		public void setFlow(String flow) {
			this.flow = flow;
		}

		public String getFlowVerId() {
			return flowVerId;
		}

		public void setFlowVerId(String flowVerId) {
			this.flowVerId = flowVerId;
		}

		public String getHouseAdviserName() {
			return houseAdviserName;
		}

		public void setHouseAdviserName(String houseAdviserName) {
			this.houseAdviserName = houseAdviserName;
		}

		public String getHouseadviserId() {
			return houseadviserId;
		}

		public void setHouseadviserId(String houseadviserId) {
			this.houseadviserId = houseadviserId;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getIsCancel() {
			return isCancel;
		}

		public void setIsCancel(String isCancel) {
			this.isCancel = isCancel;
		}

		public String getIsDispatch() {
			return isDispatch;
		}

		public void setIsDispatch(String isDispatch) {
			this.isDispatch = isDispatch;
		}

		public String getIsDone() {
			return isDone;
		}

		public void setIsDone(String isDone) {
			this.isDone = isDone;
		}

		public String getIsEvaluate() {
			return isEvaluate;
		}

		public void setIsEvaluate(String isEvaluate) {
			this.isEvaluate = isEvaluate;
		}

		public String getIsValid() {
			return isValid;
		}

		public void setIsValid(String isValid) {
			this.isValid = isValid;
		}

		public String getLinkMan() {
			return linkMan;
		}

		public void setLinkMan(String linkMan) {
			this.linkMan = linkMan;
		}

		public String getLinkPhone() {
			return linkPhone;
		}

		public void setLinkPhone(String linkPhone) {
			this.linkPhone = linkPhone;
		}

		public String getMemberId() {
			return memberId;
		}

		public void setMemberId(String memberId) {
			this.memberId = memberId;
		}

		public String getMemberMobile() {
			return memberMobile;
		}

		public void setMemberMobile(String memberMobile) {
			this.memberMobile = memberMobile;
		}

		public String getMemberName() {
			return memberName;
		}

		public void setMemberName(String memberName) {
			this.memberName = memberName;
		}

		public String getMemorandum() {
			return memorandum;
		}

		public void setMemorandum(String memorandum) {
			this.memorandum = memorandum;
		}

		public String getOrderAmount() {
			return orderAmount;
		}

		public void setOrderAmount(String orderAmount) {
			this.orderAmount = orderAmount;
		}

		public String getOrderNo() {
			return orderNo;
		}

		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}

		public String getOrderState() {
			return orderState;
		}

		public void setOrderState(String orderState) {
			this.orderState = orderState;
		}

		public String getPaidMondy() {
			return paidMondy;
		}

		public void setPaidMondy(String paidMondy) {
			this.paidMondy = paidMondy;
		}

		public String getPayMode() {
			return payMode;
		}

		public void setPayMode(String payMode) {
			this.payMode = payMode;
		}

		public String getPickupType() {
			return pickupType;
		}

		public void setPickupType(String pickupType) {
			this.pickupType = pickupType;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getReqDate() {
			return reqDate;
		}

		public void setReqDate(String reqDate) {
			this.reqDate = reqDate;
		}

		public String getServeOrigin() {
			return serveOrigin;
		}

		public void setServeOrigin(String serveOrigin) {
			this.serveOrigin = serveOrigin;
		}

		public String getServeStatus() {
			return serveStatus;
		}

		public void setServeStatus(String serveStatus) {
			this.serveStatus = serveStatus;
		}

		public String getServeStoreId() {
			return serveStoreId;
		}

		public void setServeStoreId(String serveStoreId) {
			this.serveStoreId = serveStoreId;
		}

		public String getServeStoreName() {
			return serveStoreName;
		}

		public void setServeStoreName(String serveStoreName) {
			this.serveStoreName = serveStoreName;
		}

		public String getServiceCode() {
			return serviceCode;
		}

		public void setServiceCode(String serviceCode) {
			this.serviceCode = serviceCode;
		}

		public String getServiceId() {
			return serviceId;
		}

		public void setServiceId(String serviceId) {
			this.serviceId = serviceId;
		}

		public String getServiceIndoor() {
			return serviceIndoor;
		}

		public void setServiceIndoor(String serviceIndoor) {
			this.serviceIndoor = serviceIndoor;
		}

		public String getServiceLat() {
			return serviceLat;
		}

		public void setServiceLat(String serviceLat) {
			this.serviceLat = serviceLat;
		}

		public String getServiceLon() {
			return serviceLon;
		}

		public void setServiceLon(String serviceLon) {
			this.serviceLon = serviceLon;
		}

		public String getServiceName() {
			return serviceName;
		}

		public void setServiceName(String serviceName) {
			this.serviceName = serviceName;
		}

		public String getStars() {
			return stars;
		}

		public void setStars(String stars) {
			this.stars = stars;
		}

		public String getStartTime() {
			return startTime;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public String getTrafficFee() {
			return trafficFee;
		}

		public void setTrafficFee(String trafficFee) {
			this.trafficFee = trafficFee;
		}

		public String getTrafficTool() {
			return trafficTool;
		}

		public void setTrafficTool(String trafficTool) {
			this.trafficTool = trafficTool;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
		}

		public String getUpdator() {
			return updator;
		}

		public void setUpdator(String updator) {
			this.updator = updator;
		}

		public List<MyHousAdviserInfo> getDrpHouseAdvisers() {
			return drpHouseAdvisers;
		}

		public void setDrpHouseAdvisers(
				List<MyHousAdviserInfo> drpHouseAdvisers) {
			this.drpHouseAdvisers = drpHouseAdvisers;
		}

		public List<OrderLogsEntity> getOrderLogs() {
			return orderLogs;
		}

		public void setOrderLogs(List<OrderLogsEntity> orderLogs) {
			this.orderLogs = orderLogs;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes the 57 string fields in declaration order and then the two lists; the Parcel
		 * constructor must read them back one for one in the same sequence.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.address);
			dest.writeString(this.addressId);
			dest.writeString(this.adviser);
			dest.writeString(this.adviserClientId);
			dest.writeString(this.cancelReason);
			dest.writeString(this.costPoint);
			dest.writeString(this.costRmb);
			dest.writeString(this.costTime);
			dest.writeString(this.couponMoney);
			dest.writeString(this.couponSn);
			dest.writeString(this.createTime);
			dest.writeString(this.creator);
			dest.writeString(this.curStep);
			dest.writeString(this.dispatchMan);
			dest.writeString(this.dispatchTime);
			dest.writeString(this.endTime);
			dest.writeString(this.evaluateContent);
			dest.writeString(this.flow);
			dest.writeString(this.flowVerId);
			dest.writeString(this.houseAdviserName);
			dest.writeString(this.houseadviserId);
			dest.writeString(this.id);
			dest.writeString(this.isCancel);
			dest.writeString(this.isDispatch);
			dest.writeString(this.isDone);
			dest.writeString(this.isEvaluate);
			dest.writeString(this.isValid);
			dest.writeString(this.linkMan);
			dest.writeString(this.linkPhone);
			dest.writeString(this.memberId);
			dest.writeString(this.memberMobile);
			dest.writeString(this.memberName);
			dest.writeString(this.memorandum);
			dest.writeString(this.orderAmount);
			dest.writeString(this.orderNo);
			dest.writeString(this.orderState);
			dest.writeString(this.paidMondy);
			dest.writeString(this.payMode);
			dest.writeString(this.pickupType);
			dest.writeString(this.remark);
			dest.writeString(this.reqDate);
			dest.writeString(this.serveOrigin);
			dest.writeString(this.serveStatus);
			dest.writeString(this.serveStoreId);
			dest.writeString(this.serveStoreName);
			dest.writeString(this.serviceCode);
			dest.writeString(this.serviceId);
			dest.writeString(this.serviceIndoor);
			dest.writeString(this.serviceLat);
			dest.writeString(this.serviceLon);
			dest.writeString(this.serviceName);
			dest.writeString(this.stars);
			dest.writeString(this.startTime);
			dest.writeString(this.trafficFee);
			dest.writeString(this.trafficTool);
			dest.writeString(this.updateTime);
			dest.writeString(this.updator);
			// writeList writes each element through writeValue with its type, so every element
			// must be a type Parcel can write. A null list is written as length -1.
			dest.writeList(this.drpHouseAdvisers);
			dest.writeList(this.orderLogs);
		}

		/**
		 * Leaves every field null, including both lists, until the setters or Gson fill them.
		 */
		public ServiceOrderEntity() {
		}

		/**
		 * Reads the strings in exactly the order writeToParcel wrote them; swapping two lines
		 * would silently exchange their values.
		 */
		protected ServiceOrderEntity(Parcel in) {
			this.address = in.readString();
			this.addressId = in.readString();
			this.adviser = in.readString();
			this.adviserClientId = in.readString();
			this.cancelReason = in.readString();
			this.costPoint = in.readString();
			this.costRmb = in.readString();
			this.costTime = in.readString();
			this.couponMoney = in.readString();
			this.couponSn = in.readString();
			this.createTime = in.readString();
			this.creator = in.readString();
			this.curStep = in.readString();
			this.dispatchMan = in.readString();
			this.dispatchTime = in.readString();
			this.endTime = in.readString();
			this.evaluateContent = in.readString();
			this.flow = in.readString();
			this.flowVerId = in.readString();
			this.houseAdviserName = in.readString();
			this.houseadviserId = in.readString();
			this.id = in.readString();
			this.isCancel = in.readString();
			this.isDispatch = in.readString();
			this.isDone = in.readString();
			this.isEvaluate = in.readString();
			this.isValid = in.readString();
			this.linkMan = in.readString();
			this.linkPhone = in.readString();
			this.memberId = in.readString();
			this.memberMobile = in.readString();
			this.memberName = in.readString();
			this.memorandum = in.readString();
			this.orderAmount = in.readString();
			this.orderNo = in.readString();
			this.orderState = in.readString();
			this.paidMondy = in.readString();
			this.payMode = in.readString();
			this.pickupType = in.readString();
			this.remark = in.readString();
			this.reqDate = in.readString();
			this.serveOrigin = in.readString();
			this.serveStatus = in.readString();
			this.serveStoreId = in.readString();
			this.serveStoreName = in.readString();
			this.serviceCode = in.readString();
			this.serviceId = in.readString();
			this.serviceIndoor = in.readString();
			this.serviceLat = in.readString();
			this.serviceLon = in.readString();
			this.serviceName = in.readString();
			this.stars = in.readString();
			this.startTime = in.readString();
			this.trafficFee = in.readString();
			this.trafficTool = in.readString();
			this.updateTime = in.readString();
			this.updator = in.readString();

			// A fresh list is needed because readList adds into the list it is given. With a
			// written length of -1 it adds nothing, so an order whose advisers list was null comes
			// back with an empty list, not null.
			drpHouseAdvisers = new ArrayList<MyHousAdviserInfo>();
			// Each element was written with its class name, so this class loader is what resolves
			// that name while reading.
			in.readList(drpHouseAdvisers, MyHousAdviserInfo.class
					.getClassLoader());
			// Same pattern as the adviser list: a null orderLogs list on the writing side becomes
			// an empty ArrayList after unparcelling.
			orderLogs = new ArrayList<OrderLogsEntity>();
			in.readList(orderLogs, OrderLogsEntity.class.getClassLoader());
		}

		/**
		 * Required by readParcelable in MyServiceDetail's constructor and by any other
		 * unparcelling of this type, which locate it by name.
		 */
		public static final Creator<ServiceOrderEntity> CREATOR = new Creator<ServiceOrderEntity>() {
			@Override
			public ServiceOrderEntity createFromParcel(Parcel source) {
				return new ServiceOrderEntity(source);
			}

			@Override
			public ServiceOrderEntity[] newArray(int size) {
				return new ServiceOrderEntity[size];
			}
		};

		/**
		 * One entry from the order's log, stored as six strings with no parsing. It sits inside
		 * ServiceOrderEntity.orderLogs and is parcelled element by element through writeList and
		 * readList.
		 */
		public static class OrderLogsEntity implements Parcelable {
			private String createTime;
			private String creator;
			private String excuteTip;
			private String id;
			private String serviceOrderId;
			private String setpIndex;

			public String getCreateTime() {
				return createTime;
			}

			public void setCreateTime(String createTime) {
				this.createTime = createTime;
			}

			public String getCreator() {
				return creator;
			}

			public void setCreator(String creator) {
				this.creator = creator;
			}

			public String getExcuteTip() {
				return excuteTip;
			}

			public void setExcuteTip(String excuteTip) {
				this.excuteTip = excuteTip;
			}

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getServiceOrderId() {
				return serviceOrderId;
			}

			public void setServiceOrderId(String serviceOrderId) {
				this.serviceOrderId = serviceOrderId;
			}

			public String getSetpIndex() {
				return setpIndex;
			}

			public void setSetpIndex(String setpIndex) {
				this.setpIndex = setpIndex;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			/**
			 * Six strings in declaration order; the constructor below must read them in the same
			 * order.
			 */
			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(this.createTime);
				dest.writeString(this.creator);
				dest.writeString(this.excuteTip);
				dest.writeString(this.id);
				dest.writeString(this.serviceOrderId);
				dest.writeString(this.setpIndex);
			}

			public OrderLogsEntity() {
			}

			/**
			 * Mirrors writeToParcel one for one. Adding a field means adding a write and a read at
			 * matching positions.
			 */
			protected OrderLogsEntity(Parcel in) {
				this.createTime = in.readString();
				this.creator = in.readString();
				this.excuteTip = in.readString();
				this.id = in.readString();
				this.serviceOrderId = in.readString();
				this.setpIndex = in.readString();
			}

			/**
			 * Used when this type is read as a Parcelable value, for example by readList in
			 * ServiceOrderEntity, which resolves the class through the class loader and then this
			 * field.
			 */
			public static final Creator<OrderLogsEntity> CREATOR = new Creator<OrderLogsEntity>() {
				@Override
				public OrderLogsEntity createFromParcel(Parcel source) {
					return new OrderLogsEntity(source);
				}

				@Override
				public OrderLogsEntity[] newArray(int size) {
					return new OrderLogsEntity[size];
				}
			};
		}

	}

	/**
	 * Summary of the adviser attached to the order, held as six strings with no parsing of the
	 * score. It is parcelled as the first slot of MyServiceDetail.
	 */
	public static class AdviserEntity implements Parcelable {
		private String easemobAccount;
		private String id;
		private String name;
		private String photo;
		private String score;
		private String storeName;

		public String getEasemobAccount() {
			return easemobAccount;
		}

		public void setEasemobAccount(String easemobAccount) {
			this.easemobAccount = easemobAccount;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPhoto() {
			return photo;
		}

		public void setPhoto(String photo) {
			this.photo = photo;
		}

		public String getScore() {
			return score;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public String getStoreName() {
			return storeName;
		}

		public void setStoreName(String storeName) {
			this.storeName = storeName;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Write order is easemobAccount, id, name, photo, score, storeName; the Parcel constructor
		 * reads these in the same order.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.easemobAccount);
			dest.writeString(this.id);
			dest.writeString(this.name);
			dest.writeString(this.photo);
			dest.writeString(this.score);
			dest.writeString(this.storeName);
		}

		public AdviserEntity() {
		}

		/**
		 * Must stay in step with writeToParcel above, since Parcel has no field names and reads
		 * purely by position.
		 */
		protected AdviserEntity(Parcel in) {
			this.easemobAccount = in.readString();
			this.id = in.readString();
			this.name = in.readString();
			this.photo = in.readString();
			this.score = in.readString();
			this.storeName = in.readString();
		}

		/**
		 * Looked up by name when MyServiceDetail's constructor calls readParcelable for the
		 * adviser slot.
		 */
		public static final Creator<AdviserEntity> CREATOR = new Creator<AdviserEntity>() {
			@Override
			public AdviserEntity createFromParcel(Parcel source) {
				return new AdviserEntity(source);
			}

			@Override
			public AdviserEntity[] newArray(int size) {
				return new AdviserEntity[size];
			}
		};
	}

}
