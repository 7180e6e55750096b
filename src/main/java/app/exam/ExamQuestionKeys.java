/*
 * Builds a string key that identifies a student's answer to one exam question, with a fixed
 * fallback for null.
 */
package app.exam;

import androidx.annotation.NonNull;

import com.sunlands.usercenter.questionbank.examentity.ExamQuestionEntity;

public class ExamQuestionKeys {

    /**
     * 构建答案 key
     * key 由 {题目id} + {序列号} + {题目答案} 组成
     */
    @NonNull
    public static String buildKey(ExamQuestionEntity entity) {
        if (entity == null) {
            return String.valueOf(Integer.MIN_VALUE);
        }
        // The sequence and the answer are joined with no separator: id 12, sequence 3 and answer
        // "B" give "12_3B".
        return entity.questionId + "_" + entity.sequence + entity.studentAnswer;
    }
}
