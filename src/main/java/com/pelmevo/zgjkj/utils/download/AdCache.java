/*
 * Reconciles the locally cached ads with a freshly fetched ad list. Position-1 ads are compared
 * against the position-1 ads stored before the call. Such an ad is kept when its image is
 * unchanged and already on disk; otherwise an ImageDownloader thread fetches the image and stores
 * the row when it succeeds. All other ads are stored at once and their image is preloaded through
 * Glide. A second pass deletes the file and row of each stored position-1 ad whose id is absent
 * from the new list, and both passes deliver their items on the Android main thread.
 */
package com.pelmevo.zgjkj.utils.download;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.beans.AdBean;
import com.pelmevo.zgjkj.data.AppDataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class AdCache {
    /**
     * Built when the class is first initialized, so ApplicationData.instance must already be set
     * by then; the path ends with "/" and file names are appended to it.
     */
    public static final String adDir = ApplicationData.instance.getFilesDir().getAbsolutePath() + "/download/adResource/";

    /**
     * 同步缓存
     *
     * @param ads 新的广告数据
     */
    public static void syncAds(final List<AdBean> ads) {
        // Snapshot of the stored position-1 ads, taken before either pass changes the table; both
        // passes compare against this list, not the live table.
        final List<AdBean> oldAd = AppDataManager.getInstance().getAdsByPositionNoTime(1);
        /* 开屏广告与旧广告对比，需要时启动缓存线程；非开屏广告直接缓存 */
        io.reactivex.Observable.fromIterable(ads)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdBean>() {
                    @Override
                    public void accept(AdBean mAdBean) throws Exception {
                        // Ads without an image are skipped entirely: they are neither stored nor
                        // downloaded.
                        if (mAdBean == null || mAdBean.getImage() == null) {
                            return;
                        }
                        // The local name is the image's last path segment including its slash,
                        // e.g. "x/y/b.png" gives adDir + "/b.png", so two ads whose images share a
                        // last segment map to the same file.
                        String filePath = adDir + mAdBean.getImage().substring(mAdBean.getImage().lastIndexOf("/"));
                        if (mAdBean.getPosition() == 1) {
                            boolean isExit = false;
                            for (int i = 0; i < oldAd.size(); i++) {
                                // Only the first stored ad with the same id is examined, because
                                // of the break below. Same image with the file present keeps the
                                // ad. Same image with the file missing deletes the row, and a
                                // changed image deletes the old file and the row. In both of these
                                // cases isExit stays false, so the image is downloaded again.
                                if (oldAd.get(i).getId() == mAdBean.getId()) {
                                    //如果图片一致
                                    if (oldAd.get(i).getImage().equals(mAdBean.getImage())) {
                                        //如果图片路径存在
                                        if (new File(filePath).exists()) {
                                            //直接将广告添加到缓存表里面
                                            AppDataManager.getInstance().insertAd(mAdBean);
                                            // Marks the ad as already cached so that no download
                                            // is started for it.
                                            isExit = true;
                                        } else {
                                            //如果图片不存在
                                            //广告不算
                                            AppDataManager.getInstance().deleteAdByAdId(mAdBean.getId());
                                        }
                                    } else {
                                        //如果图片不一致,直接删除旧的
                                        try {
                                            String oldImage = oldAd.get(i).getImage();
                                            new File(adDir + oldImage.substring(oldImage.lastIndexOf("/"))).delete();
                                            AppDataManager.getInstance().deleteAdByAdId(mAdBean.getId());
                                        } catch (Exception e) {

                                        }
                                    }
                                    break;
                                }
                            }
                            //如果缓存表中没有，则下载图片后加入缓存表中
                            if (!isExit) {

                                // The row is written by the downloader only after the image is
                                // fully saved, so an ad whose download fails stays out of the
                                // table.
                                new ImageDownloader(mAdBean, filePath).start();
                            }
                        } else {
                            AppDataManager.getInstance().insertAd(mAdBean);
                            // Ads not at position 1 are stored before their image is fetched;
                            // Glide keeps the original source data in its own disk cache rather
                            // than in a file under adDir.
                            Glide.with(ApplicationData.app).load(mAdBean.getImage()).diskCacheStrategy(DiskCacheStrategy.SOURCE).preload();
                        }
                    }
                });
        /* 旧广告中的不属于新的广告删除 */
        io.reactivex.Observable.fromIterable(oldAd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdBean>() {
                    @Override
                    public void accept(AdBean mAdBean) throws Exception {
                        if (mAdBean == null) {
                            return;
                        }
                        // Derives the same file name as the first pass, so the file removed is the
                        // one downloaded for this ad.
                        String filePath = adDir + mAdBean.getImage().substring(mAdBean.getImage().lastIndexOf("/"));
                        boolean isExit = false;
                        // Matching is by id only; an ad that kept its id but changed its image is
                        // handled by the first pass instead.
                        for (int i = 0; i < ads.size(); i++) {
                            if (ads.get(i).getId() == mAdBean.getId()) {
                                isExit = true;
                                break;
                            }
                        }
                        if (!isExit) {
                            // An old ad missing from the new list loses both its file and its row;
                            // any exception is ignored.
                            try {
                                new File(filePath).delete();
                                AppDataManager.getInstance().deleteAdByAdId(mAdBean.getId());
                            } catch (Exception e) {

                            }
                        }
                    }
                });
    }


}
