package com.dravator.basic.me.fragment;

import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.LesseeIsGroupResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;

import java.util.List;

/**
 * Stands in for the personal centre's shared handlers of the staff-tool replies of the login
 * contract (group login, punch-the-clock, unaudited manuscripts, report entries). The personal
 * centre fragments request none of these and have no views for them, and the staff screens they
 * lead to are not in the tree, so a reply changes nothing.
 */
final class ResponseHandlers {

    private ResponseHandlers() {
    }

    static void handleGroupLogin(LoginWrapper.View view, GroupLoginBean bean) {
    }

    static void handlePunchTheClock(LoginWrapper.View view, CanPunchTheClockResponse response) {
    }

    static void handleEedsEnterList(LoginWrapper.View view, List<?> list) {
    }

    static void handleReportJson(LoginWrapper.View view, LesseeIsGroupResponse response) {
    }

    static void handleUnAuditNum(LoginWrapper.View view, NumResponse response) {
    }
}
