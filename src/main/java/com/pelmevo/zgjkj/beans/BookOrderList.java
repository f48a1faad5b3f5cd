package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;
import java.util.List;

public class BookOrderList extends BaseBean {

    private List<BookOrder> datas;

    public List<BookOrder> getDatas() {
        return datas;
    }

    public void setDatas(List<BookOrder> datas) {
        this.datas = datas;
    }

    public static class BookOrder implements Serializable {
        private String orderid;
        private long time;
        private int bookCount;
        private Integer logistics;
        private List<BookBean> books;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getBookCount() {
            return bookCount;
        }

        public void setBookCount(int bookCount) {
            this.bookCount = bookCount;
        }

        public Integer getLogistics() {
            return logistics;
        }

        public void setLogistics(Integer logistics) {
            this.logistics = logistics;
        }

        public List<BookBean> getBooks() {
            return books;
        }

        public void setBooks(List<BookBean> books) {
            this.books = books;
        }

        public static class BookBean implements Serializable {
            private String author;
            private String cash;
            private String coverImg;
            private String title;
            private String url;

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getCash() {
                return cash;
            }

            public void setCash(String cash) {
                this.cash = cash;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }

    }
}
