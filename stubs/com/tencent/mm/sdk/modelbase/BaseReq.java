// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelbase.BaseReq): only the members this
// app calls.
package com.tencent.mm.sdk.modelbase;

/** A request sent to WeChat; getType() tells its kind (5 = pay). */
public abstract class BaseReq {

    public abstract int getType();
}
