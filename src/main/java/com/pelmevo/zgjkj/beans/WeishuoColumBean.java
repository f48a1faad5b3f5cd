package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;
import java.util.List;

public class WeishuoColumBean extends BaseBean {

    private List<CarouselBean> carousel;

    public List<CarouselBean> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<CarouselBean> carousel) {
        this.carousel = carousel;
    }

    public static class CarouselBean implements Serializable {
        private int id;
        private String image;
        private String title;

        public CarouselBean() {
        }

        public CarouselBean(int id, String title, String image) {
            this.id = id;
            this.title = title;
            this.image = image;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
