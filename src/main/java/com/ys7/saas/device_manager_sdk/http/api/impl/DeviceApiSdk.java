/*
 * A static facade over the device-management HTTP API. Each public method builds a request object
 * from its arguments, or takes one from the caller, and sends it through a DeviceService obtained
 * from a singleton factory. The call runs on the RxJava IO scheduler and its result is delivered
 * on the Android main thread. Most methods turn the server envelope into SaasCallback calls:
 * onSuccess when the response is non-null and succeed() holds, otherwise onError with a SaasError
 * carrying the response's msg and code, or the thrown exception for a transport failure. The
 * methods share no state and hand back no subscription handle. A call cannot be cancelled here,
 * and two calls made back to back may complete in either order.
 */
package com.ys7.saas.device_manager_sdk.http.api.impl;

import com.ys7.saas.common.http.callback.SaasCallback;
import com.ys7.saas.common.http.callback.SaasError;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.factory.RetrofitFactory;
import com.ys7.saas.common.http.factory.UploadVoiceFactory;
import com.ys7.saas.common.http.request.app.GetCameraInfoRequest;
import com.ys7.saas.common.http.request.app.ModifyDeviceNameRequest;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.common.http.response.WorkModePlanResponse;
import com.ys7.saas.common.http.response.app.DeviceBean;
import com.ys7.saas.common.http.response.app.PushStatusResponse;
import com.ys7.saas.common.http.response.app.SearchCarInfoResponse;
import com.ys7.saas.device_manager_sdk.http.api.DeviceService;
import com.ys7.saas.device_manager_sdk.http.request.CameraEncryptRequest;
import com.ys7.saas.device_manager_sdk.http.request.ChangeDeviceNameRequest;
import com.ys7.saas.device_manager_sdk.http.request.CheckDeviceAuthRequest;
import com.ys7.saas.device_manager_sdk.http.request.DeleteChannelRequest;
import com.ys7.saas.device_manager_sdk.http.request.DeviceSerialRequest;
import com.ys7.saas.device_manager_sdk.http.request.DeviceVoiceRequest;
import com.ys7.saas.device_manager_sdk.http.request.DiskDetailRequest;
import com.ys7.saas.device_manager_sdk.http.request.ModifyDefenceRequest;
import com.ys7.saas.device_manager_sdk.http.request.ModifyValidateCodeRequest;
import com.ys7.saas.device_manager_sdk.http.request.QueryDevicePushStatusRequest;
import com.ys7.saas.device_manager_sdk.http.request.SDVideoSettingRequest;
import com.ys7.saas.device_manager_sdk.http.request.SearchCarInfoRequest;
import com.ys7.saas.device_manager_sdk.http.request.SetCameraDisplayRequest;
import com.ys7.saas.device_manager_sdk.http.request.SetDevicePushStatusRequest;
import com.ys7.saas.device_manager_sdk.http.request.WorkModePlansRequest;
import com.ys7.saas.device_manager_sdk.http.request.WorkModeRequest;
import com.ys7.saas.device_manager_sdk.http.response.DiskDetailResponse;
import com.ys7.saas.device_manager_sdk.http.response.VoicePolicyBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Holds only static methods and no fields, so nothing links one request to another. With
 * subscribe(Observer), RxJava gives back no Disposable, so once a request is started it runs to
 * completion or failure, and the callback is invoked even if the calling screen has gone.
 */
public class DeviceApiSdk {

  /**
   * 修改设备通道名称
   */
  public static void changeCameraName(String deviceSerial, String channelName, int channelNo,
      final SaasCallback<Integer> callback) {
    // The three arguments are copied into the request without any checks. A null serial or name,
    // or any channel number, goes to the server as given, and the server's answer decides the
    // outcome.
    ChangeDeviceNameRequest request = new ChangeDeviceNameRequest();
    request.setChannelName(channelName);
    request.setChannelNo(channelNo);
    request.setDeviceSerial(deviceSerial);

    // subscribeOn(io) moves the network call off the caller's thread, so this method returns at
    // once, before any reply. observeOn(mainThread) makes both onError and onNext run on the
    // Android main thread, so callbacks may touch views directly.
    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .changeCameraName(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse>() {
          // Covers failures that never produce a parsed envelope, such as network errors or parse
          // errors. Only the exception is stored, and no code or message is set by this code.
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(BaseResponse response) {
            // Success is reported as the constant 1, not a value from the server. Callers get a
            // done-signal only and must query again if they need fresh state.
            if (response != null && response.succeed()) {
              callback.onSuccess(1);
              return;
            }
            // The error object is created before the null check so both failure branches can use
            // it. When the server answered, its msg and code are copied over so the caller can
            // show or branch on them.
            SaasError error = new SaasError();
            if (response != null) {
              error.setErrorMessage(response.msg);
              error.setCode(response.code);
              callback.onError(error);
              return;
            }
            // Reached only when onNext receives a null response. The caller gets a SaasError on
            // which this code has set nothing.
            callback.onError(error);
          }
        });
  }

  /**
   * Unlike the other methods, this one passes the caller's YsCallback straight to subscribe. There
   * is no SaasError conversion and no succeed() check here, so the caller receives the raw
   * BaseResponse<String> and must inspect it, and transport failures arrive as a plain Throwable.
   */
  public static void checkDeviceAuth(String serial, long orgId,
      YsCallback<BaseResponse<String>> callback) {

    CheckDeviceAuthRequest request = new CheckDeviceAuthRequest();
    request.setDeviceSerial(serial);
    // Non-positive ids are sent as null rather than as a number. For example, orgId 0 or -1
    // becomes null, while orgId 42 is sent as 42.
    request.setOrgId(orgId > 0 ? orgId : null);

    // Same threading as the other calls: the request runs on the IO scheduler and the caller's own
    // onNext and onError run on the main thread.
    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .checkDeviceAuth(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(callback);
  }

  /**
   * 删除通道
   */
  public static void deleteChannel(String deviceSerial, int channelNo,
      final SaasCallback<Integer> callback) {
    // Identifies the channel by device serial plus channel number; no other field is set.
    DeleteChannelRequest request = new DeleteChannelRequest();
    request.setDeviceSerial(deviceSerial);
    request.setChannelNo(channelNo);

    // The outcome is handled the same way as in changeCameraName: 1 on success, otherwise a
    // SaasError built from the response or from the exception.
    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .deleteChannel(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(BaseResponse response) {
            // The response has no payload type, so the constant 1 is the only success value
            // available.
            if (response != null && response.succeed()) {
              callback.onSuccess(1);
              return;
            }
            SaasError error = new SaasError();
            // A non-null response that is not succeed() passes on the server's msg and code. A
            // null response falls through to the bare error below.
            if (response != null) {
              error.setErrorMessage(response.msg);
              error.setCode(response.code);

              callback.onError(error);
              return;
            }

            callback.onError(error);
          }
        });
  }

  /**
   * @deprecated
   * 查询电池摄像头唤醒状态
   */
  @Deprecated
  public static void getBatteryIpcWakeUpStatus(DeviceSerialRequest serialRequest,
      final SaasCallback<Integer> callback) {
    // The caller's request object is sent unchanged. The response is typed as
    // BaseResponse<Integer>, but the Integer payload is not passed on.
    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .getWakeUpStatus(serialRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse<Integer>>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          // On success the callback gets 1, so it learns only that the query succeeded and not the
          // status value the server returned.
          public void onNext(BaseResponse<Integer> response) {
            if (response != null && response.succeed()) {
              callback.onSuccess(1);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * 获取电池摄像头工作模式
   */
  public static void getBatteryIpcWorkMode(WorkModeRequest workModeRequest,
      final SaasCallback<Integer> callback) {
    // The caller-built WorkModeRequest is sent as is. The same request type is also used by
    // setBatteryIpcWorkMode and getBatteryIpcWorkModePlan.
    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .getBatteryIpcWorkMode(workModeRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse<Integer>>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(BaseResponse<Integer> response) {
            // Only the envelope is checked, so a succeed() response whose data is null still
            // reaches onSuccess with null. Callers should handle a null Integer before unboxing
            // it.
            if (response != null && response.succeed()) {
              callback.onSuccess(response.data);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * 查询电池摄像头工作模式下的定时计划
   */
  public static void getBatteryIpcWorkModePlan(WorkModeRequest workModeRequest,
      final SaasCallback<List<WorkModePlanResponse.WorkModePlanModel>> callback) {
    // The list inside WorkModePlanResponse.data is passed to the callback as is. It may be empty,
    // or null, if the server sends no plans, because neither case is checked here.
    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .getBatteryIpcWorkModePlan(workModeRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<WorkModePlanResponse>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          // WorkModePlanResponse is its own envelope type but offers the same succeed(), msg, code
          // and data members used by the other handlers.
          public void onNext(WorkModePlanResponse response) {
            if (response != null && response.succeed()) {
              callback.onSuccess(response.data);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * 获取单个摄像头信息
   */
  public static void getCameraInfo(String deviceSerial, int channelNo, SaasCallback<DeviceBean> callback) {
    // The device serial and channel number together identify one camera. The request type comes
    // from the common package rather than from this SDK's request package.
    GetCameraInfoRequest request = new GetCameraInfoRequest();
    request.setDeviceSerial(deviceSerial);
    request.setChannelNo(channelNo);

    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .getCameraInfo(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse<DeviceBean>>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(BaseResponse<DeviceBean> response) {
            // The DeviceBean is forwarded as received. A succeed() response without data gives
            // onSuccess(null).
            if (response != null && response.succeed()) {
              callback.onSuccess(response.data);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * Loads disk details for one device. The request is built through its constructor from the
   * serial alone, and the callback receives the nested DiskDetailInfo taken from the response's
   * data field.
   */
  public static void getDiskDetail(String deviceSerial,
      final SaasCallback<DiskDetailResponse.DiskDetailInfo> callback) {
    DiskDetailRequest request = new DiskDetailRequest(deviceSerial);
    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .getDiskDetail(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<DiskDetailResponse>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(DiskDetailResponse response) {
            // As elsewhere, only succeed() is checked before data is passed on, so a null
            // DiskDetailInfo can reach onSuccess.
            if (response != null && response.succeed()) {
              callback.onSuccess(response.data);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * 高风险用户上报设备离线
   */
  public static void highRiskOfflineConfirm(DeviceSerialRequest serialRequest,
      final SaasCallback<Integer> callback) {
    // Takes a ready-made DeviceSerialRequest from the caller. The reply carries no payload, and
    // success is reported as 1.
    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .highRiskOfflineConfirm(serialRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(BaseResponse response) {
            // A failed or null response goes to onError. A non-null response also carries its msg
            // and code.
            if (response != null && response.succeed()) {
              callback.onSuccess(1);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * 高风险用户上报设备上线
   */
  public static void highRiskOnlineConfirm(DeviceSerialRequest serialRequest,
      final SaasCallback<Integer> callback) {
    // Mirrors highRiskOfflineConfirm with the same request type and the same result handling, but
    // calls the online endpoint.
    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .highRiskOnlineConfirm(serialRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(BaseResponse response) {
            // Success is reported as the constant 1, as in the offline case.
            if (response != null && response.succeed()) {
              callback.onSuccess(1);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * The defence value is sent as given, with no range check here. Which values the server accepts
   * is decided by the server, and a rejected value comes back through onError with the server's
   * code.
   */
  public static void modifyDefence(String deviceSerial, int defence,
      final SaasCallback<Integer> callback) {
    // The request holds only the serial and the defence value; no channel number is set.
    ModifyDefenceRequest request = new ModifyDefenceRequest();
    request.setDeviceSerial(deviceSerial);
    request.setDefence(defence);

    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .modifyDefence(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(BaseResponse response) {
            if (response != null && response.succeed()) {
              callback.onSuccess(1);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * Renames the device as a whole, with no channel number. It uses ModifyDeviceNameRequest from
   * the common package, while channel renaming goes through changeCameraName and this SDK's
   * ChangeDeviceNameRequest.
   */
  public static void modifyDeviceName(String deviceSerial, String name,
      final SaasCallback<Integer> callback) {
    ModifyDeviceNameRequest request = new ModifyDeviceNameRequest();
    request.setDeviceSerial(deviceSerial);
    request.setDeviceName(name);

    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .modifyDeviceName(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(BaseResponse response) {
            // The new name is not passed back; onSuccess(1) only confirms the server accepted the
            // change.
            if (response != null && response.succeed()) {
              callback.onSuccess(1);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * 修改通道的验证码
   */
  public static void modifyValidateCode(String deviceSerial, int channelNo,
      String ipcValidateCode, final SaasCallback<Integer> callback) {
    // The new validate code is set for one channel, given by serial and channel number. The string
    // is sent as given, with no length or format check here.
    ModifyValidateCodeRequest request = new ModifyValidateCodeRequest();
    request.setDeviceSerial(deviceSerial);
    request.setChannelNo(channelNo);
    request.setIpcValidateCode(ipcValidateCode);

    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .modifyValidateCode(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(BaseResponse response) {
            // On success the callback gets 1; on failure it gets the server's msg and code when a
            // response exists.
            if (response != null && response.succeed()) {
              callback.onSuccess(1);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * 推送状态
   */
  public static void queryDevicePushStatus(QueryDevicePushStatusRequest request,
      final SaasCallback<Integer> callback) {
    // The caller builds the whole query request. The response is typed with
    // PushStatusResponse.Data, but that data is not passed on.
    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .queryDevicePushStatus(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse<PushStatusResponse.Data>>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(BaseResponse<PushStatusResponse.Data> response) {
            // On success the callback receives 1 rather than the push status. A caller needing the
            // actual status cannot read it through this method.
            if (response != null && response.succeed()) {
              callback.onSuccess(1);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * 设置SD卡录像开关
   */
  public static void sdVideoSettingSwitch(SDVideoSettingRequest request, final SaasCallback<Integer> callback) {
    // Sends the caller's SDVideoSettingRequest unchanged. The switch state is whatever the caller
    // put in the request.
    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .sdVideoSettingSwitch(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(BaseResponse response) {
            // The reply has no payload; 1 signals that the server accepted the setting.
            if (response != null && response.succeed()) {
              callback.onSuccess(1);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * 查询车辆信息
   */
  public static void searchCarInfo(SearchCarInfoRequest request,
      final SaasCallback<SearchCarInfoResponse> callback) {
    // Uses the AccountBaseResponse envelope instead of BaseResponse, but reads the same succeed(),
    // msg, code and data members.
    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .searchCarInfo(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<AccountBaseResponse<SearchCarInfoResponse>>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(AccountBaseResponse<SearchCarInfoResponse> response) {

            // This check is stricter than in the other methods: data must also be non-null. For
            // example, a response with succeed() true but data null goes to onError, carrying that
            // response's msg and code, so onError can receive the code of a response the server
            // marked as succeeded.
            if (response != null && response.succeed() && response.data != null) {
              callback.onSuccess(response.data);
            } else {
              // A null response leaves the error without message or code; any non-null response
              // fills both.
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * 设置电池摄像头工作模式
   */
  public static void setBatteryIpcWorkMode(WorkModeRequest workModeRequest,
      final SaasCallback<Integer> callback) {
    // Writes the work mode carried in the caller's WorkModeRequest. getBatteryIpcWorkMode reads it
    // using the same request type.
    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .setBatteryIpcWorkMode(workModeRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(BaseResponse response) {
            // Success gives 1. Reading the mode back requires a separate getBatteryIpcWorkMode
            // call, and since calls are not ordered, that read should start only after this
            // callback fires.
            if (response != null && response.succeed()) {
              callback.onSuccess(1);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * Writes battery-camera work-mode plans from a WorkModePlansRequest. getBatteryIpcWorkModePlan
   * reads them back, using a WorkModeRequest instead.
   */
  public static void setBatteryIpcWorkModePlan(WorkModePlansRequest workModePlansRequest,
      final SaasCallback<Integer> callback) {
    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .setBatteryIpcWorkModePlan(workModePlansRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(BaseResponse response) {
            // The reply has no payload; onSuccess(1) only confirms the write.
            if (response != null && response.succeed()) {
              callback.onSuccess(1);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * 设置设备摄像头 通道展示状态接口
   */
  public static void setCameraDisplay(String deviceSerial, String channelNos, int isDelete, int isAdd,
      final SaasCallback<Integer> callback) {
    // channelNos is a single string and is sent as given. The method does not split, parse or
    // validate it, and isDelete and isAdd are passed through as plain ints.
    SetCameraDisplayRequest request = new SetCameraDisplayRequest();
    request.setDeviceSerial(deviceSerial);
    request.setChannelNos(channelNos);
    request.setIsDelete(isDelete);
    request.setIsAdd(isAdd);

    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .setCameraDisplay(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(BaseResponse response) {
            // Success gives the constant 1; the server's view of the changed channels is not
            // returned.
            if (response != null && response.succeed()) {
              callback.onSuccess(1);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * 视频加密
   */
  public static void setCameraEncrypt(String deviceSerial, String validateCode, int isEncrypt,
      final SaasCallback<Integer> callback) {
    // The validate code and the encrypt flag are sent together in one request. The int flag is
    // passed through with no range check here.
    CameraEncryptRequest request = new CameraEncryptRequest();
    request.setDeviceSerial(deviceSerial);
    request.setValidateCode(validateCode);
    request.setIsEncrypt(isEncrypt);

    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .setCameraEncrypt(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(BaseResponse response) {
            // A rejected code or flag appears only as the server's msg and code on the error;
            // nothing is checked on the client side.
            if (response != null && response.succeed()) {
              callback.onSuccess(1);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * 设置设备推送状态
   */
  public static void setDevicePushStatus(SetDevicePushStatusRequest request,
      final SaasCallback<Integer> callback) {
    // Sends the caller's SetDevicePushStatusRequest unchanged. Reading the state back is done with
    // queryDevicePushStatus, which likewise reports only 1 on success.
    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .setDevicePushStatus(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse>() {
          public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          public void onNext(BaseResponse response) {
            // Success gives 1; any non-null failure response passes on its msg and code.
            if (response != null && response.succeed()) {
              callback.onSuccess(1);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * 上传语音文件
   */
  public static void uploadVoice(String deviceSerial, File file, final SaasCallback<Integer> callback) {
    // The whole file becomes the request body with a generic binary media type. The body is built
    // on the caller's thread before subscribing, so anything thrown while building it reaches the
    // caller directly and never the callback. OkHttp reads a file-backed body only when the
    // request is written, so the file must still exist when the upload runs.
    RequestBody requestFile =
        RequestBody.create(
            MediaType.parse("application/octet-stream"),
            file);

    MultipartBody.Part body =
        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    // Uses UploadVoiceFactory instead of RetrofitFactory, so this endpoint gets that factory's
    // configuration. The service is called with the device serial and the raw file body.
    UploadVoiceFactory.getInstance()
        .getService(DeviceService.class)
        .uploadVoice(deviceSerial, requestFile)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<ResponseBody>() {
          @Override public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          // The response body is not read or checked. Any response the factory delivers to onNext
          // counts as success and gives 1; failures arrive only through onError.
          @Override public void onNext(ResponseBody responseBody) {
            callback.onSuccess(1);
          }
        });
  }

  /**
   * 获取语音策略
   */
  public static void voicePolicy(final SaasCallback<VoicePolicyBean> callback) {
    // The file type is fixed at 2 for every call, so callers cannot choose another type through
    // this method.
    DeviceVoiceRequest request = new DeviceVoiceRequest();
    request.setFileType(2);

    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .voicePolicy(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse<VoicePolicyBean>>() {
          @Override public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          @Override public void onNext(BaseResponse<VoicePolicyBean> response) {
            // The VoicePolicyBean is forwarded as received; a succeed() response without data
            // gives onSuccess(null).
            if (response != null && response.succeed()) {
              callback.onSuccess(response.data);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }

  /**
   * @deprecated
   * 唤醒电池摄像头
   */
  @Deprecated
  public static void wakeUpBatteryIpc(DeviceSerialRequest request, final SaasCallback<Integer> callback) {
    // Deprecated, like the wake-up status query. It sends the caller's DeviceSerialRequest to the
    // wake-up endpoint and reports 1 on success.
    RetrofitFactory.getInstance()
        .getService(DeviceService.class)
        .wakeUpDevice(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new YsCallback<BaseResponse>() {
          @Override public void onError(Throwable throwable) {
            SaasError error = new SaasError();
            error.setException(throwable);
            callback.onError(error);
          }

          @Override public void onNext(BaseResponse response) {
            // Success gives 1 only. Whether the camera actually woke must be checked by other
            // means, such as the status query.
            if (response != null && response.succeed()) {
              callback.onSuccess(1);
            } else {
              SaasError error = new SaasError();
              if (response != null) {
                error.setErrorMessage(response.msg);
                error.setCode(response.code);

                callback.onError(error);
              } else {
                callback.onError(error);
              }
            }
          }
        });
  }
}
