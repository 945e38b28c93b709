// Part of the backend stand-in: the endpoints of assigning, class tests, correcting, submission state and reports of homework.
package backend;

final class HomeworkApi {
    private HomeworkApi() {
    }

    static void register(BackendServer server) {
    }
}
