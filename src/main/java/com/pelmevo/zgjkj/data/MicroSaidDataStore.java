package com.pelmevo.zgjkj.data;

import com.pelmevo.zgjkj.beans.friends.MicroSaidBean.DatasBean;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean.DatasBean.PictureBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Posts (微说) being sent and their pictures, kept until the server has them. A post is keyed by
 * its pubtime, its pictures by pubtime and position. Newest post first.
 */
public class MicroSaidDataStore {

    private static MicroSaidDataStore instance;

    private final List<DatasBean> posts = new ArrayList<>();
    private final List<PictureBean> pictures = new ArrayList<>();

    public static synchronized MicroSaidDataStore getInstance() {
        if (instance == null) {
            instance = new MicroSaidDataStore();
        }
        return instance;
    }

    private static boolean samePubtime(DatasBean post, long pubtime) {
        return post.getPubtime() != null && post.getPubtime().longValue() == pubtime;
    }

    public synchronized void insertMicroSaid(DatasBean post) {
        if (post.getPubtime() != null) {
            removePost(post.getPubtime().longValue());
        }
        posts.add(0, post);
    }

    public synchronized void updateMicroSaid(DatasBean post) {
        for (int i = 0; i < posts.size(); i++) {
            if (post.getPubtime() != null && samePubtime(posts.get(i), post.getPubtime().longValue())) {
                posts.set(i, post);
                return;
            }
        }
    }

    public synchronized List<DatasBean> getMicroSaidList() {
        return new ArrayList<>(posts);
    }

    public synchronized List<DatasBean> getAllPosts() {
        return new ArrayList<>(posts);
    }

    public synchronized DatasBean getMicroSaid(long pubtime) {
        for (DatasBean post : posts) {
            if (samePubtime(post, pubtime)) {
                return post;
            }
        }
        return null;
    }

    public DatasBean getPost(long pubtime) {
        return getMicroSaid(pubtime);
    }

    /** Removes the post and its pictures; returns how many posts were removed. */
    public synchronized int deleteByPubtime(long pubtime) {
        int removed = removePost(pubtime);
        Iterator<PictureBean> it = pictures.iterator();
        while (it.hasNext()) {
            if (it.next().getPubtime() == pubtime) {
                it.remove();
            }
        }
        return removed;
    }

    public void deleteMicroSaid(long pubtime) {
        deleteByPubtime(pubtime);
    }

    public void deletePost(long pubtime) {
        deleteByPubtime(pubtime);
    }

    private int removePost(long pubtime) {
        int removed = 0;
        Iterator<DatasBean> it = posts.iterator();
        while (it.hasNext()) {
            if (samePubtime(it.next(), pubtime)) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    public synchronized void insertPicture(PictureBean picture) {
        pictures.add(picture);
    }

    public synchronized void updatePicture(PictureBean picture) {
        for (int i = 0; i < pictures.size(); i++) {
            PictureBean p = pictures.get(i);
            if (p.getPubtime() == picture.getPubtime() && p.getPosition() == picture.getPosition()) {
                pictures.set(i, picture);
                return;
            }
        }
    }

    /** The post's pictures in position order. */
    public synchronized List<PictureBean> getPictures(long pubtime) {
        List<PictureBean> result = new ArrayList<>();
        for (PictureBean p : pictures) {
            if (p.getPubtime() == pubtime) {
                result.add(p);
            }
        }
        java.util.Collections.sort(result, (a, b) -> Integer.compare(a.getPosition(), b.getPosition()));
        return result;
    }

    public List<PictureBean> queryPictures(long pubtime) {
        return getPictures(pubtime);
    }
}
