/*
 * Holds two camera-update duration constants, one for animated moves and a value of one for moves
 * without animation.
 */
package com.obmenix.ma.android.anim;

public class AnimSpeeds {
	
	public static final int CAM_UPDATE_SPEED = 1200;
	
	public static final int CAM_UPDATE_SPEED_NO_ANIM = 1;

}
