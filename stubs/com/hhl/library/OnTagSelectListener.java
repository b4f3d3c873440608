// Stand-in for the FlowTagLayout library (com.hhl.library): only the members this app calls.
package com.hhl.library;

import java.util.List;

/**
 * Told the checked positions after a tag is clicked.
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
