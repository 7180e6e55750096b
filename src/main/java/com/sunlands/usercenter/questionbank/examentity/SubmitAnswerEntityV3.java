/*
 * Pairs a question id with its answer strings. The shared CREATOR's toJsonArray turns a list of
 * these into JSON array text, one object per entity in list order, with each answers list kept in
 * order. An empty list gives an empty array.
 */
package com.sunlands.usercenter.questionbank.examentity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交卷时一道题的答案：选择题为一个选项串，填空题为各空答案（按空的顺序）
 */
public class SubmitAnswerEntityV3 {
    public int questionId;
    public List<String> answers;

    public SubmitAnswerEntityV3(int questionId, List<String> answers) {
        this.questionId = questionId;
        this.answers = answers;
    }

    public static final Creator CREATOR = new Creator();

    public static final class Creator {
        /**
         * 交卷参数 answerList：[{"questionId":1,"answers":["A"]}, ...]
         */
        public String toJsonArray(List<SubmitAnswerEntityV3> list) {
            JSONArray array = new JSONArray();
            for (SubmitAnswerEntityV3 entity : list) {
                Map<String, Object> item = new HashMap<>();
                item.put("questionId", entity.questionId);
                item.put("answers", new JSONArray(entity.answers));
                array.put(new JSONObject(item));
            }
            // Returned as compact text, not as a JSONArray.
            return array.toString();
        }
    }
}
