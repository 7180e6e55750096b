/*
 * Read-only user record: Gson fills the private fields by name and the getters expose them.
 * parseFromJson builds one from a JSONObject through GsonUtils.
 */
package com.zenvetia.core.greendao.entity;

import app.util.GsonUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 登录用户。JSON keys are the field names (userID, userIMID, phoneNumber, ..., vip, newUser,
 * classNameList, orderSum).
 */
public class User {
    /**
     * Field names double as JSON keys, so renaming a field changes the key Gson reads.
     */
    private String userID;
    private String userIMID;
    private String phoneNumber;
    private String address;
    private String birthday;
    private String sex;
    private String nickName;
    private String userName;
    private String signature;
    private String avatar;
    /**
     * Keys missing from the JSON leave Java defaults. For {"userID":"u1"}, vip and newUser are
     * false, orderSum is 0, and classNameList and the other strings are null.
     */
    private boolean vip;
    private boolean newUser;
    /**
     * Null when the key is absent, not an empty list.
     */
    private List<String> classNameList;
    private int orderSum;

    /**
     * The fields are read from jsonObject; json is its text as received. Returns null when Gson
     * rejects the object.
     */
    public static User parseFromJson(JSONObject jsonObject, String json) {
        return GsonUtils.fromJson(jsonObject, User.class);
    }

    public String getUserID() {
        return userID;
    }

    public String getUserIMID() {
        return userIMID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSex() {
        return sex;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserName() {
        return userName;
    }

    public String getSignature() {
        return signature;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public List<String> getClassNameList() {
        return classNameList;
    }

    public int getOrderSum() {
        return orderSum;
    }
}
