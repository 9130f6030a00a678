/*
 * Shows and records six daily check-ins, each backed by two entries in the default MMKV store: an
 * Int count of days checked, and the date text of the last check-in. When the view is created,
 * onFragmentViewCreated calls one refresh method per habit. Each refresh method reads its pair of
 * entries, writes the count text, and then shows one of two icons. If the stored date is today it
 * shows the check icon; otherwise it shows the add icon and attaches a click listener that records
 * today. No state is shared in fields, only through MMKV, so counts and dates persist across
 * fragment instances.
 */
package com.video.white.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.tencent.mmkv.MMKV
import com.utils.library.ui.AbstractBaseFragment
import com.video.white.R
import com.video.white.databinding.PlanbFragmentRecordBinding
import java.util.Date
import util.DateHelper

/**
 * The base class receives the inflated view binding from getBinding and the view-model class from
 * getViewModel, and exposes the binding as binding.
 */
class RecordFragment : AbstractBaseFragment<PlanbFragmentRecordBinding, ViewModel>() {

    /**
     * Each _txt key holds an Int day count and each _img key holds the date string of the last
     * check-in, not an image. Renaming any of these strings leaves earlier stored values unread.
     */
    private val morningCountKey = "checkMorning_txt"
    private val morningImageKey = "checkMorning_img"
    private val noonCountKey = "checkNonning_txt"
    private val noonImageKey = "checkNonning_img"
    private val dinnerCountKey = "checkDinner_txt"
    private val dinnerImageKey = "checkDinner_img"
    private val pinkCountKey = "checkPink_txt"
    private val pinkImageKey = "checkPink_img"
    private val sleepCountKey = "checkSleep_txt"
    private val sleepImageKey = "checkSleep_img"
    private val wakeupCountKey = "checkWakeup_txt"
    private val wakeupImageKey = "checkWakeup_img"

    /**
     * With a count of 0 the text reads "未打卡"; with a count of 3 it reads "已打卡3天". A listener is
     * attached only when the stored date is not today, so an already-checked row gets the check
     * icon and nothing else.
     */
    private fun refreshDinner() {
        // This is a var because the click listener captures and increments this local, so each
        // later tap in the same view continues from it.
        var count = MMKV.defaultMMKV().decodeInt(dinnerCountKey, 0)
        binding.txtDinner.text = if (count == 0) {
            "未打卡"
        } else {
            "已打卡${count}天"
        }
        // The empty default never equals today's formatted date, so a habit that has never been
        // checked shows the add icon.
        val oldTimeStr = MMKV.defaultMMKV().decodeString(dinnerImageKey, "") as String
        if (isCheckedToday(oldTimeStr)) {
            binding.imgCheckDinner.setImageResource(R.mipmap.check_icon)
        } else {
            binding.imgCheckDinner.setImageResource(R.mipmap.add_icon)
            binding.imgCheckDinner.setOnClickListener {
                // Reading the date again guards against a second tap on the same view. The first
                // tap has already written today's date, so the second tap returns before the count
                // can grow twice.
                val oldTimeStr = MMKV.defaultMMKV().decodeString(dinnerImageKey, "") as String
                if (isCheckedToday(oldTimeStr)) {
                    return@setOnClickListener
                }
                // The date is written before the count, in two separate encode calls.
                MMKV.defaultMMKV().encode(
                    dinnerImageKey, DateHelper.currentDate()
                )
                binding.imgCheckDinner.setImageResource(R.mipmap.check_icon)
                // Worked example: a stored count of 3 becomes 4, is saved under dinnerCountKey,
                // and is shown as "已打卡4天".
                count++
                MMKV.defaultMMKV().encode(dinnerCountKey, count)
                binding.txtDinner.text =
                    "已打卡${count}天"
            }
        }

    }

    /**
     * This follows the same flow as refreshDinner but uses the morning key pair and the txtMorning
     * and imgCheckMorning views.
     */
    private fun refreshMorning() {
        var count = MMKV.defaultMMKV().decodeInt(morningCountKey, 0)
        binding.txtMorning.text = if (count == 0) {
            "未打卡"
        } else {
            "已打卡${count}天"
        }
        val oldTimeStr = MMKV.defaultMMKV().decodeString(morningImageKey, "") as String
        if (isCheckedToday(oldTimeStr)) {
            binding.imgCheckMorning.setImageResource(R.mipmap.check_icon)
        } else {
            binding.imgCheckMorning.setImageResource(R.mipmap.add_icon)
            binding.imgCheckMorning.setOnClickListener {
                // This repeats the stored-date check inside the click so that only one increment
                // happens per day.
                val oldTimeStr = MMKV.defaultMMKV().decodeString(morningImageKey, "") as String
                if (isCheckedToday(oldTimeStr)) {
                    return@setOnClickListener
                }
                MMKV.defaultMMKV().encode(
                    morningImageKey, DateHelper.currentDate()
                )
                binding.imgCheckMorning.setImageResource(R.mipmap.check_icon)
                count++
                MMKV.defaultMMKV().encode(morningCountKey, count)
                binding.txtMorning.text =
                    "已打卡${count}天"
            }
        }

    }

    /**
     * This is the same pattern for the noon pair, bound to txtNooning and imgCheckNooning.
     */
    private fun refreshNoon() {
        var count = MMKV.defaultMMKV().decodeInt(noonCountKey, 0)
        binding.txtNooning.text = if (count == 0) {
            "未打卡"
        } else {
            "已打卡${count}天"
        }
        val oldTimeStr = MMKV.defaultMMKV().decodeString(noonImageKey, "") as String
        if (isCheckedToday(oldTimeStr)) {
            binding.imgCheckNooning.setImageResource(R.mipmap.check_icon)
        } else {
            binding.imgCheckNooning.setImageResource(R.mipmap.add_icon)
            binding.imgCheckNooning.setOnClickListener {
                val oldTimeStr = MMKV.defaultMMKV().decodeString(noonImageKey, "") as String
                if (isCheckedToday(oldTimeStr)) {
                    return@setOnClickListener
                }
                MMKV.defaultMMKV().encode(
                    noonImageKey, DateHelper.currentDate()
                )
                binding.imgCheckNooning.setImageResource(R.mipmap.check_icon)
                count++
                MMKV.defaultMMKV().encode(noonCountKey, count)
                binding.txtNooning.text =
                    "已打卡${count}天"
            }
        }

    }

    /**
     * This is the same pattern for the pink pair, bound to txtPink and imgCheckPink.
     */
    private fun refreshPink() {
        var count = MMKV.defaultMMKV().decodeInt(pinkCountKey, 0)
        binding.txtPink.text = if (count == 0) {
            "未打卡"
        } else {
            "已打卡${count}天"
        }
        val oldTimeStr = MMKV.defaultMMKV().decodeString(pinkImageKey, "") as String
        if (isCheckedToday(oldTimeStr)) {
            binding.imgCheckPink.setImageResource(R.mipmap.check_icon)
        } else {
            binding.imgCheckPink.setImageResource(R.mipmap.add_icon)
            binding.imgCheckPink.setOnClickListener {
                val oldTimeStr = MMKV.defaultMMKV().decodeString(pinkImageKey, "") as String
                if (isCheckedToday(oldTimeStr)) {
                    return@setOnClickListener
                }
                MMKV.defaultMMKV().encode(
                    pinkImageKey, DateHelper.currentDate()
                )
                binding.imgCheckPink.setImageResource(R.mipmap.check_icon)
                count++
                MMKV.defaultMMKV().encode(pinkCountKey, count)
                binding.txtPink.text =
                    "已打卡${count}天"
            }
        }
    }

    /**
     * This is the same pattern for the sleep pair, bound to txtSleep and imgCheckSleep.
     */
    private fun refreshSleep() {
        var count = MMKV.defaultMMKV().decodeInt(sleepCountKey, 0)
        binding.txtSleep.text = if (count == 0) {
            "未打卡"
        } else {
            "已打卡${count}天"
        }
        val oldTimeStr = MMKV.defaultMMKV().decodeString(sleepImageKey, "") as String
        if (isCheckedToday(oldTimeStr)) {
            binding.imgCheckSleep.setImageResource(R.mipmap.check_icon)
        } else {
            binding.imgCheckSleep.setImageResource(R.mipmap.add_icon)
            binding.imgCheckSleep.setOnClickListener {
                val oldTimeStr = MMKV.defaultMMKV().decodeString(sleepImageKey, "") as String
                if (isCheckedToday(oldTimeStr)) {
                    return@setOnClickListener
                }
                MMKV.defaultMMKV().encode(
                    sleepImageKey, DateHelper.currentDate()
                )
                binding.imgCheckSleep.setImageResource(R.mipmap.check_icon)
                count++
                MMKV.defaultMMKV().encode(sleepCountKey, count)
                binding.txtSleep.text =
                    "已打卡${count}天"
            }
        }
    }

    /**
     * This is the same pattern for the wakeup pair, bound to txtWakeup and imgCheckWakeup.
     */
    private fun refreshWakeup() {
        var count = MMKV.defaultMMKV().decodeInt(wakeupCountKey, 0)
        binding.txtWakeup.text = if (count == 0) {
            "未打卡"
        } else {
            "已打卡${count}天"
        }
        val oldTimeStr = MMKV.defaultMMKV().decodeString(wakeupImageKey, "") as String
        if (isCheckedToday(oldTimeStr)) {
            binding.imgCheckWakeup.setImageResource(R.mipmap.check_icon)
        } else {
            binding.imgCheckWakeup.setImageResource(R.mipmap.add_icon)
            binding.imgCheckWakeup.setOnClickListener {
                val oldTimeStr = MMKV.defaultMMKV().decodeString(wakeupImageKey, "") as String
                if (isCheckedToday(oldTimeStr)) {
                    return@setOnClickListener
                }
                MMKV.defaultMMKV().encode(
                    wakeupImageKey, DateHelper.currentDate()
                )
                binding.imgCheckWakeup.setImageResource(R.mipmap.check_icon)
                count++
                MMKV.defaultMMKV().encode(wakeupCountKey, count)
                binding.txtWakeup.text =
                    "已打卡${count}天"
            }
        }
    }

    /**
     * Plain string equality is used, so it relies on DateHelper.currentDate() producing text in
     * exactly the form that DateHelper.dateFormat() gives for the current Date. Today is formatted
     * fresh on each call, so a click compares against the date at the moment of the click, not the
     * date when the view was built.
     */
    private fun isCheckedToday(time: String): Boolean {
        return time == DateHelper.dateFormat().format(Date())
    }

    /**
     * Each refresh touches its own keys and views, so their order does not affect the result. They
     * must run after the binding exists, because each one writes to binding views.
     */
    override fun onFragmentViewCreated(view: View?, savedInstanceState: Bundle?) {
        refreshDinner()
        refreshMorning()
        refreshNoon()
        refreshPink()
        refreshSleep()
        refreshWakeup()
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PlanbFragmentRecordBinding {
        // The layout is inflated from the fragment's own layoutInflater, and the result becomes
        // the binding used by all the refresh methods.
        return PlanbFragmentRecordBinding.inflate(layoutInflater)
    }

    /**
     * The plain ViewModel class is returned, because the screen keeps its state in MMKV rather
     * than in a view model.
     */
    override fun getViewModel(): Class<ViewModel> {
        return ViewModel::class.java
    }
}
