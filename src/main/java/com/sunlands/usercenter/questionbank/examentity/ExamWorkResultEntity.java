/*
 * Gson leaves any field missing from the response at 0.
 */
package com.sunlands.usercenter.questionbank.examentity;

/**
 * 结果页接口返回的成绩（Gson 解析）
 */
public class ExamWorkResultEntity {
    public int recordId;
    public int score;
    public int rightCount;
    public int totalCount;
}
