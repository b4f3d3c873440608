// Stand-in for the MPermissions library (com.zhy.m.permission): only the members this app calls.
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method called when a permission of a request is denied (the request code is the value). The calls themselves go through the class's
 * generated $$PermissionProxy.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface PermissionDenied {
    int value();
}
