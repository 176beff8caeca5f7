/*
 * Checks the device store as reached through YsRemoteRepository. setUp starts the iot part and
 * saves one device with serial ST01 and two Video resources, at local index 0 and 1. The test
 * reads the device and its resources back through the remote repository and the mini-program
 * device interface. It then renames through the remote side and checks the local repository, and
 * finally deletes the device and checks the lookups return null.
 */
package com.ys7.saas.iot_program.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.videogo.ysmp.api.YsmpConfig;
import com.ys7.saas.iot_program.IoTTestSupport;
import com.ys7.saas.iot_program.data.repository.DeviceRepository;
import com.ys7.saas.iot_program.models.DeviceModel;
import com.ys7.saas.iot_program.models.ResourceModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Job 7: the device store reached across processes through YsCoreProvider, as the mini programs reach it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YsRemoteRepositoryTest {

    @Before
    public void setUp() throws Exception {
        // The store is reached through the started iot part, so the iot part is started before
        // anything is saved.
        IoTTestSupport.start();
        DeviceModel device = new DeviceModel();
        device.deviceSerial = "ST01";
        device.name = "Garage";
        DeviceRepository.addOrUpdate(device);
        List<ResourceModel> resources = new ArrayList<>();
        for (String index : new String[]{"0", "1"}) {
            ResourceModel resource = new ResourceModel();
            resource.resourceId = "res-" + index;
            resource.deviceSerial = "ST01";
            // Each resource's local index doubles as its id suffix, so index "1" maps to "res-1"
            // in the lookup below.
            resource.localIndex = index;
            resource.resourceIdentifier = "Video";
            resources.add(resource);
        }
        // The resources are added under the device name "Garage", while the lookups below go by
        // serial ST01.
        DeviceRepository.addResourceModels("Garage", resources);
    }

    @Test
    public void storeIsReadAndChangedThroughTheProvider() {
        YsRemoteRepository remote = YsRemoteRepository.getInstance();
        assertEquals("Garage", remote.getDeviceInfo("ST01").name);
        assertEquals("res-1", remote.getEibResourceBySerialIndexIdentifier("ST01", "Video", "1").resourceId);
        assertEquals(2, remote.getEibResourceListBySerial("ST01").size());
        // The device interface returns the device as a JSON string, so the name is looked for with
        // its quotes.
        assertTrue(YsmpConfig.getInstance().getDeviceInterface().getDeviceInfoFromLocal("ST01").contains("\"Garage\""));

        // The rename names index "1", so the device and the resource at index 1 take the new name
        // and the one at index 0 keeps "Garage", as the next three lines check.
        remote.modifyDeviceName("ST01", "1", "Workshop");
        assertEquals("Workshop", DeviceRepository.getDeviceInfo("ST01").name);
        assertEquals("Workshop", DeviceRepository.getEibResourceBySerial("ST01", "1").name);
        assertEquals("Garage", DeviceRepository.getEibResourceBySerial("ST01", "0").name);

        remote.deleteDevice("ST01");
        assertNull(remote.getDeviceInfo("ST01"));
        // After the delete, a lookup by serial, identifier and an index that was never stored
        // returns null rather than throwing.
        assertNull(remote.getEibResourceBySerialIndexIdentifier("ST01", "Video", "7"));
    }
}
