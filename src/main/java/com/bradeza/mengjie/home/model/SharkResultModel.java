package com.bradeza.mengjie.home.model;

/**
 * Answer of memberService/shakePhone. Its only caller ignores the content.
 */
public class SharkResultModel {
}
