package com.sunlands.usercenter.questionbank.baseview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Day/night state of the exam screen, shared by the activity and its answer card.
 */
class DayNightModel : ViewModel() {
    val isNightMode = MutableLiveData<Boolean>()
}
