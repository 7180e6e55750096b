/*
 * Parses one option; a missing title or content becomes an empty string, so the title is never
 * null.
 */
package com.sunlands.usercenter.questionbank.examentity;

import org.json.JSONObject;

/**
 * 选择题的一个选项：序号（A、B…）和内容 HTML
 */
public class ExamOptionEntity {
    public String title;
    public String content;

    public static ExamOptionEntity fromJson(JSONObject json) {
        ExamOptionEntity entity = new ExamOptionEntity();
        entity.title = json.optString("title");
        entity.content = json.optString("content");
        return entity;
    }
}
