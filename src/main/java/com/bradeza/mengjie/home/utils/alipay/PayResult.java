package com.bradeza.mengjie.home.utils.alipay;

/**
 * The result string the Alipay client hands back, in the form
 * resultStatus={9000};result={...};memo={...}. resultStatus is "9000" for a paid order, "8000"
 * while the payment is being confirmed, "6001" when the user cancelled, "6002" for a network
 * error and "4000" for a failed payment.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        resultStatus = valueOf(rawResult, "resultStatus");
        result = valueOf(rawResult, "result");
    }

    /**
     * The text between "key={" and the "}" that ends the field: the one followed by ";", or the
     * last one when the field is the last. Null when the key is absent.
     */
    private static String valueOf(String content, String key) {
        String prefix = key + "={";
        int start = content.startsWith(prefix) ? 0 : content.indexOf(";" + prefix);
        if (start < 0) {
            return null;
        }
        if (start > 0) {
            start++;
        }
        start += prefix.length();
        int end = content.indexOf("};", start);
        if (end < 0) {
            end = content.lastIndexOf('}');
        }
        if (end < start) {
            return null;
        }
        return content.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
