package com.bradeza.mengjie.home.model;

/**
 * Answer of memberService/funnyPicForShare. Its only caller ignores the content.
 */
public class RightsArrayModel {
}
