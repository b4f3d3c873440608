/*
 * Lets content report whether it can currently be pulled down or up.
 */
package com.bradeza.mengjie.home.ui.view.pulltorefresh;

public interface Pullable {
    /**
     * 判断是否可以下拉，如果不需要下拉功能可以直接return false
     *
     * @return true如果可以下拉否则返回false
     */
    boolean canPullDown();

    boolean canPullUp();
}
