/*
 * Shows a Baidu map inside a React Native frame layout, with a car marker, an optional track
 * polyline with start and end markers, and a pulsing highlight around the car. The React side
 * calls setCarCurrentLocation to store the car coordinates and recenter on them,
 * updateCarTrackData to replace the track and its overlays, and moveToOriginLocation to move the
 * camera to the car or fit the whole track. A one-time layout listener fits the stored track once
 * the map has a size. The orientation sensor and the location listener share the last position and
 * heading, which they push into the map's my-location layer. Host pause, resume and destroy
 * callbacks are forwarded to the MapView.
 */
package com.ys7.saas.iot_program.ezrn.map

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import butterknife.ButterKnife
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.mapapi.animation.Animation
import com.baidu.mapapi.animation.ScaleAnimation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.utils.CoordinateConverter
import com.baidu.mapapi.utils.DistanceUtil
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.ys7.saas.iot_program.R
import com.ys7.saas.tools.LogUtils
import com.ys7.sdk.devops.log.YLog
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.log2
import kotlin.math.sin

/**************************************************************************
 * 百度地图车辆位置与轨迹显示
 **************************************************************************/
class CarMapView constructor(
    private val mThemedReactContext: ThemedReactContext,
    ) : FrameLayout(mThemedReactContext), LifecycleEventListener,
    SensorEventListener {
    //控件
    private var chooseMapTypeDialog:ChooseMapTypeDialog? = null

    //单元
    private var mMapView: MapView? = null

    /**
     * Last position and accuracy received by MyLocationListener; onSensorChanged reuses them to
     * rebuild the location data when only the heading changes.
     */
    private var mCurrentLat = 0.0
    private var mCurrentLon = 0.0
    private var mCurrentAccracy = 0f
    /**
     * Car coordinates written by setCarCurrentLocation and read by goToOriginPoint,
     * searchCarByAlarm and both navigation intents; they stay 0.0,0.0 until a location is set.
     */
    private var mCarLat:Double =0.0
    private var mCarLon:Double =0.0
    private var myLocationData: MyLocationData? = null
    /**
     * Current car marker; setCarCurrentLocation removes it before adding a new one, so at most one
     * car marker is on the map.
     */
    private var overLayCarIcon: Marker? = null
    /**
     * Pulse markers added by searchCarByAlarm; each one is removed by the end listener of its own
     * animation.
     */
    private var overLayCarCircleBig: Marker? = null
    private var overLayCarCircleSmall: Marker? = null
    /**
     * Guard that stops searchCarByAlarm from stacking pulse markers while an animation runs;
     * onAnimationEnd clears it.
     */
    private var isSearchingCar=false

    //集合
    private val myListener = MyLocationListener()
    /**
     * Copy of the last non-empty track passed to updateCarTrackData; read by the layout listener,
     * moveToOriginLocation and calculateTrackMeters.
     */
    private val trackListData = ArrayList<LatLng>()
    /**
     * The polyline and start/end markers of the current track, kept so that the next update can
     * remove them all.
     */
    private val trackOverlays = ArrayList<Overlay>()

    //标志
    private var originZoomLevel = -1f  // 原始缩放级别
    private var firstZoomAuto = true
    /**
     * Fixed zoom used by goToOriginPoint when centring on the car.
     */
    private var zoomLevel = 17f
    private var valid = true
    private var isFirstLoc = true // 是否首次定位
    private var isLocationLayerEnable = true
    //对象
    private val converter: CoordinateConverter = CoordinateConverter().from(CoordinateConverter.CoordType.BD09LL)
    /**
     * A val with no initializer, so init must assign it exactly once.
     */
    private val mEventEmitter: RCTEventEmitter
    //百度地图
    private var mBaiduMap: BaiduMap? = null
    private var mSensorManager: SensorManager? = null // 定位相关
    private var mCurrentMode: MyLocationConfiguration.LocationMode?=null //地位模式
    /**
     * Last heading in whole degrees from the orientation sensor; MyLocationListener also uses it
     * when it builds location data.
     */
    private var mCurrentDirection = 0 //定位朝向
    private var mLocClient: LocationClient? = null//定位
    /**
     * Previous raw sensor reading, compared against each new one to skip small heading changes.
     */
    private var lastX = 0.0


    //事件
    enum class Events(private val mName: String) {
        /**
         * The only event; toString returns mName, so the event name is that string.
         */
        EVENT_ON_TAP_PLAYER("暂无");//对应界面标签的事件

        /**
         * Returns the constructor string, not the constant name.
         */
        override fun toString(): String {
            return mName
        }
    }


    /**
     * The layout must be inflated before the MapView is looked up. The lifecycle listener is
     * registered so that the onHost callbacks reach this view. The orientation sensor is
     * registered at UI rate.
     */
    init {
        val inflater = LayoutInflater.from(mThemedReactContext)
        val view = inflater.inflate(R.layout.rn_car_map, this, true)
        ButterKnife.bind(this)
        mEventEmitter = mThemedReactContext.getJSModule(RCTEventEmitter::class.java) as RCTEventEmitter
        mThemedReactContext.addLifecycleEventListener(this)
        mMapView = view.findViewById<View>(R.id.bmapView) as MapView
        mBaiduMap = mMapView?.map
        mMapView?.showScaleControl(false)
        mMapView?.showZoomControls(false)

        // 添加布局监听，确保MapView初始化完成后再执行缩放
        mMapView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Removes itself first so it runs once. A stored track is fitted if the map has a
            // non-zero size; otherwise the fit is retried once after 100 ms without checking the
            // size again. With no track it does nothing.
            override fun onGlobalLayout() {
                // 移除监听器，防止多次调用
                mMapView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                // 此时MapView已完成布局，可以安全地执行缩放
                if (trackListData.isNotEmpty() && !(mMapView?.width == 0 || mMapView?.height == 0)) {
                    // Fits the stored track now that the map has a non-zero width and height.
                    adjustMapViewport(trackListData)
                } else {
                    if (trackListData.isNotEmpty()) {
                        // 备用方案：如果第一次获取的宽高仍为0，延迟执行
                        mMapView?.postDelayed({
                            // Retried once after 100 ms; the size is not checked again here.
                            adjustMapViewport(trackListData)
                        }, 100)
                    }
                }
            }
        })
        mSensorManager = mThemedReactContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL
        //用于监听设备方向变化的事件。
        mSensorManager?.registerListener(
            this,
            mSensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_UI
        )
        initLocation()
    }
    //******************************核心地图功能*******************************//

    private fun adjustMapViewport(points: List<LatLng>) {
        // Callers pass a non-empty list. The map width and height come from mMapView, so the view
        // must already be laid out. With one point both spans are zero and the computed zoom is
        // not finite, so a second animation sets zoom 17.
        val bounds = LatLngBounds.Builder().apply {
            points.forEach { include(it) }
        }.build()

        // 计算中心点
        val center = bounds.center

        // 动态计算最佳缩放级别
        val zoom = calculateDynamicZoom(bounds, mMapView!!.width, mMapView!!.height)

        // 更新地图状态
        mBaiduMap?.animateMapStatus(
            MapStatusUpdateFactory.newLatLngZoom(center, zoom)
        )
        // The second animation overrides the zoom from the first, and the center stays on the
        // single point.
        if (points.size == 1) {
            val mapStatusUpdate: MapStatusUpdate =
                MapStatusUpdateFactory.zoomTo(17f) // 单个点时使用固定缩放级别
            mBaiduMap!!.animateMapStatus(mapStatusUpdate)
        }
    }

    /**
     * 动态计算最佳缩放级别
     */
    private fun calculateDynamicZoom(bounds: LatLngBounds, mapWidth: Int, mapHeight: Int): Float {
        // 1. 获取经纬度跨度
        val latSpan = bounds.northeast.latitude - bounds.southwest.latitude
        // Worked example: a 1080 px wide map with lngSpan 0.01 gives log2(1080*360/(256*0.01)) =
        // log2(151875) ≈ 17.21. A 1920 px tall map with latSpan 0.02 gives log2(135000) ≈ 17.04,
        // so the result is 17.04 - 0.5 = 16.54.
        val lngSpan = bounds.northeast.longitude - bounds.southwest.longitude
        val worldSize = 256.0 // 百度地图的世界瓦片大小为256像素
        // 2. 计算经度方向的缩放级别
        val lngZoom = log2(mapWidth * 360f / (worldSize * lngSpan)).toFloat()
        // 3. 计算纬度方向的缩放级别
        val latZoom = log2(mapHeight * 360f / (latSpan * worldSize)).toFloat()
        // 4. 取两个方向上的最小缩放级别，确保所有点都在视口内，并留出0.5级边距
        return minOf(latZoom, lngZoom) -0.5f
    }

    // 根据方位角计算目标点（从fromLatLng出发，距离为distanceMeters，方向为angleDeg）
    private fun calculateOffset(
        fromLatLng: LatLng,
        distanceMeters: Double, // 距离，单位：米
        angleDeg: Double   // 方向，单位：度（0-360，正北为0）
    ): LatLng {
        // Great-circle destination on a sphere of this radius. Example: from (0,0), going 111319 m
        // at 90° is an angular distance of about 1°, which gives latitude 0 and longitude about
        // 1.0.
        val earthRadius = 6378137.0 // 地球半径（米）

        // 转换为弧度
        val lat1 = Math.toRadians(fromLatLng.latitude)
        val lng1 = Math.toRadians(fromLatLng.longitude)
        val bearing = Math.toRadians(angleDeg) // 注意：需将角度转换为弧度

        // 计算偏移（基于球面几何）
        val lat2 = asin(
            sin(lat1) * cos(distanceMeters.toDouble() / earthRadius) +
                    cos(lat1) * sin(distanceMeters.toDouble() / earthRadius) * cos(bearing)
        )

        // The longitude is not wrapped, so results near ±180° can fall outside that range.
        val lng2 = lng1 + atan2(
            sin(bearing) * sin(distanceMeters.toDouble() / earthRadius) * cos(lat1),
            cos(distanceMeters.toDouble() / earthRadius) - sin(lat1) * sin(lat2)
        )

        // 弧度转角度
        return LatLng(
            Math.toDegrees(lat2),
            Math.toDegrees(lng2)
        )
    }

    /**
     * Sums the DistanceUtil distances between consecutive track points. An empty track returns 0.
     * A single point skips the loop and also returns 0. If an exception occurs, the sum so far is
     * returned.
     */
    private fun calculateTrackMeters(
    ): Double {
        if (trackListData.isEmpty())
            return 0.0
        var distance: Double = 0.0
        var i =0;
        try {
            while (i < trackListData.size - 1) {
                val point = trackListData[i]
                if (i < trackListData.size - 1) {
                    distance +=  DistanceUtil.getDistance(point,trackListData[i + 1]);
                    // Logs the running total at error level for every segment.
                    YLog.error(TAG,"distance:$distance")
                }
                i++
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        YLog.error(TAG,"calculateTrackMeters distance:$distance")
        return distance
    }

    private fun getScaleAnimation( marker: Marker? ): Animation {
        // Scales from half size to full size over 1000 ms, restarting on each repeat. The end
        // listener removes the animated marker and clears isSearchingCar.
        val scaleAnimation = ScaleAnimation(0.5f, 1.0f )
        scaleAnimation.setDuration(1000)
        scaleAnimation.setRepeatMode(Animation.RepeatMode.RESTART)
        scaleAnimation.setRepeatCount(2)
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart() {
            }

            override fun onAnimationEnd() {
                LogUtils.logInfo("*********onAnimationEnd**********")
                try {
                    // Each pulse marker has its own animation, so the first one to finish clears
                    // the guard.
                    isSearchingCar = false
                    val markerList: MutableList<Marker?> = ArrayList<Marker?>()
                    markerList.add(marker)
                    mBaiduMap?.removeOverLays(markerList);
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            override fun onAnimationRepeat() {
                LogUtils.logInfo("*********onAnimationRepeat**********")
            }

            override fun onAnimationCancel() {
            }

        })

        return scaleAnimation
    }
    companion object {
        private const val TAG = "CarMapView"
    }

    // 移动到车辆位置
    private fun goToOriginPoint() {
        // Centers on the car at zoomLevel; before any car location is set this is 0,0.
        val latLng = LatLng(mCarLat,mCarLon)
        val builder = MapStatus.Builder()
        builder.target(latLng).zoom(zoomLevel)
        mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    /*
     *初始化定位相关代码
     */
    private fun initLocation() {
        // Only records privacy consent; no location client is created or started here.
        LocationClient.setAgreePrivacy(true)
    }

    private fun showMapTypeDialog() {
        // The dialog is created lazily once and reused. Its callbacks route to the two navigation
        // methods.
        if (chooseMapTypeDialog == null) {
            chooseMapTypeDialog = ChooseMapTypeDialog(mThemedReactContext,
                object : ChooseMapTypeDialog.OnSelectMapTypeListener {
                    override fun onOpenBaiduMap() {
                        openBaiduApp()
                    }
                    override fun onOpenGaoDeMap() {
                        openGaoDeApp()
                    }

                })
        }
        if (chooseMapTypeDialog != null) {
            chooseMapTypeDialog!!.show()
        }
    }
    /**
     * Entry point for recentering. Without a track it goes to the car; otherwise it fits all track
     * points.
     */
    fun moveToOriginLocation() {
        // 没有轨迹时移动到车的位置
        if (trackListData.isEmpty()) {
            goToOriginPoint()
        } else {
            adjustMapViewport(trackListData)
        }
    }

    /**
     * Unregisters the lifecycle and sensor listeners, turns off the my-location layer and destroys
     * the MapView. mMapView is still non-null afterwards.
     */
    override fun onHostDestroy() {
        YLog.debug(TAG, "onHostDestroy")
        mThemedReactContext.removeLifecycleEventListener(this)
        if (mSensorManager != null) {
            mSensorManager!!.unregisterListener(this)
        }
        if (mLocClient != null) {
            mLocClient!!.stop()
        }
        if (mBaiduMap != null) {
            mBaiduMap!!.setMyLocationEnabled(false)
        }
        if (mMapView != null) {
            mMapView!!.onDestroy()
        }
    }

    override fun onHostPause() {

        YLog.debug(TAG, "onHostPause")
        val activity = mThemedReactContext.currentActivity
        if (mMapView != null) {
            // The MapView needs the host pause and resume forwarded to it.
            mMapView!!.onPause()
        }
    }

    override fun onHostResume() {
        YLog.debug(TAG, "onHostResume")
        val activity = mThemedReactContext.currentActivity
        if (mMapView != null) {
            mMapView!!.onResume()
        }
    }

    //***************************回调接口*********************************//
    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        // values[DATA_X] of the orientation sensor is the azimuth in degrees. A null event throws
        // because of the !! operator.
        val x = sensorEvent!!.values[SensorManager.DATA_X].toDouble()
        // Only changes greater than 1° update the map. Example: lastX 10.0 and x 10.8 is skipped;
        // then x 12.0 against 10.8 is a change of 1.2, so the heading becomes 12.
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = x.toInt()
            myLocationData = MyLocationData.Builder()
                .accuracy(mCurrentAccracy)
                .direction(mCurrentDirection.toFloat()).latitude(mCurrentLat)
                .longitude(mCurrentLon).build()
            mBaiduMap!!.setMyLocationData(myLocationData)
        }
        // lastX is updated on every event, so a drift of 1° or less per event never triggers an
        // update.
        lastX = x
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * 跳转百度APP实现导航功能
     */
    fun openBaiduApp(){
        try {
            val latLng = LatLng(mCarLat, mCarLon)
            // COMMON is the GCJ-02 input type; the car coordinates are converted to BD09LL to
            // match coord_type in the URI.
            val convert = CoordinateConverter().from(CoordinateConverter.CoordType.COMMON).coord(latLng).convert()
            val intent = Intent()
            intent.data = Uri.parse("baidumap://map/direction?destination=name:车辆位置|latlng:" + convert.latitude + "," + convert.longitude + "&mode=driving&src=com.ys7.electric.scooter&coord_type=bd09ll")
            // If the activity cannot be started, the catch shows an install prompt.
            mThemedReactContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(mThemedReactContext, "请先安装百度地图", Toast.LENGTH_SHORT).show()
        }
    }

    fun openGaoDeApp() {
        try {
            // Passes the stored car coordinates unconverted, with dev=0.
            val uri = Uri.parse("amapuri://route/plan/?dlat=$mCarLat&dlon=$mCarLon&dev=0&t=0&dname=车辆位置")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Restricts the intent to that package; if it is missing, startActivity throws and the
            // toast is shown.
            intent.setPackage("com.autonavi.minimap")
            mThemedReactContext.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(mThemedReactContext, "请先安装高德地图", Toast.LENGTH_SHORT).show()
        }
    }
    fun openMapTypeDialog() {
        showMapTypeDialog()
    }
    /**
     * Adds two pulse markers at the car position with zIndex 0, below the car icon's zIndex 1.
     * Each marker gets its own animation. isSearchingCar blocks further calls until an animation
     * ends.
     */
    fun searchCarByAlarm() {
        if (isSearchingCar)
            return;
        isSearchingCar = true;
        val bitmapOval = BitmapDescriptorFactory.fromResource(R.drawable.alarm_oval_big)
        val bitmapOvalSmall = BitmapDescriptorFactory.fromResource(R.drawable.alarm_oval_small)
        val qrLatlon = LatLng(mCarLat,mCarLon)
        val option_circle_big: OverlayOptions = MarkerOptions().position(qrLatlon).anchor(0.5f, 0.5f)
            .icon(bitmapOval)
            .zIndex(0)
        val option_circle_small: OverlayOptions = MarkerOptions().position(qrLatlon).anchor(0.5f, 0.5f)
            .icon(bitmapOvalSmall)
            .zIndex(0)
        overLayCarCircleBig = mBaiduMap!!.addOverlay(option_circle_big) as Marker
        overLayCarCircleSmall = mBaiduMap!!.addOverlay(option_circle_small) as Marker
        try {
            overLayCarCircleBig?.let {
                overLayCarCircleBig?.setAnimation(getScaleAnimation(overLayCarCircleBig))
            }
            overLayCarCircleBig?.let {
                overLayCarCircleBig?.startAnimation()
            }
            overLayCarCircleSmall?.let {
                overLayCarCircleSmall?.setAnimation(getScaleAnimation(overLayCarCircleSmall))
            }
            overLayCarCircleSmall?.let {
                overLayCarCircleSmall?.startAnimation()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
    /**
     * Null strings become 0.0. Example: ("30.1", null) gives 30.1, 0.0. A non-numeric string
     * throws, is caught and logged, and the latitude may already have been updated by then.
     */
    fun setCarCurrentLocation(latitude:String?,longitude:String?) {
        try {
            mCarLat = latitude?.toDouble() ?: 0.0
            mCarLon = longitude?.toDouble() ?: 0.0
            //构建Marker图标
            val finalQrLatlon = LatLng(mCarLat,mCarLon)
            val bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_car_location)
            //构建MarkerOption，用于在地图上添加Marker
            val option: OverlayOptions = MarkerOptions().position(finalQrLatlon).icon(bitmap).zIndex(1)
                .anchor(0.5f, 0.5f)
            //在地图上添加Marker，并显示（替换上一次的车辆Marker）
            overLayCarIcon?.remove()
            // If mBaiduMap is null the safe call yields null, so no marker is stored.
            overLayCarIcon = mBaiduMap?.addOverlay(option) as Marker?
            goToOriginPoint()
        }catch (e: Exception){
            YLog.error(TAG,"setCarCurrentLocation error:${e.message}")
        }
    }

    /**
     * A null or empty list is ignored, so the previous track and overlays stay. Otherwise the
     * stored points are replaced and the old overlays removed. A polyline and an end marker are
     * drawn only with two or more points, and a start marker always. The camera does not move.
     */
    fun updateCarTrackData(trackListData: List<LatLng>?) {
        try {
            if (trackListData == null || trackListData.isEmpty()) {
                return
            }
            this.trackListData.clear()
            this.trackListData.addAll(trackListData)
            trackOverlays.forEach { it.remove() }
            trackOverlays.clear()
            // 绘制轨迹时才绘制轨迹线
            if (trackListData.size > 1) {
                val polylineOption: OverlayOptions = PolylineOptions()
                    .width(10)
                    .color(resources.getColor(R.color.brand_color))
                    .points(trackListData)
                // Only a non-null overlay is stored, so the next update can remove it.
                mBaiduMap!!.addOverlay(polylineOption)?.let { trackOverlays.add(it) }
            }
            val realStartPoint = trackListData.first()
            val realEndPoint = trackListData.last()

            // ===== 绘制起终点标记 =====
            // 起点标记
            val startMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_start)
            val startMarkerOptions = MarkerOptions()
                .position(realStartPoint)
                .icon(startMarkerIcon)
            // A single point shows only this start marker.
            trackOverlays.add(mBaiduMap!!.addOverlay(startMarkerOptions) as Marker)

            // 终点标记
            val endMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_end)
            val endMarkerOptions = MarkerOptions()
                .position(realEndPoint)
                .icon(endMarkerIcon)
            // 绘制终点mark需要轨迹点数大于1
            if (trackListData.size > 1) {
                trackOverlays.add(mBaiduMap!!.addOverlay(endMarkerOptions) as Marker)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    //****************************定位相关*********************************//
    /**
     * 内容详情：接收定位的地址及误差信息
     */
    inner class MyLocationListener : BDAbstractLocationListener() {
        /**
         * Stores the fix so that onSensorChanged can rebuild it with a new heading, then pushes it
         * to the my-location layer with the current heading.
         */
        override fun onReceiveLocation(location: BDLocation) {
            // Returns without storing the fix when there is no MapView.
            if (mMapView == null) return  // 地图绘制停止
            mCurrentLat = location.latitude
            mCurrentLon = location.longitude
            mCurrentAccracy = location.radius
            myLocationData = MyLocationData.Builder()
                .accuracy(location.radius)
                .direction(mCurrentDirection.toFloat()).latitude(location.latitude)
                .longitude(location.longitude).build()
            if (mBaiduMap != null)
                mBaiduMap!!.setMyLocationData(myLocationData)
        }
    }
}
