package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's server: the trade request (a JSON body: payMethodCode, payAmountInput)
 * creates an unpaid order and answers code "1" with the pay parameters of its pay method; an
 * unknown pay method or an amount that is not above 0 gets code "0" and a msg. Nothing is ever paid.
 */
final class TradeRoutes {
    private TradeRoutes() {
    }

    static void register(ApiServer api) {
        AtomicInteger nextOrder = new AtomicInteger(1);
        Map<String, JsonObject> orders = new ConcurrentHashMap<>();
        api.route("/tradeApi/trade/paySingle", (params, body) -> {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            String method = request.has("payMethodCode") ? request.get("payMethodCode").getAsString() : "";
            BigDecimal amount;
            try {
                amount = new BigDecimal(request.get("payAmountInput").getAsString());
            } catch (RuntimeException e) {
                amount = BigDecimal.ZERO;
            }
            if (amount.signum() <= 0) return failure("支付金额不正确");
            JsonObject payParam = new JsonObject();
            String orderNo = "T" + nextOrder.getAndIncrement();
            // WeChat Pay's app request also needs partnerid, noncestr, timestamp and sign, and
            // Alipay's order string also needs app_id, method, biz_content and a sign; this stub
            // sends only these few fields, so no real payment can start from them.
            switch (method) {
                case "FM_WEIXIN":
                    payParam.addProperty("appid", "wx-stand-in");
                    payParam.addProperty("prepayid", "prepay-" + orderNo);
                    payParam.addProperty("package", "Sign=WXPay");
                    break;
                case "FM_ALIPAY":
                    payParam.addProperty("orderInfo", "out_trade_no=" + orderNo + "&total_amount=" + amount);
                    break;
                default:
                    return failure("不支持的支付方式");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", orderNo);
            order.addProperty("payMethodCode", method);
            order.addProperty("amount", amount.toPlainString());
            order.addProperty("paid", false);
            orders.put(orderNo, order);
            JsonObject data = new JsonObject();
            data.addProperty("orderNo", orderNo);
            data.add("payParam", payParam);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", "1");
            answer.addProperty("msg", "success");
            answer.add("data", data);
            return answer.toString();
        });
    }

    private static String failure(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0");
        answer.addProperty("msg", msg);
        return answer.toString();
    }
}
