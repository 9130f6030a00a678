/*
 * Lets the user check in on six separate records and shows, for each, a day count and whether its
 * button is still offered. Each button calls its own CheckInManager.clockInN and shows a toast,
 * but the click handlers never redraw the views themselves. The activity registers as a
 * CheckInListener, and onCheckInUpdated calls refreshCheckInCounts. That method is also called
 * once in onCreated, so stored state shows at once. The listener stays registered from onCreated
 * until onDestroy.
 */
package com.video.white.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModel
import checkin.CheckInListener
import checkin.CheckInManager
import checkin.CheckInUtils
import com.utils.library.ui.AbstractBaseActivity
import com.video.white.databinding.ActivityLifeRecordPlanBBinding

class PlanBLifeRecordActivity : AbstractBaseActivity<ActivityLifeRecordPlanBBinding, ViewModel>(),
    CheckInListener {

    override fun setBindinglayout(): ActivityLifeRecordPlanBBinding =
        ActivityLifeRecordPlanBBinding.inflate(layoutInflater)

    override fun onCreated(savedInstanceState: Bundle?) {
        // Buttons, counts and checked values are matched by number: button N uses clockInN,
        // tvCountN shows countN and visibility follows checkedN, so adding a record means touching
        // all three.
        binding.btnClockIn1.setOnClickListener { CheckInManager.clockIn1(); showCheckInToast() }
        binding.btnClockIn2.setOnClickListener { CheckInManager.clockIn2(); showCheckInToast() }
        binding.btnClockIn3.setOnClickListener { CheckInManager.clockIn3(); showCheckInToast() }
        binding.btnClockIn4.setOnClickListener { CheckInManager.clockIn4(); showCheckInToast() }
        binding.btnClockIn5.setOnClickListener { CheckInManager.clockIn5(); showCheckInToast() }
        binding.btnClockIn6.setOnClickListener { CheckInManager.clockIn6(); showCheckInToast() }
        binding.btnBack.setOnClickListener { finish() }

        // Registered so that any check-in, from here or elsewhere, triggers onCheckInUpdated and
        // redraws the counts and buttons, until onDestroy removes it.
        CheckInManager.addListener(this)
        // Called directly so the views show the current state even before any update arrives
        // through the listener.
        refreshCheckInCounts()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops CheckInManager from calling refreshCheckInCounts on this
        // activity's views after it is destroyed.
        CheckInManager.removeListener(this)
    }

    private fun showCheckInToast() {
        Toast.makeText(this, "", Toast.LENGTH_SHORT).apply { setText("打卡成功") }.show()
    }

    /**
     * Rebuilds all six rows from CheckInManager on every call: each label embeds countN (a
     * count1() of 3 gives "您已打卡3天"), and each button is set to GONE, taking no space, once
     * CheckInUtils.isDone reports its checkedN value as done, and is visible otherwise.
     */
    private fun refreshCheckInCounts() {
        binding.tvCount1.text = "您已打卡${CheckInManager.count1()}天"
        binding.tvCount2.text = "您已打卡${CheckInManager.count2()}天"
        binding.tvCount3.text = "您已打卡${CheckInManager.count3()}天"
        binding.tvCount4.text = "您已打卡${CheckInManager.count4()}天"
        binding.tvCount5.text = "您已打卡${CheckInManager.count5()}天"
        binding.tvCount6.text = "您已打卡${CheckInManager.count6()}天"

        binding.btnClockIn1.visibility =
            if (CheckInUtils.isDone(CheckInManager.checked1())) View.GONE else View.VISIBLE
        binding.btnClockIn2.visibility =
            if (CheckInUtils.isDone(CheckInManager.checked2())) View.GONE else View.VISIBLE
        binding.btnClockIn3.visibility =
            if (CheckInUtils.isDone(CheckInManager.checked3())) View.GONE else View.VISIBLE
        binding.btnClockIn4.visibility =
            if (CheckInUtils.isDone(CheckInManager.checked4())) View.GONE else View.VISIBLE
        binding.btnClockIn5.visibility =
            if (CheckInUtils.isDone(CheckInManager.checked5())) View.GONE else View.VISIBLE
        binding.btnClockIn6.visibility =
            if (CheckInUtils.isDone(CheckInManager.checked6())) View.GONE else View.VISIBLE
    }

    /**
     * Any check-in reported by CheckInManager redraws all six rows, not only the one that changed.
     */
    override fun onCheckInUpdated() {
        refreshCheckInCounts()
    }

    override fun getViewModel(): Class<ViewModel> = ViewModel::class.java
}
