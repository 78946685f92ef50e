/*
 * Caches the power-button string from a settings subdocument; an update stores the new value and
 * has main persist it under the "simSettings" section.
 */
package com.backend.cloudVersion1;

import org.bson.Document;

public class simSettings {
    private String powerButton;
    private String classname;
    private Document sets;

    public simSettings(Document doc){
        classname = "simSettings";
        sets = doc;
        parse();
    }

    private void parse(){
        powerButton = sets.getString("power-button");
    }

    public String getBut(){
        return powerButton;
    }

    public void updateBut(String b){
        powerButton = b;
        main.updateString(classname, "power-button", b);
    }
}
