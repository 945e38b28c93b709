// Part of the backend stand-in: the endpoints of joining a classroom, online students and in-class tools.
package backend;

final class ClassroomApi {
    private ClassroomApi() {
    }

    static void register(BackendServer server) {
    }
}
