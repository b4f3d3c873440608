// Part of the backend stand-in (see Backend.java).
package backend;

class ServiceApi {

    /** The member's service benefits as LoginInfo.benefits reads them. */
    static java.util.List<Object> benefits(AccountApi.Member member) {
        return new java.util.ArrayList<>();
    }

    /** The member's free services left, as the JSON array of LoginInfo.numFreeLeft. */
    static java.util.List<Object> numFreeLeft(AccountApi.Member member) {
        return new java.util.ArrayList<>();
    }

    static void register(Backend backend) {
    }

    static void reset() {
    }
}
