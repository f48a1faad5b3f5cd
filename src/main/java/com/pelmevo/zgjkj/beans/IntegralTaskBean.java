package com.pelmevo.zgjkj.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 积分任务：按分类分组的任务和完成状态。The server answers the groups as the list itself (as the
 * Kotlin task screen reads member4_scoreTask), so the bean is that list.
 */
public class IntegralTaskBean extends ArrayList<IntegralTaskBean.IntegralTasDataskBean> {

    public List<IntegralTasDataskBean> getDatas() {
        return this;
    }

    public static class IntegralTasDataskBean implements Serializable {
        private String statusDes;
        private List<IntegralTask> tasks;
        private String title;
        private boolean selected;

        public String getStatusDes() {
            return statusDes;
        }

        public List<IntegralTask> getTasks() {
            return tasks;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public static class IntegralTask implements Serializable {
            private int actionId;
            private String actionName;
            private int finish;
            private String icon;
            private String subTitle;
            private String title;
            private String url;

            public int getActionId() {
                return actionId;
            }

            public String getActionName() {
                return actionName;
            }

            public int getFinish() {
                return finish;
            }

            public String getIcon() {
                return icon;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
