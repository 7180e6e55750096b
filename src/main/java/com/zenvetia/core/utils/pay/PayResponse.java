/*
 * Holds payParam as an unparsed Gson JsonElement, so any JSON shape fits.
 */
package com.zenvetia.core.utils.pay;

import com.google.gson.JsonElement;

/**
 * 下单接口返回：调起支付用的参数
 */
public class PayResponse {
    public JsonElement payParam;
}
