/*
 * Shows a Baidu map with one fixed marker and runs the Baidu location client alongside it, writing
 * each location result and each diagnostic report to the log as text. initView builds the map and
 * the client options, registers the anonymous listener and then starts locating. The listener's
 * callbacks come from the SDK and only build strings for LogUtils; they never move the map or the
 * marker. The pause, resume and destroy overrides pass the activity lifecycle on to the MapView,
 * and onDestroy also stops the location client.
 */
package com.ys7.sass.main.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.os.SystemClock
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.ys7.saas.common.core.ui.YsBaseActivity
import com.ys7.saas.tools.LogUtils
import com.ys7.sass.main.R

class BaiduMapActivity : YsBaseActivity() {
    /**
     * Nullable because it is found in initView and set back to null in onDestroy, so later safe
     * calls on it do nothing.
     */
    private var mapView:MapView? = null
    /**
     * Created and configured in initView; startLocation and onDestroy rely on it being set there
     * first.
     */
    private var locationClient:LocationClient? = null
    /**
     * Registered with the client in initView; the SDK calls these methods with each fix and
     * diagnostic.
     */
    private val locationListener = object:BDAbstractLocationListener(){

        override fun onConnectHotSpotMessage(connectWifiMac: String, hotSpotState: Int) {
            super.onConnectHotSpotMessage(connectWifiMac, hotSpotState)
        }

        override fun onLocDiagnosticMessage(
            locType: Int,
            diagnosticType: Int,
            diagnosticMessage: String
        ) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage)
            // Starts with the diagnosis prefix; the when below adds at most one explanation.
            val buffer = StringBuffer(256)
            buffer.append("诊断结果: ")
            // Only the listed pairs of locType and diagnosticType add a message; any other pair
            // logs the prefix alone.
            when (locType) {
                161 -> {
                    if (diagnosticType == 2) {
                        buffer.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好")
                        // trimIndent drops the blank first and last lines of the raw string, so
                        // this appends a newline followed by diagnosticMessage.
                        buffer.append(
                            """
                        
                        $diagnosticMessage
                        """.trimIndent()
                        )
                    } else if (diagnosticType == 1) {
                        buffer.append("网络定位成功，没有开启GPS，建议打开GPS会更好")
                        buffer.append(
                            """
                        
                        $diagnosticMessage
                        """.trimIndent()
                        )
                    }
                }
                62 -> {
                    if (diagnosticType == 4) {
                        buffer.append("定位失败，无法获取任何有效定位依据")
                        buffer.append(
                            """
                        
                        $diagnosticMessage
                        """.trimIndent()
                        )
                    } else if (diagnosticType == 5) {
                        buffer.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位")
                        // Unlike the other branches, this joins diagnosticMessage straight onto
                        // the text with no newline.
                        buffer.append(diagnosticMessage)
                    } else if (diagnosticType == 6) {
                        buffer.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试")
                        buffer.append(
                            """
                        
                        $diagnosticMessage
                        """.trimIndent()
                        )
                    } else if (diagnosticType == 7) {
                        buffer.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试")
                        buffer.append(
                            """
                        
                        $diagnosticMessage
                        """.trimIndent()
                        )
                    } else if (diagnosticType == 9) {
                        buffer.append("定位失败，无法获取任何有效定位依据")
                        buffer.append(
                            """
                        
                        $diagnosticMessage
                        """.trimIndent()
                        )
                    }
                }
                67 -> {
                if (diagnosticType == 3) {
                    buffer.append("定位失败，请您检查您的网络状态")
                    buffer.append(
                        """
                        
                        $diagnosticMessage
                        """.trimIndent()
                    )
                }
            }
                167 -> {
                    if (diagnosticType == 8) {

                        buffer.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限")
                        buffer.append(
                            """
                        
                        $diagnosticMessage
                        """.trimIndent()
                        )
                    }
                }
            }
            LogUtils.logMessage("诊断信息："+buffer)
        }

        override fun onReceiveLocation(location: BDLocation) {
            // Results of type TypeServerError return here, so nothing is logged for them.
            if( location.locType == BDLocation.TypeServerError){
                return
            }
            // Each field is appended as "label : value" on its own line; null values are appended
            // as the text "null".
            val buffer = StringBuffer(256)
            buffer.append("time : ")
            buffer.append(location.time)
            buffer.append("\nsysTime : ")
            buffer.append(SystemClock.elapsedRealtime())
            buffer.append("\nlocType : ")
            buffer.append(location.locType)
            buffer.append("\nlocType description : ")
            buffer.append(location.locTypeDescription)
            buffer.append("\nlatitude : ")
            buffer.append(location.latitude)
            buffer.append("\nlongtitude : ")
            buffer.append(location.longitude)
            buffer.append("\nradius : ")
            buffer.append(location.radius)
            buffer.append("\nCountryCode : ")
            buffer.append(location.countryCode)
            buffer.append("\nProvince : ")
            buffer.append(location.province)
            buffer.append("\nCountry : ")
            buffer.append(location.country)
            buffer.append("\ncitycode : ")
            buffer.append(location.cityCode)
            buffer.append("\ncity : ")
            buffer.append(location.city)
            buffer.append("\nDistrict : ")
            buffer.append(location.district)
            buffer.append("\nTown : ")
            buffer.append(location.town)
            buffer.append("\nStreet : ")
            buffer.append(location.street)
            buffer.append("\naddr : ")
            buffer.append(location.addrStr)
            buffer.append("\nStreetNumber : ")
            buffer.append(location.streetNumber)
            buffer.append("\nUserIndoorState: ")
            buffer.append(location.userIndoorState)

            buffer.append("\nDirection(not all devices have value): ")
            buffer.append(location.direction)
            buffer.append("\nlocationdescribe: ")
            buffer.append(location.locationDescribe)
            buffer.append("\nPoi: ")
            // Each POI adds its name and tags followed by a newline; a null or empty list leaves
            // "Poi: " with nothing after it.
            if (location.poiList != null && !location.poiList.isEmpty()) {
                for (i in 0 until location.poiList.size) {
                    val poi = location.poiList[i]
                    buffer.append("poiName:")
                    buffer.append(poi.name + ", ")
                    buffer.append("poiTag:")
                    buffer.append(poi.tags + "\n")
                }
            }
            // Adds the POI region's direction, name and tags, each ending in "; ", when the SDK
            // supplies a region.
            if (location.poiRegion != null) {
                buffer.append("PoiRegion: ")
                val poiRegion = location.poiRegion

                buffer.append("DerectionDesc:") // 获取POIREGION的位置关系
                buffer.append(poiRegion.derectionDesc + "; ")
                buffer.append("Name:") // 获取POIREGION的名字字符串
                buffer.append(poiRegion.name + "; ")
                buffer.append("Tags:") // 获取POIREGION的类型
                buffer.append(poiRegion.tags + "; ")
                buffer.append("\nSDK版本: ")
            }
            // Logs 1 or 0 from hasPermission for fine location access.
            buffer.append("\npermsission: "+hasPermission(applicationContext,"android.permission.ACCESS_FINE_LOCATION"));
            // Each result type adds its own fields and a describe line; a type not listed here
            // adds neither.
            if (location.locType ==  BDLocation.TypeGpsLocation) {

                // GPS定位结果
                buffer.append("\nspeed : ")
                buffer.append(location.speed)

                buffer.append("\nsatellite : ")
                buffer.append(location.satelliteNumber)

                buffer.append("\nheight : ")
                buffer.append(location.altitude)

                buffer.append("\ngps status : ")
                buffer.append(location.gpsAccuracyStatus)

                buffer.append("\ndescribe : ")
                buffer.append("gps定位成功")
            } else if (location.locType ==  BDLocation.TypeNetWorkLocation) {

                // 网络定位结果
                if (location.hasAltitude()) { // *****如果当前定位结果包含海拔信息，才有此信息*****
                    buffer.append("\nheight : ")
                    buffer.append(location.altitude)
                }
                buffer.append("\noperationers : ")
                buffer.append(location.operators) // 运营商信息

                buffer.append("\ndescribe : ")
                buffer.append("网络定位成功")
            } else if (location.locType == BDLocation.TypeOffLineLocation) {

                // 离线定位结果
                buffer.append("\ndescribe : ")
                buffer.append("离线定位成功，离线定位结果也是有效的")
            } else if (location.locType == BDLocation.TypeServerError) {
                buffer.append("\ndescribe : ")
                buffer.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因")
            } else if (location.locType == BDLocation.TypeNetWorkException) {
                buffer.append("\ndescribe : ")
                buffer.append("网络不同导致定位失败，请检查网络是否通畅")
            } else if (location.locType == BDLocation.TypeCriteriaException) {
                buffer.append("\ndescribe : ")
                buffer.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机")
            }
            LogUtils.logMessage("定位信息："+buffer)
        }

    }
    /**
     * Starts the client only if it is not already running, then asks it for a location; results
     * arrive in locationListener.
     */
    private fun startLocation() {
        //开始定位
        if (locationClient != null) {
            if (!locationClient!!.isStarted) {
                //开始定位
                locationClient!!.start()
            }
        }

        //开始请求位置
        locationClient!!.requestLocation()

    }
    /**
     * Returns 1 when the permission is granted to this process and 0 when it is not; if the check
     * throws, for example on a null permission, it still returns 1.
     */
    fun hasPermission(context: Context, permission: String?): Int {
        var has = 1
        try {
            // Checks against this process's own pid and uid.
            has = if (context.checkPermission(
                    permission!!,
                    Process.myPid(),
                    Process.myUid()
                ) == PackageManager.PERMISSION_GRANTED
            ) 1 else 0
        } catch (ignore: Exception) {
        }
        return has
    }

    /**
     * The base activity inflates this layout, which has to contain a MapView with id bmapView.
     */
    override fun provideLayoutId(): Int {
        return R.layout.activity_baidu_map
    }

    /**
     * The client options and the listener are set before startLocation, so the first request
     * already uses them and its result reaches the listener.
     */
    override fun initView() {
        mapView = findViewById<MapView>(R.id.bmapView)
        locationClient = LocationClient(applicationContext)
        val option:LocationClientOption = LocationClientOption()
        // Results come back in bd09ll coordinates, the coordinate type the Baidu map uses.
        option.setCoorType("bd09ll")
        // A span of 3000 ms makes the client repeat its request every three seconds while it runs,
        // not just once.
        option.setScanSpan(3000)
        option.setIsNeedAddress(true)
        option.setIsNeedLocationDescribe(true)
        option.setNeedDeviceDirect(false)

        option.setLocationNotify(false)
        option.setIgnoreKillProcess(true)
        option.setIsNeedLocationDescribe(true)
        option.setIsNeedLocationPoiList(true)
        option.SetIgnoreCacheException(false)
        // High-accuracy mode lets the client combine GPS with network sources.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        option.setIsNeedAltitude(false)
        option.setFirstLocType(LocationClientOption.FirstLocType.SPEED_IN_FIRST_LOC)
        // Safe calls are used, but the client was created just above, so these assignments always
        // take effect.
        locationClient?.locOption = option
        locationClient?.registerLocationListener(locationListener)
        startLocation()
        // Turns on the map's own-location layer.
        mapView?.map?.isMyLocationEnabled = true
        val latlng1 = LatLng(39.945, 116.404)
        // Centers the map on a fixed point, the same one where the marker is placed below.
        val update = MapStatusUpdateFactory.newLatLng(LatLng(31.227, 121.481))
        mapView?.map?.setMapStatus(update)
        val latlng2 = LatLng(31.227, 121.481)
        // The marker icon is the app logo drawable.
        val bitmap = BitmapDescriptorFactory.fromResource(R.drawable.app_about_logo)
        val markerOptions = MarkerOptions()
            .position(latlng2)
            .icon(bitmap)

        // The marker stays at its fixed position; location results never move it.
        mapView?.map?.addOverlay(markerOptions)
    }

    /**
     * Left empty; all setup happens in initView.
     */
    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops location updates before the map is destroyed.
        if(locationClient != null){
            locationClient?.stop()
        }
        // The MapView is destroyed with the activity, and the field is cleared so that later
        // lifecycle calls skip it.
        mapView?.onDestroy()
        mapView = null
    }

    override fun onPause() {
        super.onPause()
        // MapView has to receive the activity's pause and resume to stop and restart its own
        // drawing.
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }
}
