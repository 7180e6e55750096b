package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for the app's server: routes of the home screen. The advertisement, the province of a
 * major and the subjects of a major + province come from data/home.json; an unknown major has no
 * province (404), an unknown pair has no subjects (empty list).
 */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(ApiServer api) {
        api.route("/login/util/getInfo", (params, body) -> {
            JsonObject info = home().getAsJsonObject("info").deepCopy();
            // image paths become addresses on this server (which serves no images)
            for (String key : new String[]{"zkxtkImgGift", "zkxtkImgQrcode"}) {
                info.addProperty(key, api.baseUrl() + info.get(key).getAsString());
            }
            JsonObject answer = new JsonObject();
            answer.add("info", info);
            return answer.toString();
        });

        api.route("/rest/matrix/province", (params, body) -> {
            JsonObject major = major(params.get("majorId"));
            return major == null ? null : major.get("province").toString();
        });

        api.route("/rest/matrix/subject", (params, body) -> {
            JsonObject major = major(params.get("majorId"));
            JsonElement subjects = major == null ? null
                    : major.getAsJsonObject("subjects").get(String.valueOf(params.get("provinceId")));
            return subjects == null ? "[]" : subjects.toString();
        });
    }

    private static JsonObject home() throws Exception {
        return JsonParser.parseString(ApiServer.data("home.json")).getAsJsonObject();
    }

    private static JsonObject major(String majorId) throws Exception {
        return home().getAsJsonObject("majors").getAsJsonObject(String.valueOf(majorId));
    }
}
