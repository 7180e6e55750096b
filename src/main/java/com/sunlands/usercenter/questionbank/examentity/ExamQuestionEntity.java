/*
 * Parses one question from JSON: questionType fills type and questionTypeName fills typeName.
 * Missing numbers read as 0 and missing strings as empty. Missing options or answers arrays leave
 * those lists empty, and elements keep their array order. studentAnswer is never read from JSON;
 * it starts empty and the exam screen sets it.
 */
package com.sunlands.usercenter.questionbank.examentity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一道题：题干 HTML、题型、选项和学员的选择题答案
 */
public class ExamQuestionEntity {
    public int questionId;
    public int sequence;
    public String type;
    /**
     * 题型名称，如“单选题”，答题卡按它分组
     */
    public String typeName;
    public String stem;
    public List<ExamOptionEntity> options = new ArrayList<>();
    /**
     * 选择题所选选项的序号，如 "A"、"AC"；未答为空串
     */
    public String studentAnswer = "";
    /**
     * 正确答案，只在练习模式下发：选择题一个元素（如 "AC"），填空题每空一个
     */
    public List<String> answers = new ArrayList<>();

    public static ExamQuestionEntity fromJson(JSONObject json) {
        ExamQuestionEntity entity = new ExamQuestionEntity();
        entity.questionId = json.optInt("questionId");
        entity.sequence = json.optInt("sequence");
        entity.type = json.optString("questionType");
        entity.typeName = json.optString("questionTypeName");
        entity.stem = json.optString("stem");
        JSONArray options = json.optJSONArray("options");
        for (int i = 0; options != null && i < options.length(); i++) {
            entity.options.add(ExamOptionEntity.fromJson(options.optJSONObject(i)));
        }
        JSONArray answers = json.optJSONArray("answers");
        for (int i = 0; answers != null && i < answers.length(); i++) {
            // Each element is read with optString, so a non-string value is kept as its text.
            entity.answers.add(answers.optString(i));
        }
        return entity;
    }
}
