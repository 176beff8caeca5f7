/*
 * Holds the mutable state of one player operation on one device channel: its status, PTZ, talk,
 * recording, capture, quality, power and sharing details, icon resource ids and optional linked
 * sub-operations. Instances are identified only by operationType, deviceSerial and channelNo. Hash
 * collections therefore treat records for the same operation and channel as one, whatever their
 * status. copyOperationInfo moves most of the state onto another instance.
 */
package com.ys7.saas.iot_program.ezrn.play

/**
 * 功能操作信息
 */
class OperationInfo(val operationType: OperationType) {
    /**
     * deviceSerial and channelNo take part in equals and hashCode, so changing either while the
     * object is a HashSet member or HashMap key leaves it filed under its old hash.
     */
    var deviceSerial: String? = null
    var channelNo: Int = 0
    var operationStatus: OperationStatus = OperationStatus.INIT// 操作状态
    var lastOperationTime: Long = 0 //最近操作时间
    var recordPath: String? = null //录像路径
    var capturePath: String? = null//截图路径
    var zoomScale: Float = 0f
    var lastPtzCommand: Int = -1
    var isSendingPtzCommand: Boolean = false
    var isPtzCollect: Boolean = false
    var ptzCruise: Boolean = false
    var isPtzCruiseOn: Boolean = false //云台巡航
    var enlargeScale = 0f
    var lastEnlargeTime: Long = 0
    var videoLevel: Int = 0
    /**
     * copyOperationInfo assigns this reference as is, so source and target then share one list
     * object.
     */
    var videoQualityList: List<PlayQualityInfo>? = null
    var fecPlace: Int = 0
    var fecCorrect: Int = 0
    var fecCeilingCorrectType: Int = 0
    var fecWallCorrectType: Int = 0
    var isDuplexTalk: Boolean = false//对讲模式默认半双工
    var talkModeSwitch: Boolean = false
    var supportTalkVolumeAdj = false
    var talkVolume: Int = 9//对讲音量
    var supportChangeVoice = false
    var isZoomable: Boolean = false
    var lightTimeReminding: Int = 0
    var switchOn: Boolean = false
    var anim: Boolean = false
    var operationText: String = "" //操作描述
    var operationName: String = "" //操作名称
    var resultCode: Int = 0
    var noticeReadFlag: Boolean = false
    var powerRemaining: Int = 0 //剩余电量
    var playerDataType: PlayerDataType? = null
    var lottieAnimName: String = "" //底部 iconLottie 动画名称
    var tempHide: Boolean = false//临时隐藏
    var isRobot: Boolean = false

    // 是否支持通道对讲
    var supportChannelTalk: Boolean = false

    /**
     * 通道对讲模式
     */
    var nvrChannelTalkMode = false
    var nvrCameraTalk: Boolean = true

    /**
     * 用户主动结束
     */
    var userStopPip = false
    var remoteUnlockOn: Boolean = false//远程开锁

    var verticalResId = 0//竖屏图标资源id
    var horizontalResId = 0//横屏图标资源id
    var verticalManagerResId = 0//竖屏图标资源id
    var hdManagerResId = 0//宽屏图标资源id
    var horizontalMoreResId = 0//更多 横屏图标资源id

    /**
     * Each extension is a separate OperationInfo with its own type, status and identity. Setting
     * one stores a reference only, so the linked object's state changes independently of this one.
     */
    var extendOperationInfoRecord: OperationInfo? = null//录像扩展信息
    var extendOperationInfoSound: OperationInfo? = null//声音扩展信息
    var extendOperationInfoPtz: OperationInfo? = null//云台扩展信息
    var extendOperationInfoTalk: OperationInfo? = null//对讲扩展信息
    var extendOperationInfoPlay: OperationInfo? = null//播放信息
    var extendOperationInfoCapture: OperationInfo? = null//抓拍
    var extendOperationInfoRemoteUnlock: OperationInfo? = null//远程开锁

    var privateToken: String = "" //分享鉴权信息
    var isShare: Boolean = false
    var powerStatus: String = ""//电池状态
    var powerType: String = ""//供电模式
    var landPtzShow: Boolean = false

    /**
     * Overwrites the target's fields one by one with this object's values, so afterwards the
     * target reports the same status, paths, PTZ, talk, power and sharing state. operationType is
     * a val and cannot be copied. lightTimeReminding, lottieAnimName, nvrChannelTalkMode, the five
     * icon resource ids and the seven extension references keep the target's own values. Lists and
     * strings are assigned by reference.
     */
    fun copyOperationInfo(target: OperationInfo) {
        target.operationStatus = operationStatus
        target.playerDataType = playerDataType
        target.deviceSerial = deviceSerial
        target.channelNo = channelNo
        target.lastOperationTime = lastOperationTime
        target.recordPath = recordPath
        target.capturePath = capturePath
        target.lastPtzCommand = lastPtzCommand
        target.zoomScale = zoomScale
        target.isSendingPtzCommand = isSendingPtzCommand
        target.isPtzCollect = isPtzCollect
        target.ptzCruise = ptzCruise
        target.isPtzCruiseOn = isPtzCruiseOn
        target.enlargeScale = enlargeScale
        target.lastEnlargeTime = lastEnlargeTime
        target.videoLevel = videoLevel
        target.videoQualityList = videoQualityList
        target.fecPlace = fecPlace
        target.fecCorrect = fecCorrect
        target.fecCeilingCorrectType = fecCeilingCorrectType
        target.fecWallCorrectType = fecWallCorrectType
        target.isDuplexTalk = isDuplexTalk
        target.talkModeSwitch = talkModeSwitch
        target.supportTalkVolumeAdj = supportTalkVolumeAdj
        target.talkVolume = talkVolume
        target.supportChangeVoice = supportChangeVoice
        target.isZoomable = isZoomable
        target.switchOn = switchOn
        target.anim = anim
        target.operationText = operationText
        target.operationName = operationName
        target.resultCode = resultCode
        target.noticeReadFlag = noticeReadFlag
        target.tempHide = tempHide
        target.supportChannelTalk = supportChannelTalk
        target.nvrCameraTalk = nvrCameraTalk
        target.userStopPip = userStopPip
        target.remoteUnlockOn = remoteUnlockOn
        target.isShare = isShare
        target.privateToken = privateToken
        target.powerStatus = powerStatus
        target.powerType = powerType
        target.powerRemaining = powerRemaining
        target.isRobot = isRobot
        target.landPtzShow = landPtzShow
    }

    /**
     * Equality ignores all state except operationType, deviceSerial and channelNo, so an INIT
     * record and an OPERATING record for the same channel are equal. A null deviceSerial matches
     * only another null.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is OperationInfo) {
            (other.operationType == operationType && other.deviceSerial == deviceSerial && other.channelNo == channelNo)
        } else false
    }

    /**
     * Combines the same three fields as equals, and a null serial contributes 0. For a type hash
     * of 1, a null serial and channel 2, the result is 31 * (31 * 1 + 0) + 2 = 963.
     */
    override fun hashCode(): Int {
        var result = operationType.hashCode()
        result = 31 * result + (deviceSerial?.hashCode() ?: 0)
        result = 31 * result + channelNo
        return result
    }
}
