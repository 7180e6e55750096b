/*
 * A callback invoked with the chosen exam option and its index.
 */
package app.listener

import com.sunlands.usercenter.questionbank.examentity.ExamOptionEntity

interface OptionSelectListener {
    fun onOptionSelected(option: ExamOptionEntity, optionIndex: Int)
}
