package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

public class SearchSxBean implements Serializable {

    public static class SxBean implements Serializable {
        private String name;
        private boolean select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

    }
}
