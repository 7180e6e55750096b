package stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's server: the common routes. Visitor ids count up from 1; statistics reports,
 * push unbinds and question error reports are stored (answer {"rs":1,"id":n}); a request that lacks
 * one of a route's parameters is refused (HTTP 500).
 */
final class CommonRoutes {
    private CommonRoutes() {
    }

    static void register(ApiServer api) {
        AtomicInteger visitorIds = new AtomicInteger();
        api.route("/mobile_uc/visitor/getVisitorId.action",
                (params, body) -> "{\"resultMessage\":" + visitorIds.incrementAndGet() + "}");
        List<Map<String, String>> reports = new ArrayList<>();
        api.route("/mobile_uc/statistics/report.action",
                (params, body) -> store(reports, params, "visitorId", "pushRegId"));
        List<Map<String, String>> unbinds = new ArrayList<>();
        api.route("/mobile_uc/push/unbind.action",
                (params, body) -> store(unbinds, params, "regId", "userId"));
        List<Map<String, String>> errorReports = new ArrayList<>();
        api.route("/common/reportQuestionError",
                (params, body) -> store(errorReports, params, "studentId", "questionId", "errorLabels", "errorDetail"));
    }

    private static String store(List<Map<String, String>> into, Map<String, String> params, String... keys) {
        for (String key : keys) {
            if (!params.containsKey(key)) throw new IllegalArgumentException("missing " + key);
        }
        synchronized (into) {
            into.add(new LinkedHashMap<>(params));
            return "{\"rs\":1,\"id\":" + into.size() + "}";
        }
    }
}
