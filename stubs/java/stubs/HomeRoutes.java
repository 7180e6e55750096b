package stubs;

/** Stand-in for the app's server: routes of this area (filled by the area's issue). */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(ApiServer api) {
    }
}
