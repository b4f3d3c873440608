/*
 * Sorts city entries for an indexed list: any entry whose first letter is "#" goes after all the
 * others. The rest order by first letter, then by full pinyin. A null pinyin on either side throws
 * NullPointerException.
 */
package com.bradeza.mengjie.home.utils;

import com.bradeza.mengjie.home.model.CityListModel;

import java.util.Comparator;

/**
 * Orders cities by their first pinyin letter, "#" after Z, then by the whole pinyin.
 */
public class PinyinComparator implements Comparator<CityListModel> {

    @Override
    public int compare(CityListModel o1, CityListModel o2) {
        boolean other1 = "#".equals(o1.getFirstPinYin());
        boolean other2 = "#".equals(o2.getFirstPinYin());
        if (other1 && !other2) {
            return 1;
        }
        if (!other1 && other2) {
            return -1;
        }
        // Two "#" entries also reach here. They tie on the first letter, so the full pinyin
        // decides their order.
        int first = o1.getFirstPinYin().compareTo(o2.getFirstPinYin());
        if (first != 0) {
            return first;
        }
        return o1.getPinYin().compareTo(o2.getPinYin());
    }
}
