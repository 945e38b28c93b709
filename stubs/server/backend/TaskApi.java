// Part of the backend stand-in: the endpoints of class, preview and review tasks.
package backend;

final class TaskApi {
    private TaskApi() {
    }

    static void register(BackendServer server) {
    }
}
