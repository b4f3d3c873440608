package com.bradeza.mengjie.home.model;

/**
 * One duty entry of a house adviser. The app only keeps the list (TimeSelectAdapter) and reads no
 * field of it.
 */
public class ManagerDuty {
}
