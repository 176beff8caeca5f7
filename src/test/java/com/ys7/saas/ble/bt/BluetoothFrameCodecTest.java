/*
 * Checks the e-bike frame codec both ways, using frames built by BluetoothCommandFactory or by a
 * local helper. Commands decode back to their bodies. Frames with a broken CRC, the wrong header
 * or the wrong tail are refused. Padded and AES-encrypted bodies give back only their valid bytes.
 * A bond frame carries the terminal id encrypted with the bean's key.
 */
package com.ys7.saas.ble.bt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ys7.saas.ble.protocol.AesKey;
import com.ys7.saas.ble.protocol.BleConnectBean;
import com.ys7.saas.ble.utils.AESUtil;
import com.ys7.saas.ble.utils.BleDataDecode;
import com.ys7.saas.ble.utils.CRC8Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The e-bike frames: 55 55 | length | body | CRC | AA AA, bond frames behind 66 66, AES-CBC bodies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothFrameCodecTest {

    /** A frame whose body is padded (or encrypted) to a 16-byte block. */
    private static byte[] blockFrame(byte[] body, int validLen) {
        // The frame holds 4 bytes of header and length, the body, 2 bytes of CRC and 2 bytes of
        // tail.
        byte[] frame = new byte[4 + body.length + 4];
        frame[0] = 0x55;
        frame[1] = 0x55;
        // The length field is validLen + 2, stored big-endian. For validLen 2 that is 4, written
        // as 00 04.
        frame[2] = (byte) ((validLen + 2) / 256);
        frame[3] = (byte) ((validLen + 2) % 256);
        System.arraycopy(body, 0, frame, 4, body.length);
        // The CRC covers the length field and the body, but only its first validLen + 2 bytes are
        // counted, so padding after the valid bytes does not enter the checksum.
        int crc = CRC8Util.getCrc16(Arrays.copyOfRange(frame, 2, 4 + body.length), validLen + 2);
        // The CRC is stored high byte first, then low byte.
        frame[frame.length - 4] = (byte) (crc / 256);
        frame[frame.length - 3] = (byte) (crc % 256);
        frame[frame.length - 2] = (byte) 0xAA;
        frame[frame.length - 1] = (byte) 0xAA;
        return frame;
    }

    @Test
    public void simpleCommandIsFramedAndDecodedBack() {
        byte[] lock = BluetoothCommandFactory.getLockCmd();
        // The 9 bytes are 4 of header and length, 1 body byte, 2 of CRC and 2 of tail. The length
        // field 03 is 1 body byte plus 2.
        assertEquals(9, lock.length);
        assertArrayEquals(new byte[]{0x55, 0x55, 0x00, 0x03, 0x06}, Arrays.copyOf(lock, 5));
        assertArrayEquals(new byte[]{(byte) 0xAA, (byte) 0xAA}, Arrays.copyOfRange(lock, 7, 9));
        // A well-formed frame decodes to its body alone.
        assertArrayEquals(new byte[]{0x06}, BleDataDecode.decodeBleData(lock));

        byte[] autolock = BluetoothCommandFactory.getAutolockCmd(true, (byte) 2);
        // Autolock on with value 2 becomes the body 2A 01 02.
        assertArrayEquals(new byte[]{0x2A, 0x01, 0x02}, BleDataDecode.decodeBleData(autolock));
    }

    @Test
    public void corruptedOrForeignFramesAreRejected() {
        byte[] lock = BluetoothCommandFactory.getLockCmd();
        lock[4] = 0x05; // body no longer matches its CRC
        assertNull(BleDataDecode.decodeBleData(lock));
        // A frame that opens with 66 66 is not taken by decodeBleData.
        assertNull(BleDataDecode.decodeBleData(new byte[]{0x66, 0x66, 0x00, 0x03, 0x01}));
        byte[] noTail = BluetoothCommandFactory.getStartCmd();
        // Breaking the last AA tail byte alone makes the frame unreadable.
        noTail[noTail.length - 1] = 0;
        assertNull(BleDataDecode.decodeBleData(noTail));
    }

    @Test
    public void paddedReplyYieldsItsValidBytes() {
        byte[] body = new byte[16];
        body[0] = 0x01;
        body[1] = 0x05;
        // The length field says 2 valid bytes, so the 14 zero bytes of padding are dropped.
        assertArrayEquals(new byte[]{0x01, 0x05}, BleDataDecode.decodeBleData(blockFrame(body, 2)));
    }

    @Test
    public void encryptedReplyIsDecryptedWithTheDynamicKey() {
        // decodeBleDataOld reads the key from the AesKey singleton, so the key must be set before
        // decoding.
        AesKey.getInstance().setDynamicKey("0123456789abcdef");
        byte[] plain = {0x01, 0x21, 0x01};
        byte[] cipher = AESUtil.encode(plain, "0123456789abcdef");
        // AES-CBC pads the 3 plain bytes to one 16-byte block.
        assertEquals(16, cipher.length);
        assertArrayEquals(plain, BleDataDecode.decodeBleDataOld(blockFrame(cipher, plain.length)));
    }

    @Test
    public void bondFrameCarriesTheTerminalIdEncryptedWithTheBeanKey() {
        BleConnectBean bean = new BleConnectBean();
        bean.setTerminalId("0102030405060708090A0B0C");
        bean.setAesKey("fedcba9876543210");
        byte[] frame = BluetoothCommandFactory.getBondCmd(bean);
        // The bond frame opens with 66 66. Its length 0F is 15: 13 plain bytes (0x01 plus the 12
        // id bytes) plus 2, not the cipher length.
        assertArrayEquals(new byte[]{0x66, 0x66, 0x00, 0x0F}, Arrays.copyOf(frame, 4));
        byte[] cipher = Arrays.copyOfRange(frame, 4, frame.length - 4);
        // The 24 hex characters of the terminal id become 12 bytes, after a leading 0x01.
        assertArrayEquals(new byte[]{0x01, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
                AESUtil.decode(cipher, "fedcba9876543210"));
        // Here the CRC covers the length field and the whole cipher, using the single-argument
        // overload.
        int crc = CRC8Util.getCrc16(Arrays.copyOfRange(frame, 2, frame.length - 4));
        // Each byte is masked with 0xFF so that bytes at or above 0x80 are not sign-extended when
        // the two are joined.
        assertEquals(crc, ((frame[frame.length - 4] & 0xFF) << 8) | (frame[frame.length - 3] & 0xFF));
    }
}
