/*
 * Bundles one store's map summary: a Store with its contact, score and counts, a list of finished
 * service orders, and a list of evaluations. It is a plain holder filled through setters, with no
 * logic and no Parcelable support. The two nested classes appear only as parts of this summary,
 * and every value in them is kept as text.
 */
package com.bradeza.mengjie.home.model;

import java.util.List;

/**
 * Summary of a store on the community map: the store, its latest finished service orders and its
 * latest evaluations (the server's key is "commets").
 */
public class StoreByStoreModel {

    private Store store;
    /**
     * Both lists are null until set; the getters return the held list itself, not a copy.
     */
    private List<CommunityMemberService> serviceOrders;
    private List<Commet> commets;

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public List<CommunityMemberService> getServiceOrders() {
        return serviceOrders;
    }

    public void setServiceOrders(List<CommunityMemberService> serviceOrders) {
        this.serviceOrders = serviceOrders;
    }

    public List<Commet> getCommets() {
        return commets;
    }

    public void setCommets(List<Commet> commets) {
        this.commets = commets;
    }

    /**
     * The store of a summary.
     */
    public static class Store {

        /**
         * code is the store's only identifier here; unlike MyStore there is no separate storeId
         * field.
         */
        private String code;
        private String name;
        private String address;
        /**
         * score, commentCount and orderCount are numbers held as text; nothing here parses them,
         * so a caller summing or comparing them must parse first.
         */
        private String score;
        private String contactTel;
        private String commentCount;
        private String orderCount;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }
    }

    /**
     * An evaluation in a store summary. evalTime is epoch milliseconds as text.
     */
    public static class Commet {

        private String name;
        /**
         * Must be parsed as a long before it can serve as a time; a non-numeric value fails only
         * at that point.
         */
        private String evalTime;
        private String evaluateContent;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEvalTime() {
            return evalTime;
        }

        public void setEvalTime(String evalTime) {
            this.evalTime = evalTime;
        }

        public String getEvaluateContent() {
            return evaluateContent;
        }

        public void setEvaluateContent(String evaluateContent) {
            this.evaluateContent = evaluateContent;
        }
    }
}
