/*
 * Wraps the outcome of dispatching orders to drivers: one data object with three name lists, for
 * successful drivers, drivers whose push failed, and drivers already running.
 */
package com.zendara.android.commonlib.bean;

import java.util.ArrayList;

/**
 * description：调度派单结果
 */
public class DispatchResult {

    private DisPatchResultData data;

    public DisPatchResultData getData() {
        return data;
    }

    public void setData(DisPatchResultData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing DispatchResult
     * and cannot be created without one.
     */
    public class DisPatchResultData {
        /**
         * Each list stays null until it is set, and nothing here stops one driver name from
         * appearing in more than one list.
         */
        private ArrayList<String> successDriverNames;
        private ArrayList<String> pushFailureDriverNames;
        private ArrayList<String> haveRunningDriverNames;

        public ArrayList<String> getSuccessDriverNames() {
            return successDriverNames;
        }

        public void setSuccessDriverNames(ArrayList<String> successDriverNames) {
            this.successDriverNames = successDriverNames;
        }

        public ArrayList<String> getPushFailureDriverNames() {
            return pushFailureDriverNames;
        }

        public void setPushFailureDriverNames(ArrayList<String> pushFailureDriverNames) {
            this.pushFailureDriverNames = pushFailureDriverNames;
        }

        public ArrayList<String> getHaveRunningDriverNames() {
            return haveRunningDriverNames;
        }

        public void setHaveRunningDriverNames(ArrayList<String> haveRunningDriverNames) {
            this.haveRunningDriverNames = haveRunningDriverNames;
        }
    }
}
