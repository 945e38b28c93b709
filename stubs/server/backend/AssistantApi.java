// Part of the backend stand-in: the endpoints of the teaching assistant, parents' study, practice comments and preparing.
package backend;

final class AssistantApi {
    private AssistantApi() {
    }

    static void register(BackendServer server) {
    }
}
