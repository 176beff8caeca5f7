/*
 * Defines the meeting module's extra keys, request codes and Activity routes, all under ARouter's
 * meeting group. The screens pass conference, role, creator and room data to each other through
 * the Extras keys, and IntentCode supplies two request codes, 1 and 2. Each route is GROUP plus an
 * Activity's simple name, for example HOME becomes "/meeting/MtHomeActivity".
 */
package com.ys7.saas.common.core.router;

/**
 * 会议子系统（入口）的路由
 */
public interface MtNavigator {

    /**
     * ARouter 的路由分组定义
     */
    String GROUP = "/meeting";

    /**
     * Extras
     */
    interface Extras {
        /**
         * Each key's string is its constant name, so keys are unique within this set and
         * case-sensitive.
         */
        String EXTRA_CORP_ID = "EXTRA_CORP_ID";
        String EXTRA_AGENT_ID = "EXTRA_AGENT_ID";
        String EXTRA_APP_KEY = "EXTRA_APP_KEY";
        String EXTRA_FROM_MEETING = "EXTRA_FROM_MEETING";
        String EXTRA_FROM_ANALYSE = "EXTRA_FROM_ANALYSE";
        String EXTRA_CONFERENCE = "EXTRA_CONFERENCE";
        String EXTRA_CONFERENCE_ID = "EXTRA_CONFERENCE_ID";
        String EXTRA_ROLE = "EXTRA_ROLE";
        String EXTRA_CREATOR = "EXTRA_CREATOR";
        String EXTRA_KICK_OUT = "EXTRA_KICK_OUT";
        String EXTRA_ROOM_INFO = "EXTRA_ROOM_INFO";
        String EXTRA_RESTART = "EXTRA_RESTART";
    }

    /**
     * The values 1 and 2 are also used by other navigators; that is harmless as long as one
     * Activity does not issue two requests with the same code.
     */
    interface IntentCode {
        int REQUEST_CHOOSE_MEMBER = 1;
        int REQUEST_MEMBER_LIST = 2;
    }

    /**
     * Activity
     */
    interface Path {

        /**
         * 会议首页
         */
        String HOME = GROUP + "/MtHomeActivity";

        /**
         * 创建会议Activity
         */
        String CREATE = GROUP + "/CreateMeetingActivity";

        /**
         * 会议详情
         */
        String DETAIL = GROUP + "/MeetingDetailActivity";

        /**
         * 会议纪要
         */
        String RECORD = GROUP + "/RecordActivity";

        /**
         * 会议室界面
         */
        String ROOM = GROUP + "/RoomActivity";

        /**
         * 会议分析界面
         */
        String ANALYSE = GROUP + "/AnalyseActivity";

        /**
         * 选择与会人界面
         */
        String MEMBER_CHOOSE = GROUP + "/ChooseMemberActivity";

        /**
         * 搜索要添加的与会人界面
         */
        String MEMBER_SEARCH = GROUP + "/MemberSearchActivity";

        /**
         * 加载组织架构显示要添加的与会人页面
         */
        String MEMBER_MANAGE = GROUP + "/MemberManageActivity";

        /**
         * 加群弹框
         */
        String ENTER = GROUP + "/EnterMeetingActivity";

        /**
         * 与会人列表
         */
        String MEMBER = GROUP + "/MemberListActivity";

        /**
         * 会议列表
         */
        String LIST = GROUP + "/MeetingListActivity";

    }

}
