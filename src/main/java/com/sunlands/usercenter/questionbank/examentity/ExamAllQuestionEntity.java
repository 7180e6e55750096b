/*
 * Parses the paper JSON. A missing recordId reads as 0 and a missing questions array leaves the
 * list empty; each array element becomes an ExamQuestionEntity, in array order.
 */
package com.sunlands.usercenter.questionbank.examentity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 拉题接口返回的整套题：做题记录 id 和题目列表
 */
public class ExamAllQuestionEntity {
    public int recordId;
    public List<ExamQuestionEntity> questions = new ArrayList<>();

    public static ExamAllQuestionEntity fromJson(JSONObject json) {
        ExamAllQuestionEntity entity = new ExamAllQuestionEntity();
        entity.recordId = json.optInt("recordId");
        JSONArray questions = json.optJSONArray("questions");
        for (int i = 0; questions != null && i < questions.length(); i++) {
            entity.questions.add(ExamQuestionEntity.fromJson(questions.optJSONObject(i)));
        }
        return entity;
    }
}
