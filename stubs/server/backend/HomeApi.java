// Part of the backend stand-in: the endpoints of home shell, dashboard, personal centre and system notices (issue: start and home).
package backend;

final class HomeApi {
    private HomeApi() {
    }

    static void register(BackendServer server) {
    }
}
