// Part of the backend stand-in: the endpoints of home-school chat groups and notices.
package backend;

final class InteractApi {
    private InteractApi() {
    }

    static void register(BackendServer server) {
    }
}
