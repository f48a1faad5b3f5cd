/*
 * Collects one day's usage records in memory and turns them into a JSON string. Repeat newsDetail
 * reports for the same id are merged. newsActivity and activity count calls per id as decimal
 * strings, and path joins segments with '-'. toJsonString writes only the date, under "time", and
 * the newsDetail entries, under "N1"; the counters and the path are kept but not written by it.
 */
package com.pelmevo.zgjkj.beans;

import android.util.Log;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ReportBean implements Serializable {

    private String date;

    private Map<String, Map<String,String>> newsDetail;

    private Map<String, String> newsActivity;

    private Map<String, String> activity;

    private StringBuffer path;

    public ReportBean(String date) {
        this.date = date;
        path = new StringBuffer("");
        newsDetail = new HashMap<>();
        newsActivity = new HashMap<>();
        activity = new HashMap<>();
    }

    public String getFileName(){
        return date;
    }


    /**
     * The first report for an id stores the caller's map itself, so later merges write into that
     * map. Every later report must carry "percent", "source" and "shared" with non-null values,
     * and percent and source must be numeric, or the helpers throw.
     */
    public void newsDetail(String id, Map<String, String> newsDetails) {
        if(newsDetail.containsKey(id)){
            Map<String, String> newsDetailold = newsDetail.get(id);
            newsPercent(newsDetailold,newsDetails);
            newsSource(newsDetailold,newsDetails);
            newsShared(newsDetailold,newsDetails);
        }else {
            newsDetail.put(id,newsDetails);
        }
    }

    /**
     * Merges comma-separated lists as a union in the old order: old "a,b" with new "b,c" gives
     * "a,b,c". An empty old value is replaced by the new one, and an empty new value leaves the
     * old one.
     */
    private void newsShared(Map<String, String> newsDetailold, Map<String, String> newsDetails) {
        String sharedold = newsDetailold.get("shared");
        String shared = newsDetails.get("shared");
        if(sharedold.length() == 0){
            newsDetailold.put("shared",shared);
        }else if(shared.length() == 0){

            return;
        }else {
            String[] strings = shared.split(",");
            StringBuffer sharedStrings = new StringBuffer(sharedold);
            for(int i = 0; i < strings.length;i++){
                if(!Arrays.asList(sharedStrings.toString().split(",")).contains(strings[i])){
                    sharedStrings.append(",");
                    sharedStrings.append(strings[i]);
                }
            }
            newsDetailold.put("shared",sharedStrings.toString());
        }
    }

    /**
     * When the two reports give different sources the stored value becomes "3"; equal sources
     * leave it unchanged.
     */
    private void newsSource(Map<String, String> newsDetailold, Map<String, String> newsDetails) {
        String sourceOld = newsDetailold.get("source");
        String source = newsDetails.get("source");
        int sourceIntOld = Integer.parseInt(sourceOld);
        int sourceInt = Integer.parseInt(source);
        if(sourceIntOld != sourceInt){
            newsDetailold.put("source","3");
        }
    }

    /**
     * Keeps the highest percent seen: stored 40 then reported 75 gives "75", and a later 60 leaves
     * 75.
     */
    private void newsPercent(Map<String, String> newsDetailold, Map<String, String> newsDetails) {
        String percentOld = newsDetailold.get("percent");
        String percent = newsDetails.get("percent");
        int percentIntegerOld = Integer.parseInt(percentOld);
        int percentInteger = Integer.parseInt(percent);
        if(percentIntegerOld < percentInteger){
            newsDetailold.put("percent",""+percentInteger);
        }
    }

    /**
     * The count is kept as a decimal string: the first call for an id stores "1" and the next
     * turns it into "2". activity below works the same way on its own map.
     */
    public void newsActivity(String id) {
        if(newsActivity.containsKey(id)){
            int count = Integer.parseInt(newsActivity.get(id));
            count++;
            newsActivity.put(id,""+count);
        }else {
            newsActivity.put(id,"1");
        }
    }

    public void activity(String id){
        if(activity.containsKey(id)){
            int count = Integer.parseInt(activity.get(id));
            count++;
            activity.put(id,""+count);
        }else {
            activity.put(id,"1");
        }
    }

    /**
     * Joins segments with '-' and no leading separator: calls with "A" then "B" give "A-B".
     */
    public void path(String path_n) {
        if(!path.toString().equals("")){
            path.append("-")
                    .append(path_n);
        }else {
            path.append(path_n);
        }
    }

    /**
     * Quotes key and value as they are: ("id","7") gives "id":"7".
     */
    private String keyValue(String key,String value){
        return "\""+key+"\":"+"\""+value+"\"";
    }

    public String toJsonString(){
        StringBuffer json = new StringBuffer();
        json.append("{");
        json.append("\"time\":");
        json.append("\"");
        json.append(date);
        json.append("\",");


        json.append("\"N1\":");
        json.append("[");
        if(newsDetail != null && newsDetail.size() > 0){
            int i = 0;
            for (String key : newsDetail.keySet()) {
                Map<String, String> keyvalue = newsDetail.get(key);
                json.append("{");
                json.append(keyValue("id",key));
                json.append(",");
                json.append(keyValue("percent",keyvalue.get("percent")));
                json.append(",");
                json.append(keyValue("source",keyvalue.get("source")));
                json.append(",");
                json.append(keyValue("shared",keyvalue.get("shared")));
                json.append("}");
                // A comma follows every entry except the last, counted by i, so three entries get
                // commas after the first two. Entry order follows HashMap iteration, which is
                // unspecified.
                if(i != newsDetail.size()-1){
                    json.append(",");
                }
                i++;
            }
        }
        json.append("]");




        json.append("}");

        Log.e("上报数据",json.toString());
        return json.toString();
    }



}
