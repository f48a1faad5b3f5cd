/*
 * Holds a flag plus one payload, chosen by the constructor used: an int id, a long id, an int id
 * with a nickname, or a MicroSaidBean.DatasBean. Fields a constructor skips keep their defaults of
 * 0 or null.
 */
package com.pelmevo.zgjkj.eventbusclick;

import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;

public class CommentEvent {
    public long getLongid() {
        return longid;
    }

    public void setLongid(long longid) {
        this.longid = longid;
    }

    private long longid;
    public String getNikeName() {
        return nikeName;
    }

    private String nikeName;

    /**
     * Stays 0 when the event is built from the long or the bean constructor.
     */
    private int  id=0;
    private MicroSaidBean.DatasBean datasBean;
     private int flag;


    public CommentEvent(int flag, int id,String nikeName) {
        this.flag = flag;
        this.id=id;
        this.nikeName=nikeName;
    }

    public CommentEvent(int flag, int id) {
        this.flag = flag;
        this.id=id;
    }

    /**
     * Overloading picks this constructor only for a long argument: new CommentEvent(1, 5L) sets
     * longid to 5, while new CommentEvent(1, 5) goes to the int version and leaves longid at 0.
     */
    public CommentEvent(int flag, long longid) {
        this.flag = flag;
        this.longid=longid;
    }



    public MicroSaidBean.DatasBean getDatasBean() {
        return datasBean;
    }

    public CommentEvent(int flag, MicroSaidBean.DatasBean datasBean) {
        this.flag = flag;
        this.datasBean=datasBean;
    }

    public int getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public void setDatasBean(MicroSaidBean.DatasBean datasBean) {
        this.datasBean = datasBean;
    }
}
