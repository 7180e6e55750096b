package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for the app's server: routes of the protocol page, from data/protocol.json. The protocol
 * data of a user (an unknown user has none: an empty object); the licence (certificate) types.
 */
final class ProtocolRoutes {
    private ProtocolRoutes() {
    }

    static void register(ApiServer api) {
        api.route("/mobile_uc/my_protocol/queryProtocolListByUserId.action", (params, body) -> {
            JsonElement user = protocol().getAsJsonObject("users").get(String.valueOf(params.get("userId")));
            return user == null ? "{}" : user.toString();
        });
        api.route("/mobile_uc/my_protocol/queryCertTypeList.action",
                (params, body) -> protocol().get("certTypes").toString());
    }

    private static JsonObject protocol() throws Exception {
        return JsonParser.parseString(ApiServer.data("protocol.json")).getAsJsonObject();
    }
}
