// Part of the backend stand-in: the endpoints of wrong-question books, class wrong topics, excellent homework, comments and evaluation reports.
package backend;

final class WrongBookApi {
    private WrongBookApi() {
    }

    static void register(BackendServer server) {
    }
}
