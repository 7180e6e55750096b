/*
 * Order record with read-only fields that Gson fills. parseJsonArray turns the array back into
 * text and has GsonUtils parse it into a typed list. The TypeToken subclass carries
 * List<ProtocolOrderEntity> past erasure.
 */
package com.zenvetia.core.greendao.entity;

import com.google.gson.reflect.TypeToken;

import app.util.GsonUtils;

import java.util.List;

import org.json.JSONArray;

/**
 * 协议页的订单（已完成/已报名考试）。JSON keys: orderNumber, productName.
 */
public class ProtocolOrderEntity {
    private String orderNumber;
    private String productName;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getProductName() {
        return productName;
    }

    public static List<ProtocolOrderEntity> parseJsonArray(JSONArray jsonArray) {
        return GsonUtils.fromJsonList(jsonArray.toString(), new TypeToken<List<ProtocolOrderEntity>>() {});
    }
}
