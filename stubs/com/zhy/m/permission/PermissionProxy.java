// Stand-in for the MPermissions library (com.zhy.m.permission): only the members this app calls.
package com.zhy.m.permission;

/**
 * Implemented by the generated {@code <Class>$$PermissionProxy}: calls the annotated methods of
 * its source for a request code.
 */
public interface PermissionProxy<T> {

    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
