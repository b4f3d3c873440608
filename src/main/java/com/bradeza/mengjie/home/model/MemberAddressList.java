package com.bradeza.mengjie.home.model;

/**
 * Item of memberService/{memberId}/address without a type: the same record as ReceiptAddrModel.
 */
public class MemberAddressList extends ReceiptAddrModel {
}
