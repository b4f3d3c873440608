package com.bradeza.mengjie.home.model;

/**
 * One duty/resource entry of a store. The app only keeps the list (TimeSelectAdapter) and reads no
 * field of it.
 */
public class StoreDuty {
}
