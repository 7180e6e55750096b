package stubs;

/** Stand-in for the app's server: routes of this area (filled by the area's issue). */
final class CommonRoutes {
    private CommonRoutes() {
    }

    static void register(ApiServer api) {
    }
}
