package com.pelmevo.zgjkj.beans.college;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;
import java.util.List;

public class CollegeGetShfeUrlBean extends BaseBean {

    private DatasBean data;

    public DatasBean getData() {
        return data;
    }

    public void setData(DatasBean data) {
        this.data = data;
    }

    public static class DatasBean implements Serializable {
        private String url;
        private String key;
        private int length;
        private int tryLength;
        private AdData adData;
        /** The lesson's streams to switch between (definitions); the selected one plays. */
        private List<Urls> urls;

        public List<Urls> getUrls() {
            return urls;
        }

        public void setUrls(List<Urls> urls) {
            this.urls = urls;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public int getTryLength() {
            return tryLength;
        }

        public void setTryLength(int tryLength) {
            this.tryLength = tryLength;
        }

        public AdData getAdData() {
            return adData;
        }

        public void setAdData(AdData adData) {
            this.adData = adData;
        }

        public static class AdData implements Serializable {
            private int adPosition;
            private Adbean beforeADs;
            private Adbean pauseADs;
            private List<Adbean> floatingADs;

            public int getAdPosition() {
                return adPosition;
            }

            public void setAdPosition(int adPosition) {
                this.adPosition = adPosition;
            }

            public Adbean getBeforeADs() {
                return beforeADs;
            }

            public void setBeforeADs(Adbean beforeADs) {
                this.beforeADs = beforeADs;
            }

            public Adbean getPauseADs() {
                return pauseADs;
            }

            public void setPauseADs(Adbean pauseADs) {
                this.pauseADs = pauseADs;
            }

            public List<Adbean> getFloatingADs() {
                return floatingADs;
            }

            public void setFloatingADs(List<Adbean> floatingADs) {
                this.floatingADs = floatingADs;
            }

            public static class Adbean implements Serializable {
                private String url;
                private String routerUrl;
                private int adLength;
                private int colseTime;
                private int beginTime;
                private int endTime;
                private boolean visible;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getRouterUrl() {
                    return routerUrl;
                }

                public void setRouterUrl(String routerUrl) {
                    this.routerUrl = routerUrl;
                }

                public int getAdLength() {
                    return adLength;
                }

                public void setAdLength(int adLength) {
                    this.adLength = adLength;
                }

                public int getColseTime() {
                    return colseTime;
                }

                public void setColseTime(int colseTime) {
                    this.colseTime = colseTime;
                }

                public int getBeginTime() {
                    return beginTime;
                }

                public void setBeginTime(int beginTime) {
                    this.beginTime = beginTime;
                }

                public int getEndTime() {
                    return endTime;
                }

                public void setEndTime(int endTime) {
                    this.endTime = endTime;
                }

                public boolean isVisible() {
                    return visible;
                }

                public void setVisible(boolean visible) {
                    this.visible = visible;
                }

            }

        }

        public static class Urls implements Serializable {
            private String name;
            private boolean selected;
            private float speed;
            private String url;
            private String type;

            public Urls() {
            }

            public Urls(String name, boolean selected, float speed) {
                this.name = name;
                this.selected = selected;
                this.speed = speed;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public float getSpeed() {
                return speed;
            }

            public void setSpeed(float speed) {
                this.speed = speed;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

        }

    }
}
