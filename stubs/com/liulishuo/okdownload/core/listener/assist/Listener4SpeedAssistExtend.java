// Stand-in for okdownload's com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend (fork API,
// see core/cause/EndCause): holds the per-task model handed to infoReady.
package com.liulishuo.okdownload.core.listener.assist;

import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

public class Listener4SpeedAssistExtend {

    public static class Listener4SpeedModel {
        private final BreakpointInfo info;
        private final SpeedCalculator taskSpeed;

        public Listener4SpeedModel(BreakpointInfo info, SpeedCalculator taskSpeed) {
            this.info = info;
            this.taskSpeed = taskSpeed;
        }

        public BreakpointInfo getInfo() {
            return info;
        }

        public SpeedCalculator getTaskSpeed() {
            return taskSpeed;
        }
    }
}
