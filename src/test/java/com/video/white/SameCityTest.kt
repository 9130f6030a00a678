/*
 * Drives the same-city page of the main activity under Robolectric. A click on the city label asks
 * for location permission, and the answer decides whether the page loads the third batch of
 * videos. Location fixes come from the shadow LocationManager and become a region name through the
 * shadowed Geocoder. The tests read the results from the home page's city label and from lines
 * logged under the FAdsLocation tag.
 */
package com.video.white

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import app.video.feed.VideoFeedManager
import com.video.white.TestSupport.idle
import com.video.white.TestSupport.installMedia
import com.video.white.TestSupport.page
import com.video.white.TestSupport.startMain
import com.video.white.fragment.PlanBSameCityFragment
import com.video.white.fragment.PlanBVideoHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SameCityTest.RegionGeocoder::class])
class SameCityTest {
    /** Every coordinate lies in one region here, unless the lookup is offline. */
    @Implements(Geocoder::class)
    class RegionGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
            if (offline) throw IOException("offline")
            return listOf(Address(Locale.CHINA).apply { adminArea = "浙江省" })
        }

        companion object {
            var offline = false
        }
    }

    @Before
    fun setUp() {
        installMedia()
        // The flag sits in a companion object, so it outlasts a test; the last test sets it, and
        // it is cleared here before each one.
        RegionGeocoder.offline = false
    }

    /** The region is looked up off the main thread, which then gets the name. */
    private fun idleUntil(done: () -> Boolean) {
        // Polls for at most five seconds, sleeping ten milliseconds and draining the main looper
        // each turn. On timeout it returns quietly and leaves the failure to the assertion after
        // it.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle()
        }
    }

    private fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    @Test
    fun refusedPermissionsLoadNothing() {
        val main = startMain().get()
        main.page<PlanBVideoHomeFragment>().binding.tvCity.performClick()
        idle()
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // Two seconds is longer than the one-second load delay seen after a grant, so an empty
        // adapter here means nothing was loaded.
        idle(2000)
        assertEquals("请同意定位权限以使用该功能", ShadowToast.getTextOfLatestToast())
        assertEquals(0, main.page<PlanBSameCityFragment>().videoAdapter.itemCount)
    }

    @Test
    fun grantedPermissionsLoadTheThirdBatchAndNameTheRegion() {
        val app = RuntimeEnvironment.getApplication()
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val main = startMain().get()
        val home = main.page<PlanBVideoHomeFragment>()
        home.binding.tvCity.performClick()
        idle()
        val request = shadowOf(main).lastRequestedPermission
        // Granting in the shadow application as well as in the callback makes the app's own
        // permission checks pass too.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val sameCity = main.page<PlanBSameCityFragment>()
        // The load is due exactly 1000 ms after the grant: at 999 ms the adapter is still empty,
        // and one more millisecond fills it.
        idle(999)
        assertEquals(0, sameCity.videoAdapter.itemCount)
        idle(1)
        assertEquals(VideoFeedManager.buildThirdBatch().map { it.videoUrl }, sameCity.videoAdapter.videoList.map { it.videoUrl })

        // A fix at 0,0 changes neither the label, which keeps its default, nor the log.
        shadowOf(locationManager).simulateLocation(fix(0.0, 0.0))
        idle()
        assertEquals("同城", home.binding.tvCity.text.toString())
        assertTrue(ShadowLog.getLogsForTag("FAdsLocation").isEmpty())
        idle(1000)
        shadowOf(locationManager).simulateLocation(fix(-23.5, -46.6))
        idleUntil { home.binding.tvCity.text.toString() != "同城" }
        assertEquals("浙江省", home.binding.tvCity.text.toString())
        // The logged value drops the fractions toward zero: -23.5 becomes -23 and -46.6 becomes
        // -46, not -24 and -47.
        assertEquals(listOf("user_pc number -23,-46"), ShadowLog.getLogsForTag("FAdsLocation").map { it.msg })
    }

    @Test
    fun startupLocationStopsWithThePageAndSurvivesAFailedLookup() {
        val app = RuntimeEnvironment.getApplication()
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Destroying the activity must also stop location updates: the fix sent afterwards
        // produces no report.
        startMain().pause().stop().destroy()
        shadowOf(locationManager).simulateLocation(fix(30.2, 120.3))
        idle()
        assertTrue(ShadowLog.getLogsForTag("FAdsLocation").isEmpty())

        RegionGeocoder.offline = true
        val home = startMain().get().page<PlanBVideoHomeFragment>()
        idle(1000)
        shadowOf(locationManager).simulateLocation(fix(30.2, 120.3))
        idle()
        // 30.2 and 120.3 are reported as 30 and 120 even though the region lookup throws, and the
        // label stays at its default.
        assertEquals(listOf("user_pc number 30,120"), ShadowLog.getLogsForTag("FAdsLocation").map { it.msg })
        assertEquals("同城", home.binding.tvCity.text.toString())
    }
}
