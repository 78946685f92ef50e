/*
 * Caches the record-key string from a settings subdocument; an update stores the new key and has
 * main persist it under the "recordSettings" section.
 */
package com.backend.cloudVersion1;

import org.bson.Document;

public class recordSettings{
    private String recordKey;
    private String classname;
    private Document sets;

    public recordSettings(Document doc){
        classname = "recordSettings";
        sets = doc;
        parse();
    }

    public void parse(){
        recordKey = sets.getString("record-key");
    }

    public String getRecord(){
        return recordKey;
    }

    public void updateRecord(String rk){
        recordKey = rk;
        main.updateString(classname, "record-key", rk);
    }

}
