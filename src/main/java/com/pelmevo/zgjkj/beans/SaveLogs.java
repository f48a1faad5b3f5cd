/*
 * Wraps a list of SaveLog entries, each holding an operation, an object type, an id, a time and a
 * map of extra arguments.
 */
package com.pelmevo.zgjkj.beans;

import java.util.LinkedHashMap;
import java.util.List;


public class SaveLogs {

    public SaveLogs(List<SaveLog> logs){
        this.logs = logs;
    }

    private List<SaveLog> logs;


    public static class SaveLog{

        private String opt;
        private String objType;
        private String id;

        private long time;

        private LinkedHashMap<String,String> msg;

        /**
         * Extra strings become arg1, arg2 and so on, in call order, kept ordered by the
         * LinkedHashMap: ("x","y") gives {arg1=x, arg2=y}. With no extras, or a null array, the
         * map stays empty.
         */
        public SaveLog(String opt,String objType,String id,long time,String... msgMap){
            this.opt = opt;
            this.objType = objType;
            this.id = id;
            this.time = time;
            msg = new LinkedHashMap<>();
            if(msgMap != null && msgMap.length > 0){
                for (int i = 0;i < msgMap.length;i++){
                    msg.put("arg"+(i+1),msgMap[i]);
                }
            }
        }
    }
}
