/*
 * Holds the device list response: the resource and device entries, plus per-serial switch status
 * lists, product info keyed by string, and the feature JSON, which is read through
 * GsonToJsonAdapter into a JSONObject. isVideo reports whether any resource is a video resource by
 * checking both its identifier and its category.
 */
package com.ys7.saas.iot_program.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.ys7.saas.iot_program.data.network.dto.ProductDto;
import com.ys7.saas.iot_program.models.DeviceModel;
import com.ys7.saas.iot_program.models.DeviceSwitchStatusModel;
import com.ys7.saas.iot_program.models.ResourceModel;
import com.ys7.saas.iot_program.utils.GsonToJsonAdapter;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@Keep
public class DeviceListResp {

	/**
	 * 资源列表
	 */
	public List<ResourceModel> resources;
	/**
	 * 设备列表
	 */
	public List<DeviceModel> deviceInfos;

	/*-------------补充字段------------*/
	/**
	 * 设备功能集合 key为deviceSerial
	 */
	public Map<String, List<DeviceSwitchStatusModel>> switchStatusInfos;

	/**
	 * 产品信息
	 */
	public Map<String, ProductDto> productInfos;
	/**
	 * 设备原有字段
	 */
	@JsonAdapter(GsonToJsonAdapter.class)
	public JSONObject featureInfos;

	public boolean isVideo(){
		// A null or empty resource list gives false.
		if (resources!=null && resources.size()>0){
			for (ResourceModel resourceModel : resources) {
				// A match on either field is enough. The comparison is case-sensitive, and it does
				// not throw when either field is null.
				if ("Video".equals(resourceModel.resourceIdentifier)||"Video".equals(resourceModel.resourceCategory)){
					return true;
				}
			}
		}
		return false;
	}
}
