/*
 * Carries one int, stored by the constructor in the public VisionType field.
 */
package com.ys7.saas.common.core.event;

public class NightVisionEvent {

    public int VisionType;

    public NightVisionEvent(int visionType){
        VisionType = visionType;
    }
}
