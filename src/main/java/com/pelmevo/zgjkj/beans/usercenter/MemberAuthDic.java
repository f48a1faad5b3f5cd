package com.pelmevo.zgjkj.beans.usercenter;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.io.Serializable;
import java.util.List;

/** The certification dictionary (memberauth4_sysAuthInfo): the user's certification data and the identities to choose from. */
public class MemberAuthDic extends BaseBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    /** The user's certification as filled in so far (name, unit, ID card picture) and the identities offered. */
    public static class DatasBean implements Serializable {
        private String icardname;
        private String unit;
        private String icardurl;
        private Content content;

        public String getIcardname() {
            return icardname;
        }

        public String getUnit() {
            return unit;
        }

        public String getIcardurl() {
            return icardurl;
        }

        public Content getContent() {
            return content;
        }

        /** The identity choice: the parameter name it is sent under (code) and its options. */
        public static class Content implements Serializable {
            private String code;
            private List<ContentOptions> options;

            public String getCode() {
                return code;
            }

            public List<ContentOptions> getOptions() {
                return options;
            }

            /** One identity or sub-choice: its code, name, picture and summary, its own options and labels; selected marks the user's choice. */
            public static class ContentOptions implements Serializable {
                private String code;
                private String name;
                private String imgurl;
                private String summary;
                private boolean selected;
                private List<ContentOptions> options;
                private List<ContentOptions> labels;

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                public String getImgurl() {
                    return imgurl;
                }

                public String getSummary() {
                    return summary;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public List<ContentOptions> getOptions() {
                    return options;
                }

                public List<ContentOptions> getLabels() {
                    return labels;
                }
            }
        }
    }
}
