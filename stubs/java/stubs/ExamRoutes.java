package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's server: routes of the exam screen and its result page. Papers per nodeId
 * come from data/exam_papers.json (with the right answers, sent out in practice mode only, and
 * points, never sent); each load opens a new record, submit grades it, result returns what it scored.
 */
final class ExamRoutes {
    private ExamRoutes() {
    }

    static void register(ApiServer api) {
        AtomicInteger nextRecordId = new AtomicInteger(1);
        Map<Integer, JsonObject> papers = new ConcurrentHashMap<>();
        Map<Integer, JsonObject> results = new ConcurrentHashMap<>();

        api.route("/rest/matrix/question", (params, body) -> {
            JsonElement paper = JsonParser.parseString(ApiServer.data("exam_papers.json"))
                    .getAsJsonObject().get(params.getOrDefault("nodeId", ""));
            if (paper == null) return null;
            int recordId = nextRecordId.getAndIncrement();
            papers.put(recordId, paper.getAsJsonObject());
            JsonObject answer = paper.deepCopy().getAsJsonObject();
            boolean practice = !"1".equals(params.get("modeType"));
            for (JsonElement question : answer.getAsJsonArray("questions")) {
                if (!practice) question.getAsJsonObject().remove("answers");
                question.getAsJsonObject().remove("score");
            }
            answer.addProperty("recordId", recordId);
            return answer.toString();
        });

        api.route("/rest/matrix/submit", (params, body) -> {
            int recordId = parseInt(params.get("recordId"));
            JsonObject paper = papers.get(recordId);
            if (paper == null) return "{\"rs\":0}";
            Map<Integer, JsonElement> given = new HashMap<>();
            for (JsonElement item : JsonParser.parseString(params.getOrDefault("answerList", "[]")).getAsJsonArray()) {
                given.put(item.getAsJsonObject().get("questionId").getAsInt(), item.getAsJsonObject().get("answers"));
            }
            int score = 0;
            int right = 0;
            JsonArray questions = paper.getAsJsonArray("questions");
            for (JsonElement element : questions) {
                JsonObject question = element.getAsJsonObject();
                if (question.get("answers").equals(given.get(question.get("questionId").getAsInt()))) {
                    right++;
                    score += question.get("score").getAsInt();
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("rs", 1);
            result.addProperty("recordId", recordId);
            result.addProperty("score", score);
            result.addProperty("rightCount", right);
            result.addProperty("totalCount", questions.size());
            results.put(recordId, result);
            return "{\"rs\":1}";
        });

        api.route("/rest/matrix/result", (params, body) -> {
            JsonObject result = results.get(parseInt(params.get("recordId")));
            return result == null ? null : result.toString();
        });
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
