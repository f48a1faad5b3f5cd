package com.pelmevo.common.common.sensorsdata.properties

/**
 * 团队会员二维码操作
 * */
@SensorDataEventName(value = "team_vip_2dcode_operation", desc = "团队会员二维码操作")
class VipTeamOperationProps : VipCommonProps() {

    /**
     * 操作类型
     * */
    @SensorDataPropertyName(value = "operation_type", desc = "操作类型")
    var operationType = ""

}
