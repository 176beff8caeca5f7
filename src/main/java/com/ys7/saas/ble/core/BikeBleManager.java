/*
 * Manages a single Bluetooth LE link to an electric vehicle on top of the Nordic
 * ObservableBleManager, and reports outcomes to React Native callbacks as JSON strings.
 * startConnectDevice reuses, replaces or opens the GATT link. Once the library has found the write
 * and notify characteristics and set the MTU, the handshake command goes out through sendCommand,
 * and a notification carrying the bonding marker leads to OS-level bonding. sendCommand encodes
 * each command into cmdQueue, and consumerCmd drains the queue one entry every 500 ms; replies
 * arrive through the notification callback and are matched against the single tracked bleCmdBean.
 * connectCallback and bleCmdBean are the state shared by these paths, and most paths clear them
 * after reporting so that a caller is answered once. A lazily built singleton holds the executors,
 * a Handler and a broadcast receiver until exit releases them.
 */
package com.ys7.saas.ble.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Callback;
import com.videogo.ysmp.util.JsonUtil;
import com.ys7.saas.ble.R;
import com.ys7.saas.ble.bt.BluetoothCommandFactory;
import com.ys7.saas.ble.protocol.BleCmdBean;
import com.ys7.saas.ble.protocol.BleConnectBean;
import com.ys7.saas.ble.protocol.ConstantCommons;
import com.ys7.saas.ble.utils.BleDataDecode;
import com.ys7.saas.ble.utils.BluetoothValueUtil;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.iot_program.IoTProgramNavigator;
import com.ys7.saas.tools.StringUtils;
import com.ys7.sdk.devops.log.YLog;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import no.nordicsemi.android.ble.ConnectRequest;
import no.nordicsemi.android.ble.MtuRequest;
import no.nordicsemi.android.ble.ReadRssiRequest;
import no.nordicsemi.android.ble.Request;
import no.nordicsemi.android.ble.SleepRequest;
import no.nordicsemi.android.ble.WriteRequest;
import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;
import no.nordicsemi.android.ble.livedata.ObservableBleManager;
import no.nordicsemi.android.ble.observer.ConnectionObserver;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * 电动车蓝牙管理：扫描、连接、绑定以及指令的收发
 */
public class BikeBleManager extends ObservableBleManager{
    private static final String TAG = "BikeBleManager";
    /**
     * Filled by initBluetoothAdapter and stays null on hardware without Bluetooth. openBluetooth
     * checks for that, but getBluetoothStatus dereferences it directly.
     */
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object.
     * exit resets it so the next getInstance builds a new manager.
     */
    volatile private static BikeBleManager instance;
    /**
     * Captured during the service check, so getCurrentConnectedMac returns an empty string until a
     * device has reached service discovery.
     */
    private BluetoothGatt mGatt;

    /**
     * Assigned only in the connect request's done callback. consumerCmd and the bond-state branch
     * of the receiver dereference it, so both need a finished connection first.
     */
    BluetoothDevice currentConnectedDevice ;
    Context mContext;

    /**
     * Notify characteristic found during the service check and cleared when services are
     * invalidated. initialize subscribes to it, which relies on the library running the service
     * check first.
     */
    private BluetoothGattCharacteristic readCharacteristic;

    /**
     * Reset to 8000 at the start of every sendCommand. The handshake sets it to -1, and any value
     * of zero or less means no timeout is posted for that command.
     */
    private long ACTION_TIMEOUT_MS = 8000;

    /**
     * FIFO of raw payloads. writeCharacteristic(byte[]) adds to it, and the scheduled consumerCmd
     * removes one entry per run.
     */
    private volatile ConcurrentLinkedQueue<byte[]> cmdQueue = new ConcurrentLinkedQueue<>();

    /**
     * Time of the last accepted startbond call, used for its one-second throttle.
     */
    private long lastTime = 0;

    /**
     * Set whenever doBleScan runs. startScan uses it to keep scans at least six seconds apart.
     */
    private long lastScanTime = 0;

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the manager. It is
     * used only to post and cancel the command timeout.
     */
    private Handler mHandler = new Handler();

    /**
     * Single thread that runs scans deferred by startScan.
     */
    private ScheduledExecutorService delayScanService = Executors.newSingleThreadScheduledExecutor();
    /**
     * Runs the repeating consumerCmd task that drains cmdQueue.
     */
    private ScheduledExecutorService cmdConsumerScheduledService = Executors.newScheduledThreadPool(2);

    /**
     * Pending deferred scan; stopScan cancels it.
     */
    public Future delayScanFuture ;

    public BluetoothLeScannerCompat scanner;
    /**
     * Only true between a scanner start in doBleScan and the next stopScan, which returns early
     * when it is false.
     */
    boolean scanning = false;

    // 当前是否有延时任务在等待执行
    private volatile boolean isTaskWait = false;

    /**
     * Caller waiting for the result of the whole connect-and-bond sequence. Each reporting path
     * invokes it and then sets it to null.
     */
    Callback connectCallback;

    /**
     * Kept so that disconnectDevice can cancel a connection still being retried. The request's
     * then callback clears it after done or fail.
     */
    private ConnectRequest connectRequest;



    /**
     * Target address: compared case-insensitively with scan results and exactly with the
     * disconnected device in the connection observer.
     */
    String wantConnectDeviceMac="";

    /**
     * True selects the BLE scanner. False selects classic discovery, whose results come through
     * the ACTION_FOUND broadcast. The constructor reads this flag once when registering the
     * receiver.
     */
    private boolean isBleScanMode = true;

    /**
     * Sent as the data object when bonding succeeds.
     */
    HashMap<String, Object> bondDeviceInfoMap = new HashMap<>();

    // key: mac 对应写特征值，mac + "_" 对应读特征值
    private Map<String, BluetoothGattCharacteristic> map = new HashMap<>();

    /**
     * The one command whose reply or timeout is still awaited. Each sendCommand replaces it, so
     * only the latest command can be matched.
     */
    private BleCmdBean bleCmdBean;

    /**
     * Connect parameters from startConnectDevice. The connect done callback requires them, and the
     * handshake payload is built from them.
     */
    private BleConnectBean bleConnectBean;

    /**
     * The application context is used so that the long-lived singleton holds no Activity. The
     * queue consumer starts with zero initial delay, even before any connection exists.
     */
    private BikeBleManager(@NonNull final Context context) {
        super(context);
        mContext = context.getApplicationContext();
        scanner = BluetoothLeScannerCompat.getScanner();

        initBluetoothAdapter();

        // 设置连接状态监听
        this.setConnectionObserver(new ConnectionObserver() {
            @Override
            public void onDeviceConnecting(@androidx.annotation.NonNull BluetoothDevice device) { }

            @Override
            public void onDeviceConnected(@androidx.annotation.NonNull BluetoothDevice device) { }

            @Override
            public void onDeviceFailedToConnect(@androidx.annotation.NonNull BluetoothDevice device, int reason) { }

            @Override
            public void onDeviceReady(@androidx.annotation.NonNull BluetoothDevice device) { }

            @Override
            public void onDeviceDisconnecting(@androidx.annotation.NonNull BluetoothDevice device) { }
            @Override
            public void onDeviceDisconnected(@androidx.annotation.NonNull BluetoothDevice device, int reason) {
                // Fires only for the wanted address, and only for peer-initiated or link-loss
                // disconnects. A disconnect started locally by disconnectDevice or exit sends
                // nothing to RN.
                YLog.info(TAG, "蓝牙连接断开,reason："+reason);
                //本端发起的断开(reason=1)不通知RN，仅reason为2或3时通知RN
                if (device.getAddress().equals(wantConnectDeviceMac) && reason != ConnectionObserver.REASON_TERMINATE_LOCAL_HOST && (reason == ConnectionObserver.REASON_TERMINATE_PEER_USER || reason == ConnectionObserver.REASON_LINK_LOSS)) {
                    YLog.info(TAG, "发送通知给RN ：蓝牙连接断开,reason："+reason);
                    // The RN bridge service is looked up by route on each event rather than
                    // cached.
                    IoTProgramNavigator.IoTProgramModuleService iotProgramModuleService = ARouterServiceProvider.provide(
                            IoTProgramNavigator.IoTProgramModuleService.class
                            , "/iot_program/rn");
                    iotProgramModuleService.sendBluetoothEventToRn(device.getAddress(), "50003");
                }
            }
        });

        //定时从命令队列中取出指令写入设备
        cmdConsumerScheduledService.scheduleWithFixedDelay(()->{
            consumerCmd();
        },0,500, TimeUnit.MILLISECONDS);


        // 注册广播接收器
        mContext.registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        // ACTION_FOUND is delivered only when classic discovery mode is chosen here.
        if (!isBleScanMode) {
            mContext.registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        }
    }

    /**
     * Receives BLE scan results. Every advertiser matches the empty filter, so the target is
     * picked here by comparing addresses case-insensitively.
     */
    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(final int callbackType, @NonNull final ScanResult result) {
            if (result == null) {
                return;
            }
            BluetoothDevice tempDevice = result.getDevice();  // 获取BluetoothDevice
            if (tempDevice.getAddress() != null && tempDevice.getAddress().toLowerCase().equals(wantConnectDeviceMac.toLowerCase())) {
                YLog.debug(TAG, "搜索到设备：" + wantConnectDeviceMac);
                // Scanning stops before the connect is queued, which also cancels any deferred
                // scan.
                stopScan(this);
                connectDevice(tempDevice);
            }
        }

        @Override
        public void onBatchScanResults(@NonNull final List<ScanResult> results) {
        }

        @Override
        public void onScanFailed(final int errorCode) {
            YLog.debug(TAG, mContext.getString(R.string.bluetooth_scan_failed));
        }
    };

    /**
     * Starts the library connection to a device that was found or resolved. Failures, including
     * exceptions thrown while building the request, are reported once to connectCallback.
     */
    void connectDevice(BluetoothDevice device) {
        try {
            YLog.debug(TAG, "开始蓝牙连接connectDevice");
            // The request allows up to 5*8 = 40 retries with 500 ms between them, under a 15000 ms
            // timeout. With autoConnect enabled, the library waits for the device to come into
            // range instead of failing immediately.
            connectRequest = connect(device)
                    .timeout(15000)
                    .retry(5*8,500)//连接失败时重试
                    .useAutoConnect(true)
                    .usePreferredPhy(7)
                    .done(connectedDevice-> {
                        // done runs after the services check, initialize and onDeviceReady. It
                        // then sends the handshake command through sendCommand, passing
                        // connectCallback so the handshake reply reaches the same caller.
                        YLog.debug(TAG, "蓝牙连接done:"+getCurrentConnectedMac());
                        currentConnectedDevice = connectedDevice;
                        // The handshake payload is built from bleConnectBean, so without it the
                        // connect is reported as failed even though the link is up.
                        if (null == bleConnectBean) {
                            if (null != connectCallback) {
                                connectCallback.invoke(getBluetoothResult(-1, null, "蓝牙连接失败...，连接参数为空"));
                                connectCallback = null;
                            }
                            return;
                        }
                        //连接成功后发送命令蓝牙配对
                        sendCommand(getCurrentConnectedMac(), new BleCmdBean("0x01", connectCallback));
                    }).fail((device1, status) -> {
                        // The library's status is passed as errorCode so that RN can tell failure
                        // causes apart.
                        YLog.debug(TAG, "蓝牙连接失败...，失败代码：" + status);
                        if (null != connectCallback) {
                            String errorMsg = "蓝牙连接失败...，失败代码："+status;
                            connectCallback.invoke(getBluetoothResult(-1, null, status, errorMsg));
                            connectCallback = null;
                        }

                        switch (status) {
                            default:
                                break;
                        }
                    })
                    .then(device1 -> {
                            // then runs after both done and fail, so the connect request reference
                            // is dropped either way.
                            connectRequest = null;
                    });

            connectRequest.enqueue();
        } catch (Exception e) {
            // Covers exceptions thrown while the request is built or enqueued; enqueue itself is
            // asynchronous.
            if (null != connectCallback) {
                connectCallback.invoke(getBluetoothResult(-1, null, "连接异常:" + e.getMessage()));
                connectCallback = null;
            }
            e.printStackTrace();
        }
    }



    /**
     * Zero makes service discovery start without the library's usual wait after connecting.
     */
    @Override
    protected int getServiceDiscoveryDelay(boolean connectedWithAutoConnect) {
        return 0;
    }

    /**
     * Clears the GATT cache on each disconnect, so every connection rediscovers services and
     * refills the characteristic map.
     */
    @Override
    protected boolean shouldClearCacheWhenDisconnected() {
        return true;
    }
    /**
     * Together with the empty log override below, this drops library log output, including the log
     * calls in initialize.
     */
    @Override
    public int getMinLogPriority() {
        return Log.WARN;
    }

    @Override
    public void log(final int priority, @NonNull final String message) {

    }




    /**
     * 从命令队列取出一条指令写入设备
     */
    private void consumerCmd() {
        // An empty queue is the normal idle case and returns at once.
        if (cmdQueue == null || cmdQueue.size() <= 0) {
            return;
        }
        byte[] cmdData = cmdQueue.poll();
        if (cmdData == null) {
            return;
        }

        // The callback comes from whichever command is tracked when this write runs, not
        // necessarily the one that queued these bytes.
        Callback callback = null == bleCmdBean ? null : bleCmdBean.getCallback();

        // The write characteristic is looked up by the connected address, so
        // currentConnectedDevice must already be set. split() breaks payloads larger than one MTU
        // packet into several writes without response.
        writeCharacteristic(map.get(currentConnectedDevice.getAddress()), cmdData, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
                .before(device -> {
                    YLog.debug(TAG, "蓝牙写数据之前的操作...");
                })
                .done(device -> {
                    YLog.debug(TAG,"蓝牙写数据完成的操作...");
                })
                .fail((device,status) -> {

                    YLog.warn(TAG,"蓝牙写数据失败的操作...，错误码："+status);
                    // A failed write ends the tracked command, so a later reply will not be
                    // matched against it.
                    if (null != callback) {
                        String errorMsg = "蓝牙写数据失败的操作...，错误码："+status;
                        callback.invoke(getBluetoothResult(-1, null, status, errorMsg));
                        bleCmdBean = null;
                    }
                })
                .invalid(()->{

                    // invalid runs when the library rejects the request outright, for example with
                    // no usable connection. The tracked command is then ended in the same way.
                    YLog.debug(TAG,"蓝牙写数据request不可用产生的异常...");
                    if (null != callback) {
                        callback.invoke(getBluetoothResult(-1, null,"蓝牙写数据request不可用产生的异常..."));
                        bleCmdBean = null;
                    }
                })
                .then(device -> {
                    YLog.debug(TAG,"蓝牙写数据then...");
                })
                .split()
                .enqueue();
    }





    @Override
    protected void initialize() {
        // An atomic queue keeps other requests from running between these steps. The requested
        // 250-byte MTU determines how many writes split() makes.
        beginAtomicRequestQueue()
                .add(requestMtu(250)
                        .with((device, mtu) -> log(Log.INFO, "MTU set to " + mtu))
                        .fail((device, status) -> {
                            // An MTU failure reports to the connect caller, but initialization
                            // continues with the default MTU.
                            if (null != connectCallback) {
                                connectCallback.invoke(getBluetoothResult(-1, null, status, "Requested MTU not supported: " + status));
                                connectCallback = null;
                            }
                            log(Log.WARN, "Requested MTU not supported: " + status);
                        }))
                .done(device -> {
                    log(Log.INFO, "Target initialized");
                }).enqueue();

        //开启读特征值的通知，并监听设备回复的数据
        enableNotifications(readCharacteristic).enqueue();
        // Notifications on the read characteristic are enabled after the MTU queue. Every incoming
        // packet is converted to hex to check for the bonding marker.
        setNotificationCallback(readCharacteristic).with((device, data) -> {
            String hex = BluetoothValueUtil.getInstance().bytesToHexStr(data.getValue());
            // A packet whose hex starts with the marker starts bonding. Anything else is treated
            // as a command reply.
            if (hex.startsWith("6666")) {
                YLog.debug(TAG,"收到可以绑定指令");
                //手机端接收到特定指令，可以触发绑定操作
                startbond();
            } else {
                decodeRcvData(data.getValue());
            }
        });

    }

    /**
     * Throttles bonding to one attempt per second. With lastTime 5000, a call at 5600 is ignored
     * because 600 < 1000; a call at 6200 proceeds and sets lastTime to 6200.
     */
    public void startbond() {
        long currentTime = System.currentTimeMillis();
        YLog.debug(TAG, "当前时间：" + currentTime + "，上次时间：" + lastTime);
        if (currentTime - lastTime < 1000) {
            YLog.debug(TAG, "禁止短时间内多次调用");
            return;
        }
        // Only accepted calls move the window, so a burst of ignored calls cannot hold bonding off
        // indefinitely.
        lastTime = currentTime;
        bondVehicle();
    }


    @SuppressLint("MissingPermission")
    private void bondVehicle() {
        // Bonding needs the connect permissions. Without them, the connect caller gets a failure
        // and nothing else happens.
        if(!isBluetoothGranted()){
            if (null != connectCallback) {
                connectCallback.invoke(getBluetoothResult(-1, null, "缺少蓝牙权限"));
                connectCallback = null;
            }
            return;
        }
        YLog.debug(TAG,"发起配对");
        //设备未绑定时发起绑定
        if (BluetoothDevice.BOND_BONDED != getBluetoothDevice().getBondState()) {
            // A bond is requested only if the OS does not already list the device as bonded. On
            // success, bondDeviceInfoMap is returned as data.
            createBondInsecure()
                    .done(device-> {
                        if (null != connectCallback) {
                            connectCallback.invoke(getBluetoothResult(0, bondDeviceInfoMap, ""));
                            connectCallback = null;
                        }
                        YLog.debug(TAG,"蓝牙绑定成功");
                    })  //配对成功后的操作
                    .fail((device, status) -> {
                        // After a bond failure the link is also disconnected, so a later attempt
                        // starts from a fresh connection.
                        YLog.debug(TAG,"蓝牙绑定失败，失败错误码："+status);
                        if (null != connectCallback) {
                            String errorMsg = "蓝牙绑定失败，失败错误码："+status;
                            connectCallback.invoke(getBluetoothResult(-1, null, status, errorMsg));
                            connectCallback = null;
                        }
                        //配对失败后，主动断开连接
                        disconnectDevice(device1 ->
                                YLog.debug(TAG,"蓝牙配对失败后断开连接成功...")
                                , (device1, status1) ->
                                        YLog.warn(TAG,"蓝牙配对失败后断开连接失败...，错误码："+status1));
                    })  //配对失败后的操作
                    .enqueue();
        }else{
            // An existing bond counts as success, with an empty data object.
            YLog.debug(TAG,"检测到蓝牙已经绑定");
            if (null != connectCallback) {
                connectCallback.invoke(getBluetoothResult(0, null, ""));
                connectCallback = null;
            }
        }

    }

    /**
     * Pass-through overrides; behavior is the library's own.
     */
    @Override
    @androidx.annotation.NonNull
    protected Request createBondInsecure() {
        return super.createBondInsecure();
    }

    @Override
    protected Request ensureBond() {
        return super.ensureBond();
    }

    @Override
    @androidx.annotation.NonNull
    protected Request removeBond() {
        return super.removeBond();
    }

    @Override
    protected MtuRequest requestMtu(int mtu) {
        return super.requestMtu(mtu);
    }



    /**
     * Both map entries for the address and the read characteristic are dropped. The next service
     * check fills them again from the rediscovered services.
     */
    @Override
    protected void onServicesInvalidated() {
        //服务无效时清空特征值，重连时会重新获取
        readCharacteristic =null;
        YLog.debug(TAG,"清空蓝牙连接map：onServicesInvalidated");
        map.clear();
    }

    /**
     * Searches every service for the write and read UUIDs. It returns true only when both are
     * present and the read characteristic has at least one descriptor; a false result makes the
     * library reject the device.
     */
    @Override
    public boolean isRequiredServiceSupported(@NonNull final BluetoothGatt mGatt) {
        // Kept for getGatt and getCurrentConnectedMac.
        this.mGatt = mGatt;
        List<BluetoothGattService> services = mGatt.getServices();
        boolean writeRequest = false;
        boolean readRequest = false;


        if(services==null){
            return false;
        }

        // The device address is the map key: the plain key holds the write characteristic and the
        // key plus an underscore holds the read one.
        String key = mGatt.getDevice().getAddress();

        for (BluetoothGattService service :  services){
            List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();

            for (BluetoothGattCharacteristic characteristic : characteristics) {
                //key 取设备mac地址
                final int charaProp = characteristic.getProperties();

                // UUID.toString() gives lowercase, so these constants must stay lowercase for
                // equals to match. If a UUID appears in more than one service, the last one seen
                // wins.
                if (characteristic.getUuid().toString().equals(ConstantCommons.UUID_WRITE)) {
                    YLog.debug(TAG,"获取蓝牙连接写map");
                    writeRequest = true;
                    map.put(key,characteristic);
                }

                if(characteristic.getUuid().toString().equals(ConstantCommons.UUID_READ)){
                    YLog.debug(TAG,"获取蓝牙连接读map");
                    map.put(key+"_", characteristic);
                    readCharacteristic = characteristic;
                    //读特征值存在描述符时才可用
                    for (BluetoothGattDescriptor description : characteristic.getDescriptors()){
                        // Any descriptor at all is enough; the loop only records that one exists.
                        readRequest = true;
                    }
                }
            }
        }
        // For example, a device with both UUIDs whose read characteristic has no descriptors
        // returns false here.
        return map.get(key)!=null&&map.get(key+"_")!=null&& writeRequest && readRequest;
    }

    @Override
    protected void onServerReady(@NonNull BluetoothGattServer server){
        // Logs, then defers to the library's own handling.
        YLog.debug(TAG,"蓝牙onServerReady准备就绪...");
        super.onServerReady(server);
    }

    @Override
    protected void onDeviceReady() {
        YLog.debug(TAG,"蓝牙设备准备就绪...");
        // With no connect caller waiting, readiness comes from the library's automatic reconnect,
        // so RN receives a reconnect event instead of a callback.
        if(null == connectCallback){
            YLog.info(TAG, "发送通知给RN ：蓝牙重连成功");
            IoTProgramNavigator.IoTProgramModuleService iotProgramModuleService = ARouterServiceProvider.provide(
                    IoTProgramNavigator.IoTProgramModuleService.class
                    , "/iot_program/rn");
            iotProgramModuleService.sendBluetoothEventToRn(getCurrentConnectedMac(), "50004");
        }
        super.onDeviceReady();
    }




    /**
     * Pass-through to the library write used by consumerCmd.
     */
    @Override
    @NonNull
    protected WriteRequest writeCharacteristic(@Nullable final BluetoothGattCharacteristic characteristic,
                                               @Nullable final byte[] data, final int writeType) {

        return super.writeCharacteristic(characteristic, data, writeType);
    }


    @Override
    protected SleepRequest sleep(long durationMillis) {
        return super.sleep(durationMillis);
    }

    @Override
    protected ReadRssiRequest readRssi() {
        return super.readRssi();
    }

    //指令放入队列，由consumerCmd定时写入设备
    public void writeCharacteristic(byte[] command){
        // No connection checks happen here. sendCommand performs them before queueing, and the
        // actual write happens up to 500 ms later in consumerCmd.
        cmdQueue.offer(command);
    }

    /**
     * Null until the first service check.
     */
    public BluetoothGatt getGatt() {
        return mGatt;
    }

    /**
     * 初始化BluetoothAdapter
     *
     * @return BluetoothAdapter，设备不支持蓝牙时返回null
     */
    public BluetoothAdapter initBluetoothAdapter() {
        // Prefers the adapter from BluetoothManager and falls back to the default adapter. Null
        // means the hardware has no Bluetooth.
        BluetoothManager mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        if (mBluetoothManager != null) {
            mBluetoothAdapter = mBluetoothManager.getAdapter();
        }
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                return null;
            }
        }
        return mBluetoothAdapter;
    }

    /**
     * This returns false, so every branch in startConnectDevice that checks it connects directly
     * instead of scanning first.
     */
    public boolean isHuaweiDevice(){
        return false;
    }

    /**
     * 根据蓝牙命令获取命令对应的名称
     * @param action 命令
     * @return 命令名称
     */
    private static String getNameFromByteCmd(byte action) {
        // Maps a command byte to a display name for logs. An empty result, such as for the
        // handshake byte 1, makes writeSendCmdLog skip the entry.
        String result;
        switch (action) {
            case 33:
                result = "静音设防";
                break;
            case 45:
                result = "移动告警";
                break;
            case 27:
                result = "感应解锁灵敏度";
                break;
            case 42:
                result = "自动锁车";
                break;
            case 43:
                result = "感应解锁";
                break;
            case 50:
                result = "设置启动强度";
                break;
            case 51:
                result = "设置电流调节";
                break;
            case 52:
                result = "设置能量回收";
                break;
            case 53:
                result = "设置防溜坡";
                break;
            case 48:
                result = "设置赛道模式开关";
                break;
            case 49:
                result = "设置Insinde模式开关";
                break;
            case 37:
                result = "TCS";
                break;
            case 54:
                result = "陡坡缓降设置";
                break;
            case 46:
                result = "异动告警";
                break;
            case 36:
                result = "边撑驻车";
                break;
            case 55:
                result = "移车助力设置";
                break;
            case 3:
                result = "关机";
                break;
            case 7:
                result = "启动";
                break;
            case 6:
                result = "锁车";
                break;
            case 5:
                result = "解锁车";
                break;
            case 8:
                result = "寻车";
                break;
            case 9:
                result = "坐垫锁";
                break;

            case 41:
                result = "重置蓝牙";
                break;

            default:
                result = "";
                break;
        }

        return result;
    }

    /**
     * 获取该蓝牙参数 int 类型对应的参数
     */
    private static byte getByteCmdParamFromInt(int param) {
        // Clamps a level into 0..3: inputs 0, 1 and 2 pass through, and any other value, such as 7
        // or -1, becomes 3.
        int result;
        switch (param) {
            case 0:
                result = 0;
                break;

            case 1:
                result = 1;
                break;

            case 2:
                result = 2;
                break;

            default:
                result = 3;
                break;
        }

        return (byte) result;
    }

    private BluetoothDevice getRomoteDevice(String mac) {

        // Uses the default adapter directly. The caller passes an uppercase address because
        // getRemoteDevice accepts only uppercase hex.
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
    }

    /**
     * Posted by sendCommand after each command that has a timeout. A handshake command reports to
     * connectCallback; any other command reports to its own callback.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // A null bean means the command was already answered or ended, so the runnable does
            // nothing.
            if (null != bleCmdBean) {
                if (bleCmdBean.getAction() == 1) {
                    if (null != connectCallback) {
                        connectCallback.invoke(getBluetoothResult(-1, null, "设备握手响应超时"));
                        connectCallback = null;
                    }
                }else{
                    Callback callback = null == bleCmdBean ? null : bleCmdBean.getCallback();
                    if (null != callback) {
                        callback.invoke(getBluetoothResult(-1, null, "设备指令响应超时"));
                    }
                }
                // Clearing here keeps a late reply from being matched to a command that has
                // already been reported.
                bleCmdBean = null;
            }
        }
    };
    /**
     * Starts a scan after checking permissions. It does nothing if the adapter is off or a link is
     * already connected.
     */
    @SuppressLint("MissingPermission")
    /**
     * 启动扫描
     */
    private void doBleScan(){
        if(!isBluetoothGranted()){
            YLog.debug(TAG,"缺少蓝牙权限");
            return;
        }
        // The scan time is recorded before the adapter check, so even a scan that does not start
        // counts toward the six-second spacing.
        lastScanTime = System.currentTimeMillis();
        //每次开启扫描前,防止扫描异常关闭，先停止再开始
        stopScan(scanCallback);


        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            List<ScanFilter> filters = new ArrayList<>();
            //使用空过滤条件扫描
            ScanFilter defaultFilter = new ScanFilter.Builder().build();
            // One empty filter matches every advertiser; selection happens in onScanResult.
            filters.add(defaultFilter);

            try {
                // No scan runs while the link is connected.
                if (!isConnected()) {
                    scanning = true;
                    if (isBleScanMode) {
                        // Low-latency mode with no report delay delivers each result to
                        // onScanResult one by one. setLegacy(false) also includes extended
                        // advertisements.
                        scanner.startScan(filters, new ScanSettings.Builder().setLegacy(false).setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setReportDelay(0).build(), scanCallback);
                    } else {
                        // Classic discovery reports through the ACTION_FOUND branch of the
                        // receiver.
                        BluetoothAdapter.getDefaultAdapter().startDiscovery();
                    }
                }
            } catch (IllegalArgumentException e) {
                YLog.warn(TAG, e.getMessage());
            }
        }
    }

    /**
     * 调用停止扫描
     *
     * @param scanCallback 回调对象，如果传null的话，停不了
     */
    @SuppressLint("MissingPermission")
    public void stopScan(ScanCallback scanCallback) {
        // A deferred scan is cancelled even when no scan is running, so stopping also suppresses a
        // scan that startScan has scheduled.
        if (delayScanFuture != null && !delayScanFuture.isCancelled()) {
            delayScanFuture.cancel(false);
        }

        // Stopping with a null callback or when not scanning returns here without touching the
        // scanner.
        if (!scanning || scanner == null || scanCallback == null) return;
        YLog.debug(TAG, "stopScan");
        if (isBleScanMode) {
            scanner.stopScan(scanCallback);
        } else if (isBluetoothGranted()) {
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        }
        scanning = false;
    }

    /**
     * 开始扫描
     */
    public void startScan() {
        // Keeps scans at least six seconds apart. With lastScanTime 10000 and a call at 13000, the
        // delay is 10000 + 6000 - 13000 + 1000 = 4000 ms, so the scan runs at 17000, one second
        // after the window closes.
        YLog.debug(TAG, "开始扫描");
        // While a deferred scan is waiting inside the window, further calls are dropped rather
        // than stacking more tasks.
        if (isTaskWait && System.currentTimeMillis() - lastScanTime < 6 * 1000) {
            return;
        }

        if (System.currentTimeMillis() - lastScanTime < 6 * 1000) {
            isTaskWait = true;
            delayScanFuture = delayScanService.schedule(() -> {
                isTaskWait = false;
                doBleScan();

            }, (lastScanTime + (6 * 1000) - System.currentTimeMillis()) + 1000, TimeUnit.MILLISECONDS);

            return;
        }
        doBleScan();
    }


    /**
     * Entry point for RN. The callback must be non-null because the permission failure invokes it
     * without checking.
     */
    public void startConnectDevice(BleConnectBean connectBleBean, Callback callback) {
        //确保获取到定位权限和蓝牙权限
        if(!isBluetoothGranted()){
            callback.invoke(getBluetoothResult(-1, null, "未获取蓝牙权限，连接失败"));
            return;
        }

        // These three fields are overwritten before any checks, so a new call replaces the pending
        // caller of an earlier connect.
        wantConnectDeviceMac = connectBleBean.getMacAddress();
        bleConnectBean = connectBleBean;
        connectCallback = callback;

        // Addresses are uppercased here because getRemoteDevice accepts only uppercase hex.
        BluetoothDevice wantBluetoothDevice = getRomoteDevice(wantConnectDeviceMac.toUpperCase());
        if (null == wantBluetoothDevice) {
            YLog.warn(TAG, "蓝牙设备不存在，连接失败");
            if (null != connectCallback) {
                connectCallback.invoke(getBluetoothResult(-1, null, "蓝牙设备不存在，连接失败"));
                connectCallback = null;
            }
            return;
        }

        // If the same address is connected and fully ready, the caller is answered at once. If it
        // is connected but not ready, it is reconnected. If another device is connected, that link
        // is disconnected first and the target connected in its success callback; a failed
        // disconnect reports to the caller.
        if (isConnected()) {
            //只能有一个连接，断开连接重连另一个，或者连接失败
            if (getCurrentConnectedMac().equals(wantConnectDeviceMac)) {
                // The compare with the connected address is exact, so the stored address case must
                // match the one the GATT device reports.
                if (isBleReady(wantConnectDeviceMac) && null != connectCallback) {
                    YLog.warn(TAG, "蓝牙设备已连接");
                    connectCallback.invoke(getBluetoothResult(0, null, "蓝牙设备已连接"));
                    connectCallback = null;
                }else{
                    if (isHuaweiDevice()) {
                        startScan();
                    } else {
                        connectDevice(wantBluetoothDevice);
                    }
                }

            } else {
                //已经连接的设备不是目标设备，断开当前连接，连接目标设备
                disconnectDevice(device -> {
                    YLog.debug(TAG, "蓝牙断开成功...");
                    if (isHuaweiDevice()) {
                        startScan();
                    } else {
                        connectDevice(wantBluetoothDevice);
                    }

                }, (device, status) -> {
                    YLog.warn(TAG, "蓝牙断开失败...，错误码："+status);
                    if (null != connectCallback) {
                        connectCallback.invoke(getBluetoothResult(-1, null, "蓝牙断开失败...，错误码："+status));
                        connectCallback = null;
                    }
                });

            }
        } else {
            // No current link: connect straight away.
            if (isHuaweiDevice()) {
                startScan();
            } else {
                connectDevice(wantBluetoothDevice);
            }
        }
    }

    /**
     * Validates the link, encodes the command, queues it and arms its timeout. The bean's callback
     * must be non-null, since each early failure invokes it directly.
     */
    public void sendCommand(String mac, BleCmdBean bleCmdBean) {
        if (StringUtils.isNullOrEmpty(mac)) {
            YLog.warn(TAG, "发送指令失败，蓝牙mac为空");
            bleCmdBean.getCallback().invoke(getBluetoothResult(-1, null, "发送指令失败，蓝牙mac为空"));
            return;
        }



        // currentConnectedDevice must be set, since consumerCmd dereferences it when it writes the
        // queued bytes.
        if (null == currentConnectedDevice || !isConnected()) {
            YLog.warn(TAG, "发送指令失败，设备未连接");
            bleCmdBean.getCallback().invoke(getBluetoothResult(-1, null, "设备未连接"));
            return;
        }

        if (!mac.equals(getCurrentConnectedMac())) {
            YLog.warn(TAG, "发送指令失败，当前连接的蓝牙设备非目标设备");
            bleCmdBean.getCallback().invoke(getBluetoothResult(-1, null, "发送指令失败，当前连接的蓝牙设备非目标设备"));
            return;
        }

        //发送命令，重置失败超时时间
        mHandler.removeCallbacks(timeoutRunnable);

        // Level commands pass their parameter through getByteCmdParamFromInt. Switch commands are
        // on only when the parameter action equals 1; any other value, such as 0 or 2, means off.
        byte action = bleCmdBean.getAction();
        // Replaces the tracked command, so a reply still due for the previous one can no longer be
        // matched.
        this.bleCmdBean = bleCmdBean;
        byte[] writeData;
        // The timeout is reset for every command, so the -1 set by a handshake does not carry
        // over.
        ACTION_TIMEOUT_MS = 8000;
        switch (action) {
            case 1:
                //握手绑定，不设置超时
                ACTION_TIMEOUT_MS = -1;
                // The handshake payload depends on bleConnectBean; the -1 above means no timeout
                // is armed.
                writeData = BluetoothCommandFactory.getBondCmd(bleConnectBean);
                break;

            case 33:
                //静音设防
                writeData = BluetoothCommandFactory.getMuteCmd(1 == bleCmdBean.getParams().getAction());
                break;

            case 45:
                //移动告警
                writeData = BluetoothCommandFactory.getMoveAlarmCmd(1 == bleCmdBean.getParams().getAction());
                break;

            case 27:
                //感应解锁灵敏度
                writeData = BluetoothCommandFactory.getSetDistanceCmd(getByteCmdParamFromInt(bleCmdBean.getParams().getAction()));
                break;

            case 37:
                //TCS
                writeData = BluetoothCommandFactory.getTcsCmd(1 == bleCmdBean.getParams().getAction());
                break;

            case 42:
                //自动锁车
                writeData = BluetoothCommandFactory.getAutolockCmd(1 == bleCmdBean.getParams().getAction(), getByteCmdParamFromInt(bleCmdBean.getParams().getTime()));
                break;

            case 36:
                //边撑驻车
                writeData = BluetoothCommandFactory.getKickstandCmd(1 == bleCmdBean.getParams().getAction());
                break;

            case 43:
                //感应解锁
                writeData = BluetoothCommandFactory.getSetUnlockSwitchCmd(1 == bleCmdBean.getParams().getAction());
                break;

            case 48:
                //赛道模式
                writeData = BluetoothCommandFactory.getRaceModeCmd(1 == bleCmdBean.getParams().getAction());
                break;

            case 49:
                //Insinde模式
                writeData = BluetoothCommandFactory.getInsindeModeCmd(1 == bleCmdBean.getParams().getAction());
                break;

            case 50:
                //启动强度
                writeData = BluetoothCommandFactory.getLaunchLevelCmd(getByteCmdParamFromInt(bleCmdBean.getParams().getAction()));
                break;

            case 51:
                //电流调节
                writeData = BluetoothCommandFactory.getPowerLevelCmd(getByteCmdParamFromInt(bleCmdBean.getParams().getAction()));
                break;

            case 52:
                //能量回收
                writeData = BluetoothCommandFactory.getSetEnergyRecoveryCmd(getByteCmdParamFromInt(bleCmdBean.getParams().getAction()));
                break;

            case 53:
                //防溜坡
                writeData = BluetoothCommandFactory.getSetAntiRollbackCmd(1 == bleCmdBean.getParams().getAction());
                break;

            case 54:
                //陡坡缓降
                writeData = BluetoothCommandFactory.getSetHillDescentControlCmd(1 == bleCmdBean.getParams().getAction());
                break;
            case 55:
                //移车助力
                writeData = BluetoothCommandFactory.getSetParkingAssistCmd(1 == bleCmdBean.getParams().getAction());
                break;

            case 46:
                //异动告警
                writeData = BluetoothCommandFactory.getAlarmSensiCmd(getByteCmdParamFromInt(bleCmdBean.getParams().getAction()));
                break;

            case 3:
                //关机
                writeData = BluetoothCommandFactory.getCloseCmd();
                // Fire-and-forget commands report success as soon as they are queued and stop
                // tracking. When their timeout later fires, it finds no bean and does nothing.
                bleCmdBean.getCallback().invoke(getBluetoothResult(0, null, ""));
                this.bleCmdBean = null;
                break;

            case 7:
                //启动
                writeData = BluetoothCommandFactory.getStartCmd();
                bleCmdBean.getCallback().invoke(getBluetoothResult(0, null, ""));
                this.bleCmdBean = null;
                break;

            case 6:
                //锁车
                writeData = BluetoothCommandFactory.getLockCmd();
                bleCmdBean.getCallback().invoke(getBluetoothResult(0, null, ""));
                this.bleCmdBean = null;
                break;

            case 5:
                //解锁车
                writeData = BluetoothCommandFactory.getUnlockCmd();
                bleCmdBean.getCallback().invoke(getBluetoothResult(0, null, ""));
                this.bleCmdBean = null;
                break;

            case 8:
                //寻车
                writeData = BluetoothCommandFactory.getLookForCmd();
                bleCmdBean.getCallback().invoke(getBluetoothResult(0, null, ""));
                this.bleCmdBean = null;
                break;

            case 9:
                //坐垫锁
                writeData = BluetoothCommandFactory.getCushionUnlockCmd();
                bleCmdBean.getCallback().invoke(getBluetoothResult(0, null, ""));
                this.bleCmdBean = null;
                break;

            case 41:
                //删除车辆
                writeData = BluetoothCommandFactory.getDelBikeCmd();
                // The reset command stays tracked; its matching reply makes decodeRcvData remove
                // the phone's bond.
                break;

            default:
                // An unrecognized action still queues an empty payload and arms the 8000 ms
                // timeout.
                writeData = new byte[]{};
        }

        //写日志
        writeSendCmdLog(bleCmdBean, writeData);
        // Only queued here; the bytes go out on a later consumerCmd run, up to 500 ms after this.
        writeCharacteristic(writeData);

        // Arms the timeout for commands that expect a reply, or that were already answered, as
        // long as the value is positive.
        if (ACTION_TIMEOUT_MS > 0) {
            mHandler.postDelayed(timeoutRunnable, ACTION_TIMEOUT_MS);
        }

    }

    /**
     * 接收数据解码
     * @param bytes 接收命令
     */
    private void decodeRcvData(byte[] bytes) {
        // Needs at least two decoded bytes: a status byte and a value. Replies whose status byte
        // is 2 are ignored, and the command stays tracked.
        byte[] commands = BleDataDecode.decodeBleData(bytes);
        if (null != commands && commands.length >= 2) {
            byte deviceStatus = commands[0];
            if (deviceStatus != 2) {
                YLog.debug(TAG, "收到 command:" + BluetoothValueUtil.getInstance().bytesToHexStr(bytes));

                //匹配出对应的命令
                if (null != bleCmdBean && null != bleCmdBean.getCallback() && null != bleCmdBean.getParams()) {
                    // The value is compared with the parameter's action, and a third byte, if
                    // present, with its time. For example, [0, 1] with action 1 succeeds; [0, 1,
                    // 5] with time 3 fails with code -1.
                    byte action = bleCmdBean.getAction();
                    boolean match;
                    if (commands[1] == bleCmdBean.getParams().getAction()) {
                        if (commands.length < 3) {
                            //没有参数的指令
                            match = true;
                            bleCmdBean.getCallback().invoke(getBluetoothResult(0, null, ""));
                            //重置蓝牙后删除手机端的绑定状态
                            if(action == 41){
                                // After a matched reset reply, the phone-side bond for the
                                // connected device is removed as well.
                                deleteMobileBondState(getRomoteDevice(getCurrentConnectedMac()));
                            }
                        } else {
                            if (commands[2] == bleCmdBean.getParams().getTime()) {
                                match = true;
                                bleCmdBean.getCallback().invoke(getBluetoothResult(0, null, ""));
                            } else {
                                match = false;
                                bleCmdBean.getCallback().invoke(getBluetoothResult(-1, null, ""));
                            }
                        }
                    } else {
                        match = false;
                        bleCmdBean.getCallback().invoke(getBluetoothResult(-1, null, ""));
                    }

                    if (match) {
                        YLog.error(TAG, "蓝牙指令：【" + getNameFromByteCmd(action) + "】执行成功");
                    } else {
                        YLog.error(TAG, "蓝牙指令：【" + getNameFromByteCmd(action) + "】执行失败");
                    }

                    // Any reply that reaches matching ends the command. The posted timeout is not
                    // removed, but when it runs it finds no bean.
                    bleCmdBean = null;
                }
            }
        }
    }





    private void decodeBondRcvData(byte[] bytes) {
    }

    /**
     * 断开连接
     */
    private void disconnectDevice(SuccessCallback successCallback, FailCallback failCallback) {
        // Cancelling the pending connection first stops the library from retrying or
        // auto-reconnecting once the disconnect completes.
        YLog.debug(TAG, "执行蓝牙断开操作");
        if (null != connectRequest) {
            connectRequest.cancelPendingConnection();
        }

        disconnect()
                .done(successCallback)
                .fail(failCallback)
                .enqueue();
    }

    public boolean getBluetoothStatus() {
        // Dereferences the adapter without a null check.
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * 退出并释放线程池和广播接收器
     */
    public void exit() {
        YLog.info(TAG, "BikeBleManager exit!");

        // The disconnect is queued, not awaited, and the GATT client closed. Executors and receiver
        // are released right after.
        disconnect().enqueue();
        close();

        // shutdown lets a running consumerCmd finish but schedules no further runs.
        if (null != cmdConsumerScheduledService && !cmdConsumerScheduledService.isShutdown()) {
            cmdConsumerScheduledService.shutdown();
        }

        if (null != delayScanService && !delayScanService.isShutdown()) {
            delayScanService.shutdown();
        }

        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered;
        // that case is only printed.
        try {
            if (null != mContext && null != bluetoothStateReceiver) {
                mContext.unregisterReceiver(bluetoothStateReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }


        // A later getInstance builds a new manager, with new executors and a new receiver
        // registration.
        instance = null;
    }

    public void releaseCurrentDeviceConnection(Callback callback) {
        // The callback must be non-null; it gets code 0 once the disconnect completes, or -1 if it
        // fails.
        disconnectDevice(
                device-> {
                    YLog.debug(TAG, "蓝牙断开成功...");
                    callback.invoke(getBluetoothResult(0, null, "释放当前设备蓝牙链接成功"));

                },
                (device, status) -> {
                    YLog.warn(TAG, "蓝牙断开失败...，错误码："+status);
                    callback.invoke(getBluetoothResult(-1, null, "释放当前设备蓝牙链接失败"));
                });
    }

    /**
     * 组装回调给RN的JSON结果
     * @param code 结果码
     * @param hashMap 数据
     * @param errorMsg 错误信息
     * @return JSON字符串
     */
    public static String getBluetoothResult(int code, HashMap<String, Object> hashMap, String errorMsg) {
        // Builds the map with data, code and errorMsg keys. For example, code -1 with a null map
        // and the message "x" gives an empty data object, code -1 and errorMsg "x"; a null message
        // becomes an empty string.
        HashMap<String, Object> map = new HashMap<>();
        if (null != hashMap) {
            map.put("data", hashMap);
        } else {
            map.put("data", new HashMap<>());
        }
        map.put("code", code);
        map.put("errorMsg", null == errorMsg ? "" : errorMsg);

        String json = JsonUtil.toJson(map);
        YLog.debug(TAG, "回调数据给RN:"+json);
        return json;
    }

    /**
     * 组装带错误码的回调给RN的JSON结果
     * @param code 结果码
     * @param hashMap 数据
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     * @return JSON字符串
     */
    public static String getBluetoothResult(int code, HashMap<String, Object> hashMap, int errorCode, String errorMsg) {
        // Same as the three-argument form, plus an errorCode key carrying the library or OS
        // status.
        HashMap<String, Object> map = new HashMap<>();
        if (null != hashMap) {
            map.put("data", hashMap);
        } else {
            map.put("data", new HashMap<>());
        }
        map.put("code", code);
        map.put("errorCode", errorCode);
        map.put("errorMsg", null == errorMsg ? "" : errorMsg);

        String json = JsonUtil.toJson(map);
        YLog.debug(TAG, "回调带errorCode的数据给RN:"+json);
        return json;
    }

    public String getCurrentConnectedMac(){
        // Read from the stored GATT, so it is empty before the first service check and may keep
        // the last address after a disconnect.
        return null != getGatt() && null != getGatt().getDevice() ? getGatt().getDevice().getAddress() : "";
    }

    public boolean isBleReady(String macAddress) {

        // A null address is never ready.
        if(null == macAddress){
            return false;
        }

        boolean isbonded = isBonded();
        boolean isConnected = isConnected();
        boolean isReady = isReady();

        YLog.warn(TAG, "【isBleReady】 macAddress:"+macAddress+",isbonded:"+isbonded
                +",isConnected:"+isConnected+",isReady:"+isReady);

        // Ready means the address matches, and the link is connected, initialized and bonded.
        return macAddress.equals(getCurrentConnectedMac()) && isConnected && isReady && isbonded;
    }

    public boolean isBleConnected(String macAddress) {
        if(null == macAddress){
            return false;
        }
        boolean isConnected = isConnected();
        // Same address check as isBleReady, but without the ready and bond requirements.
        return macAddress.equals(getCurrentConnectedMac()) && isConnected;
    }

    public boolean isBluetoothGranted() {
        // Before Android 12, scanning needs the legacy Bluetooth permissions plus fine location.
        // From Android 12 on, the runtime scan and connect permissions are enough.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } else {
            return mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                    mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static BikeBleManager getInstance(@NonNull final Context context){
        // Only the first call's context is used; later calls get the existing instance and ignore
        // their argument.
        if(instance == null){
            synchronized (BikeBleManager.class){
                if (null == instance) {
                    instance = new BikeBleManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns false when there is no adapter or the needed permission is missing, and also when
     * enable throws a SecurityException.
     */
    public boolean openBluetooth() {
        if (mBluetoothAdapter == null) {
            YLog.debug(TAG, "Bluetooth not supported");
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    YLog.debug(TAG, "BLUETOOTH_CONNECT permission required");
                    return false;
                }
            } else {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
                    YLog.debug(TAG, "BLUETOOTH_ADMIN permission required");
                    return false;
                }
            }

            // 调用启用蓝牙的方法
            return mBluetoothAdapter.enable();
        } catch (SecurityException e) {
            YLog.warn(TAG, "Bluetooth enable failed", e);
            return false;
        }
    }

    private void writeSendCmdLog(BleCmdBean cmdBean, byte[] cmd) {
        String cmdName = getNameFromByteCmd(cmdBean.getAction());
        // Commands without a display name are not logged. For named ones, getParams must be
        // non-null, since both parameters are printed.
        if (StringUtils.isNullOrEmpty(cmdName)) {
            return;
        }

        String param = "第一个参数:【" + cmdBean.getParams().getAction() + "】,第二个参数:【" + cmdBean.getParams().getTime() + "】";
        YLog.error(TAG, "蓝牙指令发送:【" + cmdName + "】, " + param + ",完整指令内容："+BluetoothValueUtil.getInstance().bytesToHexStr(cmd));
    }

    /**
     * 删除手机蓝牙绑定状态
     */
    private void deleteMobileBondState(BluetoothDevice bluetoothDevice) {
        // removeBond is called by reflection. A missing method, a thrown error, or a null result
        // (which throws when unboxed) all end in the catch and are only logged.
        try {
            //通过反射调用removeBond移除配对
            Method removeBondMethod = bluetoothDevice.getClass().getMethod("removeBond");
            Boolean removed = (Boolean) removeBondMethod.invoke(bluetoothDevice);
            if (removed) {
                YLog.debug(TAG, "删除手机蓝牙绑定状态成功");
            }else{
                YLog.debug(TAG, "删除手机蓝牙绑定状态失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            YLog.debug(TAG, "删除手机蓝牙绑定状态失败");
        }
    }


    /**
     * Turns adapter on and off transitions into RN events. It also handles discovery results and
     * bond-state changes, when those broadcasts are delivered to it.
     */
    public final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing state extra gives -1, which falls to default and logs a null status.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                String status = null;
                switch (state) {
                    case BluetoothAdapter.STATE_ON:
                        status = "BluetoothAdapter.STATE_ON";
                        YLog.debug(TAG, "发送通知给RN:BluetoothAdapter.STATE_ON");
                        ARouterServiceProvider.provide(
                                IoTProgramNavigator.IoTProgramModuleService.class
                                , "/iot_program/rn").sendBluetoothEventToRn("","50001");
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        status = "BluetoothAdapter.STATE_OFF";
                        YLog.debug(TAG, "发送通知给RN:BluetoothAdapter.STATE_OFF");
                        ARouterServiceProvider.provide(
                                IoTProgramNavigator.IoTProgramModuleService.class
                                , "/iot_program/rn").sendBluetoothEventToRn("","50002");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        status = "BluetoothAdapter.STATE_TURNING_OFF";
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        status = "BluetoothAdapter.STATE_TURNING_ON";
                        break;
                    default:
                        break;
                }
                YLog.debug(TAG, mContext.getString(R.string.bluetooth_status_changed) + status);
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Discovery results are matched case-insensitively, like the BLE scan callback.
                BluetoothDevice tempDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);  // 获取BluetoothDevice
                if (tempDevice.getAddress() != null && tempDevice.getAddress().toLowerCase().equals(wantConnectDeviceMac.toLowerCase())) {
                    YLog.debug(TAG, "搜索到设备：" + wantConnectDeviceMac);
                    stopScan(scanCallback);
                    connectDevice(tempDevice);
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                // Dereferences currentConnectedDevice, so it needs an earlier finished connection.
                // Only the connected device's bond changes are reported.
                if (currentConnectedDevice.getAddress().equals(device.getAddress())) {
                    if (BluetoothDevice.BOND_BONDED == state) {
                        if (null != connectCallback) {
                            connectCallback.invoke(getBluetoothResult(0, bondDeviceInfoMap, ""));
                            connectCallback = null;
                        }
                        YLog.debug(TAG,"蓝牙绑定成功");
                    } else if (BluetoothDevice.BOND_NONE == state) {
                        YLog.debug(TAG,"蓝牙绑定失败，失败state："+state);
                        if (null != connectCallback) {
                            String errorMsg = "蓝牙绑定失败，state："+state;
                            connectCallback.invoke(getBluetoothResult(-1, null, state, errorMsg));
                            connectCallback = null;
                        }
                    }
                }
            }

        }
    };



}
