// Stand-in for the FlowTagLayout library (com.hhl.library): only the members this app calls.
package com.hhl.library;

/**
 * Implemented by a FlowTagLayout adapter that says which tags start checked.
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
