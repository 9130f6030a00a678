/*
 * Hosts a home screen with a ViewPager2 of four tab fragments, switched only by tapping four text
 * labels that turn white for the active tab and grey for the rest. When location permission is
 * already held at view creation, or when the same-city page's permission callback runs, it picks
 * the best enabled provider and listens for fixes. The first fix with non-zero latitude and
 * longitude is passed to FAdsLocation.report, then geocoded to set the city label, and that
 * listener unregisters itself. Every listener is kept in locationListeners so onDestroyView can
 * unregister any still pending.
 */
package com.video.white.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.kno.bi.wz.FAdsLocation
import com.utils.library.application.CBApplication
import com.utils.library.ui.AbstractBaseFragment
import com.video.white.R
import com.video.white.adapter.PlanBMainPagerAdapter
import com.video.white.databinding.FragmentVideoHomeBinding
import model.TabItem
import util.Logger
import java.io.IOException
import java.util.Locale

class PlanBVideoHomeFragment : AbstractBaseFragment<FragmentVideoHomeBinding, ViewModel>() {

    /**
     * Tab order is an index contract: the click handlers jump to pages 0 to 3 and onPageSelected
     * reads tabs[position], so both rely on this order, which the adapter shares because it is
     * built from tabs.map.
     */
    private val tabs by lazy {
        arrayListOf<TabItem>().apply {
            add(TabItem("推荐",PlanBHomeFragment().apply { configure(true, true, 1) }, R.mipmap.plan_b_tab_1_selected_icon,R.mipmap.plan_b_tab_1_selected_icon))
            add(TabItem("搞笑",PlanBCategoryFragment().apply { setCategory(0) }, R.mipmap.plan_b_tab_1_selected_icon,R.mipmap.plan_b_tab_1_selected_icon))
            add(TabItem("娱乐",PlanBCategoryFragment().apply { setCategory(1) }, R.mipmap.plan_b_tab_1_selected_icon,R.mipmap.plan_b_tab_1_selected_icon))
            // This is the only page that starts the permission and location flow in
            // onPageSelected.
            add(TabItem("同城", PlanBSameCityFragment(),R.mipmap.plan_b_tab_5_selected_icon,R.mipmap.plan_b_tab_5_selected_icon))
        }
    }

    /** Location listeners registered here; the view that they update releases them. */
    private val locationListeners = mutableListOf<LocationListener>()

    /**
     * Receives the child fragment manager, this fragment's lifecycle and the tab fragments in list
     * order; it is created on first use in setupViewPager.
     */
    private val pagerAdapter by lazy {
        PlanBMainPagerAdapter(childFragmentManager, lifecycle, tabs.map { it.fragment })
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoHomeBinding {
        return FragmentVideoHomeBinding.inflate(inflater)
    }


    override fun getViewModel(): Class<ViewModel> {
        return ViewModel::class.java
    }


    /**
     * Wires the pager, then the label handlers; location listening starts here only when fine and
     * coarse permission are both already granted, and nothing on this path asks for them.
     */
    override fun onFragmentViewCreated(v: View?, savedInstanceState: Bundle?) {
        setupViewPager()
        initTabLayoutListener()

        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            activity?.let { activity ->
                // 创建定位管理器
                val mLocationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // 设置定位参数
                val mayProvider = mLocationManager.getBestProvider(Criteria().apply {
                    setAccuracy(Criteria.ACCURACY_FINE) // 精准度更高
                    isSpeedRequired = false
                    isAltitudeRequired = false
                    isBearingRequired = false
                    isCostAllowed = true
                    setPowerRequirement(Criteria.POWER_LOW)
                }, true)
                // getBestProvider was asked for enabled providers only and returns null when none
                // fits; TextUtils.isEmpty treats null and empty alike, so the !! below never sees
                // null.
                if (!TextUtils.isEmpty(mayProvider)) {
                    // 检查权限
                    if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // With a 1000 ms interval and 0 m distance a fix can arrive about every
                        // second until one is accepted; the listener joins locationListeners
                        // before the manager receives it.
                        mLocationManager.requestLocationUpdates(mayProvider!!, 1000,
                            0f, object : LocationListener{
                            override fun onLocationChanged(location: Location) {
                                // Fixes with a latitude or longitude of zero are ignored and
                                // updates keep coming.
                                if (location.latitude != 0.0 && location.longitude != 0.0) {
                                    // toInt truncates toward zero, so 39.91, 116.39 is sent as
                                    // "39,116" and -33.87, 151.21 as "-33,151".
                                    FAdsLocation.report(CBApplication.instance(),"user_pc","number","${location.latitude.toInt()},${location.longitude.toInt()}")
                                    // The lookup runs on its own thread, so this callback does not
                                    // wait for the label.
                                    showCityFromLocation(location.latitude, location.longitude)
                                    Logger.d("latitude==${location.latitude}===longitude===${location.longitude}")
                                    // Unregistering stops further fixes, so report and geocode run
                                    // once per listener; the listener still stays in
                                    // locationListeners until onDestroyView.
                                    mLocationManager.removeUpdates(this)
                                }
                            }
                        }.also { locationListeners.add(it) }
                        )  // 第一个参数表示Provider，第二个表示响应的时间，第三个滴答的距离，第四个定位回调接口
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val mLocationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Calls removeUpdates for every tracked listener, including those that already
        // unregistered themselves, then empties the list; otherwise a listener still waiting for a
        // fix could reach showCityFromLocation, which uses requireContext and binding, after the
        // view is gone.
        locationListeners.forEach { mLocationManager.removeUpdates(it) }
        locationListeners.clear()
    }

    /**
     * The handlers take the fragment as a parameter because companion members have no instance;
     * each one recolors all four labels and jumps to its page without animation, using indices
     * that match the tabs order.
     */
    companion object {

        private fun onRecommendClick(fragment: PlanBVideoHomeFragment,view: View) {
            fragment.binding.tvRecommend.setTextColor(Color.WHITE)
            fragment.binding.tvJoke.setTextColor(Color.parseColor("#B6B6B6"))
            fragment.binding.tvHappy.setTextColor(Color.parseColor("#B6B6B6"))
            fragment.binding.tvCity.setTextColor(Color.parseColor("#B6B6B6"))
            fragment.binding.videoHomeViewpage.setCurrentItem(0, false)
        }

        private fun onFunnyClick(fragment: PlanBVideoHomeFragment,view: View) {
            fragment.binding.tvRecommend.setTextColor(Color.parseColor("#B6B6B6"))
            fragment.binding.tvJoke.setTextColor(Color.WHITE)
            fragment.binding.tvHappy.setTextColor(Color.parseColor("#B6B6B6"))
            fragment.binding.tvCity.setTextColor(Color.parseColor("#B6B6B6"))
            fragment.binding.videoHomeViewpage.setCurrentItem(1, false)
        }

        private fun onEntertainClick(fragment: PlanBVideoHomeFragment,view: View) {
            fragment.binding.tvRecommend.setTextColor(Color.parseColor("#B6B6B6"))
            fragment.binding.tvJoke.setTextColor(Color.parseColor("#B6B6B6"))
            fragment.binding.tvHappy.setTextColor(Color.WHITE)
            fragment.binding.tvCity.setTextColor(Color.parseColor("#B6B6B6"))
            fragment.binding.videoHomeViewpage.setCurrentItem(2, false)
        }

        private fun onSameCityClick(fragment: PlanBVideoHomeFragment,view: View) {
            fragment.binding.tvCity.setTextColor(Color.WHITE)
            fragment.binding.tvRecommend.setTextColor(Color.parseColor("#B6B6B6"))
            fragment.binding.tvJoke.setTextColor(Color.parseColor("#B6B6B6"))
            fragment.binding.tvHappy.setTextColor(Color.parseColor("#B6B6B6"))
            // Index 3 holds PlanBSameCityFragment, so when the page changes this jump fires
            // onPageSelected and its permission flow.
            fragment.binding.videoHomeViewpage.setCurrentItem(3, false)
        }

    }


    private fun setupViewPager() {
        binding.videoHomeViewpage.adapter = pagerAdapter
        // With swiping off, pages change only through the label handlers, which keep the label
        // colors in step with the page.
        binding.videoHomeViewpage.isUserInputEnabled = false
        // keep all pages alive
        binding.videoHomeViewpage.offscreenPageLimit = pagerAdapter.itemCount
        // Starts on page 0 without animation, matching the white recommend label set in
        // initTabLayoutListener.
        binding.videoHomeViewpage.setCurrentItem(0, false)
    }

    // 初始化标签点击事件
    private fun initTabLayoutListener() {
        // The starting colors are the same ones onRecommendClick sets, since page 0 is shown
        // first.
        binding.tvRecommend.setTextColor(Color.WHITE)
        binding.tvJoke.setTextColor(Color.parseColor("#B6B6B6"))
        binding.tvHappy.setTextColor(Color.parseColor("#B6B6B6"))
        binding.tvCity.setTextColor(Color.parseColor("#B6B6B6"))
        binding.tvRecommend.setOnClickListener { onRecommendClick(this,it) }
        binding.tvJoke.setOnClickListener { onFunnyClick(this,it) }
        binding.tvHappy.setOnClickListener { onEntertainClick(this,it) }
        binding.tvCity.setOnClickListener { onSameCityClick(this,it) }
        
        // The callback passed to requestLocationPermission repeats the startup location logic;
        // each time it is invoked it registers a new listener and tracks it in locationListeners.
        binding.videoHomeViewpage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // position indexes tabs directly, which holds because the adapter was given the
                // tabs' fragments in the same order.
                val fragment = tabs[position].fragment
                if (fragment is PlanBSameCityFragment) {
                    fragment.requestLocationPermission { activity?.let { activity ->
                        // 创建定位管理器
                        val mLocationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        // 设置定位参数
                        val mayProvider = mLocationManager.getBestProvider(Criteria().apply {
                            setAccuracy(Criteria.ACCURACY_FINE) // 精准度更高
                            isSpeedRequired = false
                            isAltitudeRequired = false
                            isBearingRequired = false
                            isCostAllowed = true
                            setPowerRequirement(Criteria.POWER_LOW)
                        }, true)
                        if (!TextUtils.isEmpty(mayProvider)) {
                            // 检查权限
                            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                mLocationManager.requestLocationUpdates(mayProvider!!, 1000,
                                    0f, object : LocationListener{
                                    override fun onLocationChanged(location: Location) {
                                        // Same rule as the startup listener: zero coordinates
                                        // keep the listener registered.
                                        if (location.latitude != 0.0 && location.longitude != 0.0) {
                                            FAdsLocation.report(CBApplication.instance(),"user_pc","number","${location.latitude.toInt()},${location.longitude.toInt()}")
                                            showCityFromLocation(location.latitude, location.longitude)
                                            Logger.d("latitude==${location.latitude}===longitude===${location.longitude}")
                                            // As at startup, the listener unregisters itself after
                                            // its first accepted fix.
                                            mLocationManager.removeUpdates(this)
                                        }
                                    }

                                }.also { locationListeners.add(it) }
                                )  // 第一个参数表示Provider，第二个表示响应的时间，第三个滴答的距离，第四个定位回调接口
                            }
                        }
                    } }
                }
            }
        })
    }

    /**
     * Geocoder may block on a network lookup, so it runs on a thread of its own and the label is
     * set back on the main thread; only the first result's admin area is shown, and an empty list
     * or a failed lookup leaves the label unchanged.
     */
    private fun showCityFromLocation(lat: Double, lng: Double) {
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        Thread {
            try {
                // Asks for one address at most, so the loop below sets the label at most once.
                val addresses = geocoder.getFromLocation(lat, lng, 1)
                // post runs the assignment on the UI thread that owns tvCity, not on this worker
                // thread.
                binding.tvCity.post {
                    // A null return is skipped by the safe call and leaves the label unchanged,
                    // just as an empty list does.
                    addresses?.forEach {
                        binding.tvCity.text = it.adminArea
                    }
                }
            } catch (e: IOException) {
                // No network or no answer: the label keeps its text.
            }
        }.start()
    }

}
