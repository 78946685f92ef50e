/*
 * Caches the color and accents strings from a settings subdocument; an update stores the new value
 * locally and then asks main to persist it under the "frontSettings" section.
 */
package com.backend.cloudVersion1;

import org.bson.Document;

public class frontSettings {
    private String color;
    private String accents;
    private String classname;
    private Document sets;

    public frontSettings(Document doc){
        classname = "frontSettings";
        sets = doc;
        parse();
    }

    /**
     * A missing key leaves its field null rather than failing.
     */
    private void parse(){
        color = sets.getString("color");
        accents = sets.getString("accents");
    }

    public String getColor(){
        return color;
    }

    public String getAccents(){
        return accents;
    }

    public void updateColor(String col){
        color = col;
        main.updateString(classname, "color", col);
    }

    public void updateAccents(String acc){
        accents = acc;
        main.updateString(classname, "accents", acc);
    }

}
