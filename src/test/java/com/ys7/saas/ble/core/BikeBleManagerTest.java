/*
 * Drives BikeBleManager against Robolectric's GATT shadows, with the test playing the bike.
 * connect starts a link, offers the write and notify characteristics, and expects the bond frame
 * as the first write. Each command is sent, its expected frame is awaited, and a reply is fed
 * through the GATT callback. The JSON answer reported to the command's callback is then read. The
 * manager is a singleton, so tearDown calls exit to leave it unlinked for the next test.
 */
package com.ys7.saas.ble.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import com.ys7.saas.ble.bt.BluetoothCommandFactory;
import com.ys7.saas.ble.protocol.BleCmdBean;
import com.ys7.saas.ble.protocol.BleConnectBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Job 8: the e-bike session over the platform's GATT (Robolectric's), the test playing the bike:
 * the handshake and commands are framed and written in turn, replies are matched to the pending
 * command and answered as JSON, a command the bike leaves unanswered times out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BikeBleManagerTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";
    /**
     * The service and its characteristics use ids in the 16-bit Bluetooth base UUID form. 2902 is
     * the standard Client Characteristic Configuration descriptor, which notifications need.
     */
    private static final UUID WRITE = UUID.fromString("0000ae41-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000ae42-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Answers are appended from callbacks and read by the test. A copy-on-write list lets both
     * happen without conflicting.
     */
    private final List<String> answers = new CopyOnWriteArrayList<>();
    private BikeBleManager manager;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and the adapter are set before getInstance, so the manager sees a usable
        // adapter.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        manager = BikeBleManager.getInstance(app);
    }

    @After
    public void tearDown() {
        manager.exit();
    }

    /**
     * Each round runs the main looper, then sleeps 10 ms, up to 300 rounds (about 3 s). On timeout
     * it returns quietly, and the caller's assertion reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void written(byte[] frame) throws InterruptedException {
        // The frame may be written after queued steps, so the wait ends once the last write equals
        // it.
        waitFor(() -> Arrays.equals(frame, shadowOf(gatt).getLatestWrittenBytes()));
        assertArrayEquals(frame, shadowOf(gatt).getLatestWrittenBytes());
    }

    private void bikeReplies(byte[] frame) {
        // The reply goes through the callback the manager gave connectGatt, as a notification on
        // the notify characteristic would. The looper then runs so that work the manager posts is
        // done.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, frame);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JSONObject lastAnswer() throws Exception {
        // This reads the newest answer. It throws if no answer has arrived yet.
        return new JSONObject(answers.get(answers.size() - 1));
    }

    private BleCmdBean command(String action, int param, int time) {
        // Each answer arrives as a JSON string in answer[0].
        BleCmdBean command = new BleCmdBean(action, answer -> answers.add((String) answer[0]));
        command.setParams(new BleCmdBean.BleParams(param, time));
        return command;
    }

    /**
     * Connects as the app does, the bike offering the write and notify characteristics, and checks
     * that the bond frame is written first.
     */
    private void connect(String terminalId, String aesKey) throws Exception {
        BleConnectBean bean = new BleConnectBean();
        bean.setMacAddress(MAC);
        bean.setTerminalId(terminalId);
        bean.setAesKey(aesKey);
        manager.startConnectDevice(bean, answer -> answers.add((String) answer[0]));
        // The looper runs first so the manager's connect request has been made before the test
        // looks for the GATT client.
        shadowOf(Looper.getMainLooper()).idle();
        gatt = shadowOf(manager.getBluetoothDevice()).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ae40-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        // The service is offered for discovery, and notifications on the notify characteristic are
        // allowed, before the connection is announced.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        // Announcing the connection starts the manager's handshake, and its first write must be
        // the bond frame.
        shadowOf(gatt).notifyConnection(MAC);
        written(BluetoothCommandFactory.getBondCmd(bean));
    }

    @Test
    public void handshakeAndCommandsAreWrittenAndRepliesAnsweredAsJson() throws Exception {
        connect("0102030405060708090A0B0C", "fedcba9876543210");

        // Action 0x2A with param 1 and time 2 goes out as autolock on with value 2.
        manager.sendCommand(MAC, command("0x2A", 1, 2));
        written(BluetoothCommandFactory.getAutolockCmd(true, (byte) 2));
        // The bike echoes 1 and 2, matching what was sent, so the answer code is 0.
        bikeReplies(BluetoothCommandFactory.getCmdWith2Param((byte) 0x01, (byte) 1, (byte) 2));
        assertEquals(0, lastAnswer().getInt("code"));

        // a reply whose value differs from the one sent reports failure
        manager.sendCommand(MAC, command("0x2A", 1, 3));
        written(BluetoothCommandFactory.getAutolockCmd(true, (byte) 3));
        bikeReplies(BluetoothCommandFactory.getCmdWith2Param((byte) 0x01, (byte) 1, (byte) 2));
        assertEquals(-1, lastAnswer().getInt("code"));

        // leaving drops the link and closes the GATT client
        manager.exit();
        // After exit the GATT client is closed.
        assertTrue(shadowOf(gatt).isClosed());
    }

    @Test
    public void resettingTheBikeRemovesThePhonesBondOnItsReply() throws Exception {
        connect("0102030405060708090A0B0C", "fedcba9876543210");
        // The device is marked as bonded first, so the reset has a bond to remove.
        shadowOf(manager.getBluetoothDevice()).setCreatedBond(true);
        shadowOf(manager.getBluetoothDevice()).setBondState(BluetoothDevice.BOND_BONDED);

        // Action 0x29 goes out as the delete-bike frame.
        manager.sendCommand(MAC, command("0x29", 1, 0));
        written(BluetoothCommandFactory.getDelBikeCmd());
        // The reply 01 01 gives code 0 and also clears the phone's bond, leaving BOND_NONE.
        bikeReplies(BluetoothCommandFactory.getCmdWithParam((byte) 0x01, (byte) 1));
        assertEquals(0, lastAnswer().getInt("code"));
        assertEquals(BluetoothDevice.BOND_NONE, manager.getBluetoothDevice().getBondState());
    }

    @Test
    public void unansweredCommandTimesOutAndNoLinkIsReported() throws Exception {
        // With no link, the answer comes at once with an error message, before any write.
        manager.sendCommand(MAC, command("0x2E", 1, 0));
        assertEquals("设备未连接", lastAnswer().getString("errorMsg"));

        connect("0A0B0C0D0E0F101112131415", "0123456789abcdef");
        // The count before sending shows later whether any answer arrived.
        int before = answers.size();
        manager.sendCommand(MAC, command("0x2E", 1, 0));
        written(BluetoothCommandFactory.getAlarmSensiCmd((byte) 1));
        // The looper's clock is moved on 7.9 s, and no answer has come yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7900));
        assertEquals(before, answers.size());
        // Another 0.2 s, for 8.1 s in all, brings the timeout answer: code -1 and its message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(-1, lastAnswer().getInt("code"));
        assertEquals("设备指令响应超时", lastAnswer().getString("errorMsg"));
    }
}
