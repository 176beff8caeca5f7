package com.ys7.saas.iot_program.ezrn.play

/**
 * 播放视频品质
 */
class PlayQualityInfo (val streamType: Int, val videoLevel: Int) //视频品质
