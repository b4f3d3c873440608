// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelbase.BaseResp): only the members this
// app calls.
package com.tencent.mm.sdk.modelbase;

/** WeChat's answer; getType() tells its kind (5 = pay), errCode 0 = done, -2 = cancelled by the user. */
public abstract class BaseResp {

    public int errCode;
    public String errStr;

    public abstract int getType();
}
