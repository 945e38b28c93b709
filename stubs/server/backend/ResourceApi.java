// Part of the backend stand-in: the endpoints of the resource centre, question banks and recordings.
package backend;

final class ResourceApi {
    private ResourceApi() {
    }

    static void register(BackendServer server) {
    }
}
