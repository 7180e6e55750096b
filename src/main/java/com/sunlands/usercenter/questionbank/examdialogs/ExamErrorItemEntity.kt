/*
 * One error label in the report list; ExamReportErrorAdapter flips selected in place.
 */
package com.sunlands.usercenter.questionbank.examdialogs

class ExamErrorItemEntity(val title: String, val titleType: String, var selected: Boolean)
