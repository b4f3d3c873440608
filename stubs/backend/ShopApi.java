// Part of the backend stand-in (see Backend.java).
package backend;

class ShopApi {

    static void register(Backend backend) {
    }

    static void reset() {
    }
}
