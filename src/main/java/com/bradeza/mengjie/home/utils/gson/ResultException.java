/*
 * Unchecked error that carries a numeric code and an optional DataModel, thrown by the response
 * converter for every non-200 status. The String constructor maps server status strings to app
 * codes in two steps: first a string to an index, then the index to a code from 201 to 211.
 * Unmatched strings end at -1. For one status the message is treated as the raw JSON body, and its
 * "data" field is parsed into the DataModel returned by getData.
 */
package com.bradeza.mengjie.home.utils.gson;

import com.google.gson.Gson;
import com.bradeza.mengjie.home.model.requestBody.DataModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultException extends RuntimeException {
    /**
     * Every constructor overwrites this, so the 0 default is never visible to callers.
     */
    private int errCode = 0;
    private String data = "";
    private DataModel dataModel;

    public ResultException(int errCode, String msg) {
        super(msg);
        this.errCode = errCode;
    }

    public ResultException(int errCode, String msg, DataModel dataModel) {
        super(msg);
        this.errCode = errCode;
        this.dataModel = dataModel;
    }

    /**
     * Two-stage lookup, traced: "500" sets i = 2, which gives errCode 203. "user_p_incorrect" and
     * "u_00003" both end at 202.
     */
    public ResultException(String errCode, String msg) {
        super(msg);
        int i = -1;
        switch (errCode) {
            case "u_not_exits":
                i = 0;
                break;
            case "user_p_incorrect":
                i = 1;
                break;
            case "500":
                i = 2;
                break;
            case "g_s_o_c":
                i = 3;
                break;
            case "oa_600010":
                i = 4;
                break;
            case "oa_600007":
                i = 5;
                break;
            case "u_00003":
                i = 6;
                break;
            case "g_u_10":
                i = 7;
                break;
            case "version_error":
                i = 8;
                break;
            case "invitedCode_used_already":
                i = 9;
                break;
            case "ws_failed":
                i = 10;
                break;
            case "g_validateCode_err":
                i = 11;
                break;
        }

        // An unmatched status leaves i at -1, which falls to the default branch and yields -1.
        switch (i) {
            case 0:
                this.errCode = 201;
                break;
            case 1:
                this.errCode = 202;
                break;
            case 2:
                this.errCode = 203;
                break;
            case 3:
                this.errCode = 204;
                break;
            case 4:
                this.errCode = 205;
                break;
            case 5:
                this.errCode = 206;
                try {
                    // Here msg must be the full JSON response, as the converter passes for this
                    // status. If parsing fails, the stack trace is printed, dataModel stays null
                    // and errCode is still 206.
                    data = new JSONObject(msg).getString("data");
                    dataModel = new Gson().fromJson(data, DataModel.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                this.errCode = 202;
                break;
            case 7:
                this.errCode = 207;
                break;
            case 8:
                this.errCode = 208;
                break;
            case 9:
                this.errCode = 209;
                break;
            case 10:
                this.errCode = 210;
                break;
            case 11:
                this.errCode = 211;
                break;
            default:
                this.errCode = -1;
                break;
        }
    }

    public int getErrCode() {
        return errCode;
    }

    /**
     * Null unless it was set by the three-argument constructor or by a successful parse in the 206
     * branch.
     */
    public DataModel getData() {
        return dataModel;
    }
}
