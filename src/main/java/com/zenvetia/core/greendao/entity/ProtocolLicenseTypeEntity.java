/*
 * License-type record whose fields Gson fills. parseJsonArray turns a JSONArray back into text and
 * parses it as a list through an anonymous TypeToken, which keeps the element type that erasure
 * would drop.
 */
package com.zenvetia.core.greendao.entity;

import com.google.gson.reflect.TypeToken;

import app.util.GsonUtils;

import java.util.List;

import org.json.JSONArray;

/**
 * 证件类型。JSON keys: id, name.
 */
public class ProtocolLicenseTypeEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static List<ProtocolLicenseTypeEntity> parseJsonArray(JSONArray jsonArray) {
        return GsonUtils.fromJsonList(jsonArray.toString(), new TypeToken<List<ProtocolLicenseTypeEntity>>() {});
    }
}
