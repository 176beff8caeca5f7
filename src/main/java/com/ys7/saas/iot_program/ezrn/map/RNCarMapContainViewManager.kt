/*
 * Exposes CarMapView to React Native as "RNCarMapContainView" and feeds it car position and track
 * data from two props and five numbered commands. Location and track payloads carry a "coordinate"
 * flag, and when it is "0" every point goes through wgs84ToGcj02 before reaching the view.
 * Commands 1 and 2 call the prop setters, so both paths share the same parsing. Every value of
 * CarMapView.Events is exported as a direct event.
 */
package com.ys7.saas.iot_program.ezrn.map

import com.baidu.mapapi.model.LatLng
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.ys7.saas.tools.BeiDouConvertBaiduUtils
import com.ys7.sdk.devops.log.YLog

@ReactModule(name = "RNCarMapContainView")
class RNCarMapContainViewManager : ViewGroupManager<CarMapView>() {
    
    companion object {
        const val TAG = "RNCarMapContainViewManager"
        
        // 更新轨迹数据
        const val COMMAND_UPDATE_MAP_TRACK_SOURCE = 1
        // 更新车辆数据
        const val COMMAND_UPDATE_CAR_CURRENT_LOCATION = 2
        // 回到原点
        const val COMMAND_MOVE_TO_ORIGIN_LOCATION = 3
        // 打开图层选择
        const val COMMAND_SHOW_MAP_TYPE_DIALOG = 4
        // 告警搜索车辆
        const val COMMAND_SEARCH_CAR_BY_ALARM = 5
    }
    
    
    override fun createViewInstance(themedReactContext: ThemedReactContext): CarMapView {
        return CarMapView(themedReactContext)
    }
    
    override fun getName(): String {
        return "RNCarMapContainView"
    }
    
    /**
     * JavaScript command names map to the integer ids that receiveCommand switches on, so both
     * tables must change together.
     */
    override fun getCommandsMap(): Map<String, Int> {
        return mapOf(
            "updateCarTrackData" to COMMAND_UPDATE_MAP_TRACK_SOURCE,
            "updateCarCurrentLocation" to COMMAND_UPDATE_CAR_CURRENT_LOCATION,
            "moveToOriginPosition" to COMMAND_MOVE_TO_ORIGIN_LOCATION,
            "showMapTypeDialog" to COMMAND_SHOW_MAP_TYPE_DIALOG,
            "searchCarByAlarm" to COMMAND_SEARCH_CAR_BY_ALARM,
        )
    }
    
    /**
     * Each enum value's toString is used both as the event key and as its registrationName, so the
     * JavaScript handler prop has exactly the event's name.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        val eventTypeConstants: MutableMap<String, Any> = HashMap()
        for (event in CarMapView.Events.values()) {
            eventTypeConstants[event.toString()] = MapBuilder.of("registrationName", event.toString())
        }
        return eventTypeConstants
    }
    
    @ReactProp(name = "carLocation")
    fun setCarLocation(carMapView: CarMapView, carLocationMap: ReadableMap?) {
        val coordinate = carLocationMap?.getString("coordinate")
        var latStr = carLocationMap?.getString("latitude")
        var lngStr = carLocationMap?.getString("longitude")
        
        // Only the exact string "0" triggers conversion; any other value, or a null map, passes
        // the latitude and longitude strings through unchanged.
        if ("0" == coordinate) {
            var carLat: Double
            var carLng: Double
            
            // Longitude goes first and the result comes back as [lng, lat]. A missing coordinate
            // string becomes 0.0 before conversion.
            val latLng = BeiDouConvertBaiduUtils.wgs84ToGcj02(lngStr?.toDouble() ?: 0.0, latStr?.toDouble() ?: 0.0)
            carLng = latLng[0]
            carLat = latLng[1]
            lngStr = carLng.toString()
            latStr = carLat.toString()
        }
        
        // Both values stay strings and can be null when the map or its keys are absent.
        carMapView.setCarCurrentLocation(latStr, lngStr)
    }
    
    
    @ReactProp(name = "carTrackData")
    fun setCarTrackData(carMapView: CarMapView, carTrackData: ReadableMap?) {
        try {
            val coordinate = carTrackData?.getString("coordinate")
            val trackData: ReadableArray? = carTrackData?.getArray("trackListData")
            val list = mutableListOf<LatLng>()
            // A null map or missing array throws here, and the catch below swallows it, so
            // updateCarTrackData is not called for that payload.
            val size: Int = trackData!!.size()
            var latitude: Double
            var longitude: Double
            for (i in 0 until size) {
                // Missing or non-numeric values fall back to 0.0, which the next check then
                // rejects.
                latitude = trackData.getMap(i)?.getString("latitude")?.toDoubleOrNull() ?: 0.0
                longitude = trackData.getMap(i)?.getString("longitude")?.toDoubleOrNull() ?: 0.0
                val latLng: DoubleArray
                // A point is dropped when either coordinate is exactly zero; for example
                // {latitude:"30.1", longitude:"0"} is skipped.
                if (latitude != 0.00 && longitude != 0.00) {
                    if ("0" == coordinate) {
                        latLng = BeiDouConvertBaiduUtils.wgs84ToGcj02(longitude, latitude)
                        longitude = latLng[0]
                        latitude = latLng[1]
                    }
                    list.add(LatLng(latitude, longitude))
                }
            }
            // The list can be empty when the array is empty or every point was dropped.
            carMapView.updateCarTrackData(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    
    /**
     * Ids not listed in the when are ignored, because it has no else branch.
     */
    override fun receiveCommand(carMapView: CarMapView, commandId: Int, args: ReadableArray?) {
        YLog.debug(TAG, "receiveCommand() id $commandId, args $args")
        when (commandId) {
            // The first arg is read like the carTrackData / carLocation props.
            COMMAND_UPDATE_MAP_TRACK_SOURCE -> setCarTrackData(carMapView, args?.getMap(0))
            COMMAND_UPDATE_CAR_CURRENT_LOCATION -> setCarLocation(carMapView, args?.getMap(0))
            COMMAND_MOVE_TO_ORIGIN_LOCATION -> carMapView.moveToOriginLocation()
            COMMAND_SHOW_MAP_TYPE_DIALOG -> carMapView.openMapTypeDialog()
            COMMAND_SEARCH_CAR_BY_ALARM -> carMapView.searchCarByAlarm()
        }
    }
    
    
}
